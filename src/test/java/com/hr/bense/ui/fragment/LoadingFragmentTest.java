/*
 * Shows each of LoadingFragment's three guide pages in its own bare FragmentActivity and checks,
 * for each page, the resource behind each image, the two tip texts and the visibility of the
 * confirm button. The page index reaches the fragment as the "index" argument and the click
 * listener through its constructor. Only the last page is expected to show the confirm button and
 * pass its clicks to that listener.
 */
package com.hr.bense.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.hr.bense.AppTestBase;
import com.hr.bense.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoadingFragmentTest extends AppTestBase {

    /**
     * Builds a new host activity for every page; commitNow runs the transaction at once, so
     * getView already returns the inflated view.
     */
    private static View page(int index, View.OnClickListener listener) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        LoadingFragment fragment = new LoadingFragment(listener);
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static int image(View page, int id) {
        // Reads, through the Robolectric shadow, the resource id a drawable was created from, so
        // the checks compare ids rather than pixels; page 0's image comes from a colour resource,
        // not a mipmap.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theThreeGuidePagesShowTheirImagesAndTextsAndTheLastConfirmReachesTheListener() {
        View first = page(0, null);
        assertEquals(R.color.guide_page0, image(first, R.id.image));
        assertEquals("找到附近洗车机", text(first, R.id.tv_tip1));
        assertEquals("驶入洗车位", text(first, R.id.tv_tip2));
        // The first two pages hide the confirm button.
        assertEquals(View.GONE, first.findViewById(R.id.bt_sure).getVisibility());

        View second = page(1, null);
        assertEquals(R.mipmap.iv_guide_2, image(second, R.id.image));
        assertEquals(R.mipmap.iv_guide_tip2, image(second, R.id.tip));
        assertEquals("扫码连接洗车机", text(second, R.id.tv_tip1));
        assertEquals("启动洗车", text(second, R.id.tv_tip2));
        assertEquals(View.GONE, second.findViewById(R.id.bt_sure).getVisibility());

        final View[] clicked = new View[1];
        View third = page(2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = v;
            }
        });
        assertEquals(R.mipmap.iv_guide_3, image(third, R.id.image));
        // The third page hides its tip image altogether.
        assertEquals(View.GONE, third.findViewById(R.id.tip).getVisibility());
        assertEquals("完成洗车", text(third, R.id.tv_tip1));
        assertEquals("驱离洗车机", text(third, R.id.tv_tip2));
        View sure = third.findViewById(R.id.bt_sure);
        assertEquals(View.VISIBLE, sure.getVisibility());
        sure.performClick();
        // The listener must receive the confirm button itself as its view argument.
        assertSame(sure, clicked[0]);
    }
}
