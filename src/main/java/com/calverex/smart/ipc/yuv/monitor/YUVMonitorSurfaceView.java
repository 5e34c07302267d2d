/*
 * Displays YUV frames on a GLSurfaceView by delegating drawing, zoom, rotation and config to one
 * ThingMonitorRenderer created in initRender. The constructor builds the renderer first, then
 * reads the XML attributes into a MonitorConfig and hands it over, since every config, scale and
 * rotation accessor reads or writes the renderer. Frames arrive through updateFrameYUVData, which
 * forwards the three planes and asks for a redraw; the renderer can also ask for one through
 * onRender. Touches reach the renderer only when scaling or double-click is enabled.
 */
package com.calverex.smart.ipc.yuv.monitor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calverex.smart.ipc.yuv.monitor.api.IYUVMonitor;
import com.calverex.smart.ipc.yuv.monitor.api.MonitorConfig;
import com.calverex.smart.ipc.yuv.monitor.opengl.ThingMonitorRenderer;

import java.nio.ByteBuffer;

@Keep
public class YUVMonitorSurfaceView extends GLSurfaceView implements IYUVMonitor, ThingMonitorRenderer.OnRenderCallback {
    protected ThingMonitorRenderer mRenderer;

    public YUVMonitorSurfaceView(Context context) {
        this(context, null);
    }

    public YUVMonitorSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour 0 is fully transparent.
        setBackgroundColor(0);
        setOnTouchListener(this);
        // Must run before setConfig below, which dereferences mRenderer.
        initRender(context);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.YUVMonitorSurfaceView);
        MonitorConfig monitorConfig = new MonitorConfig();
        // Zoom limits fall back to MonitorConfig's own defaults; scaling and double-click default
        // to off.
        monitorConfig.setMaxScaleFactor(attributes.getFloat(R.styleable.YUVMonitorSurfaceView_maxScaleFactor, monitorConfig.getMaxScaleFactor()));
        monitorConfig.setMinScaleFactor(attributes.getFloat(R.styleable.YUVMonitorSurfaceView_minScaleFactor, monitorConfig.getMinScaleFactor()));
        monitorConfig.setScalable(attributes.getBoolean(R.styleable.YUVMonitorSurfaceView_scalable, false));
        monitorConfig.setSupportDoubleClick(attributes.getBoolean(R.styleable.YUVMonitorSurfaceView_supportDoubleClick, false));
        attributes.recycle();

        setConfig(monitorConfig);
    }


    public void initRender(Context context) {
        setEGLContextClientVersion(2);
        mRenderer = new ThingMonitorRenderer(context);
        // Lets the renderer call back into onRender to request a redraw.
        mRenderer.registorRenderCallback(this);
        // A failure here is printed and swallowed so construction continues.
        try {
            setRenderer(mRenderer);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both detaching and pausing tell the renderer its surface is gone, so cleanup runs on
        // either path.
        mRenderer.surfaceDestroyed();
    }

    @Override
    public void onPause() {
        super.onPause();
        mRenderer.surfaceDestroyed();
    }

    @Override
    public void onRender() {
        requestRender();
    }

    @Override
    public void requestRender() {
        // Redraws are forwarded only in when-dirty mode; in continuous mode the render thread
        // already draws repeatedly.
        if (getRenderMode() == GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
            super.requestRender();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event to other handlers when neither scaling nor double-click
        // is enabled; otherwise the renderer consumes it.
        if (!getConfig().isScalable() && !getConfig().isSupportDoubleClick()) {
            return false;
        }
        mRenderer.processTouchEvent(event);
        return true;
    }

    public void updateFrameYUVData(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        if (y == null || u == null || v == null) {
            return;
        }
        mRenderer.updateFrameYUVData(y, u, v, width, height);
        requestRender();
    }

    @Override
    public void onMove(boolean isMove) {

    }

    @Override
    public void onPositioningFrameUpdate(RectF rect) {

    }

    @Override
    public void onZoomFree(float freeZoomAreaRatio, float currentScaleFactor) {

    }


    @NonNull
    @Override
    public MonitorConfig getConfig() {
        return mRenderer.getConfig();
    }

    @Override
    public void setConfig(@NonNull MonitorConfig config) {
        mRenderer.setConfig(config);
    }

    @Override
    public float getMScale() {
        return mRenderer.getScaleFactor();
    }

    @Override
    public void setMScale(float mScale) {
        mRenderer.setScaleFactor(mScale);
    }

    @Override
    public float getMRotation() {
        return mRenderer.getRotation();
    }

    @Override
    public void setMRotation(float mRotation) {
        mRenderer.setRotation(mRotation);
    }

    @Override
    public void scaleToFitHeight() {
        // Negative values are passed through to setScaleFactor as requests: -2f here and -1f for
        // fitting width.
        mRenderer.setScaleFactor(-2f);
    }

    @Override
    public void scaleToFitWidth() {
        mRenderer.setScaleFactor(-1f);
    }
}
