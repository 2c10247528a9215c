/*
 * Custom view that draws five stars in a row. setStar keeps the stored value clamped to 0..5, and
 * getStar rounds it down to a whole or half star by the step size. onDraw uses the rounded value:
 * it draws each star grey, then paints the star's filled share in the filled colour through a
 * clip. Stars are sized to fit the content area, and each star's outline is rebuilt into one
 * shared Path.
 */
package com.hr.bense.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five drawn stars: the first getStar() of them filled in gold, the rest grey. With the Half step a
 * half star fills its left half.
 */
public class RatingBar extends View {

    public enum StepSize {
        Half, Full
    }

    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = Color.parseColor("#FFB400");
    private static final int EMPTY_COLOR = Color.parseColor("#D0D0D0");

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Wanted star diameter of 16 dp, used only by onMeasure; onDraw fits the stars to the actual
     * size.
     */
    private final float defaultStarSize;
    /**
     * Gap of 4 dp between stars, used by both measuring and drawing.
     */
    private final float spacing;

    /**
     * Raw value as set; rounding to the step happens in getStar.
     */
    private float star;
    private StepSize stepSize = StepSize.Half;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        defaultStarSize = 16 * density;
        spacing = 4 * density;
        filledPaint.setStyle(Paint.Style.FILL);
        filledPaint.setColor(FILLED_COLOR);
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(EMPTY_COLOR);
    }

    /**
     * Sets the number of filled stars, clamped to 0..5 and rounded down to the step size.
     */
    public void setStar(float star) {
        // NaN fails every comparison, so it is caught explicitly; otherwise it would pass both
        // range checks and be stored.
        if (Float.isNaN(star) || star < 0) {
            star = 0;
        } else if (star > STAR_COUNT) {
            star = STAR_COUNT;
        }
        this.star = star;
        invalidate();
    }

    public float getStar() {
        if (stepSize == StepSize.Full) {
            return (float) Math.floor(star);
        }
        // Half step: 3.7 gives floor(7.4) / 2 = 3.5, and 3.2 gives floor(6.4) / 2 = 3.0.
        return (float) (Math.floor(star * 2) / 2);
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps: at density 2 this is 5 * 32 + 4 * 8 = 192 px, plus padding.
        int wantedWidth = (int) Math.ceil(STAR_COUNT * defaultStarSize + (STAR_COUNT - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(defaultStarSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float availWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Star size is limited by the height and by the width left after the gaps, so stars stay
        // square and the row fits.
        float size = Math.min(availHeight, (availWidth - (STAR_COUNT - 1) * spacing) / STAR_COUNT);
        // A view too small for any star draws nothing.
        if (size <= 0) {
            return;
        }
        float shown = getStar();
        // Centres the row vertically when the content area is taller than a star.
        float top = getPaddingTop() + (availHeight - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + spacing);
            buildStar(left + size / 2, top + size / 2, size / 2);
            canvas.drawPath(starPath, emptyPaint);
            // Fill share of star i: with 3.5 shown, stars 0-2 get 1, star 3 gets 0.5, and star 4
            // gets -0.5 and is skipped.
            float fill = Math.min(1f, shown - i);
            if (fill > 0) {
                canvas.save();
                // The clip keeps only the left fill share of the star's square, so a half star
                // shows its left half in colour over the grey.
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, filledPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // Inner vertices at 40% of the outer radius set how deep the star's notches are.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int p = 0; p < 10; p++) {
            // Ten vertices 36 degrees apart, starting straight up at -90 degrees and alternating
            // between outer tips and inner notches.
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = (p % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
