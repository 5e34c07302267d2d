// Stands in for the SDK's ThingCameraView (the camera video view) until the camera part brings
// the real class with its camera stack; it is only the view that the bindings place.
package com.calverex.smart.camera.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ThingCameraView extends RelativeLayout {
    public ThingCameraView(Context context) {
        super(context);
    }

    public ThingCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThingCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Readies the view for the camera's video. */
    public void createVideoView(String devId) {
    }

    /** The view that the P2P session renders the video into. */
    public Object createdView() {
        return this;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
