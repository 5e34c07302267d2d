// Stand-in for the ui-spec swipe-to-load layout's SwipeRefreshTrigger: a header told that the
// refresh runs.
package com.calverex.smart.uispecs.component.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
