/*
 * MagicIndicator pager navigator that draws one circle per page. The pager callbacks store the
 * current position and scroll offset. onDraw turns these into a selected fraction for each circle,
 * which blends the radius between mMinRadius and mMaxRadius and the colour between the normal and
 * selected colours. Layout reserves a cell of the largest diameter for every circle, so circles
 * can grow without shifting the row. Nothing is drawn and taps are ignored until setCircleCount
 * gives a count above zero.
 */
package com.hr.bense.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of circles, one per page, centred in the view. The selected page's circle is larger and
 * in the selected colour; while the pager scrolls, size and colour pass between neighbours. A tap
 * on a circle reports its index to the click listener.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    /**
     * Radii of 3 dp for unselected and 5 dp for selected circles, with 8 dp between cells.
     */
    private final float mMinRadius;
    private final float mMaxRadius;
    private final float mCircleSpacing;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Blends two ARGB colours channel by channel for positions in between.
     */
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    private int mCircleCount;
    private int mNormalCircleColor = Color.LTGRAY;
    private int mSelectedCircleColor = Color.GRAY;
    /**
     * Page at or to the left of the current scroll, kept below mCircleCount.
     */
    private int mScrollPosition;
    /**
     * Progress from mScrollPosition towards the next page, from 0 to 1.
     */
    private float mScrollOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private OnCircleClickListener mCircleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mMinRadius = 3 * density;
        mMaxRadius = 5 * density;
        mCircleSpacing = 8 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setCircleCount(int count) {
        // Negative counts are treated as zero.
        mCircleCount = Math.max(0, count);
        // A position past the new count would select no circle, so the scroll state resets to the
        // first circle.
        if (mScrollPosition >= mCircleCount) {
            mScrollPosition = 0;
            mScrollOffset = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        mNormalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        mSelectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        mCircleClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(mMaxRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    private float rowWidth() {
        if (mCircleCount == 0) {
            return 0;
        }
        // Every circle takes a full max-diameter cell: 4 circles at density 2 give 4 * 20 + 3 * 16
        // = 128 px.
        return mCircleCount * mMaxRadius * 2 + (mCircleCount - 1) * mCircleSpacing;
    }

    private float circleCenterX(int index) {
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the row in the content area; if the row is wider than the view, start falls to
        // the left of the padding.
        float start = getPaddingLeft() + (contentWidth - rowWidth()) / 2;
        // Centre of cell i: with start 0, radius 10 and spacing 16, circle 2 sits at 10 + 2 * 36 =
        // 82.
        return start + mMaxRadius + index * (mMaxRadius * 2 + mCircleSpacing);
    }

    /**
     * How far circle i counts as selected, 0..1, from the pager's position and scroll offset.
     */
    private float selectedFraction(int index) {
        if (index == mScrollPosition) {
            // Position 1 with offset 0.3 gives circle 1 a fraction of 0.7 and circle 2 a fraction
            // of 0.3, so both are partly enlarged and tinted.
            return 1f - mScrollOffset;
        }
        if (index == mScrollPosition + 1) {
            return mScrollOffset;
        }
        return 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            float fraction = selectedFraction(i);
            // Fraction 0.7 with radii of 6 and 10 px gives 6 + 4 * 0.7 = 8.8 px.
            float radius = mMinRadius + (mMaxRadius - mMinRadius) * fraction;
            // ArgbEvaluator takes boxed Integers and returns an Object, hence the cast.
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(fraction, mNormalCircleColor, mSelectedCircleColor));
            canvas.drawCircle(circleCenterX(i), cy, radius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener or circles, touches fall through to View's default handling.
        if (mCircleClickListener == null || mCircleCount == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true claims the gesture, so the matching ACTION_UP comes to this view.
                return true;
            case MotionEvent.ACTION_UP:
                // Each circle's hit area reaches half a cell to either side of its centre, so each
                // gap is split between its two neighbours.
                float halfCell = mMaxRadius + mCircleSpacing / 2;
                for (int i = 0; i < mCircleCount; i++) {
                    if (Math.abs(event.getX() - circleCenterX(i)) <= halfCell) {
                        mCircleClickListener.onClick(i);
                        break;
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCircleCount == 0) {
            return;
        }
        mScrollPosition = Math.min(position, mCircleCount - 1);
        // The position is capped for pagers with more pages than circles, and the offset is zeroed
        // at the last circle because no next circle can take it.
        mScrollOffset = position < mCircleCount - 1 ? positionOffset : 0f;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Applied only when the pager is idle, as on a jump without scrolling; during a scroll,
        // onPageScrolled already tracks the position.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE && position < mCircleCount) {
            mScrollPosition = position;
            mScrollOffset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Kept only to gate onPageSelected.
        mScrollState = state;
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Measures again in case the circle count changed the row width.
        requestLayout();
        invalidate();
    }
}
