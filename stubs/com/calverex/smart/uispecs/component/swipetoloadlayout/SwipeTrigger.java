// Stand-in for the ui-spec swipe-to-load layout's SwipeTrigger: what a header is told while it is
// pulled, released, and back.
package com.calverex.smart.uispecs.component.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
