/*
 * Process-wide holder of the user's chosen date; CustomMonthView highlights it, and null
 * highlights no day.
 */
package com.solleza.comfyer.utils

import com.haibin.calendarview.Calendar

/**
 * 记录用户选择的日期
 */
object CalendarSelectedHolder {

    var userSelectedCalendar: Calendar? = null

}
