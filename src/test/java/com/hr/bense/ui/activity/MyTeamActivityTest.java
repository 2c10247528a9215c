/*
 * Drives the team screen against the test server, where eleven direct invitees of the signed-in
 * user and one second-level invitee produce known header figures, row order and paging. The seeded
 * star levels and join times give each sort a single leader, so each sort is checked by the
 * nickname expected in the first row. A second test puts a star level on a bare user object and
 * checks the title text and the star count for every level.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.hr.bense.R;
import com.hr.bense.SceneTestBase;
import com.hr.bense.app.MyApplication;
import com.hr.bense.model.UserEntity;
import com.hr.bense.ui.webview.WebViewActivity;
import com.hr.bense.widget.RatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class MyTeamActivityTest extends SceneTestBase {

    /**
     * Sends a synthetic down, a 400 px downward move and an up within 20 ms, which is enough for
     * the refresh layout to start a pull-to-refresh.
     */
    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 20, 420, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 20, 420, 0));
    }

    @Test
    public void teamShowsFiguresRowsSortsPagesAndOpensEarnings() {
        String me = registerUser("pw1234");
        String token = signIn(me, "pw1234");
        String[] m = new String[11];
        String[] nick = new String[11];
        // Join times are in epoch seconds, starting one day back; row 0 later expects its time
        // cell to show base * 1000 ms formatted.
        long base = System.currentTimeMillis() / 1000 - 86400;
        // Member 5 gets the lowest star level (1) and member 7 the highest (6), with the rest at
        // 3. Member 3 joins earliest (base minus 3600) and member 8 latest (base plus 9999), with
        // the rest at base plus their index, so every sort has one unique leader.
        for (int i = 0; i < m.length; i++) {
            // Each member registers with the current user's invitation code, which makes all
            // eleven of them direct invitees. Nicknames are expected to be the prefix plus the
            // mobile from index 7 on.
            m[i] = registerUser("pw1234", MyApplication.user.getResponse_data().getInvitation_code());
            nick[i] = "用户" + m[i].substring(7);
            set(m[i], "starLevel", i == 5 ? 1 : i == 7 ? 6 : 3, "ctime", i == 3 ? base - 3600 : i == 8 ? base + 9999 : base + i);
        }
        // A second-level invitee under member 0 raises the team count to 12 while the direct count
        // stays 11. Member 0 becomes the only verified member, and activity 50 plus 7 gives the 57
        // expected for the team and big-area figures, with 0 for the small area.
        String sub = registerUser("pw1234", (String) get(account(m[0]), "invitationCode"));
        set(m[0], "authStatus", 2, "active", 50L);
        set(sub, "active", 7L);

        Activity a = launch(MyTeamActivity.class);
        // Before any tap the list is ordered by star level ascending, so member 5 (level 1) leads
        // the first page of 10.
        waitForRows(a, R.id.team_rv, 10, R.id.tuandui_name, nick[5]);
        assertEquals("未实名", cell((RecyclerView) a.findViewById(R.id.team_rv), 0, R.id.tuandui_shiming_state));
        assertEquals("11", text(a, R.id.myteam_zhitui_num));
        assertEquals("12", text(a, R.id.myteam_tuandui_num));
        assertEquals("1", text(a, R.id.myteam_shiming_num));
        assertEquals("57", text(a, R.id.myteam_tuanhuo_num));
        assertEquals("57", text(a, R.id.myteam_daqu_num));
        assertEquals("0", text(a, R.id.myteam_xiaoqu_num));

        // load more appends the 11th row; a further, empty page marks the end
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        ClassicsFooter footer = a.findViewById(R.id.footer);
        assertTrue(refresh.autoLoadMore());
        waitForRows(a, R.id.team_rv, 11, R.id.tuandui_name, nick[5]);
        assertFalse(footer.isNoMoreData());
        idleFor(2000);
        assertTrue(refresh.autoLoadMore());
        // Polls because the empty page arrives asynchronously; the count staying at 11 shows that
        // it appended nothing.
        waitFor(() -> footer.isNoMoreData());
        assertEquals(11, ((RecyclerView) a.findViewById(R.id.team_rv)).getAdapter().getItemCount());

        // a pull down refreshes from page 1
        pullDown(refresh);
        // The refresh reloads page 1, which replaces the 11 rows with 10 and clears the
        // no-more-data mark.
        waitForRows(a, R.id.team_rv, 10, R.id.tuandui_name, nick[5]);
        assertFalse(footer.isNoMoreData());

        // star is the active tab: a tap flips it to descending; page 1 replaces and reopens paging
        click(a, R.id.shai_lin3);
        // Member 7, at level 6, now leads.
        waitForRows(a, R.id.team_rv, 10, R.id.tuandui_name, nick[7]);
        assertFalse(footer.isNoMoreData());
        // The first tap on the time tab sorts oldest first, so member 3 leads; the second tap
        // flips to newest first, so member 8 leads.
        click(a, R.id.shai_lin4);
        waitForRows(a, R.id.team_rv, 10, R.id.tuandui_name, nick[3]);
        click(a, R.id.shai_lin4);
        waitForRows(a, R.id.team_rv, 10, R.id.tuandui_name, nick[8]);
        // This tab is expected to put member 0, the only member with an invitee of its own, first.
        // Its cells show that invitee's activity of 7 and its own join time, base.
        click(a, R.id.shai_lin1);
        waitForRows(a, R.id.team_rv, 10, R.id.tuandui_name, nick[0]);
        RecyclerView rv = a.findViewById(R.id.team_rv);
        assertEquals("已实名", cell(rv, 0, R.id.tuandui_shiming_state));
        assertEquals("北京市", cell(rv, 0, R.id.tuandui_address));
        assertEquals("1", cell(rv, 0, R.id.tuandui_tuandui));
        assertEquals("7", cell(rv, 0, R.id.tuandui_huoyue));
        assertEquals("1", cell(rv, 0, R.id.tuandui_zhitui));
        assertEquals("0", cell(rv, 0, R.id.tuandui_shiming));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(base * 1000)),
                cell(rv, 0, R.id.tuandui_time));

        click(a, R.id.myteam_shouyi_tv);
        Activity web = follow(waitForStarted(a));
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("我的收益", text(web, R.id.title));
        assertEquals(server.baseUrl() + "h5/users/myEarnings?access_token=" + token,
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void starTextAndStarsFollowTheStarLevel() {
        String[] names = {"您还不是星级达人", "一星达人", "二星达人", "三星达人", "四星达人", "五星达人"};
        // A fresh data object lets the screen read the star level with no account signed in.
        MyApplication.user.setResponse_data(new UserEntity.DataBean());
        for (int level = 1; level <= 6; level++) {
            MyApplication.user.getResponse_data().setStar_level(level);
            Activity a = launch(MyTeamActivity.class);
            assertEquals(names[level - 1], text(a, R.id.xingji_tv));
            assertEquals(level - 1, ((RatingBar) a.findViewById(R.id.washrecord_info_ratingbar)).getStar(), 0f);
        }
    }

}
