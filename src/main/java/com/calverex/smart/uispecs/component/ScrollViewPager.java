/*
 * A ViewPager that can be locked against swiping and that lets TouchImageView pages pan before a
 * drag turns the page. Locking makes both touch entry points return false. An
 * IllegalArgumentException thrown by the base touch handling is treated as an unhandled event.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calverex.smart.uispecs.component.tileView.TouchImageView;

/**
 * 支持多图和长图的滑动
 */
public class ScrollViewPager extends ViewPager {

    private boolean isLocked;

    public ScrollViewPager(Context context) {
        super(context);

        isLocked = false;
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        isLocked = false;
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // For a TouchImageView, the image itself decides whether it can still pan, using -dx as
        // ViewPager's own check does. A zoomed image that can still move keeps the drag instead of
        // the pager.
        if (v instanceof TouchImageView) {
            return ((TouchImageView) v).canScrollHorizontally(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

    public boolean isLocked() {
        return isLocked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While locked, the pager neither intercepts nor handles touches, so swiping cannot change
        // pages.
        if (isLocked) {
            return false;
        } else {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                return false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isLocked) {
            return false;
        } else {
            // 忽略触摸事件处理中抛出的 IllegalArgumentException
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException ex) {
                return false;
            }
        }
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void toggleLock() {
        isLocked = !isLocked;
    }

}
