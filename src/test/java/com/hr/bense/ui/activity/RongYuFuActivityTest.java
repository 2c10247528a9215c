/*
 * Checks the honour shop: the seeded balance, the gold card, sign-in card and bag rows, and that
 * every exchange asks for confirmation first. A cancelled dialog leaves the balance untouched, and
 * confirmed exchanges then spend it down to zero in a fixed order.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.hr.bense.R;
import com.hr.bense.SceneTestBase;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RongYuFuActivityTest extends SceneTestBase {

    private static void exchange(Activity a, Runnable tap, String name, int price, String toast) {
        // Reset so that waitForToast matches this exchange's toast and not one left over from the
        // previous exchange.
        ShadowToast.reset();
        tap.run();
        // The dialog title and message are built from the item name and price, and the dialog is
        // confirmed.
        answerDialog("兑换" + name, "你确定消费" + price + "个荣誉福兑换" + name + "是吗？", true);
        waitForToast(toast);
    }

    @Test
    public void shopShowsItsItemsAndExchangesAfterConfirmation() {
        String me = registerUser("pw1234");
        signIn(me, "pw1234");
        set(me, "honour", 420L);
        final Activity a = launch(RongYuFuActivity.class);
        waitForRows(a, R.id.rongyu_rv, 2, R.id.fudai_name, "奖励小福袋");
        assertEquals("420", text(a, R.id.rongyufu_zhi));
        assertEquals("需要荣誉福300", text(a, R.id.jinka_zhi));
        assertEquals("一个月内手续费降低5%", text(a, R.id.jinka_bai));
        assertEquals("金卡", text(a, R.id.rongyu_jinka_tv));
        assertEquals("有效使用期：30", text(a, R.id.jinka_time));
        assertEquals("兑换补签卡", text(a, R.id.buqian_name));
        assertEquals("20荣誉福", text(a, R.id.buqian_jiage));
        final RecyclerView rv = a.findViewById(R.id.rongyu_rv);
        assertEquals("每月只限1个", cell(rv, 0, R.id.fudai_num));
        assertEquals("需要荣誉福450", cell(rv, 1, R.id.fudai_jiage));

        click(a, R.id.rongyu_jinka_bt);
        answerDialog("兑换金卡", "你确定消费300个荣誉福兑换金卡是吗？", false);
        idleFor(500);
        assertEquals(420L, get(account(me), "honour"));

        // 420 minus 300 leaves 120, so the 450 bag is refused, the 100 bag leaves 20, and the 20
        // card leaves 0. Only the small bag is added to the account's bags.
        exchange(a, () -> click(a, R.id.rongyu_jinka_bt), "金卡", 300, "兑换成功");
        exchange(a, () -> rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rongyu_fudai1_bt)
                .performClick(), "中福袋", 450, "荣誉福余额不足");
        exchange(a, () -> rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rongyu_fudai1_bt)
                .performClick(), "小福袋", 100, "兑换成功");
        exchange(a, () -> click(a, R.id.rongyu_buqian_bt), "补签卡", 20, "兑换成功");
        assertEquals(0L, get(account(me), "honour"));
        assertEquals(1, ((List<?>) get(account(me), "bags")).size());
    }
}
