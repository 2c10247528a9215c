/*
 * Checks FuXingInfoActivity for a signed-in account whose star balance and frozen entries are
 * written into the server store. Stored values appear divided by 10000 with four decimals. Each
 * frozen entry gets a row with its status. A countdown label ticks on the main looper.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.hr.bense.R;
import com.hr.bense.SceneTestBase;

import java.util.List;

import org.junit.Test;

public class FuXingInfoActivityTest extends SceneTestBase {

    @SuppressWarnings("unchecked")
    private static Activity show(String me, long star, long[]... frozen) {
        signIn(me, "pw1234");
        set(me, "star", star);
        for (long[] f : frozen) {
            ((List<long[]>) get(account(me), "frozen")).add(f);
        }
        final Activity a = launch(FuXingInfoActivity.class);
        // Waits until the first row's status label has text, taken as the sign that the data has
        // loaded.
        waitFor(() -> !text(a, R.id.fuxinginfo_jihuodaojishi1_tv).isEmpty());
        return a;
    }

    @Test
    public void balanceRowsLiveCountdownAndRecordsLink() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        Activity a = show(registerUser("pw1234"), 123456L, new long[]{2, 50000, now + 40 * 86400L - 1200},
                new long[]{3, 120000, now + 45 * 86400L});
        // 123456 / 10000 = 12.3456.
        assertEquals("12.3456", text(a, R.id.fuxinginfo_myfuxing_tv));
        assertEquals("5.0000", text(a, R.id.fuxinginfo_jihuofuxing1_tv));
        assertEquals("未开始", text(a, R.id.fuxinginfo_jihuodaojishi1_tv));
        assertEquals("12.0000", text(a, R.id.fuxinginfo_jihuofuxing2_tv));
        assertEquals("倒计时60/45", text(a, R.id.fuxinginfo_jihuodaojishi2_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.daojishi_lin).getVisibility());
        String before = text(a, R.id.fuxinginfo_mydaojishi_tv);
        // The first entry's time is 40 days minus 1200 s ahead, that is 39 days 23 h 40 min.
        // Minutes start at 40 and drop to 39 after a few seconds, which [34]\d accepts.
        assertTrue(before, before.matches("39天23小时[34]\\d:\\d\\d 倒计时中"));
        // The real sleep moves wall-clock time on by over a second, and idleFor runs the
        // main-looper ticks due within the next second, so the label must have changed.
        Thread.sleep(1100);
        idleFor(1000);
        String after = text(a, R.id.fuxinginfo_mydaojishi_tv);
        assertTrue(after, after.matches("39天23小时[34]\\d:\\d\\d 倒计时中"));
        assertNotEquals(before, after);

        click(a, R.id.save);
        assertEquals(FuXingInfoJiLuActivity.class.getName(), waitForStarted(a).getComponent().getClassName());

        // A second account with no balance and one entry five days past. The entry shows as ended,
        // and both the second row and the countdown block are hidden.
        a = show(registerUser("pw1234"), 0L, new long[]{2, 10000, now - 5 * 86400L});
        assertEquals("0.0000", text(a, R.id.fuxinginfo_myfuxing_tv));
        assertEquals("已结束", text(a, R.id.fuxinginfo_jihuodaojishi1_tv));
        assertEquals(View.GONE, a.findViewById(R.id.jihuo2_lin).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.daojishi_lin).getVisibility());
    }
}
