/*
 * A ViewPager whose swiping can be switched off. While mScrollEnabled is false, both touch
 * interception and touch handling return false without reaching the pager, so drags pass to other
 * views and swipes never change the page. Because the field starts false, swiping stays disabled
 * until setScrollEnabled(true) is called.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private boolean mScrollEnabled;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;
        if (mScrollEnabled) {
            result = super.onInterceptTouchEvent(event);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        if (mScrollEnabled) {
            result = super.onTouchEvent(event);
        }
        return result;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.mScrollEnabled = scrollEnabled;
    }
}
