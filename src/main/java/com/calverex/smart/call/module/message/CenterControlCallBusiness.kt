/*
 * Wraps two session-bound server calls for call sessions: a status query and an event trigger.
 * Each builds version 1.0 ApiParams, runs syncRequest inside a suspend function, and converts the
 * business response into a Kotlin Result. A failed response becomes an Exception whose message
 * carries the server's error code and message, so callers check the Result instead of catching
 * exceptions.
 */
package com.calverex.smart.call.module.message

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.call.module.api.bean.EventMessage
import com.calverex.smart.call.module.api.bean.ThingCallEvent
import com.calverex.smart.call.module.bean.SessionStatus

class CenterControlCallBusiness : Business()  {
    companion object {
        const val STATUS_API = "m.screen.rtc.status"
        const val TRIGGER_API = "m.screen.rtc.trigger"
    }

    suspend fun checkStatus(sessionId: String): Result<Boolean> {
        val request = ApiParams(STATUS_API, "1.0").apply {
            setSessionRequire(true)
            putPostData("sessionId", sessionId)
        }
        // Success yields true only when the status is exactly CALLING, so a null or any other
        // status gives false rather than a failure.
        return syncRequest(request, SessionStatus::class.java).run {
            if (bizResponse.success) {
                val status = bizResult as SessionStatus
                Result.success(status.status == "CALLING")
            } else {
                Result.failure(Exception("code<${bizResponse.errorCode}>, msg:<${bizResponse.errorMsg}>"))
            }
        }
    }

    suspend fun sendEvent(event: EventMessage) : Result<Unit> {
        val request = ApiParams(TRIGGER_API, "1.0").apply {
            setSessionRequire(true)
            putPostData("event", event.event.value)
            // Call type and extra are sent only for CALL events, so other events leave them out of
            // the request.
            if (event.event == ThingCallEvent.CALL) {
                putPostData("callType", event.callType.value)
                putPostData("extra", event.extra)
            }
            putPostData("curId", event.curId)
            putPostData("targetId", event.targetId)
            putPostData("sessionId", event.sessionId)
            putPostData("timeout", event.timeout)
            putPostData("appDeviceId", event.appDeviceId)
        }
        // The response body is ignored, so Any serves as the parse type and success maps to Unit.
        return syncRequest(request, Any::class.java).run {
            if (bizResponse.success) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("code<${bizResponse.errorCode}>, msg:<${bizResponse.errorMsg}>"))
            }
        }
    }
}
