// Stand-in for the ui-spec SwipeToLoadLayout2's trigger of the second pull: the header hit the
// bottom, is back in its first phase, or decides on release whether the second pull takes over.
package com.calverex.smart.uispecs.component.swipetoloadlayout;

import com.calverex.smart.uispecs.component.SwipeToLoadLayout2;

public interface SwipeTrigger2 {
    void onHitBottom();

    void onRestoreState();

    boolean onRefreshRelease(SwipeToLoadLayout2 layout, int distance);
}
