/*
 * Draws each day of a week row: the day number centred in its cell, and a filled circle behind the
 * day held in CalendarSelectedHolder. A day with a scheme also gets a small dot near its bottom.
 * The library's own selection drawing does nothing, so the highlight follows the shared holder
 * only.
 */
package com.solleza.comfyer.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

/**
 * 自定义周视图: the days of one week, drawn as CustomMonthView draws them (the held selected day in
 * a blue circle, a dot under a day with alarms).
 */
class CustomWeekView(context: Context) : WeekView(context) {

    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 40f
        color = 0xFF333333.toInt()
    }

    private val mSelectedTextPaint = Paint(mTextPaint).apply { color = 0xFFFFFFFF.toInt() }

    private val mSelectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF37B4DA.toInt() }

    /**
     * 8dp in pixels, for example 24 at density 3; the scheme dot's radius is a quarter of it, 6
     * pixels there.
     */
    private val dp8: Float = context.resources.displayMetrics.density * 8

    /**
     * Matches on year, month and day only; with no held day, nothing is highlighted.
     */
    private fun isHeld(calendar: Calendar): Boolean {
        val selected = CalendarSelectedHolder.userSelectedCalendar
        return selected != null && calendar.year == selected.year && calendar.month == selected.month &&
            calendar.day == selected.day
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean = true

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        // The dot's centre sits one radius above the cell's bottom, so the dot touches the bottom
        // edge.
        canvas.drawCircle((x + mItemWidth / 2).toFloat(), y + mItemHeight - dp8 / 4f, dp8 / 4f, mSelectedPaint)
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val held = isHeld(calendar)
        if (held) {
            canvas.drawCircle((x + mItemWidth / 2).toFloat(), (y + mItemHeight / 2).toFloat(), mItemWidth / 4f, mSelectedPaint)
        }
        // Baseline that centres the glyphs vertically: with ascent -30 and descent 8, it lies 11
        // pixels below the cell's middle.
        val cy = y + mItemHeight / 2 - (mTextPaint.ascent() + mTextPaint.descent()) / 2
        canvas.drawText(calendar.day.toString(), (x + mItemWidth / 2).toFloat(), cy, if (held) mSelectedTextPaint else mTextPaint)
    }
}
