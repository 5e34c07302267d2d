/*
 * Handles the incoming side of a call on top of the shared call-unit base. launchCallUI checks the
 * call's absolute deadline, then confirms the target device asynchronously before opening the UI
 * and starting a response timer for the time left. If the timer fires, the caller is told the call
 * went unanswered. An ALREADY_ANSWERED message stops it and records whether this app or another
 * device answered.
 */
package com.calverex.smart.call.module.unit

import com.calverex.smart.call.module.api.bean.EventMessage
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.bean.ThingCallEvent
import com.calverex.smart.call.module.api.bean.ThingTargetState
import com.calverex.smart.call.module.api.message.ICallMessageHandler
import com.calverex.smart.call.module.api.ui.ICallInterfaceProvider
import com.calverex.smart.call.module.api.unit.ICallUnitListener
import com.calverex.smart.call.module.api.util.AnswerResponseTimer
import com.calverex.smart.call.module.api.util.CallResponseTimer
import com.calverex.smart.call.module.api.util.L
import com.calverex.smart.call.module.api.util.ThingCallModuleUtil
import com.calverex.smart.call.module.api.util.callModuleScope
import kotlinx.coroutines.launch

/**
 * The incoming call case
 */
class ThingCallUnitIn(
    call: ThingCall,
    messageHandler: ICallMessageHandler,
    listener: ICallUnitListener
) : AbsThingCallUnit(call, messageHandler, listener) {

    override val TAG: String = "ThingCallUnitIn"

    /**
     * call.timeout is compared as an absolute millisecond deadline; since the test is strictly
     * greater, a call checked exactly at its deadline still counts as live.
     */
    private fun isAlreadyTimeout(): Boolean {
        val current = ThingCallModuleUtil.currentTimeMillis()
        return (current > call.timeout).also {
            if (it) {
                L.w(TAG, "This call is already timeout:${call.timeout} current:${current}")
            }
        }
    }

    /**
     * Until isCalling becomes true, pressing hang-up rejects the ringing call rather than hanging
     * up; both sends ignore their callbacks.
     */
    override fun hangupClick() {
        if (isCalling) {
            // calling time -> hang up
            messageHandler.sendHangUpEvent(call, {}, {})
        } else {
            // not calling time -> reject
            messageHandler.sendRejectEvent(call, {}, {})
        }
    }

    override fun launchUISuccess() {

    }

    /**
     * Incoming call start video UI
     */
    override fun launchCallUI(
        interfaceProvider: ICallInterfaceProvider,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit
    ) {
        L.d(TAG, "launchCallUI call:$call")
        // An expired call never opens the UI: it is closed through timeout() and failure gets
        // TIMEOUT before this method returns.
        val isAlreadyTimeout = isAlreadyTimeout()
        if (isAlreadyTimeout) {
            L.i(TAG, "launchCallUI this call is timeout")
            timeout()
            failure.invoke(ThingCallError.TIMEOUT)
            return
        }

        // The device lookup runs in callModuleScope, so success or failure is reported only after
        // this method has returned.
        callModuleScope.launch {
            val result = ThingCallModuleUtil.queryDeviceBean(call.targetId)
            if (!result.isFailure) {
                interfaceProvider.launchUI(call)
                // The timer runs for the time left, e.g. deadline 10,000 and now 4,000 gives 6,000
                // ms.
                starTimer(CallResponseTimer(call.timeout - ThingCallModuleUtil.currentTimeMillis()) {
                    messageHandler.sendNotAnsweredEvent(call, {}, {})
                    timeout()
                })
                success.invoke()
            } else {
                L.e(TAG, "query device error")
                failure.invoke(ThingCallError.GENERAL)
            }
        }
    }

    private fun onAlreadyAnswered(event: EventMessage) {
        // Either timer kind is cancelled, so no pending not-answered or answer-response timeout
        // fires after an answer.
        if (timer is CallResponseTimer) {
            cancelTimer()
        }

        if (timer is AnswerResponseTimer) {
            cancelTimer()
        }

        L.i(TAG, "onAlreadyAnswered --" + ThingCallModuleUtil.getAppDeviceId())
        // Matching the event's appDeviceId against this app's id tells an answer on this device
        // from one on another; the UI is updated in both cases.
        if (event.appDeviceId == ThingCallModuleUtil.getAppDeviceId()) {
            call.targetState = ThingTargetState.ALREADY_ANSWERED
        } else {
            call.targetState = ThingTargetState.OTHER_ANSWERED
        }

        callInterface?.callUpdate(call)
    }

    override fun handleUniqueMessage(message: EventMessage) {
        when (message.event) {
            ThingCallEvent.ALREADY_ANSWERED -> {
                onAlreadyAnswered(message)
            }
            else -> {

            }
        }
    }
}
