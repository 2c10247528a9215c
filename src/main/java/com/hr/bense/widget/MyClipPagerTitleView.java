/*
 * Tab title for MagicIndicator's common navigator that measures and draws its own text. The
 * navigator drives it through onSelected, onDeselected, onEnter and onLeave. Each of these sets
 * mClipPercent, the clip side and the view scale, then invalidates. onDraw then paints the text in
 * the normal colour and adds a clipped second pass in the selected colour. The scale moves
 * linearly between 1 for the selected title and mMinScale for the others.
 */
package com.hr.bense.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title drawn as centred text. The selected colour is painted over the normal one across a
 * clipped width that follows the pager's scroll, and a deselected title shrinks to minScale.
 */
public class MyClipPagerTitleView extends View implements IPagerTitleView {

    private String mText = "";
    private int mNormalColor = Color.BLACK;
    private int mSelectedColor = Color.BLACK;
    /**
     * 1 means no shrinking; values below 1 make titles smaller through setScaleX/Y, which leaves
     * the measured size unchanged.
     */
    private float mMinScale = 1f;
    /** Share of the width, 0..1, painted in the selected colour. */
    private float mClipPercent;
    /**
     * Edge the selected-colour band grows from; onEnter and onLeave set it from the scroll
     * direction.
     */
    private boolean mClipFromLeft = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyClipPagerTitleView(Context context) {
        super(context);
        // 10 dp of horizontal padding on each side, counted into the measured width.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        // Default text size of 16 sp, multiplied by scaledDensity so the user's font-size setting
        // applies.
        mPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        // A null text is stored as empty, so measureText and drawText never receive null.
        mText = text == null ? "" : text;
        // The text width drives onMeasure, so a new layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public String getText() {
        return mText;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        mPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
        invalidate();
    }

    public void setMinScale(float minScale) {
        // No invalidate here: the new scale takes effect at the next selection or scroll callback.
        mMinScale = minScale;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int wantedWidth = (int) Math.ceil(mPaint.measureText(mText)) + getPaddingLeft() + getPaddingRight();
        // Height is the font's ascent-to-descent span; ascent is negative, so descent - ascent is
        // positive.
        int wantedHeight = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textWidth = mPaint.measureText(mText);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = (getWidth() - textWidth) / 2;
        // Baseline that centres the glyph box vertically: with height 60, ascent -30 and descent
        // 8, y = (60 - 8 + 30) / 2 = 41, so the box runs from 11 to 49.
        float y = (getHeight() - fm.descent - fm.ascent) / 2;

        mPaint.setColor(mNormalColor);
        canvas.drawText(mText, x, y, mPaint);

        if (mClipPercent > 0) {
            // E.g. width 100 and clip 0.3 give a 30 px band on the left or right edge, depending
            // on mClipFromLeft.
            float clipWidth = getWidth() * mClipPercent;
            // save/restore keep this clip from limiting later drawing on the same canvas.
            canvas.save();
            if (mClipFromLeft) {
                canvas.clipRect(0, 0, clipWidth, getHeight());
            } else {
                canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
            }
            mPaint.setColor(mSelectedColor);
            canvas.drawText(mText, x, y, mPaint);
            canvas.restore();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mClipPercent = 1f;
        applyScale(1f);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mClipPercent = 0f;
        applyScale(mMinScale);
        invalidate();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Leaving towards the right keeps the selected colour on the right-hand part.
        mClipFromLeft = !leftToRight;
        // At leavePercent 0.25 the title keeps 75% of its width in the selected colour, and its
        // scale is 1 + (mMinScale - 1) * 0.25, e.g. 0.95 with mMinScale 0.8.
        mClipPercent = 1f - leavePercent;
        applyScale(1f + (mMinScale - 1f) * leavePercent);
        invalidate();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Mirrors onLeave: a left-to-right move grows the entering title's selected colour from
        // its left edge.
        mClipFromLeft = leftToRight;
        mClipPercent = enterPercent;
        // Scale goes from mMinScale at enterPercent 0 to 1 at enterPercent 1.
        applyScale(mMinScale + (1f - mMinScale) * enterPercent);
        invalidate();
    }

    private void applyScale(float scale) {
        // View scaling pivots on the view's centre by default and does not change layout, so
        // neighbouring titles keep their places.
        setScaleX(scale);
        setScaleY(scale);
    }
}
