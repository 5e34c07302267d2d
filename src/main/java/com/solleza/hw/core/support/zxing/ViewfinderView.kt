/*
 * framingRect is set in onSizeChanged and only read in onDraw, so it stays empty until the view is
 * first laid out. onDraw paints four mask bands around the square, with the top and bottom
 * spanning the full width and the sides lying between them, so no pixel is dimmed twice; it then
 * strokes the frame.
 */
package com.solleza.hw.core.support.zxing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * The scan window over the camera preview: dims everything outside a centred square and draws
 * the square's frame. [framingRect] is where a decoder reads the picture.
 */
open class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val maskPaint = Paint().apply { color = Color.parseColor("#60000000") }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // The stroke width is 2 dp converted to pixels with the display density.
        strokeWidth = 2f * resources.displayMetrics.density
    }

    val framingRect = Rect()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a 1080 by 1920 view gives side 756, left 162 and top 582, so the square spans
        // 162 to 918 across and 582 to 1338 down.
        val side = (minOf(w, h) * 0.7f).toInt()
        val left = (w - side) / 2
        val top = (h - side) / 2
        framingRect.set(left, top, left + side, top + side)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = framingRect
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawRect(frame, framePaint)
    }
}
