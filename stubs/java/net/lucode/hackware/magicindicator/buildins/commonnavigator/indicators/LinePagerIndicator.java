package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator, written from this app's callers: a rounded
 * line along the bottom under the selected title, sliding with a swipe. It overlays the title row
 * its CommonNavigator builds and measures the titles from that row. The line has a fixed width
 * centred in the title's slot, as in MODE_EXACTLY, the only mode callers set.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final float lineWidth;
    private Integer[] colors = {Color.BLACK};
    private float lineHeight;
    private float roundRadius;
    private int position;
    private float positionOffset;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 20 * density;
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    /**
     * This stub ignores its argument and always places the line as in MODE_EXACTLY. The library
     * also has match-edge and wrap-content modes and rejects any other value.
     */
    public void setMode(int mode) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            this.position = position;
            positionOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    private LinearLayout titleRow() {
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != this && child instanceof LinearLayout) {
                return (LinearLayout) child;
            }
        }
        return null;
    }

    /** Left edge at [0] and right edge at [1] of the line under title index, in this view. */
    private float[] lineEdges(LinearLayout row, int index) {
        View title = row.getChildAt(index);
        float slotLeft = row.getLeft() - getLeft() + title.getLeft();
        float slotRight = slotLeft + title.getWidth();
        float centre = (slotLeft + slotRight) / 2;
        return new float[]{centre - lineWidth / 2, centre + lineWidth / 2};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LinearLayout row = titleRow();
        if (row == null || row.getChildCount() == 0) {
            return;
        }
        int index = Math.min(position, row.getChildCount() - 1);
        int next = Math.min(index + 1, row.getChildCount() - 1);
        float[] from = lineEdges(row, index);
        float[] to = lineEdges(row, next);
        float left = from[0] + (to[0] - from[0]) * positionOffset;
        float right = from[1] + (to[1] - from[1]) * positionOffset;
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        // The line takes the colour of the title being left, with no blending, where the library
        // blends toward the next title's colour by positionOffset.
        paint.setColor(colors[index % colors.length]);
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
