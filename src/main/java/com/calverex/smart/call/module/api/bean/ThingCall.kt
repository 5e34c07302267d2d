/*
 * Maps a received EventMessage to a ThingCall, and a ThingCall back to an outgoing EventMessage
 * for a given event.
 */
package com.calverex.smart.call.module.api.bean

import com.calverex.smart.call.module.api.util.ThingCallModuleUtil

fun EventMessage.toCall() = ThingCall(
    appDeviceId = appDeviceId,
    callType = callType,
    uid = curId,
    targetId = targetId,
    sessionId = sessionId,
    timeout = timeout,
    extra = extra ?: emptyMap()
)

/**
 * The sender's uid and app device id come from ThingCallModuleUtil, not from the call's own
 * fields.
 */
internal fun ThingCall.toMessage(event: ThingCallEvent) = EventMessage(
    action = event,
    callType = callType,
    curId = ThingCallModuleUtil.getUid(),
    targetId = targetId,
    sessionId = sessionId,
    timeout = timeout,
    appDeviceId = ThingCallModuleUtil.getAppDeviceId(),
    extra = extra
)
