/*
 * Checks the lucky-bag screen for a freshly registered account. The account is given 150000 stars,
 * ten running bags of type 2 and two expired bags of type 3. The screen has three tabs: exchange,
 * my bags and expired bags. The exchange tab lists four catalogue types; a confirmed exchange
 * takes the price from the star balance and removes that row, and a price above the balance is
 * refused. The running tab pages its rows and shows the new bag on refresh. The expired tab lists
 * the two old bags, and each list ends on an empty page that sets its footer to no more data.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hr.bense.R;
import com.hr.bense.SceneTestBase;
import com.hr.bense.widget.MyClipPagerTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyFuDaiActivityTest extends SceneTestBase {

    /**
     * instantiateItem returns the fragment already attached at that position, so its view can be
     * searched.
     */
    private static View page(ViewPager pager, int i) {
        return ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    /**
     * Taps the exchange button of the first row, answers the confirmation dialog after checking
     * its text (the price and the bag name), and waits for the expected toast.
     */
    private static void exchangeFirst(RecyclerView rv, String name, String price, String toast) {
        ShadowToast.reset();
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.duihuanfu_duihuan_bt).performClick());
        answerDialog("兑换提醒", "消耗" + price + "福星兑换一个" + name + ",兑换的" + name + "于次日生效。", true);
        waitForToast(toast);
    }

    /** Loads the next page, which is empty, and checks that the footer then shows no more data. */
    private static void loadEmptyPage(View page, int rows) {
        final ClassicsFooter footer = page.findViewById(R.id.footer);
        // The idle lets the previous load settle before autoLoadMore is asserted to start a new
        // one, and the row count afterwards must not change.
        idleFor(2000);
        assertTrue(((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore());
        waitFor(() -> footer.isNoMoreData());
        assertEquals(rows, ((RecyclerView) page.findViewById(R.id.fuxing_order_rv)).getAdapter().getItemCount());
    }

    @Test
    public void tabsExchangeRunningAndExpiredBags() {
        String me = registerUser("pw1234");
        signIn(me, "pw1234");
        set(me, "star", 150000L);
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 10; i++) {
            // Started five days and a minute ago, each type-2 bag shows five days run.
            addBag(me, 2, now - 5 * 86400L - 60);
        }
        // Bags started 61 and 70 days ago are past the 30-day cycle and appear only on the expired
        // tab.
        addBag(me, 3, now - 61 * 86400L);
        addBag(me, 3, now - 70 * 86400L);

        Activity a = launch(MyFuDaiActivity.class);
        ViewPager pager = a.findViewById(R.id.fuxing_order_vp);
        List<MyClipPagerTitleView> tabs = views(a.findViewById(R.id.magic_indicator), MyClipPagerTitleView.class, null);
        assertEquals(3, tabs.size());
        String[] titles = {"兑换福袋", "我的福袋", "过期福袋"};
        // The tabs are clicked from last to first, so the check at i = 0 ends with the exchange
        // page selected.
        for (int i = 2; i >= 0; i--) {
            assertEquals(titles[i], tabs.get(i).getText());
            tabs.get(i).performClick();
            assertEquals(i, pager.getCurrentItem());
        }

        // exchange tab: the catalogue's four types, one page
        View exchange = page(pager, 0);
        RecyclerView rv = exchange.findViewById(R.id.fuxing_order_rv);
        waitForRows(rv, 4, R.id.duihuanfu_name, "小福袋");
        assertEquals("兑换所需：10.0000福星", cell(rv, 0, R.id.duihuanfu_jiage));
        assertEquals("鼓励活跃福：10", cell(rv, 0, R.id.duihuanfu_guli));
        assertEquals("福星产量：12.3456福星", cell(rv, 0, R.id.duihuanfu_chanliang));
        assertEquals("转运时长：600秒/天", cell(rv, 0, R.id.duihuanfu_shichang));
        assertEquals("运行周期：30天", cell(rv, 0, R.id.duihuanfu_zhouqi));
        loadEmptyPage(exchange, 4);
        exchangeFirst(rv, "小福袋", "10.0000", "兑换成功");
        // The exchanged small bag leaves the list, so three rows remain and the medium bag comes
        // first.
        waitForRows(rv, 3, R.id.duihuanfu_name, "中福袋");
        exchangeFirst(rv, "中福袋", "50.0000", "福星余额不足");
        assertEquals(3, rv.getAdapter().getItemCount());
        // 150000 stars minus the 10.0000 price (100000 stars) leaves 50000.
        assertEquals(50000L, get(account(me), "star"));

        // running tab: loaded before the exchange; load more appends, a refresh shows the new bag
        View running = page(pager, 1);
        rv = running.findViewById(R.id.fuxing_order_rv);
        waitForRows(rv, 10, R.id.fudai_name, "中福袋");
        assertEquals("已经运行：5天", cell(rv, 0, R.id.fudai_yiyun));
        assertEquals("福星产量：65.4321福星", cell(rv, 0, R.id.fudai_chanliang));
        assertEquals("运行周期：30天", cell(rv, 0, R.id.fudai_zhouqi));
        assertTrue(((SmartRefreshLayout) running.findViewById(R.id.refreshLayout)).autoLoadMore());
        waitForRows(rv, 11, R.id.fudai_name, "中福袋");
        loadEmptyPage(running, 11);
        // A refresh reloads the first page, where the new bag comes first with zero days run, and
        // resets the footer's no-more-data state.
        assertTrue(((SmartRefreshLayout) running.findViewById(R.id.refreshLayout)).autoRefresh());
        waitForRows(rv, 10, R.id.fudai_name, "小福袋");
        assertEquals("已经运行：0天", cell(rv, 0, R.id.fudai_yiyun));
        assertFalse(((ClassicsFooter) running.findViewById(R.id.footer)).isNoMoreData());

        // expired tab
        View expired = page(pager, 2);
        rv = expired.findViewById(R.id.fuxing_order_rv);
        // The expired list shows the two type-3 bags, named large bag, with a daily time of 1800
        // seconds.
        waitForRows(rv, 2, R.id.fudai_name, "大福袋");
        assertEquals("福星产量：141.2345福星", cell(rv, 0, R.id.fudai_chanliang));
        assertEquals("转运时长：1800秒/天", cell(rv, 0, R.id.fudai_shichang));
        loadEmptyPage(expired, 2);
    }
}
