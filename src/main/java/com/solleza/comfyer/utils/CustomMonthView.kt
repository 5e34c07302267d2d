/*
 * Draws month-grid cells for the haibin calendar library: plain day numbers, a small dot at the
 * bottom of days that have a scheme, and a filled circle with white text behind the date held in
 * CalendarSelectedHolder. The library calls the three draw methods for each cell with the cell's
 * top-left x and y. mItemWidth and mItemHeight come from the base class. A cell the library marks
 * as selected but that differs from the held date gets no circle.
 */
package com.solleza.comfyer.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

/**
 * 自定义月视图
 */
class CustomMonthView(context: Context) : MonthView(context) {

    /**
     * Text sizes are raw pixels (40), unlike dp8, which scales with screen density.
     */
    private val mTextPaint= Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 40f
        color = 0xFF333333.toInt()
    }

    private val mSelectedTextPaint= Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 40f
        color = 0xFFFFFFFF.toInt()
    }

    private val mSelectedPaint= Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF37B4DA.toInt()
    }

    private val mSchemeCirclePaint= Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF37B4DA.toInt()
        style = Paint.Style.FILL
    }

    /**
     * Eight dp converted to pixels; at density 3 this is 24.
     */
    private val dp8: Float = context.resources.displayMetrics.density * 8

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val selectedCalendar = CalendarSelectedHolder.userSelectedCalendar
        // The highlight follows the date in CalendarSelectedHolder, not the library's own
        // selection, and matches on year, month and day.
        if (selectedCalendar != null &&
            calendar.year == selectedCalendar.year &&
            calendar.month == selectedCalendar.month &&
            calendar.day == selectedCalendar.day) {

            // 绘制圈圈
            canvas.drawCircle(
                (x + mItemWidth / 2).toFloat(),
                (y + mItemHeight / 2).toFloat(),
                mItemWidth / 4f,
                mSelectedPaint
            )
        }
        // Returning true lets the library go on to draw the scheme dot for a selected cell.
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        val cx = x + mItemWidth / 2
        // Radius is dp8/4 and the center sits the same distance above the cell's bottom, so the
        // dot touches the bottom edge. At density 3 it has a 6 px radius with its center 6 px
        // above the bottom.
        val cy = y + mItemHeight - dp8 / 4f
        val radius = dp8 / 4f
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), radius, mSchemeCirclePaint)
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val cx = x + mItemWidth / 2
        // Subtracts half of ascent plus descent; ascent is negative, so this moves the baseline
        // down and centers the digits vertically.
        val cy = y + mItemHeight / 2 - (mTextPaint.ascent() + mTextPaint.descent()) / 2
        val selectedCalendar = CalendarSelectedHolder.userSelectedCalendar
        // True only when the cell matches the held date by year, month and day, not for the
        // current day.
        val isToday = selectedCalendar != null &&
                calendar.year == selectedCalendar.year &&
                calendar.month == selectedCalendar.month &&
                calendar.day == selectedCalendar.day

        val paint = if (isToday) mSelectedTextPaint else mTextPaint
        if (isToday) {
            // The circle is drawn here as well, so the held date is highlighted even when the
            // library does not treat the cell as selected and skips onDrawSelected. Its radius is
            // a quarter of the cell width, for example 30 px for a 120 px cell.
            canvas.drawCircle((x + mItemWidth / 2).toFloat(), (y + mItemHeight / 2).toFloat(), mItemWidth / 4f, mSelectedPaint)
        }
        canvas.drawText(calendar.day.toString(), cx.toFloat(), cy.toFloat(), paint)
    }
}
