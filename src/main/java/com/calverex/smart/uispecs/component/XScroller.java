/*
 * Scroller whose scroll length comes from its own setting rather than from each startScroll call,
 * or is zero when durations are turned off.
 */
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class XScroller extends Scroller{
    //是否禁用滚动时长
    private boolean noDuration = false;
    /**
     * Duration in milliseconds; 1000 unless setScrollDuration changes it.
     */
    private int mScrollDuration = 1000;

    public void setNoDuration(boolean noDuration) {
        this.noDuration = noDuration;
    }

    public XScroller(Context context) {
        super(context);
    }

    public XScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public XScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        if (noDuration) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (noDuration) {
            super.startScroll(startX, startY, dx, dy, 0);
        } else {
            super.startScroll(startX, startY, dx, dy, mScrollDuration);
        }
    }
}
