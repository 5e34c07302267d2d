// Stands in for the SDK's ThingTimelineView (the playback time line) until the camera part brings
// the real class and the TimelineViewImpl it wraps; it is only the view that the bindings place.
package com.calverex.smart.android.camera.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ThingTimelineView extends FrameLayout {
    public ThingTimelineView(Context context) {
        super(context);
    }

    public ThingTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThingTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
