/*
 * Possible states of a call target, each bound to a fixed integer code; unlike the other enums
 * here it has no from lookup.
 */
package com.calverex.smart.call.module.api.bean

enum class ThingTargetState (val value: Int) {
    UNKNOWN(0),
    INITIATING(1001),
    ANSWER(1002),
    REJECT(1003),
    RINGING(2001),
    BUSY(2002),
    ALREADY_ANSWERED(2003),
    OTHER_ANSWERED(2004),
    CANCEL(2005),
    ALREADY_REJECTED(2006),
    CALLING(3001),
    HANG_UP(3002),
    STOP(3003),
    ERROR(3004),
    TIMEOUT(3005)
}
