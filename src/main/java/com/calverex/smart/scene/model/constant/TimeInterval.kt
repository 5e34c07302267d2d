/*
 * Names the time-of-day windows by the string key each one carries.
 */
package com.calverex.smart.scene.model.constant

enum class TimeInterval constructor(val value: String) {
    TIME_INTERVAL_CUSTOM("custom"),
    TIME_INTERVAL_DAY("daytime"),
    TIME_INTERVAL_NIGHT("night"),
    TIME_INTERVAL_ALL_DAY("allDay");
}
