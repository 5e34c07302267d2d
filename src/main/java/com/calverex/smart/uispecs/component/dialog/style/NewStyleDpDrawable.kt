/*
 * Draws a background drawable across its full bounds, a 16dp icon centred vertically near the
 * left, and optional text starting 36dp from the canvas's left edge. setBounds lays out both child
 * drawables, and draw paints them in that order, then the text on top. The class registers itself
 * as the callback of both children, so their invalidations and scheduling pass through to whoever
 * hosts this drawable. setText stores the string and requests a redraw.
 */
package com.calverex.smart.uispecs.component.dialog.style

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.calverex.smart.uispecs.R
import kotlin.math.abs

/**
 * A drawable that draws a background drawable, an icon and some text.
 *
 * @param context the context
 * @param drawable the background drawable
 * @param icon the icon drawable
 */
class NewStyleDpDrawable(private val context: Context, private val drawable: Drawable, private val icon: Drawable) : Drawable(), Drawable.Callback {
    /**
     * Horizontal start of the text, measured from the canvas origin rather than from bounds.left.
     */
    private val offset: Int by lazy {
        36.dp()
    }

    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = context.resources.getDimension(R.dimen.thing_theme_dimen_t2)
            color = Color.parseColor("#80000000")
        }
    }

    /**
     * Read at construction, which forces the lazy paint to be created immediately.
     */
    private val metric = paint.fontMetrics

    /**
     * Full line height, bottom minus top; used to centre the text vertically.
     */
    private val fontHeight = metric.bottom - metric.top

    private var text: String? = null

    init {
        drawable.callback = this
        icon.callback = this
    }

    override fun draw(canvas: Canvas) {
        drawable.draw(canvas)
        icon.draw(canvas)

        text?.let {
            // Example: a 100px-high bounds with a 40px fontHeight gives top = bounds.top + 30;
            // text taller than the bounds clamps to bounds.top.
            val top = bounds.top + Math.max(0f, bounds.height() - fontHeight).div(2)

            // drawText expects a baseline, so the ascent's magnitude is added to the top of the
            // text line.
            canvas.drawText(it, offset.toFloat(), top + abs(metric.ascent), paint)
        }
    }

    override fun getOpacity(): Int = drawable.opacity

    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)

        drawable.setBounds(left, top, right, bottom)

        // Example at density 2.75: the icon is 44px square, and bounds from 0 to 100 give iconTop
        // = 28; its left edge is also 44px.
        val iconSize = 16.dp()
        val iconTop = top + (bottom - top - iconSize) / 2
        val iconLeft = iconSize

        icon.setBounds(iconLeft, iconTop, iconSize + iconLeft, iconTop + iconSize)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    fun setText(text: String?) {
        this.text = text

        invalidateSelf()
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
