/*
 * Checks the fuxing order-record screen in two parts. Its indicator holds two tabs (buy and sell
 * fuxing) that move a two-page ViewPager, and each page's list holds ten rows. Its filter popup
 * opens with a dimming overlay and lets only one check box stay checked. Confirming the filter
 * toasts the chosen box's number ("0" when none is chosen), closes the popup, hides the overlay
 * and keeps the choice for the next time the popup opens.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.hr.bense.R;
import com.hr.bense.SceneTestBase;
import com.hr.bense.ui.fragment.FuxingOrderFragment;
import com.hr.bense.widget.MyClipPagerTitleView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FuXingOrderJiLuActivityTest extends SceneTestBase {

    /**
     * Opens the filter from the save button and checks that the popup shows together with the
     * mengban overlay; the popup is found as the latest one the application shows.
     */
    private static PopupWindow openFilter(Activity a) {
        click(a, R.id.save);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.mengban).getVisibility());
        return p;
    }

    private static CheckBox box(PopupWindow p, int id) {
        return p.getContentView().findViewById(id);
    }

    @Test
    public void tabsSwitchPagesAndFilterKeepsOneChoice() {
        Activity a = launch(FuXingOrderJiLuActivity.class);
        ViewPager pager = a.findViewById(R.id.fuxing_order_vp);
        assertEquals(2, pager.getAdapter().getCount());
        List<MyClipPagerTitleView> tabs = views(a.findViewById(R.id.magic_indicator), MyClipPagerTitleView.class, null);
        assertEquals(2, tabs.size());
        assertEquals("购买福星", tabs.get(0).getText());
        assertEquals("出售福星", tabs.get(1).getText());
        tabs.get(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        tabs.get(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        idleFor(100);
        // instantiateItem hands back the fragment the pager already holds at each position, so its
        // view can be read; the short idle before it lets both pages finish loading their rows.
        for (int i = 0; i < 2; i++) {
            FuxingOrderFragment page = (FuxingOrderFragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(10, ((RecyclerView) page.getView().findViewById(R.id.recycler)).getAdapter().getItemCount());
        }

        PopupWindow p = openFilter(a);
        box(p, R.id.shai_ch2).setChecked(true);
        box(p, R.id.shai_ch4).setChecked(true);
        // Checking box 4 unchecked box 2, so the boxes act as a single choice.
        assertFalse(box(p, R.id.shai_ch2).isChecked());
        assertTrue(p.getContentView().findViewById(R.id.shai_bt_ok).performClick());
        assertEquals("4", latestToast());
        assertFalse(p.isShowing());
        assertEquals(View.GONE, a.findViewById(R.id.mengban).getVisibility());

        p = openFilter(a);
        // Reopening the popup shows the choice confirmed before.
        assertTrue(box(p, R.id.shai_ch4).isChecked());
        box(p, R.id.shai_ch4).setChecked(false);
        assertTrue(p.getContentView().findViewById(R.id.shai_bt_ok).performClick());
        // With no box checked, confirming toasts "0".
        assertEquals("0", latestToast());
    }
}
