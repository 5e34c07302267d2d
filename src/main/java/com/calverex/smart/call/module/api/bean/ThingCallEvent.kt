/*
 * Names the call events carried in EventMessage.action, each paired with its string form; from
 * turns that string back into an event.
 */
package com.calverex.smart.call.module.api.bean

enum class ThingCallEvent(val value: String) {
    /**
     * Fallback that from returns for any string not listed below.
     */
    UNKNOWN("unknown"),
    CALL("call"),
    CANCEL("cancel"),
    HANG_UP("hang_up"),
    RING("ring"),
    ANSWER("answer"),
    REJECT("reject"),
    NOT_ANSWERED("not_answered"),
    BUSY("busy"),
    ALREADY_ANSWERED("already_answered"),
    ALREADY_REJECTED("already_rejected"),
    HEARTBEAT("heartbeat"),
    STOP("stop"),
    TIMEOUT("timeout"),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Call" gives UNKNOWN, as does "unknown" itself
         * through the else branch.
         */
        @JvmStatic
        fun from(value: String) = when (value) {
            CALL.value -> CALL
            CANCEL.value -> CANCEL
            HANG_UP.value -> HANG_UP
            RING.value -> RING
            ANSWER.value -> ANSWER
            REJECT.value -> REJECT
            NOT_ANSWERED.value -> NOT_ANSWERED
            BUSY.value -> BUSY
            ALREADY_ANSWERED.value -> ALREADY_ANSWERED
            ALREADY_REJECTED.value -> ALREADY_REJECTED
            HEARTBEAT.value -> HEARTBEAT
            STOP.value -> STOP
            TIMEOUT.value -> TIMEOUT
            else -> UNKNOWN
        }
    }
}
