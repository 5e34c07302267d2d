/*
 * Draws a rounded track and, over it, a bar filled to progress over max of the view's width. Each
 * setter clamps its value and redraws.
 */
package com.solleza.hw.core.support.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Horizontal progress bar: a rounded track with the part [progress] of [max] filled.
 */
class SimpleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var max: Int = 100
        set(value) {
            // A max of 0 or less becomes 1, so onDraw never divides by zero.
            field = if (value > 0) value else 1
            invalidate()
        }

    private var progress: Int = 0

    fun setProgress(value: Int) {
        // Clamped to the current max, e.g. 150 with max 100 gives 100, and -5 gives 0.
        progress = value.coerceIn(0, max)
        invalidate()
    }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E5E5E5") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF8A65") }
    private val rect = RectF()

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Using half the height as the corner radius makes both ends fully round.
        val r = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, r, r, trackPaint)
        // E.g. progress 30, max 100 and width 200 put the right edge at 60.
        rect.right = width * progress.toFloat() / max
        canvas.drawRoundRect(rect, r, r, progressPaint)
    }
}
