/*
 * Draws a 1 dp white stroked rectangle at whatever bounds rect holds. The paint and rectangle are
 * exposed as properties, so other code can change the outline's look and position.
 */
package com.calverex.smart.camera.middleware

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import com.calverex.smart.camera.utils.chaos.DensityUtil

/**
 * Draws a white rectangle outline.
 */
internal class RectOverlayView(context: Context) : View(context) {
    private val localPaint = Paint()
    private val localRectF = RectF()

    /** The outline's paint and rectangle, which PositioningFrameView reads and sets. */
    val paint: Paint get() = localPaint
    val rect: RectF get() = localRectF

    init {
        localPaint.color = Color.WHITE
        localPaint.style = Paint.Style.STROKE
        // dip2px converts the 1 dp width to pixels, so the line looks the same on screens of any
        // density.
        localPaint.strokeWidth = DensityUtil.dip2px(1f).toFloat()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Changes to rect appear only when the view is next redrawn.
        canvas.drawRect(localRectF, localPaint)
    }

}
