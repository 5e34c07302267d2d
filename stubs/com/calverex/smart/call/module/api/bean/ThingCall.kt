// Stand-in for the call module's ThingCall: a video call between the app and a device. The module
// builds it from a received event (callType, uid, timeout) and when the app launches one (type,
// appUser, validTimeStamp, isLaunch): one call under both names. The live panel and the
// motion-area screen read whether the app placed it (outgoing) and the target's state.
package com.calverex.smart.call.module.api.bean

class ThingCall @JvmOverloads constructor(
    val targetId: String = "",
    var outgoing: Boolean = false,
    val appDeviceId: String = "",
    val callType: ThingCallType = ThingCallType.oneToOne,
    /** The calling user. */
    val uid: String = "",
    val sessionId: String = "",
    /** When the call expires, in milliseconds. */
    val timeout: Long = 0,
    val extra: Map<String, Any> = emptyMap()
) {
    constructor(
        appDeviceId: String,
        type: ThingCallType,
        appUser: String,
        targetId: String,
        sessionId: String,
        validTimeStamp: Long,
        extra: Map<String, Any>,
        isLaunch: Boolean
    ) : this(targetId, isLaunch, appDeviceId, type, appUser, sessionId, validTimeStamp, extra)

    var targetState = ThingTargetState.UNKNOWN

    val bizType get() = extra["bizType"]

    val category get() = extra["category"]

    override fun toString() =
        "ThingCall(targetId=$targetId, sessionId=$sessionId, outgoing=$outgoing, targetState=$targetState)"
}
