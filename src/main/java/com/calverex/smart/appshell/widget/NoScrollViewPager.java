/*
 * Blocks user swiping between pages unless enabled: both touch overrides return false before the
 * parent pager ever sees the event.
 */
package com.calverex.smart.appshell.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends SmartCacheViewPager {


    /**
     * Controls whether scrolling is enabled.
     */
    private boolean mScrollEnabled;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mScrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mScrollEnabled && super.onTouchEvent(event);
    }

    /**
     * The flag starts false, so a new pager ignores swipes until this is called with true.
     */
    public void setScrollEnabled(boolean enabled) {
        mScrollEnabled = enabled;
    }
}
