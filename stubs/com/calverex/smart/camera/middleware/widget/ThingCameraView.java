// Stands in for the SDK's ThingCameraView (the camera video view), whose real class renders
// through the SDK's GL monitor, which draws nothing here: createVideoView places a plain picture
// view in it and hands it to the view callback, whose P2P session draws its frames there.
package com.calverex.smart.camera.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ThingCameraView extends RelativeLayout {
    private AbsVideoViewCallback callback;
    private ImageView monitor;

    public ThingCameraView(Context context) {
        super(context);
    }

    public ThingCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThingCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface CreateVideoViewCallback<T> {
        void onCreated(T view);

        void videoViewClick();

        void onActionUP();

        void startCameraMove(int state);
    }

    public void setViewCallback(AbsVideoViewCallback callback) {
        this.callback = callback;
    }

    public void createVideoView(String devId) {
        monitor = new ImageView(getContext());
        monitor.setScaleType(ImageView.ScaleType.FIT_CENTER);
        monitor.setOnClickListener(v -> {
            if (callback != null) {
                callback.videoViewClick();
            }
        });
        addView(monitor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (callback != null) {
            callback.onCreated(monitor);
        }
    }

    public Object createdView() {
        return monitor;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
