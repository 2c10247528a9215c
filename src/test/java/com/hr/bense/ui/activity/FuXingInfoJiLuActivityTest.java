/*
 * Checks FuXingInfoJiLuActivity, the record list. Records are written into the account in the
 * server store. The screen is then driven by its month sheet (date_lin), its type sheet (opened
 * from save), pull to refresh and load-more. Amounts are stored ×10000 and shown with four
 * decimals, and the header total follows the month and filter. The first test covers overlapping
 * filter requests and a failed load; the second covers totals, times, paging and each filter row.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hr.bense.R;
import com.hr.bense.SceneTestBase;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.base.BasePresenter;
import com.hr.bense.net.Api;
import com.hr.bense.net.ApiStores;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FuXingInfoJiLuActivityTest extends SceneTestBase {

    /**
     * Opens the month sheet and sets its first two NumberPickers, year then month from 1. It then
     * taps the TextView with the given label; the sheet must close for confirm and cancel alike.
     */
    private static void pickMonth(Activity a, int year, int month, String button) {
        click(a, R.id.date_lin);
        Dialog sheet = ShadowDialog.getLatestDialog();
        java.util.List<NumberPicker> wheels = views(sheet.findViewById(R.id.time_select), NumberPicker.class, null);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        assertTrue(views(sheet.findViewById(R.id.time_select), TextView.class, button).get(0).performClick());
        assertFalse(sheet.isShowing());
    }

    private static void pickType(Activity a, int row) {
        click(a, R.id.save);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(row).performClick());
    }

    @Test
    public void onlyTheLastPickedTypeFillsTheListAndAFailedLoadEmptiesItWithAMessage() throws Exception {
        String me = registerUser("pw1235");
        signIn(me, "pw1235");
        // Twenty seconds back, so the added times, up to now + 6, are not in the future.
        long now = System.currentTimeMillis() / 1000 - 20;
        // Five type-1 records plus one type-2 record; t2 is the newest, so it is row 0 of the six.
        for (int i = 0; i < 5; i++) {
            addRecord(me, 1, 1, 10000, "extra", now + i);
        }
        addRecord(me, 2, 1, 10000, "t2", now + 6);
        Activity a = launch(FuXingInfoJiLuActivity.class);
        waitForRows(a, R.id.team_rv, 6, R.id.shouzhi_name, "t2");

        // Two filters are picked back to back. Only the last pick (type 2, one row) may fill the
        // list, even if the type-1 reply lands later; the sleep gives the earlier reply time to
        // arrive.
        pickType(a, R.id.shaixuanjilu_daren_rel);
        pickType(a, R.id.shaixuanjilu_jiangli_rel);
        Thread.sleep(500);
        waitForRows(a, R.id.team_rv, 1, R.id.shouzhi_name, "t2");

        Field presenter = BaseMvpActivity.class.getDeclaredField("mvpPresenter");
        presenter.setAccessible(true);
        // attachView is called again after BASE_HOST changes, so the request made by the next pick
        // targets a port nothing listens on.
        Api.BASE_HOST = unreachableHost();
        ((BasePresenter) presenter.get(a)).attachView(a, ApiStores.class);
        pickType(a, R.id.shaixuanjilu_daren_rel);
        waitForToast("发送失败,请检查网络~");
        // The failed load must empty the list rather than keep the previous rows.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.team_rv)).getAdapter().getItemCount());
    }

    @Test
    public void monthTypeTotalRowsAndPaging() {
        String me = registerUser("pw1234");
        signIn(me, "pw1234");
        long now = System.currentTimeMillis() / 1000 - 20;
        for (int i = 0; i < 5; i++) {
            addRecord(me, 1, 1, 10000, "extra", now + i);
        }
        // One record per type 1–6 at now + 6 … now + 11. Type 3 has state 2 and 5000; together
        // with the extras the month holds 11 records.
        for (int t = 1; t <= 6; t++) {
            addRecord(me, t, t == 3 ? 2 : 1, t == 3 ? 5000 : 10000, "t" + t, now + 5 + t);
        }
        // GregorianCalendar months are zero-based, so 2 is March: 15 March 2001, 10:20:30 local
        // time, listed under 2001年03月.
        long old = new GregorianCalendar(2001, 2, 15, 10, 20, 30).getTimeInMillis() / 1000;
        addRecord(me, 5, 1, 12345, "old", old);

        final Activity a = launch(FuXingInfoJiLuActivity.class);
        waitForRows(a, R.id.team_rv, 10, R.id.shouzhi_name, "t6");
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), text(a, R.id.time_tv));
        // Month total: ten records of 10000 plus type 3's 5000 counted negative (state 2), so
        // 100000 − 5000 = 95000 → 9.5000. The total covers all 11 records although only the first
        // page of 10 is shown.
        assertEquals("9.5000", text(a, R.id.shouzhi_fuxing));
        RecyclerView rv = a.findViewById(R.id.team_rv);
        // Row 0 is t6, the newest at now + 11, shown as +1.0000.
        assertEquals("+1.0000福星", cell(rv, 0, R.id.shouzhi_fuxing));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((now + 11) * 1000)),
                cell(rv, 0, R.id.shouzhi_time));

        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        final ClassicsFooter footer = a.findViewById(R.id.footer);
        // The first load-more brings the 11th row. After idling, a second load-more finds nothing
        // and sets no-more-data. The refresh reloads the first 10 rows and clears that flag.
        assertTrue(refresh.autoLoadMore());
        waitForRows(a, R.id.team_rv, 11, R.id.shouzhi_name, "t6");
        idleFor(2000);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> footer.isNoMoreData());
        assertTrue(refresh.autoRefresh());
        waitForRows(a, R.id.team_rv, 10, R.id.shouzhi_name, "t6");
        assertFalse(footer.isNoMoreData());

        // The sheet rows map to types 1–6 and then all. Type 1 has six records (five extras plus
        // t1), types 2–6 have one each, and all shows the first page of 10.
        int[] rows = {R.id.shaixuanjilu_daren_rel, R.id.shaixuanjilu_jiangli_rel, R.id.shaixuanjilu_chengzhu_rel,
                R.id.shaixuanjilu_lp_rel, R.id.shaixuanjilu_goumai_rel, R.id.shaixuanjilu_chushou_rel,
                R.id.shaixuanjilu_quanbu_rel};
        String[] labels = {"达人分红", "转运奖励", "城主分红", "LP分红", "购买福星", "出售福星", "全部"};
        for (int i = 0; i < rows.length; i++) {
            pickType(a, rows[i]);
            assertEquals(labels[i], text(a, R.id.save));
            waitForRows(a, R.id.team_rv, i == 0 ? 6 : i == 6 ? 10 : 1, R.id.shouzhi_name, i == 6 ? "t6" : "t" + (i + 1));
            if (i == 2) {
                // Type 3's state 2 shows as a negative amount, both in the row and in the filtered
                // total.
                assertEquals("-0.5000福星", cell(rv, 0, R.id.shouzhi_fuxing));
                assertEquals("-0.5000", text(a, R.id.shouzhi_fuxing));
            }
        }

        // March 2001 holds only the "old" record: 12345 → 1.2345.
        pickMonth(a, 2001, 3, "确定");
        waitForRows(a, R.id.team_rv, 1, R.id.shouzhi_name, "old");
        assertEquals("2001年03月", text(a, R.id.time_tv));
        assertEquals("1.2345", text(a, R.id.shouzhi_fuxing));
        // Cancel after choosing another month must change neither the month label nor the list.
        pickMonth(a, 2002, 5, "取消");
        idleFor(500);
        assertEquals("2001年03月", text(a, R.id.time_tv));
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
