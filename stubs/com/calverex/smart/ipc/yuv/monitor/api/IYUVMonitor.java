// Stand-in for the YUV monitor's IYUVMonitor: what a YUV picture view (YUVMonitorSurfaceView,
// YUVMonitorTextureView) offers: its config, scale and rotation, and its touch handling.
package com.calverex.smart.ipc.yuv.monitor.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface IYUVMonitor extends View.OnTouchListener {
    @NonNull
    MonitorConfig getConfig();

    void setConfig(@NonNull MonitorConfig config);

    float getMScale();

    void setMScale(float scale);

    float getMRotation();

    void setMRotation(float rotation);

    void scaleToFitHeight();

    void scaleToFitWidth();
}
