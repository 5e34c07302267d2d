package com.calverex.smart.group.usecase.utils

/**
 * Both arguments are nullable, so callers may pass null for either.
 */
object StatUtil {

    /**
     * Track event
     * @param eventId Event Id
     */
    fun setStatEvent(eventId:String?, params:Map<String, Any>?) {
    }
}
