/*
 * Checks the main screen. The drawer shows the user's nickname, level icon, figures and avatar; it
 * redraws on "mainRefresh" bus posts of 1 and fetches the user again when opened. The drawer
 * entries, bottom tabs and the two-step back exit are covered. The home page shows its banner,
 * marquee, notice tip and entry images. The zhuanyun page shows its figures and water items, opens
 * its entries, redraws on "zhunayunRefresh" posts of 1 and opens the drawer from its avatar. The
 * helpers read which resource or URL a view shows and which screen a click starts.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.model.UserEntity;
import com.hr.bense.net.Api;
import com.hr.bense.rxjavamanager.RxFlowableBus;
import com.hr.bense.ui.webview.WebViewActivity;
import com.hr.bense.widget.RatingBar;
import com.hr.bense.widget.WaterView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MainActivityTest extends AppTestBase {

    /**
     * Reads the resource ID the ImageView's drawable was built from, so icons can be compared by
     * mipmap ID.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The model of the image load Glide last started on the view. */
    private static Object loaded(Activity a, int id) {
        return ReflectionHelpers.getField(a.findViewById(id).getTag(), "model");
    }

    /** Clicks the view, checks the class of the activity it started and returns its Intent. */
    private static Intent opens(MainActivity main, int id, Class<?> expected) {
        click(main, id);
        Intent next = waitForStarted(main);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Web pages open in WebViewActivity with the H5 address, the page path and the current token
     * as access_token, plus a title extra.
     */
    private static void opensPage(MainActivity main, int id, String page, String title) {
        Intent web = opens(main, id, WebViewActivity.class);
        assertEquals(Api.H5_ADDRESS + page + "?access_token=" + MyApplication.token, web.getStringExtra("url"));
        assertEquals(title, web.getStringExtra("title"));
    }

    @Test
    public void drawerShowsTheUserAndRedrawsOnOpenAndOnTheBus() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        MainActivity main = launch(MainActivity.class);
        assertEquals("种子用户", text(main, R.id.main_name));
        assertEquals(R.mipmap.icon_vip2, icon(main, R.id.main_vip_img));
        assertEquals("贡献福120点", text(main, R.id.main_gongxianfu));
        assertEquals("800", text(main, R.id.main_rongyudu_tv));
        // The wallet's star count is shown divided by 10000 with four decimals; the seeded account
        // shows 100.0000.
        assertEquals("100.0000", text(main, R.id.main_fuxing_tv));
        assertEquals("300", text(main, R.id.main_huoyue_tv));
        assertEquals(2f, ((RatingBar) main.findViewById(R.id.washrecord_info_ratingbar)).getStar(), 0f);

        // Types 1 to 8 show icon_vip0 to icon_vip7; any other type keeps the icon shown.
        int[] icons = {R.mipmap.icon_vip0, R.mipmap.icon_vip1, R.mipmap.icon_vip2, R.mipmap.icon_vip3,
                R.mipmap.icon_vip4, R.mipmap.icon_vip5, R.mipmap.icon_vip6, R.mipmap.icon_vip7};
        // The Gson round trip makes a separate copy of the signed-in user, which then replaces
        // MyApplication.user, so the edits below change only what the screen reads.
        UserEntity user = new Gson().fromJson(new Gson().toJson(MyApplication.user), UserEntity.class);
        MyApplication.user = user;
        for (int type = 1; type <= 9; type++) {
            user.getResponse_data().setType(type);
            // The last pass uses type 9 with star 12345 × 9 = 111105, shown as 11.1105.
            user.getResponse_data().getWallet().setStar(12345 * type);
            RxFlowableBus.getInstance().post("mainRefresh", 1);
            // Math.min maps type 9 to the type-8 icon, because an unknown type leaves the last
            // icon in place.
            assertEquals(icons[Math.min(type, 8) - 1], icon(main, R.id.main_vip_img));
        }
        assertEquals("11.1105", text(main, R.id.main_fuxing_tv));
        user.getResponse_data().setAvatar(server.baseUrl() + "uploads/a.png");
        RxFlowableBus.getInstance().post("mainRefresh", 1);
        assertEquals(server.baseUrl() + "uploads/a.png", loaded(main, R.id.main_head_img));
        user.getResponse_data().setNickname("别的名字");
        // A post of 2 does not redraw the drawer, so the changed nickname must not appear.
        RxFlowableBus.getInstance().post("mainRefresh", 2);
        assertEquals("种子用户", text(main, R.id.main_name));

        // Opening the drawer fetches the user again.
        String mobile = registerUser("123456");
        String token = signIn(mobile, "123456");
        api("user/user/update", "access_token", token, "nickname", "改过的名字", "sex", "2", "avatar", "");
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "改过的名字".equals(text(main, R.id.main_name));
            }
        });
        assertEquals(R.mipmap.icon_vip0, icon(main, R.id.main_vip_img));
        assertEquals("0.0000", text(main, R.id.main_fuxing_tv));
        assertEquals(0f, ((RatingBar) main.findViewById(R.id.washrecord_info_ratingbar)).getStar(), 0f);
    }

    @Test
    public void drawerEntriesTabsAndBack() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        MainActivity main = launch(MainActivity.class);
        opens(main, R.id.rl_setup, SetupActivity.class);
        opens(main, R.id.rl_geren, UserActivity.class);
        opens(main, R.id.rl_yaoqing, YaoQingActivity.class);
        opens(main, R.id.rl_team, MyTeamActivity.class);
        opens(main, R.id.main_rongyufu_lin, RongYuFuActivity.class);
        opens(main, R.id.main_fuxing_lin, FuXingInfoActivity.class);
        opens(main, R.id.rl_qianbao, MyQianBaoActivity.class);
        opensPage(main, R.id.main_vip_img, "users/vipLevel", "会员等级");
        opensPage(main, R.id.main_rel_huoyue, "users/activeBlessing", "活跃福");
        opensPage(main, R.id.main_rel_daren, "users/vipStars", "星级达人");
        // These entries only toast that the feature is not open yet; the toasts are reset before
        // each click so the message read belongs to that click.
        for (int id : new int[]{R.id.rl_order, R.id.rl_address, R.id.tab_faxian_lin, R.id.tab_xiaoxi_lin,
                R.id.tab_zhuanyunfu_lin}) {
            ShadowToast.reset();
            click(main, id);
            assertEquals("该功能暂未开放", latestToast());
        }
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        click(main, R.id.tab_home_lin);
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(R.mipmap.icon_home_true, icon(main, R.id.main_tab_home));

        ShadowToast.reset();
        // The first back press only warns with a toast and keeps the activity; a second press
        // finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homePageShowsBannerMarqueeAdTipAndEntries() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        MainActivity main = launch(MainActivity.class);
        // The banner's first child is its ViewPager, which holds two guide images.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.bgabanner_main)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(R.mipmap.iv_guide_2,
                shadowOf(((ImageView) banner.getChildAt(0)).getDrawable()).getCreatedFromResId());
        ViewFlipper marquee = (ViewFlipper) main.findViewById(R.id.simpleMarqueeView);
        assertEquals("邀请好友，领取福袋", ((TextView) marquee.getCurrentView()).getText().toString());
        // Robolectric reports the window as not shown; tell the marquee it is, as the system would.
        marquee.dispatchWindowVisibilityChanged(View.VISIBLE);
        // After three seconds the marquee has moved on to its second line.
        idleFor(3000);
        assertEquals("完成实名认证，开启福星收益", ((TextView) marquee.getCurrentView()).getText().toString());
        assertEquals("公告", text(main, R.id.tuijian_tip));
        for (int id : new int[]{R.id.tuijian_guanggao, R.id.tuijian_xinshou, R.id.tuijian_fudai, R.id.tuijian_youxi,
                R.id.tuijian_shiming}) {
            assertTrue(main.findViewById(id).isShown());
            assertTrue(((ImageView) main.findViewById(id)).getDrawable() != null);
        }
    }

    @Test
    public void zhuanyunPageShowsFiguresWaterAndEntries() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        MainActivity main = launch(MainActivity.class);
        assertEquals("福星100.0000", text(main, R.id.zhuanyun_fuxing_tv));
        assertEquals("活跃福300", text(main, R.id.zhuanyun_huoyue_tv));
        WaterView water = (WaterView) main.findViewById(R.id.wv_water);
        assertEquals(10, water.getChildCount());
        // The water view holds ten text items named item0 to item9, and the start button clears
        // them all.
        assertEquals("item9", ((TextView) water.getChildAt(9)).getText().toString());
        click(main, R.id.zhuanyun_start);
        assertEquals(0, water.getChildCount());

        opens(main, R.id.zhuanyun_fudai_lin, MyFuDaiActivity.class);
        opens(main, R.id.zhuanyun_fuxing_lin, FuXingMallActivity.class);
        opens(main, R.id.zhuanyun_yaoqing_lin, YaoQingActivity.class);
        opens(main, R.id.zhuanyun_jinka_lin, RongYuFuActivity.class);
        opens(main, R.id.zhuanyun_buqian, RongYuFuActivity.class);
        opens(main, R.id.zhuanyun_fuxing_tv, FuXingInfoActivity.class);
        opensPage(main, R.id.zhuanyun_huoyue_tv, "users/activeBlessing", "活跃福");

        // The user is copied and edited as in the drawer test; star 12345 should be shown as
        // 1.2345.
        UserEntity user = new Gson().fromJson(new Gson().toJson(MyApplication.user), UserEntity.class);
        user.getResponse_data().getWallet().setStar(12345);
        user.getResponse_data().getWallet().setBasic_active_amount(7);
        user.getResponse_data().setAvatar(server.baseUrl() + "uploads/b.png");
        MyApplication.user = user;
        // A post of 2 leaves the zhuanyun figures unchanged; only a post of 1 redraws them and the
        // avatar.
        RxFlowableBus.getInstance().post("zhunayunRefresh", 2);
        assertEquals("福星100.0000", text(main, R.id.zhuanyun_fuxing_tv));
        RxFlowableBus.getInstance().post("zhunayunRefresh", 1);
        assertEquals("福星1.2345", text(main, R.id.zhuanyun_fuxing_tv));
        assertEquals("活跃福7", text(main, R.id.zhuanyun_huoyue_tv));
        assertEquals(server.baseUrl() + "uploads/b.png", loaded(main, R.id.zhuanyun_head));

        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Tapping the avatar opens the drawer; its slide only runs while drawing, so the
        // screenshot between the idles lets it finish before the check.
        click(main, R.id.zhuanyun_head);
        idleFor(1000);
        screenshot(main, "zhuanyun-drawer"); // drawing runs the drawer's slide
        idleFor(100);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
