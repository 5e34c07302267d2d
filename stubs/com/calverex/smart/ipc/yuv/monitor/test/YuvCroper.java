// Stand-in for the YUV monitor's YuvCroper (YUVAdapter's crop): cuts a region, given in fractions
// of the frame, out of a planar YUV 4:2:0 frame (format 1, I420), with even width and height.
package com.calverex.smart.ipc.yuv.monitor.test;

import android.graphics.RectF;

import java.nio.ByteBuffer;

public class YuvCroper {
    public final int mCropWidth;
    public final int mCropHeight;
    private final int width;
    private final int left;
    private final int top;

    public YuvCroper(int format, int width, int height, RectF crop) {
        this.width = width;
        left = (int) (crop.left * width) & ~1;
        top = (int) (crop.top * height) & ~1;
        mCropWidth = Math.min((int) (crop.width() * width), width - left) & ~1;
        mCropHeight = Math.min((int) (crop.height() * height), height - top) & ~1;
    }

    /** The cropped Y, U and V planes. */
    public ByteBuffer[] crop(ByteBuffer y, ByteBuffer u, ByteBuffer v) {
        return new ByteBuffer[]{
                plane(y, width, left, top, mCropWidth, mCropHeight),
                plane(u, width / 2, left / 2, top / 2, mCropWidth / 2, mCropHeight / 2),
                plane(v, width / 2, left / 2, top / 2, mCropWidth / 2, mCropHeight / 2)};
    }

    private static ByteBuffer plane(ByteBuffer src, int stride, int left, int top, int width, int height) {
        ByteBuffer dst = ByteBuffer.allocate(width * height);
        byte[] row = new byte[width];
        for (int r = 0; r < height; r++) {
            src.position((top + r) * stride + left);
            src.get(row);
            dst.put(row);
        }
        src.rewind();
        dst.flip();
        return dst;
    }
}
