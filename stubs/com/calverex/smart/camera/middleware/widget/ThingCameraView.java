// Stands in for the SDK's ThingCameraView (the camera video view), whose real class renders
// through the SDK's GL monitor, which draws nothing here: createVideoView places a plain picture
// view in it and hands it to the view callback, whose P2P session draws its frames there; the
// picture view is a session listener (IRegistorIOTCListener) as the monitor is, for the cloud
// camera.
package com.calverex.smart.camera.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener;

import java.nio.ByteBuffer;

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
        monitor = new Monitor(getContext());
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

    /** The SDK's provider picks its renderer; here each is the plain picture view. */
    public void createVideoView(int sdkProvider) {
        createVideoView((String) null);
    }

    /** The panorama (Eapil) lens settings, which the plain picture view doesn't use. */
    public void setEapilViewTemple(String devId, int template) {
    }

    public void setEapilViewMode(int mode) {
    }

    public void setEapilRenderType(int renderType) {
    }

    /** The picture view, on which the sessions draw their frames themselves. */
    private static final class Monitor extends ImageView implements IRegistorIOTCListener {
        Monitor(Context context) {
            super(context);
        }

        @Override
        public void onSessionStatusChanged(Object sender, int sessionId, int status) {
        }

        @Override
        public void receiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, ThingVideoFrameInfo info, Object reserver2) {
        }

        @Override
        public void receivePCMData(int sessionId, ByteBuffer pcm, ThingAudioFrameInfo info, Object reserver2) {
        }
    }
}
