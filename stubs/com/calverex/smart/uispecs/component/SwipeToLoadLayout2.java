// Stand-in for the ui-spec SwipeToLoadLayout2, the pull-to-refresh layout with a second pull: here a
// frame with the two members its header calls, whether the second pull is on and the scroll of its
// content to the bottom (the pull gestures are not rebuilt).
package com.calverex.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeToLoadLayout2 extends FrameLayout {
    private boolean secondPullEnabled;

    public SwipeToLoadLayout2(Context context) {
        super(context);
    }

    public SwipeToLoadLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSecondPullEnabled() {
        return secondPullEnabled;
    }

    public void setSecondPullEnabled(boolean secondPullEnabled) {
        this.secondPullEnabled = secondPullEnabled;
    }

    /** Moves the content (the last child) down by the layout's height over the duration (ms). */
    public void scrollTop2Bottom(int duration) {
        if (getChildCount() == 0) {
            return;
        }
        View target = getChildAt(getChildCount() - 1);
        target.animate().translationY(getHeight()).setDuration(duration).start();
    }
}
