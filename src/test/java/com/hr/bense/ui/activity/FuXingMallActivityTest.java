/*
 * Checks the fuxing mall screen: its list shows ten rows, and taps on the three sort headers raise
 * toasts that give each header's number and state. It also checks that the save and publish
 * buttons start the order-record and buy screens. A row's sell button opens the sell screen, and
 * that screen's back arrow finishes it.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.hr.bense.R;
import com.hr.bense.SceneTestBase;

import org.junit.Test;

public class FuXingMallActivityTest extends SceneTestBase {

    @Test
    public void rowsSortToastsAndLinks() {
        Activity a = launch(FuXingMallActivity.class);
        RecyclerView rv = a.findViewById(R.id.team_rv);
        assertEquals(10, rv.getAdapter().getItemCount());

        // The same header is tapped more than once in a row, and its second digit flips each time
        // (1-2 then 1-1, 2-1 then 2-2 then 2-1), so each expected toast depends on every tap
        // before it.
        int[] taps = {R.id.shai_lin1, R.id.shai_lin1, R.id.shai_lin2, R.id.shai_lin2, R.id.shai_lin2, R.id.shai_lin3};
        String[] toasts = {"1-2", "1-1", "2-1", "2-2", "2-1", "3-1"};
        for (int i = 0; i < taps.length; i++) {
            click(a, taps[i]);
            assertEquals(toasts[i], latestToast());
        }

        click(a, R.id.save);
        assertEquals(FuXingOrderJiLuActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
        click(a, R.id.fabu_bt);
        assertEquals(GouMaiFuxingActivity.class.getName(), waitForStarted(a).getComponent().getClassName());

        // The view holder at position 1 exists only once the rows are bound, so the clicks below
        // must wait for all ten rows.
        waitForRows(a, R.id.team_rv, 10, 0, null);
        assertTrue(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chushou_bt).performClick());
        // The Intent the sell button started is run, so the sell screen itself can be checked
        // rather than just its class name.
        Activity sell = follow(waitForStarted(a));
        assertEquals(ChuShouFuxingActivity.class, sell.getClass());
        assertEquals("出售福星", text(sell, R.id.title));
        click(sell, R.id.iv_back);
        assertTrue(sell.isFinishing());
    }
}
