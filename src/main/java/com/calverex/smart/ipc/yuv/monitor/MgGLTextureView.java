/*
 * Deprecated TextureView-based YUV display that hands each frame's Y, U and V planes to a
 * ThingMonitorRenderer on an OpenGL ES 2.0 context. It redraws only on request. It has no touch or
 * config handling, and pausing clears the renderer.
 */
package com.calverex.smart.ipc.yuv.monitor;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.calverex.smart.ipc.yuv.monitor.opengl.ThingMonitorRenderer;
import com.calverex.smart.ipc.yuv.monitor.texture.GLESTextureView;

import java.nio.ByteBuffer;

@Deprecated
public class MgGLTextureView extends GLESTextureView {

    private ThingMonitorRenderer mRenderer;

    public MgGLTextureView(Context context) {
        this(context, null);
    }

    public MgGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setEGLContextClientVersion(2);
        mRenderer = new ThingMonitorRenderer(context);
        setRenderer(mRenderer);
        // Draws only when requestRender is called, so every frame update is followed by one.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRenderer.clearRenderer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void updateFrameYUVData(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        // A frame missing any plane is dropped without a redraw.
        if (y == null || u == null || v == null) {
            return;
        }
        mRenderer.updateFrameYUVData(y, u, v, width, height);
        requestRender();
    }


}
