// Stand-in for the YUV monitor's VaryTools, the renderer's matrices: the projection (ortho), the
// camera (look-at) and the picture's own scale and translation. A translation keeps the scaled
// picture over the view: it stops at the picture's edge and then answers true (at the border).
package com.calverex.smart.ipc.yuv.monitor.utils;

import android.opengl.Matrix;

public class VaryTools {
    private final float[] projection = new float[16];
    private final float[] camera = new float[16];
    private final float[] scale = {1f, 1f, 1f};
    private final float[] translate = {0f, 0f, 0f};

    public VaryTools() {
        Matrix.setIdentityM(projection, 0);
        Matrix.setIdentityM(camera, 0);
    }

    public void ortho(float left, float right, float bottom, float top, float near, float far) {
        Matrix.orthoM(projection, 0, left, right, bottom, top, near, far);
    }

    public void setCamera(float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ,
                          float upX, float upY, float upZ) {
        Matrix.setLookAtM(camera, 0, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
    }

    /** The viewport was set again (its base matrix is [matrix]): the picture is centred again. */
    public void setFirstMatrixCurrent(float[] matrix) {
        translate[0] = 0f;
        translate[1] = 0f;
    }

    /** The picture's scale and translation: [0] and [5] scale, [12] and [13] translation. */
    public float[] getMatrixCurrent() {
        float[] current = new float[16];
        Matrix.setIdentityM(current, 0);
        Matrix.translateM(current, 0, translate[0], translate[1], translate[2]);
        Matrix.scaleM(current, 0, scale[0], scale[1], scale[2]);
        return current;
    }

    public float[] getFinalMatrix() {
        float[] viewProjection = new float[16];
        Matrix.multiplyMM(viewProjection, 0, projection, 0, camera, 0);
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, viewProjection, 0, getMatrixCurrent(), 0);
        return result;
    }

    public float[] getScale() {
        return scale.clone();
    }

    public float[] getTranslate() {
        return translate.clone();
    }

    public void scale(float x, float y, float z) {
        scale[0] = x;
        scale[1] = y;
        scale[2] = z == 0f ? 1f : z;
        clamp();
    }

    /** Moves the picture by (x, y); true when it stopped at its edge. */
    public boolean translate(float x, float y, float z) {
        translate[0] += x;
        translate[1] += y;
        translate[2] += z;
        return clamp();
    }

    private boolean clamp() {
        boolean border = false;
        for (int i = 0; i < 2; i++) {
            float limit = Math.max(0f, scale[i] - 1f);
            if (translate[i] >= limit) {
                border |= translate[i] > limit || limit == 0f;
                translate[i] = limit;
            } else if (translate[i] <= -limit) {
                border |= translate[i] < -limit || limit == 0f;
                translate[i] = -limit;
            }
        }
        return border;
    }
}
