/*
 * Draws grey dots across the padded track width before the standard SeekBar drawing, so the track
 * and thumb paint over them.
 */
package com.solleza.comfyer.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * SeekBar that draws a tick at each of its max + 1 steps under the track.
 */
class TickSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#BDBDBD") }

    override fun onDraw(canvas: Canvas) {
        val steps = max
        // A max of 0 draws no ticks and avoids dividing by zero in i / steps.
        if (steps > 0) {
            val left = paddingLeft.toFloat()
            val span = (width - paddingLeft - paddingRight).toFloat()
            val r = 2f * resources.displayMetrics.density
            val y = height / 2f
            for (i in 0..steps) {
                // Ticks are spaced evenly: with max 4 and a 400 px span, they sit at 0, 100, 200,
                // 300 and 400 px past paddingLeft.
                canvas.drawCircle(left + span * i / steps, y, r, tickPaint)
            }
        }
        super.onDraw(canvas)
    }
}
