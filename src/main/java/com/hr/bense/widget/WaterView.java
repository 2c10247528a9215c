/*
 * FrameLayout that holds one round text label per Water item and positions the labels itself.
 * setWaters rebuilds the labels and records them in mWaterViews. onLayout first lets FrameLayout
 * lay out all children, then moves each recorded label to its point on an ellipse, so other
 * children keep FrameLayout's placement.
 */
package com.hr.bense.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hr.bense.model.Water;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one small round label per Water, spread evenly on an ellipse around the centre of the view.
 */
public class WaterView extends FrameLayout {

    private final List<View> mWaterViews = new ArrayList<>();
    /**
     * Diameter of each label, 48 dp.
     */
    private final int mBallSize;

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBallSize = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces the shown labels with one per item, in list order.
     */
    public void setWaters(List<Water> waters) {
        // Old labels are removed first, so a null list leaves the view with no labels.
        removeViewAll();
        if (waters == null) {
            return;
        }
        for (Water water : waters) {
            TextView tv = new TextView(getContext());
            tv.setText(water.getName());
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setGravity(Gravity.CENTER);
            // Long names are cut to one line with an ellipsis to fit the fixed-size ball.
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            // Each label gets its own GradientDrawable instead of sharing one.
            GradientDrawable ball = new GradientDrawable();
            ball.setShape(GradientDrawable.OVAL);
            ball.setColor(Color.parseColor("#3A8EDB"));
            tv.setBackground(ball);
            addView(tv, new LayoutParams(mBallSize, mBallSize));
            mWaterViews.add(tv);
        }
    }

    /**
     * Removes every label added by setWaters.
     */
    public void removeViewAll() {
        for (View v : mWaterViews) {
            removeView(v);
        }
        // Clearing the list stops onLayout from placing views that are no longer children.
        mWaterViews.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places every child first; the labels are then moved to their ellipse
        // positions below.
        super.onLayout(changed, left, top, right, bottom);
        int count = mWaterViews.size();
        if (count == 0) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        float cx = width / 2f;
        float cy = height / 2f;
        // Radii leave half a ball of margin, so labels at the extremes stay inside the view; the
        // max with 0 stops a view smaller than a ball from getting negative radii.
        float rx = Math.max(0, width / 2f - mBallSize / 2f);
        float ry = Math.max(0, height / 2f - mBallSize / 2f);
        for (int i = 0; i < count; i++) {
            View v = mWaterViews.get(i);
            // Items are evenly spaced, starting at the top (-90 degrees) and going clockwise
            // because y grows downward: 4 items sit at the top, right, bottom and left.
            double angle = 2 * Math.PI * i / count - Math.PI / 2;
            // Subtracting half the measured size puts the label's centre, not its corner, on the
            // ellipse.
            int x = Math.round(cx + (float) (rx * Math.cos(angle)) - v.getMeasuredWidth() / 2f);
            int y = Math.round(cy + (float) (ry * Math.sin(angle)) - v.getMeasuredHeight() / 2f);
            v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
        }
    }
}
