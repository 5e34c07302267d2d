/*
 * Bridges call signalling between the MQTT plugin and the call module. Incoming call events arrive
 * over MQTT, and outgoing call events are sent through CenterControlCallBusiness. On creation and
 * on login it registers a message parser and subscribes the per-user topic if MQTT is connected;
 * otherwise it waits for a connect callback. Incoming protocol 308 "rtc" payloads become
 * EventMessage objects: a CALL event is status-checked before ThingCallManager hears of it, and
 * every message goes to the registered listeners. The flags mqttConnected, userTopicSubscribed and
 * isRegister, plus needResendAnswer, are shared between MQTT callbacks and coroutines, so they are
 * atomic or volatile.
 */
package com.calverex.smart.call.module.message

import com.alibaba.fastjson.JSONObject
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.network.ThingSmartNetWork
import com.calverex.smart.call.module.ThingCallManager
import com.calverex.smart.call.module.api.bean.EventMessage
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.bean.ThingCallEvent
import com.calverex.smart.call.module.api.bean.toCall
import com.calverex.smart.call.module.api.bean.toMessage
import com.calverex.smart.call.module.api.message.ICallMessageHandler
import com.calverex.smart.call.module.api.message.ICallMessageHandlerListener
import com.calverex.smart.call.module.api.util.L
import com.calverex.smart.call.module.api.util.ThingCallModuleUtil
import com.calverex.smart.call.module.api.util.callModuleScope
import com.calverex.smart.interior.api.IThingMqttPlugin
import com.calverex.smart.interior.mqtt.IMqttServer
import com.calverex.smart.interior.mqtt.IMqttServerStatusCallback
import com.calverex.smart.interior.mqtt.MqttMessageRespParseListener
import com.calverex.smart.sdk.api.IResultCallback
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * As an object, its single instance is created on first access, and that runs the init block and
 * so the first registration attempt.
 */
object CenterControlMessageHandler : ICallMessageHandler {

    internal val TAG = CenterControlMessageHandler::class.java.simpleName

    /**
     * Looked up from PluginManager once, on first use. When it is null, the MQTT server is null
     * too, and every MQTT call below is skipped by the safe calls.
     */
    private val mqttPlugin: IThingMqttPlugin? by lazy {
        PluginManager.service(IThingMqttPlugin::class.java)
    }

    /**
     * The synchronized wrapper keeps add and remove from different threads from corrupting the
     * list.
     */
    override var listeners: MutableList<ICallMessageHandlerListener> =
        Collections.synchronizedList(ArrayList<ICallMessageHandlerListener>());

    private val business = CenterControlCallBusiness()

    private fun getMqttPluginInstance(): IMqttServer? {
        return mqttPlugin?.mqttServerInstance
    }

    /**
     * Does the full registration only the first time, adding the parser listener and subscribing.
     * Later calls only retry the subscription when userTopicSubscribed is false, for example after
     * onConnectError cleared it.
     */
    private fun registerMqtt(mqttService: IMqttServer?) {
        if (!isRegister) {
            mqttService?.registerMqttMessageParserListener(mqttParseListener)
            subscribeUserTopic()
            // Set once subscribe has been called, not when it succeeds; subscription success is
            // tracked separately by userTopicSubscribed.
            isRegister = true
        } else if (!userTopicSubscribed.get()) {
            subscribeUserTopic()
        }

    }

    /**
     * Only onMqttDpReceivedSuccess does work. The other callbacks return fixed values or do
     * nothing.
     */
    private val mqttParseListener = object : MqttMessageRespParseListener {

        override fun getLocalKey(topicId: String?): String {
            return ""
        }

        override fun getTopicSuffix(): Array<String> {
            return arrayOf()
        }

        override fun isDataUpdated(
            devId: String?,
            respType: Int,
            mqttProtocol: Int
        ): Boolean {
            return false;
        }

        override fun onMqttDpReceivedError(
            devId: String?,
            status: String?,
            errorMsg: String?
        ) {
        }

        override fun onMqttDpReceivedSuccess(
            devId: String?,
            mqttProtocol: Int,
            msgObj: JSONObject?,
        ) {
            L.d(
                TAG,
                "onMqttDpReceivedSuccess protocol:$mqttProtocol receiveData:${msgObj?.toJSONString()}",
            )
            try {
                // Expects nesting like {"data":{"type":"rtc","data":{...}}}: the outer data holds
                // type, and the inner data is the event itself.
                var data: JSONObject? = msgObj?.getJSONObject("data")
                var type: String? = data?.getString("type")
                // only protocol 308 messages of type "rtc" carry call events
                if (mqttProtocol == 308 && type == "rtc") {
                    data = data?.getJSONObject("data")
                    // data!! throws if the inner object is missing. The catch below logs that and
                    // drops the message, as it does for any failure in toMessage.
                    val mqttMessage: EventMessage = data!!.toMessage()
                    L.i(TAG, "receive rtc message:$mqttMessage")
                    onMessageArrivedSuccess(mqttMessage)
                }
            } catch (e: Exception) {
                L.e(TAG, "parse mqtt message error:" + e.message)
            }
        }

    }

    /**
     * Mirrors the connection state as seen by registerMQListener and the status callback;
     * sendAnswerEvent reads it to decide whether to send or defer.
     */
    private val mqttConnected = AtomicBoolean(false)

    /**
     * True only after a subscribe callback reports success, and set back to false on connect
     * error.
     */
    private val userTopicSubscribed = AtomicBoolean(false)

    /**
     * Built from the current uid on each read. For example uid
     * "u1" gives "smart/mb/u1" when mSdk is false, and partnerIdentity + "/mb/u1" when it is true.
     */
    private val userTopic: String get() = if (!ThingSmartNetWork.mSdk)
        "smart/mb/" + ThingCallModuleUtil.getUid()
    else
        (ThingCallModuleUtil.getPartnerIdentity() + "/mb/" + ThingCallModuleUtil.getUid())

    /**
     * Subscribes the topic built from the uid current at call time.
     */
    private fun subscribeUserTopic() {
        getMqttPluginInstance()?.subscribe(userTopic, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                L.e(
                    TAG,
                    "subscribe userTopic failed <code:$code, msg:$error>"
                )
            }

            override fun onSuccess() {
                // compareAndSet lets only the first success after a reset trigger the resend. A
                // repeat success while the flag is already true leaves needResendAnswer untouched.
                if (userTopicSubscribed.compareAndSet(false, true)) {
                    needResendAnswer?.let {
                        L.i(
                            TAG,
                            "subscribe userTopic success resend answer"
                        )
                        // Both outcomes clear the pending answer, so each deferred answer is
                        // resent at most once.
                        sendAnswerEvent(it,
                            { needResendAnswer = null },
                            { needResendAnswer = null })
                    }
                }
            }

        })
    }

    private fun unSubscribeUserTopic() {
        // No callback is passed, so userTopicSubscribed is not changed here.
        getMqttPluginInstance()?.unSubscribe(userTopic, null)
    }

    @Volatile
    private var isRegister = false

    /**
     * Holds a single answer waiting for the subscription; a later deferred answer overwrites an
     * earlier one.
     */
    @Volatile
    internal var needResendAnswer: ThingCall? = null

    // runs last so that all state above is initialized before registering
    init {
        registerMQListener()
    }

    override fun add(listener: ICallMessageHandlerListener) {
        listeners.add(listener)
    }

    /**
     * Runs the same registration path as init, so registration is retried after login.
     */
    fun onLogin() {
        L.i(TAG, "onLogin")
        registerMQListener()
    }

    /**
     * setup only launches a coroutine, so the listeners are called without waiting for the status
     * check of a CALL.
     */
    fun onMessageArrivedSuccess(message: EventMessage) {
        if (message.event == ThingCallEvent.CALL) {
            // The callbacks are null, so a failed status check here is only logged.
            setup(message.toCall(), null, null)
        }
        listeners.forEach { it.receiveMessage(message) }
    }

    override fun registerMQListener() {
        val mqttService = getMqttPluginInstance()
        // A missing plugin or server counts as not connected.
        mqttConnected.set(mqttService?.isRealConnect ?: false)

        if (mqttConnected.get()) {
            L.i(
                TAG,
                "register mqtt listener"
            )
            registerMqtt(mqttService)
        } else {
            L.w(TAG, "mqtt has not connected")
            // With a null mqttService no callback is registered, and nothing retries until
            // registerMQListener is called again, as onLogin does.
            mqttService?.registerMqttCallback(object : IMqttServerStatusCallback {
                override fun onConnectError(errorCode: String?, error: String?) {
                    L.d(TAG, "mqtt connect error")
                    // Only a connected state is reset on error, so the next onConnectSuccess can
                    // register again; the user topic is marked unsubscribed so it is subscribed again.
                    mqttConnected.compareAndSet(true, false)
                    userTopicSubscribed.set(false)
                }

                override fun onConnectSuccess() {
                    L.d(TAG, "mqtt connect success")
                    // compareAndSet makes repeated success callbacks register only once per
                    // connection; onConnectError must reset the flag first.
                    if (mqttConnected.compareAndSet(false, true)) {
                        L.i(
                            TAG,
                            "register mqtt listener"
                        )
                        registerMqtt(mqttService)
                    }
                }

            })
        }
    }

    override fun remove(listener: ICallMessageHandlerListener) {
        listeners.remove(listener)
    }

    /**
     * The only send method gated on connection state: it sends when MQTT is connected and the user
     * topic is subscribed, and otherwise stores the call for a later resend.
     */
    override fun sendAnswerEvent(
        call: ThingCall,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit,
    ) {
        val event = ThingCallEvent.ANSWER
        if (mqttConnected.get() && userTopicSubscribed.get()) {
            L.i(TAG, "send event[${event.name}] sessionId[${call.sessionId}]")
            callModuleScope.launch {
                business.sendEvent(call.toMessage(event)).onSuccess {
                    L.i(
                        TAG,
                        "send event[${event.name}] sessionId[${call.sessionId}] success",
                    )
                    success.invoke()
                }.onFailure {
                    L.i(
                        TAG,
                        "send event[${event.name}] sessionId[${call.sessionId}] failed: ${it.message}",
                    )
                    failure.invoke(ThingCallError.GENERAL)
                }
            }
        } else {
            L.w(
                TAG,
                "send answer failed mqtt connected:${mqttConnected.get()} userTopic subscribed:${userTopicSubscribed.get()}"
            )
            // In this branch neither callback of this call runs. The later resend passes callbacks
            // that only clear needResendAnswer.
            needResendAnswer = call
            // When disconnected, the subscription, and so the resend, is left to registerMqtt
            // after onConnectSuccess.
            if (mqttConnected.get()) {
                subscribeUserTopic()
            }
        }
    }

    /**
     * Sends at once without checking mqttConnected. toMessage(BUSY) builds the message, and the
     * Result of sendEvent picks the callback; any failure is reported as GENERAL, with its cause
     * only logged.
     */
    override fun sendBusyEvent(
        call: ThingCall,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit,
    ) {
        val event = ThingCallEvent.BUSY
        L.i(TAG, "send event[${event.name}] sessionId[${call.sessionId}]")
        callModuleScope.launch {
            business.sendEvent(call.toMessage(event)).onSuccess {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] success",
                )
                success.invoke()
            }.onFailure {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] failed: ${it.message}",
                )
                failure.invoke(ThingCallError.GENERAL)
            }
        }
    }

    /**
     * Same flow as sendBusyEvent, with CALL as the event.
     */
    override fun sendCallEvent(
        call: ThingCall,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit,
    ) {
        val event = ThingCallEvent.CALL
        L.i(TAG, "send event[${event.name}] sessionId[${call.sessionId}]")
        callModuleScope.launch {
            business.sendEvent(call.toMessage(event)).onSuccess {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] success",
                )
                success.invoke()
            }.onFailure {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] failed: ${it.message}",
                )
                failure.invoke(ThingCallError.GENERAL)
            }
        }
    }

    /**
     * Same flow as sendBusyEvent, with CANCEL as the event.
     */
    override fun sendCancelEvent(
        call: ThingCall,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit,
    ) {
        val event = ThingCallEvent.CANCEL
        L.i(TAG, "send event[${event.name}] sessionId[${call.sessionId}]")
        callModuleScope.launch {
            business.sendEvent(call.toMessage(event)).onSuccess {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] success",
                )
                success.invoke()
            }.onFailure {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] failed: ${it.message}",
                )
                failure.invoke(ThingCallError.GENERAL)
            }
        }
    }

    /**
     * Same flow as sendBusyEvent, with HANG_UP as the event.
     */
    override fun sendHangUpEvent(
        call: ThingCall,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit,
    ) {
        val event = ThingCallEvent.HANG_UP
        L.i(TAG, "send event[${event.name}] sessionId[${call.sessionId}]")
        callModuleScope.launch {
            business.sendEvent(call.toMessage(event)).onSuccess {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] success",
                )
                success.invoke()
            }.onFailure {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] failed: ${it.message}",
                )
                failure.invoke(ThingCallError.GENERAL)
            }
        }
    }

    /**
     * Same flow as sendBusyEvent, with HEARTBEAT; like the others it does not check the connection
     * first.
     */
    override fun sendHeartBeatEvent(
        call: ThingCall,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit,
    ) {
        val event = ThingCallEvent.HEARTBEAT
        L.i(TAG, "send event[${event.name}] sessionId[${call.sessionId}]")
        callModuleScope.launch {
            business.sendEvent(call.toMessage(event)).onSuccess {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] success",
                )
                success.invoke()
            }.onFailure {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] failed: ${it.message}",
                )
                failure.invoke(ThingCallError.GENERAL)
            }
        }
    }

    /**
     * Same flow as sendBusyEvent, with NOT_ANSWERED as the event.
     */
    override fun sendNotAnsweredEvent(
        call: ThingCall,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit,
    ) {
        val event = ThingCallEvent.NOT_ANSWERED
        L.i(TAG, "send event[${event.name}] sessionId[${call.sessionId}]")
        callModuleScope.launch {
            business.sendEvent(call.toMessage(event)).onSuccess {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] success",
                )
                success.invoke()
            }.onFailure {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] failed: ${it.message}",
                )
                failure.invoke(ThingCallError.GENERAL)
            }
        }
    }

    /**
     * Same flow as sendBusyEvent, with REJECT as the event.
     */
    override fun sendRejectEvent(
        call: ThingCall,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit,
    ) {
        val event = ThingCallEvent.REJECT
        L.i(TAG, "send event[${event.name}] sessionId[${call.sessionId}]")
        callModuleScope.launch {
            business.sendEvent(call.toMessage(event)).onSuccess {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] success",
                )
                success.invoke()
            }.onFailure {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] failed: ${it.message}",
                )
                failure.invoke(ThingCallError.GENERAL)
            }
        }
    }

    /**
     * Same flow as sendBusyEvent, with RING as the event.
     */
    override fun sendRingEvent(
        call: ThingCall,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit,
    ) {
        val event = ThingCallEvent.RING
        L.i(TAG, "send event[${event.name}] sessionId[${call.sessionId}]")
        callModuleScope.launch {
            business.sendEvent(call.toMessage(event)).onSuccess {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] success",
                )
                success.invoke()
            }.onFailure {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] failed: ${it.message}",
                )
                failure.invoke(ThingCallError.GENERAL)
            }
        }
    }

    /**
     * Same flow as sendBusyEvent, with STOP as the event.
     */
    override fun sendStopEvent(
        call: ThingCall,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit,
    ) {
        val event = ThingCallEvent.STOP
        L.i(TAG, "send event[${event.name}] sessionId[${call.sessionId}]")
        callModuleScope.launch {
            business.sendEvent(call.toMessage(event)).onSuccess {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] success",
                )
                success.invoke()
            }.onFailure {
                L.i(
                    TAG,
                    "send event[${event.name}] sessionId[${call.sessionId}] failed: ${it.message}",
                )
                failure.invoke(ThingCallError.GENERAL)
            }
        }
    }

    /**
     * Asks the business layer whether the session with this sessionId is calling, and passes the
     * call to ThingCallManager only if it is.
     */
    override fun setup(
        call: ThingCall,
        success: (() -> Unit)?,
        failure: ((ThingCallError) -> Unit)?,
    ) {
        callModuleScope.launch {
            val checkStatus = business.checkStatus(call.sessionId)
            // Proceeds only when the check itself succeeded and returned true. A failed check, or
            // a false or null value, goes to failure.
            if (checkStatus.isSuccess && checkStatus.getOrNull() == true) {
                // receiveCall runs on the main dispatcher, as a child of this coroutine. The
                // failure callback in the else branch runs on whatever dispatcher callModuleScope
                // uses.
                launch(Dispatchers.Main) {
                    ThingCallManager.receiveCall(call, success, failure)
                }
            } else {
                L.e(TAG, "session status is not calling")
                failure?.invoke(ThingCallError.GENERAL)
            }
        }
    }

    /**
     * Undoes registerMqtt in reverse order, first the topic subscription and then the parser
     * listener.
     */
    override fun unRegisterMQListener() {
        unSubscribeUserTopic()
        getMqttPluginInstance()?.unRegisterMqttMessageParserListener(mqttParseListener)
        // Resetting isRegister lets the next registerMqtt add the parser listener and subscribe
        // again. mqttConnected and userTopicSubscribed are left as they are.
        isRegister = false
    }
}
