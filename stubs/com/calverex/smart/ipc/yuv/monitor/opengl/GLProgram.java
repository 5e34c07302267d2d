// Stand-in for the YUV monitor's GLProgram, the renderer's OpenGL program (its shaders, YUV
// textures and draw call are the renderer, which is not rebuilt here): building and drawing do
// nothing; it keeps the picture's texture corners, which the renderer's tracking reads and moves.
package com.calverex.smart.ipc.yuv.monitor.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GLProgram {
    /** The texture corners: left-top, left-bottom, right-bottom, right-top. */
    private final FloatBuffer verticesT = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(new float[]{0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f});

    public void buildProgram() {
    }

    public void drawFrame(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, float[] matrix,
                          boolean isTracking, boolean isTrackingHideForTemp, Object dataLock) {
    }

    public FloatBuffer getVerticesT() {
        return verticesT;
    }
}
