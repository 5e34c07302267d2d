/*
 * Integer codes choosing whether a date includes the day or stops at month.
 */
package com.solleza.hw.core.enums

/** date type **/
enum class DateType(val value: Int) {
    YEAR_MONTH_DAY(0),
    YEAR_MONTH(1)
}
