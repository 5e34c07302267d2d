/*
 * Crops the top-left corner of a planar YUV frame to a 4:3 region of at most 320x240 and passes
 * the cropped planes to a ThingMonitorRenderer. The crop size is turned into a rectangle given as
 * fractions of the frame size starting at the origin. YuvCroper cuts the three planes with that
 * rectangle. Its output buffers and its own crop width and height then go to the renderer's
 * updateFrameYUVData.
 */
package com.calverex.smart.ipc.yuv.monitor.test

import android.graphics.RectF

import com.calverex.smart.ipc.yuv.monitor.opengl.ThingMonitorRenderer

import java.nio.ByteBuffer

object YUVAdapter {

    /**
     * Kotlin has no checked exceptions, so this declaration exists for Java callers, who must
     * handle Exception.
     */
    @Throws(Exception::class)
    fun updateFrameYUVData(
        renderer: ThingMonitorRenderer,
        y: ByteBuffer?,
        u: ByteBuffer?,
        v: ByteBuffer?,
        width: Int,
        height: Int
    ) {
        // A null plane drops the frame silently, with no exception and no renderer call.
        if (y == null) {
            return
        }
        if (u == null) {
            return
        }
        if (v == null) {
            return
        }
        val expectWidth: Float
        val expectHeight: Float
        // The target aspect ratio 4/3, as width over height.
        val imgHRatio = 1.3333334f
        // Crop a 320x240 region, or the largest 4:3 region when the frame is smaller
        if (320.0f > width || 240.0f > height) {
            // When the frame is wider than 4:3, height limits the crop, otherwise width does. For
            // 640x200 this gives 266.7x200, and for 200x240 it gives 200x150.
            if (width.toFloat() / height > imgHRatio) {
                expectHeight = height.toFloat()
                expectWidth = expectHeight * imgHRatio
            } else {
                expectHeight = width.toFloat() / imgHRatio
                expectWidth = width.toFloat()
            }
        } else {
            expectWidth = 320.0f
            expectHeight = 240.0f
        }
        // For 200x240 the rectangle is (0, 0, 1.0, 0.625).
        val yuvCroper = YuvCroper(
            1, width, height,
            RectF(0.0f, 0.0f, expectWidth / width, expectHeight / height)
        )

        val croppedBuffers: Array<ByteBuffer> =
            yuvCroper.crop(y, u, v)
        // The size sent on is the croper's reported crop size, not expectWidth and expectHeight.
        renderer.updateFrameYUVData(
            croppedBuffers[0],
            croppedBuffers[1],
            croppedBuffers[2],
            yuvCroper.mCropWidth,
            yuvCroper.mCropHeight
        )
    }
}
