package com.calverex.smart.camera.middleware

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.camera.api.IThingHomeCamera
import com.calverex.smart.android.camera.api.bean.CameraPushDataBean
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.android.camera.sdk.api.IThingIPCDoorBellManager
import com.calverex.smart.android.camera.sdk.api.IThingIPCDoorBellMsgIntercept
import com.calverex.smart.android.camera.sdk.bean.ThingDoorBellCallModel
import com.calverex.smart.android.camera.sdk.callback.IDoorBellConfigDataSource
import com.calverex.smart.android.camera.sdk.callback.ThingSmartDoorBellObserver
import com.calverex.smart.android.network.util.TimeStampManager
import com.calverex.smart.camera.utils.chaos.L
import com.calverex.smart.p2p.utils.P2PMQTTServiceManager
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingGetBeanCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tracks doorbell call sessions received over the 43 and 308 push protocols.
 */
object DoorBellManager : IThingIPCDoorBellManager {
    private val observers = CopyOnWriteArrayList<ThingSmartDoorBellObserver>()
    private val homeCamera: IThingHomeCamera by lazy { P2PMQTTServiceManager.newInstance().homeCamera as IThingHomeCamera }
    private var msgIntercept: IThingIPCDoorBellMsgIntercept? = null
    private val callSessionMap = ConcurrentHashMap<String, DoorBellCallTimer>()
    private val message308Callback = IThingGetBeanCallback<String> { jsonString -> handle308Message(jsonString) }

    init {
        homeCamera.registerCameraPushListener(IThingGetBeanCallback<CameraPushDataBean> { data -> handle43Message(data) })
    }

    private fun handle43Message(cameraPushDataBean: CameraPushDataBean) {
        L.i("ThingIPCDoorBellManager", "43 protocol, msgId:" + cameraPushDataBean.edata + ", devId:" + cameraPushDataBean.devId)
        val now = TimeStampManager.instance().currentTimeStamp * 1000L
        // Prefer a positive data timestamp, else the push timestamp; 10 digits means seconds.
        val emsgts = (cameraPushDataBean.dataTimestamp?.takeIf { it.toInt() > 0 } ?: cameraPushDataBean.timestamp).toString()
        // A 10-digit timestamp is in seconds and is scaled to milliseconds, so 1700000000 becomes
        // 1700000000000; longer values are taken as milliseconds already. A value that is not
        // numeric throws from toLong().
        var dateTime = if (!TextUtils.isEmpty(emsgts)) if (emsgts.length == 10) emsgts.toLong() * 1000L else emsgts.toLong() else now
        // The interceptor runs after the time has been parsed but before any session work. When it
        // returns true, the message is dropped entirely.
        if (msgIntercept?.intercept(cameraPushDataBean) == true) {
            L.i("ThingIPCDoorBellManager", "43 protocol, msg id exist")
            return
        }
        var devId = cameraPushDataBean.devId
        if (!TextUtils.isEmpty(cameraPushDataBean.cid)) {
            // For a sub-device, the push devId is the parent's and cid is the node id, so it is
            // resolved to the sub-device id. The parent id is kept when the lookup fails.
            devId = ThingIPCSdk.getHomeProxy().dataInstance?.getSubDeviceBeanByNodeId(devId, cameraPushDataBean.cid)?.devId ?: devId
            L.i("ThingIPCDoorBellManager", "sub device id:$devId")
        }
        // The ring timeout is configured in seconds, so it is scaled to milliseconds. A data
        // source can override it per device, falling back to DoorBellConfig.ringTimeOut.
        val ringTimeOut = (DoorBellConfig.dataSource?.getDoorbellRingTimeOut(devId, DoorBellConfig.ringTimeOut) ?: DoorBellConfig.ringTimeOut) * 1000
        // Timeout check, with everything in milliseconds. With a 25 s ring timeout (25000) and a
        // message stamped 30000 ms ago, 25000 - 30000 <= 0, so no call model is created.
        if (ringTimeOut - (TimeStampManager.instance().currentTimeStamp * 1000L - dateTime) <= 0) {
            L.e("ThingIPCDoorBellManager", "43 protocol, calling time out: $dateTime")
        } else {
            generateCallModel(devId, cameraPushDataBean.etype, cameraPushDataBean.edata, dateTime, cameraPushDataBean.cid)
        }
    }

    private fun handle308Message(jsonString: String?) {
        L.i("ThingIPCDoorBellManager", "308 protocol, data:$jsonString")
        // Any missing field (the root object, data, devId or event) silently discards the 308
        // message.
        val originJsonObject = JSON.parseObject(jsonString, JSONObject::class.java) ?: return
        val data = originJsonObject.getJSONObject("data") ?: return
        val devId = data.getString("devId") ?: return
        val eData = data.getString("eData")
        val cid = data.getString("cid")
        val event = data.getString("event") ?: return
        val session = if (eData.isNullOrEmpty()) {
            // Without eData, match the session by cid when present, otherwise by devId.
            if (cid.isNullOrEmpty()) callSessionMap.values.find { it.callModel.devId == devId } else callSessionMap.values.find { it.callModel.cid == cid }
        } else {
            callSessionMap[eData]
        }
        if (session == null) {
            return
        }
        when (event) {
            "accept" -> {
                // An "accept" echoed back for our own answer does not flag the call as answered by
                // another client.
                if (!session.callModel.isAnsweredBySelf) {
                    session.callModel.isAnsweredByOther = true
                    try {
                        // One throwing observer stops delivery to the observers after it. The
                        // exception is only logged.
                        for (item in observers) {
                            item.doorBellCallDidAnsweredByOther(session.callModel)
                        }
                    } catch (e: Exception) {
                        L.e("ThingIPCDoorBellManager", "Exception --$e")
                    }
                }
            }
            "cancel" -> {
                session.callModel.isCanceled = true
                try {
                    for (item in observers) {
                        item.doorBellCallDidCanceled(session.callModel, false)
                    }
                } catch (e: Exception) {
                    L.e("ThingIPCDoorBellManager", "Exception --$e")
                }
                // The cancel flag and observer notification happen before release, so observers
                // still see the session's model.
                releaseCallSession(session)
            }
            "stop" -> {
                try {
                    for (item in observers) {
                        item.doorBellCallDidHangUp(session.callModel)
                    }
                } catch (e: Exception) {
                    L.e("ThingIPCDoorBellManager", "Exception --$e")
                }
                releaseCallSession(session)
            }
        }
    }

    fun releaseCallSession(callSession: DoorBellCallTimer?) {
        callSession ?: return
        // Remove all pending messages and callbacks of both handlers.
        callSession.timeoutHandler.removeCallbacksAndMessages(null)
        callSession.unusedHandler.removeCallbacksAndMessages(null)
        // The session is removed by messageId. This matches the key used when it was stored in
        // generateCallModel.
        callSessionMap.remove(callSession.callModel.messageId)
        // The 308 listener is shared by all callable (non-"doorbell", non-null type) sessions. It
        // is unregistered only once none of them remain in the map.
        if (!callSessionMap.values.any { it.callModel.type != null && it.callModel.type != "doorbell" }) {
            homeCamera.unRegisterCamera308Listener(message308Callback)
        }
    }

    override fun addObserver(observer: ThingSmartDoorBellObserver?) {
        L.i("ThingIPCDoorBellManager", "addObserver:$observer")
        observer ?: return
        // addIfAbsent keeps each observer registered only once.
        observers.addIfAbsent(observer)
    }

    override fun getAllObservers(): List<ThingSmartDoorBellObserver> {
        // Callers receive a copy of the list, so changing it does not affect the registered
        // observers.
        return observers.toList()
    }

    override fun removeObserver(observer: ThingSmartDoorBellObserver?) {
        L.i("ThingIPCDoorBellManager", "removeObserver:$observer")
        observer ?: return
        observers.remove(observer)
    }

    override fun removeAllObservers() {
        L.i("ThingIPCDoorBellManager", "removeAllObservers")
        observers.clear()
    }

    override fun generateCallModel(devId: String?, type: String?, messageId: String?, timestamp: Long) {
        generateCallModel(devId, type, messageId, timestamp, null)
    }

    override fun generateCallModel(devId: String?, type: String?, messageId: String?, timestamp: Long, cid: String?) {
        // Every identifier must be non-empty and the timestamp non-zero; otherwise the call is
        // logged and ignored.
        if (devId.isNullOrEmpty() || type.isNullOrEmpty() || messageId.isNullOrEmpty() || timestamp == 0L) {
            L.i("ThingIPCDoorBellManager", "params is illegal, devId:$devId, devType:$type, messageId:$messageId, timestamp:$timestamp")
            return
        }
        // When calls are ignored while busy, skip a device that already has a call session.
        if (DoorBellConfig.ignoreWhenCalling && callSessionMap.values.find { it.callModel.devId == devId } != null) {
            L.i("ThingIPCDoorBellManager", "Call ignored, mIgnoreWhenCalling:${DoorBellConfig.ignoreWhenCalling}")
            return
        }
        val callSession = DoorBellCallTimer().apply {
            callModel.type = type
            callModel.devId = devId
            callModel.messageId = messageId
            callModel.setTime(timestamp)
            callModel.cid = cid
        }
        L.i("ThingIPCDoorBellManager", "generateCallModel:\n ${callSession.callModel}")
        // "doorbell" or null types are notify-only. Observers hear of them, but they never enter
        // callSessionMap, so answer, hangup and refuse cannot act on them.
        if (callSession.callModel.type == null || callSession.callModel.type == "doorbell") {
            L.i("ThingIPCDoorBellManager", "call not support:$type")
            for (item in observers) {
                item.doorBellCallDidReceivedFromDevice(callSession.callModel, ThingIPCSdk.getHomeProxy().dataInstance?.getDeviceBean(devId))
            }
            return
        }

        // The 308 listener is registered only for the first callable session, while no other
        // callable session exists yet. This check must come before the put below, or the new
        // session would find itself.
        if (callSession.callModel.type != null && callSession.callModel.type != "doorbell" &&
            callSessionMap.values.find { it.callModel.type != null && it.callModel.type != "doorbell" } == null) {
            homeCamera.registerCamera308Listener(message308Callback)
        }
        callSessionMap[messageId] = callSession
        callSession.scheduleTimeout()
        for (item in observers) {
            item.doorBellCallDidReceivedFromDevice(callSession.callModel, ThingIPCSdk.getHomeProxy().dataInstance?.getDeviceBean(devId))
        }
    }

    override fun set43MsgIntercept(msgIntercept: IThingIPCDoorBellMsgIntercept?) {
        this.msgIntercept = msgIntercept
    }

    override fun getCallModelByMessageId(messageId: String?): ThingDoorBellCallModel? {
        return callSessionMap[messageId]?.callModel
    }

    override fun refuseDoorBellCall(messageId: String?) {
        L.i("ThingIPCDoorBellManager", "refuseDoorBellCall:$messageId")
        messageId ?: return
        try {
            val session = callSessionMap[messageId] ?: return
            if (session.callModel.type == null || session.callModel.type == "doorbell") {
                return
            }
            // Release happens before the observers are notified, so a refused call is already gone
            // from the map.
            releaseCallSession(session)
            for (item in observers) {
                item.doorBellCallDidRefuse(session.callModel)
            }
        } catch (e: Exception) {
            L.d("ThingIPCDoorBellManager", "refuseDoorBellCall Exception --$e")
        }
    }

    override fun answerDoorBellCall(messageId: String?): Int {
        L.i("ThingIPCDoorBellManager", "answerDoorBellCall:$messageId")
        // Error codes: -2300 means there is no session, -2306 means the type is not callable,
        // -2301 means another client answered, -2302 means the call was cancelled, -2303 means the
        // ring timeout has elapsed, and -2304 means this client already answered.
        val session = callSessionMap[messageId] ?: return -2300
        if (session.callModel.type == null || session.callModel.type == "doorbell") {
            return -2306
        }
        if (session.callModel.isAnsweredByOther) {
            return -2301
        }
        if ( session.callModel.isCanceled) {
            return -2302
        }
        // The session time is compared in milliseconds against the ring timeout, which is
        // converted from seconds.
        if ((TimeStampManager.instance().currentTimeStamp * 1000L - session.callModel.time) > (DoorBellConfig.dataSource?.getDoorbellRingTimeOut(session.callModel.devId, DoorBellConfig.ringTimeOut) ?: DoorBellConfig.ringTimeOut) * 1000) {
            return -2303
        }
        if (session.callModel.isAnsweredBySelf) {
            return -2304
        }
        // The session is marked answered before publishing, so an incoming 308 "accept" for this
        // call is not treated as answered by another client.
        session.callModel.isAnsweredBySelf = true
        sendMqtt308Message(session, "accept")
        // The ring timeout is cancelled once the call is answered, and the heartbeat task then
        // runs on unusedHandler.
        session.timeoutHandler.removeCallbacksAndMessages(null)
        session.unusedHandler.post(HeartbeatTask(session))
        for (item in observers) {
            item.doorBellCallDidAnswered(session.callModel)
        }
        return 0
    }

    override fun hangupDoorBellCall(messageId: String?): Int {
        L.i("ThingIPCDoorBellManager", "hangupDoorBellCall:$messageId")
        val session = callSessionMap[messageId] ?: return -2300
        if (session.callModel.type == null || session.callModel.type == "doorbell") {
            return -2306
        }
        // Hanging up is only allowed after this client has answered; otherwise it returns -2305.
        if ( !session.callModel.isAnsweredBySelf) {
            return -2305
        }
        sendMqtt308Message(session, "stop")
        // Release happens before the observers are notified. A second hangup for the same
        // messageId then returns -2300.
        releaseCallSession(session)
        for (item in observers) {
            item.doorBellCallDidHangUp(session.callModel)
        }
        return 0
    }

    override fun setDoorbellRingTimeOut(timeout: Int) {
        L.i("ThingIPCDoorBellManager", "setDoorbellRingTimeOut:${timeout}s")
        DoorBellConfig.ringTimeOut = timeout
    }

    override fun setConfigDataSource(dataSource: IDoorBellConfigDataSource?) {
        DoorBellConfig.dataSource = dataSource
    }

    override fun setIgnoreWhenCalling(ignoreWhenCalling: Boolean) {
        L.i("ThingIPCDoorBellManager", "setIgnoreWhenCalling:$ignoreWhenCalling")
        DoorBellConfig.ignoreWhenCalling = ignoreWhenCalling
    }

    fun sendMqtt308Message(callSession: DoorBellCallTimer?, event: String) {
        L.i("ThingIPCDoorBellManager", "sendMQTT308Message:$event")
        val callSession = callSession ?: return
        val callModel = callSession.callModel ?: return
        val data = JSONObject()
        data["type"] = callModel.type
        val config = JSONObject()
        // Sub-devices publish through their parent device and carry the cid.
        var devId = callModel.devId
        if (!TextUtils.isEmpty(callModel.cid)) {
            val dataInstance = ThingIPCSdk.getHomeProxy().dataInstance
            // Sub-devices publish through their parent device and carry the cid; devId is left
            // unchanged when no parent is found.
            devId = dataInstance?.getDeviceBean(devId)?.parentDevId ?: devId
            config["cid"] = callModel.cid
        }
        config["devId"] = devId
        config["event"] = event
        config["eData"] = callModel.messageId
        data["data"] = config
        // If the publishing device is not known locally, nothing is sent, because pv and localKey
        // are needed to publish.
        val deviceBean = ThingIPCSdk.getHomeProxy().dataInstance.getDeviceBean(devId) ?: return
        homeCamera.publish(devId, deviceBean.pv, deviceBean.localKey, data, 308, object : IResultCallback {
            override fun onSuccess() {
                DpLogHelper.appendLog(StringBuilder("sendMQTT308Message event:"), event, " success", "ThingIPCDoorBellManager")
            }

            override fun onError(code: String?, error: String?) {
                L.e("ThingIPCDoorBellManager", "sendMQTT308Message $event fail, code:$code, error:$error")
            }
        })
    }
}
