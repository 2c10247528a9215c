/*
 * Lets outside code decide whether this CoordinatorLayout takes touch events away from its
 * children, by handing the interception decision to an optional listener.
 */
package com.hr.bense.utils;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InterceptTouchCoordinatorLayout extends CoordinatorLayout {


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When a listener is set, its answer replaces the default decision entirely, so returning
        // true claims the gesture for this layout. Setting the listener back to null restores
        // CoordinatorLayout's own handling.
        if (touchListener != null) {
            return touchListener.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public InterceptTouchCoordinatorLayout(Context context) {
        super(context);
    }

    public InterceptTouchCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private OnInterceptTouchListener touchListener;

    public void setOnInterceptTouchListener(OnInterceptTouchListener touchListener) {
        this.touchListener = touchListener;
    }


    public interface OnInterceptTouchListener {
        boolean onInterceptTouchEvent(MotionEvent ev);
    }


}
