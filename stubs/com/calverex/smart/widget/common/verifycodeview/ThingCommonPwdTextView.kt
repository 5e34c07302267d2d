// Stand-in for the SDK widget: one cell of the verification-code view; in password mode it draws
// a dot in place of its digit.
package com.calverex.smart.widget.common.verifycodeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ThingCommonPwdTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var radius = 0f
    private var hasPwd = false

    fun drawPwd(radius: Float) {
        this.radius = radius
        hasPwd = true
        invalidate()
    }

    fun clearPwd() {
        hasPwd = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hasPwd) {
            paint.color = currentTextColor.let { if (it == 0) 0xFF333333.toInt() else it } or 0xFF000000.toInt()
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
    }
}
