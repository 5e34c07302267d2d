// Stand-in for the call module's EventMessage: one call event as the cloud sends it (trigger API,
// MQTT protocol 308 "rtc"), under the keys that CenterControlCallBusiness posts.
package com.calverex.smart.call.module.api.bean

import com.alibaba.fastjson.JSONObject

class EventMessage(
    val action: ThingCallEvent,
    val callType: ThingCallType,
    val curId: String,
    val targetId: String,
    val sessionId: String,
    val timeout: Long,
    val appDeviceId: String,
    val extra: Map<String, Any>?
) {
    val event get() = action

    override fun toString() = "EventMessage(event=$action, sessionId=$sessionId, curId=$curId, targetId=$targetId)"
}

fun JSONObject.toMessage() = EventMessage(
    action = ThingCallEvent.from(getString("event").orEmpty()),
    callType = ThingCallType.from(getIntValue("callType")),
    curId = getString("curId").orEmpty(),
    targetId = getString("targetId").orEmpty(),
    sessionId = getString("sessionId").orEmpty(),
    timeout = getLongValue("timeout"),
    appDeviceId = getString("appDeviceId").orEmpty(),
    extra = getJSONObject("extra")
)
