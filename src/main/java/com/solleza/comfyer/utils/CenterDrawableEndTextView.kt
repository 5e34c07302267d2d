/*
 * Draws the text and its end compound drawable as one group centered horizontally, with the
 * drawable right after the text rather than at the view's edge. With no end drawable or with empty
 * text it falls back to normal drawing.
 */
package com.solleza.comfyer.utils

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CenterDrawableEndTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        // Index 2 of the relative array is the end drawable. On the custom path the start, top and
        // bottom drawables are not drawn.
        val drawableEnd = getCompoundDrawablesRelative()[2]
        val text = getText()?.toString() ?: ""
        val paint = getPaint()

        if (drawableEnd == null || text.isEmpty()) {
            super.onDraw(canvas)
            return
        }

        val textWidth = paint.measureText(text)
        val drawableWidth = drawableEnd.intrinsicWidth
        val drawableHeight = drawableEnd.intrinsicHeight
        val drawablePadding = getCompoundDrawablePadding()

        val totalWidth = textWidth + drawableWidth + drawablePadding
        // Example: width 300, text 100, drawable 24 and padding 8 give a total of 132, so startX
        // is 84. The view's own padding and gravity play no part here.
        val startX = (getWidth() - totalWidth) / 2

        val saveCount = canvas.save()
        canvas.translate(startX, 0f)

        // 设置文字颜色和绘制位置
        paint.color = getCurrentTextColor()
        // Shifts the baseline so the midpoint of ascent and descent sits on the view's vertical
        // center.
        val baseline = (getHeight() / 2f) - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, 0f, baseline, paint)

        // 绘制右侧 Drawable
        val drawTop = (((getHeight() - drawableHeight) / 2.1f)).toInt()
        // drawTop divides by 2.1 rather than 2, which lifts the drawable slightly above center.
        // Example: height 48 and drawable 24 give 11 instead of 12. Its left edge starts one
        // padding after the measured text.
        val drawLeft = (textWidth + drawablePadding).toInt()
        val drawRight = drawLeft + drawableWidth
        val drawBottom = drawTop + drawableHeight

        drawableEnd.setBounds(drawLeft, drawTop, drawRight, drawBottom)
        drawableEnd.draw(canvas)

        // Undoes the translation so later drawing on this canvas is not shifted.
        canvas.restoreToCount(saveCount)
    }
}
