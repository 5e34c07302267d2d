/*
 * Displays YUV frames on a GLESTextureView in the same way as YUVMonitorSurfaceView. Drawing,
 * zoom, rotation and config are delegated to a ThingMonitorRenderer, which is built before the XML
 * attributes are applied. Each accepted frame is also counted by an FPSCheckHelp, which logs
 * per-second frame counts only in debuggable apps. Unlike the surface view, this class does not
 * register the renderer for render callbacks, and pausing calls clearRenderer rather than
 * surfaceDestroyed.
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
import com.calverex.smart.ipc.yuv.monitor.texture.GLESTextureView;

import java.nio.ByteBuffer;

@Keep
public class YUVMonitorTextureView extends GLESTextureView implements IYUVMonitor, ThingMonitorRenderer.OnRenderCallback {

    protected ThingMonitorRenderer mRenderer;
    /**
     * Tagged with this view's hash code so logs from several views can be told apart.
     */
    private FPSCheckHelp mFPSCheckHelp;

    public YUVMonitorTextureView(Context context) {
        this(context, null);
    }

    public YUVMonitorTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Context form of the constructor is the one that can enable counting, and only for
        // debuggable apps.
        mFPSCheckHelp = new FPSCheckHelp(context,"Data_"+hashCode());
        setOnTouchListener(this);
        // Creates mRenderer, which setConfig and getConfig below depend on.
        initRender(context);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.YUVMonitorTextureView);
        MonitorConfig monitorConfig = new MonitorConfig();
        // Unset attributes keep MonitorConfig's default zoom limits; scaling and double-click stay
        // off.
        monitorConfig.setMaxScaleFactor(attributes.getFloat(R.styleable.YUVMonitorTextureView_maxScaleFactor, monitorConfig.getMaxScaleFactor()));
        monitorConfig.setMinScaleFactor(attributes.getFloat(R.styleable.YUVMonitorTextureView_minScaleFactor, monitorConfig.getMinScaleFactor()));
        monitorConfig.setScalable(attributes.getBoolean(R.styleable.YUVMonitorTextureView_scalable, false));
        monitorConfig.setSupportDoubleClick(attributes.getBoolean(R.styleable.YUVMonitorTextureView_supportDoubleClick, false));
        attributes.recycle();

        setConfig(monitorConfig);
    }

    public void initRender(Context context) {
        setEGLContextClientVersion(2);
        mRenderer = new ThingMonitorRenderer(context);
        setRenderer(mRenderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called after the base pause, as in MgGLTextureView.
        mRenderer.clearRenderer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When neither scaling nor double-click is on, returns false so the touch is not consumed.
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
        // Counted before rendering and only for frames with all three planes, so dropped frames
        // don't inflate the rate.
        mFPSCheckHelp.addPer();
        mRenderer.updateFrameYUVData(y, u, v, width, height);
        requestRender();
    }

    @Override
    public void onRender() {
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
        mRenderer.setScaleFactor(-2f);
    }

    @Override
    public void scaleToFitWidth() {
        // -1f and -2f are passed straight to setScaleFactor to request fit-to-width and
        // fit-to-height.
        mRenderer.setScaleFactor(-1f);
    }
}
