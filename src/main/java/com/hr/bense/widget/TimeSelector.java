/*
 * Year-and-month picker built in code inside its own layout. show() reads the range set by
 * setHandler; without that call, both bounds are the moment the view was created, which leaves
 * only the current month. Each call to show() rebuilds all child views and resets the choice.
 * Changing the year reruns updateMonthRange, so the month wheel offers only months inside the
 * range for that year. Neither button hides the view; the handler receives the result and decides
 * what happens next.
 */
package com.hr.bense.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A year and month picker that lives in the layout that holds it. show() builds a bar with cancel
 * and confirm and two wheels, limited to the range given to setHandler and starting at the current
 * month. Confirm hands the first day of the chosen month at 00:00 as "yyyy-MM-dd HH:mm" to the
 * handler; cancel hands it "0".
 */
public class TimeSelector extends LinearLayout {

    public interface ResultHandler {
        void handle(String time);
    }

    /**
     * Pattern used both to parse the bounds and to format the result.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private ResultHandler mHandler;
    /**
     * Range bounds; both default to the time the view was created.
     */
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private NumberPicker mYearPicker;
    private NumberPicker mMonthPicker;

    public TimeSelector(Context context) {
        this(context, null);
    }

    public TimeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Dates are "yyyy-MM-dd HH:mm"; only their year and month bound the choice.
     */
    public void setHandler(ResultHandler handler, String startDate, String endDate) {
        mHandler = handler;
        // Locale.US keeps digits and parsing fixed whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
        try {
            mStart.setTime(format.parse(startDate));
            mEnd.setTime(format.parse(endDate));
        } catch (ParseException e) {
            // A date that doesn't match FORMAT becomes an unchecked exception; mHandler and any
            // bound parsed before the failure are already stored.
            throw new IllegalArgumentException("Dates must be " + FORMAT, e);
        }
    }

    public void show() {
        // Clears the views of an earlier show(), so repeated calls don't stack bars and wheels.
        removeAllViews();
        Context context = getContext();
        int pad = dp(16);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton("取消", Color.parseColor("#666666"));
        TextView title = new TextView(context);
        title.setText("选择月份");
        title.setTextColor(Color.parseColor("#262D3D"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barButton("确定", Color.parseColor("#3149FF"));
        // Cancel and confirm are 48 dp tall; weight 1 gives the title all the remaining width.
        bar.addView(cancel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(pad, 0, pad, pad);
        mYearPicker = new NumberPicker(context);
        mMonthPicker = new NumberPicker(context);
        // Blocking descendant focus stops each wheel's inner text field from taking focus and
        // opening the keyboard.
        mYearPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mMonthPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        mMonthPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Months are shown zero-padded, e.g. 3 as 03.
                return String.format(Locale.US, "%02d", value);
            }
        });
        wheels.addView(mYearPicker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(mMonthPicker, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(wheels, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Start at the current month, moved inside the allowed range.
        Calendar now = Calendar.getInstance();
        int startYear = mStart.get(Calendar.YEAR);
        int endYear = mEnd.get(Calendar.YEAR);
        // Clamps the current year into the range: if it is after endYear the wheel starts on
        // endYear, and if it is before startYear the wheel starts on startYear.
        int year = Math.max(startYear, Math.min(endYear, now.get(Calendar.YEAR)));
        mYearPicker.setMinValue(startYear);
        mYearPicker.setMaxValue(endYear);
        mYearPicker.setValue(year);
        // Runs after the year is set and before the month value, so the month is clamped against
        // that year's limits.
        updateMonthRange(year);
        // Calendar months are 0-based, hence + 1; the result is then clamped into the allowed
        // months.
        mMonthPicker.setValue(Math.max(mMonthPicker.getMinValue(),
                Math.min(mMonthPicker.getMaxValue(), now.get(Calendar.MONTH) + 1)));
        mYearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Limits the month wheel again whenever the year changes.
                updateMonthRange(newVal);
            }
        });

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    // "0" marks a cancel; the view stays visible.
                    mHandler.handle("0");
                }
            }
        });
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.handle(getSelectedTime());
                }
            }
        });
        setVisibility(VISIBLE);
    }

    /**
     * The first day of the chosen month at 00:00, as "yyyy-MM-dd HH:mm".
     */
    private String getSelectedTime() {
        Calendar chosen = Calendar.getInstance();
        // clear() removes the current time fields, so only the values set next remain.
        chosen.clear();
        // Month 3 on the wheel becomes Calendar month 2, day 1 at 00:00, which formats as
        // year-03-01 00:00.
        chosen.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1, 0, 0);
        return new SimpleDateFormat(FORMAT, Locale.US).format(chosen.getTime());
    }

    /**
     * Limits the months to those of the given year that lie inside the range.
     */
    private void updateMonthRange(int year) {
        // Only the start and end years are limited; a year between them allows 1 to 12, and when
        // both bounds share a year both limits apply.
        int min = year == mStart.get(Calendar.YEAR) ? mStart.get(Calendar.MONTH) + 1 : 1;
        int max = year == mEnd.get(Calendar.YEAR) ? mEnd.get(Calendar.MONTH) + 1 : 12;
        mMonthPicker.setMinValue(min);
        mMonthPicker.setMaxValue(max);
    }

    private TextView barButton(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        return tv;
    }

    private int dp(int value) {
        // Truncates rather than rounds: 16 dp at density 1.33 gives 21.28, stored as 21 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
