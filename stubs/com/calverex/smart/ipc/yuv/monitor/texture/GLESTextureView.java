// Stand-in for the YUV monitor's GLESTextureView, the GL host on a TextureView (a renderer's
// thread and EGL surface, which are not rebuilt here): it keeps the renderer and its render mode,
// and a render request or a pause draws nothing.
package com.calverex.smart.ipc.yuv.monitor.texture;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLESTextureView extends TextureView {
    private GLSurfaceView.Renderer renderer;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private int clientVersion;

    public GLESTextureView(Context context) {
        super(context);
    }

    public GLESTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEGLContextClientVersion(int version) {
        clientVersion = version;
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void requestRender() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
