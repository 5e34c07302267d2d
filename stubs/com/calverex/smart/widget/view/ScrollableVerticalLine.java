// Stand-in for the SDK widget: the tab indicator of a vertical tab strip, a line beside the
// selected tab from the start to the end position down.
package com.calverex.smart.widget.view;

import android.content.Context;

public class ScrollableVerticalLine extends ScrollableLine {
    public ScrollableVerticalLine(Context context) {
        super(context);
    }

    @Override
    protected void span(float start, float end) {
        rect.set(0, start, thickness > 0 ? thickness : getWidth(), end);
    }
}
