/*
 * Drives one call session by listening on a shared message handler, keeping only events for this
 * call's session id, and turning them into target-state updates pushed to the attached call
 * interface. The interface reports user and connection actions back through a private listener,
 * which sends answer, ring, stop and heartbeat events over the same handler. One timer slot holds
 * either an answer-response or a heartbeat timer, and expiry calls timeout on the interface.
 * Subclasses supply the tag, the hang-up action and the handling of answer, already-answered and
 * ring events. Destroying the view ends the unit, which unsubscribes and reports its disposal to
 * the unit listener.
 */
package com.calverex.smart.call.module.unit

import com.calverex.smart.call.module.api.bean.EventMessage
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallEvent
import com.calverex.smart.call.module.api.bean.ThingTargetState
import com.calverex.smart.call.module.api.message.ICallMessageHandler
import com.calverex.smart.call.module.api.message.ICallMessageHandlerListener
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceListener
import com.calverex.smart.call.module.api.unit.ICallUnitListener
import com.calverex.smart.call.module.api.unit.IThingCallUnit
import com.calverex.smart.call.module.api.util.AnswerResponseTimer
import com.calverex.smart.call.module.api.util.HeartBeatTimer
import com.calverex.smart.call.module.api.util.L
import com.calverex.smart.call.module.api.util.Timer

/**
 * Description: 单个的通话实体类。
 */
abstract class AbsThingCallUnit(
    val call: ThingCall,
    val messageHandler: ICallMessageHandler,
    val listener: ICallUnitListener
) : IThingCallUnit {

    abstract val TAG: String

    /**
     * Set on accept click and cleared on view destroy; only while true is a received heartbeat
     * answered and the heartbeat timer rearmed.
     */
    var isCalling = false

    /**
     * Replace through starTimer so the previous timer is cancelled first.
     */
    var timer: Timer? = null

    /**
     * Reads callInterface when the timer fires, so after destroy clears it the expiry does
     * nothing.
     */
    val timeout: () -> Unit = { callInterface?.timeout() }


    /**
     * Each new interface gets interfaceListener so its callbacks reach this unit; assigning null
     * attaches nothing.
     */
    override var callInterface: ICallInterface? = null
        set(value) {
            value?.listener = interfaceListener
            field = value
        }

    private val handlerListener = object : ICallMessageHandlerListener {
        override fun receiveMessage(message: EventMessage) {
            // The handler is shared, so events carrying another session id are dropped here.
            if (message.sessionId == call.sessionId) {
                L.i(TAG, "${call.sessionId} receiveMessage ${message.event}")
                handleMessage(message)
            }
        }
    }

    private val interfaceListener = object : ICallInterfaceListener {
        override fun acceptClick() {
            isCalling = true
            acceptCall()
        }

        override fun onStartConnect() {}

        override fun onConnect(result: Boolean) {
            // Only a failed connect sends a stop event; a successful one sends nothing.
            if (!result) {
                messageHandler.sendStopEvent(call, {}, {})
            }
        }

        override fun onDisconnect() {}

        override fun onException() {
            messageHandler.sendStopEvent(call, {}, {})
        }

        override fun onRing() {
            messageHandler.sendRingEvent(call, {}, {})
        }

        override fun hangupClick() {
            this@AbsThingCallUnit.hangupClick()
        }

        override fun onViewDestroy() {
            isCalling = false
            destroy()
        }
    }

    /**
     * Registering at construction means events arrive from creation until destroy removes the
     * listener.
     */
    init {
        messageHandler.add(handlerListener)
    }

    private fun handleMessage(message: EventMessage) {
        when (message.event) {
            ThingCallEvent.HEARTBEAT -> receiveHeartBeat(message)
            ThingCallEvent.TIMEOUT -> onTimeout(message)
            // NOT_ANSWERED and STOP both end as the ERROR target state.
            ThingCallEvent.NOT_ANSWERED, ThingCallEvent.STOP ->  targetException(message)
            ThingCallEvent.BUSY -> targetBusy(message)
            ThingCallEvent.CANCEL -> targetCancel(message)
            ThingCallEvent.REJECT -> targetReject(message)
            ThingCallEvent.HANG_UP -> targetHangup(message)
            ThingCallEvent.ALREADY_REJECTED ->  targetAlreadyRejected(message)
            // These events go to the subclass; any event not listed falls into the empty else
            // branch.
            ThingCallEvent.ANSWER, ThingCallEvent.ALREADY_ANSWERED, ThingCallEvent.RING -> handleUniqueMessage(message)
            else -> {
            }
        }
    }

    /**
     * 处理特有的事件
     */
    abstract fun handleUniqueMessage(message: EventMessage)

    abstract fun hangupClick()

    fun acceptCall() {
        // The timer is armed before the answer event is sent, so a missing reply still ends in
        // timeout.
        starTimer(AnswerResponseTimer {
            timeout()
        })
        messageHandler.sendAnswerEvent(call, {}, {})
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }


    fun destroy() {
        // The timer is cancelled first so it cannot call timeout while the unit is being torn
        // down.
        cancelTimer()
        messageHandler.remove(handlerListener)
        callInterface?.listener = null
        callInterface = null
        listener.callUnitHasBeenDisposed(this)
    }

    override val sessionId: String get() {
        return call.sessionId
    }

    fun launchActivity() {
        callInterface?.callStart(call)
    }

    fun onTimeout(event: EventMessage) {
        call.targetState = ThingTargetState.TIMEOUT
        callInterface?.callUpdate(call)
    }

    fun receiveHeartBeat(event: EventMessage) {
        // A heartbeat cancels only a pending heartbeat timer; an answer-response timer keeps
        // running.
        if (timer is HeartBeatTimer) {
            cancelTimer()
        }
        if (isCalling) {
            messageHandler.sendHeartBeatEvent(call, {
                // The next heartbeat timer starts from the send's first callback, so it is not
                // armed if that callback never runs.
                starTimer(HeartBeatTimer {
                    timeout()
                })
            }, {})
        }
    }

    fun starTimer(newTimer:Timer){
        // Cancelling the old timer keeps at most one timer running per unit.
        timer?.cancel()
        timer = newTimer
        newTimer.start()
    }

    fun targetAlreadyRejected(event: EventMessage) {
        call.targetState = ThingTargetState.ALREADY_REJECTED
        callInterface?.callUpdate(call)
    }

    fun targetBusy(event: EventMessage) {
        call.targetState = ThingTargetState.BUSY
        callInterface?.callUpdate(call)
    }

    fun targetCancel(event: EventMessage) {
        call.targetState = ThingTargetState.CANCEL
        callInterface?.callUpdate(call)
    }

    fun targetException(event: EventMessage) {
        call.targetState = ThingTargetState.ERROR
        callInterface?.callUpdate(call)
    }

    fun targetHangup(event: EventMessage) {
        call.targetState = ThingTargetState.HANG_UP
        callInterface?.callUpdate(call)
    }

    fun targetReject(event: EventMessage) {
        call.targetState = ThingTargetState.REJECT
        callInterface?.callUpdate(call)
    }
}
