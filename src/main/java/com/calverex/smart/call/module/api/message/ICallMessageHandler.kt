package com.calverex.smart.call.module.api.message

import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError

/**
 * Each send method reports through exactly one of its callbacks. Failures arrive as a
 * ThingCallError, never as an exception.
 */
interface ICallMessageHandler {
    /**
     * Incoming MQ messages are fanned out to every listener in this list.
     */
    var listeners: MutableList<ICallMessageHandlerListener>

    /**
     * 注册 MQ listener
     */
    fun registerMQListener()

    /**
     * 注销 MQ listener
     */
    fun unRegisterMQListener()

    /**
     * 设置 当前通话信息
     */
    fun setup(call: ThingCall, success: (() -> Unit)?, failure: ((ThingCallError) -> Unit)?)

    fun add(listener: ICallMessageHandlerListener)

    fun remove(listener: ICallMessageHandlerListener)

    /**
     * 发送 call 事件
     * @param call: ThingCall 通话信息
     */
    fun sendCallEvent(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit)

    /**
     * 发送 ring 事件
     * @param call: ThingCall 通话信息
     */
    fun sendRingEvent(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit)

    /**
     *  发送 answer 事件
     * @param call: ThingCall 通话信息
     */
    fun sendAnswerEvent(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit)

    /**
     *  发送 reject 事件
     * @param call: ThingCall 通话信息
     */
    fun sendRejectEvent(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit)

    /**
     *  发送 busy 事件
     * @param call: ThingCall 通话信息
     */
    fun sendBusyEvent(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit)

    /**
     *  发送 not answered 事件
     * @param call: ThingCall 通话信息
     */
    fun sendNotAnsweredEvent(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit)

    /**
     *  发送 heartbeat 事件
     * @param call: ThingCall 通话信息
     */
    fun sendHeartBeatEvent(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit)

    /**
     *  发送 cancel 事件
     * @param call: ThingCall 通话信息
     */
    fun sendCancelEvent(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit)

    /**
     *  发送 stop 事件
     * @param call: ThingCall 通话信息
     */
    fun sendStopEvent(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit)

    /**
     *  发送 hang_up 事件
     * @param call: ThingCall 通话信息
     */
    fun sendHangUpEvent(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit)
}
