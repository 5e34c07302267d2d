/*
 * Scroller that ignores the duration callers ask for: every scroll runs for mScrollDuration, or
 * finishes at once when noDuration is set.
 */
package com.calverex.smart.widget.manager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class XScroller extends Scroller {
    private boolean noDuration = false;
    /**
     * Scroll length in milliseconds, 1000 unless setScrollDuration changes it; noDuration
     * overrides it with 0.
     */
    private int mScrollDuration=1000;

    public void setNoDuration(boolean noDuration) {
        this.noDuration = noDuration;
    }

    public void setScrollDuration(int duration){
        mScrollDuration=duration;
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

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        if (noDuration) {
            // With a zero duration the scroll reaches its final position on the first offset
            // computation.
            super.startScroll(startX, startY, dx, dy, 0);
            return;
        }
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        if (noDuration) {
            super.startScroll(startX, startY, dx, dy, 0);
            return;
        }
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }
}
