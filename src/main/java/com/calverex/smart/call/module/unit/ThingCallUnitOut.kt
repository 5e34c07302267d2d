/*
 * Handles the outgoing side of a call on top of the shared call-unit base. The UI opens at once,
 * with a response timer for the time left before call.timeout. The call event is sent only when
 * launchUISuccess is reported. An ANSWER message stops that timer, sets isCalling and marks the
 * target answered.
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
import com.calverex.smart.call.module.api.util.CallResponseTimer
import com.calverex.smart.call.module.api.util.ThingCallModuleUtil

/**
 * The outcoming call case
 */
class ThingCallUnitOut(
    call: ThingCall,
    messageHandler: ICallMessageHandler,
    listener: ICallUnitListener
) : AbsThingCallUnit(call, messageHandler, listener) {

    override val TAG: String = "ThingCallUnitOut"

    /**
     * Before an answer this cancels the outgoing call; once onAnswer sets isCalling it hangs up
     * instead.
     */
    override fun hangupClick() {
        if (isCalling) {
            // calling time -> hang up
            messageHandler.sendHangUpEvent(call, {}, {})
        } else {
            // not calling time -> cancel
            messageHandler.sendCancelEvent(call, {}, {})
        }
    }

    override fun launchUISuccess() {
        messageHandler.sendCallEvent(call, {}, {})
    }

    /**
     * Outcoming call start video UI
     */
    override fun launchCallUI(
        interfaceProvider: ICallInterfaceProvider,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit
    ) {
        // Unlike the incoming case, there is no deadline or device check here, and success is
        // reported synchronously.
        interfaceProvider.launchUI(call)
        // The duration is the time left to the deadline, e.g. 30,000 minus 12,000 gives 18,000 ms.
        starTimer(CallResponseTimer(call.timeout - ThingCallModuleUtil.currentTimeMillis(), timeout))
        success()
    }

    private fun onAnswer(event: EventMessage) {
        isCalling = true
        // Only a CallResponseTimer is cancelled; any other timer kind keeps running.
        if (timer is CallResponseTimer) {
            cancelTimer()
        }

        call.targetState = ThingTargetState.ANSWER
        callInterface?.callUpdate(call)

    }

    override fun handleUniqueMessage(message: EventMessage) {
        when (message.event) {
            ThingCallEvent.ANSWER -> {
                onAnswer(message)
            }
            else -> {

            }
        }
    }
}
