/*
 * Turns three push-style notifications into cold Flows with callbackFlow. Two of them listen on
 * the device plugin's MQTT retain channel for protocol 400 messages and keep only those whose
 * nested messageType matches. The third wraps an IExecuteService scene-change callback. Each flow
 * registers its listener when collection starts and unregisters it in awaitClose when the
 * collector cancels, so a listener lives only as long as one collection. Missing or mistyped
 * fields fall back to an empty string or -1. A failed trySend is logged and that event is dropped
 * instead of thrown.
 */
package com.calverex.smart.scene.lib.util

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mqtt.IThingMqttChannel
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.scene.api.service.IExecuteService
import com.calverex.smart.scene.api.service.SceneChangeCallback
import com.calverex.smart.scene.model.home.RecommendSceneUpdateModel
import com.calverex.smart.scene.model.home.SceneChangeTypeV1
import com.calverex.smart.scene.model.home.SceneChangeV1
import com.calverex.smart.scene.model.home.SceneUpdateModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Mqtt Subscribe Util
 *
 */
object MqttSubscribeUtil {

    private const val TAG = "MqttSubscribe"

    /**
     * The messageType value that loadSceneUpdate accepts; any other value is ignored by that flow.
     */
    private const val GW_MIGRATE = "local_rule_take_over"

    /**
     * The messageType value that loadRecommendSceneUpdate accepts.
     */
    private const val RECOMMEND_OPERATE = "recommend_operate"

    /**
     * Looks the channel up through PluginManager on every call. It returns null when the device
     * plugin service is absent, and the callers' safe calls then skip registration, so their flows
     * emit nothing.
     */
    private fun getMqttChannelInstance(): IThingMqttChannel? {
        val devicePlugin = PluginManager.service(IThingDevicePlugin::class.java)
        return devicePlugin?.mqttChannelInstance
    }

    fun loadRecommendSceneUpdate() : Flow<RecommendSceneUpdateModel> = callbackFlow {
        val mqtt400Listener = IThingMqttRetainChannelListener { messageBean ->
            if (messageBean?.protocol == 400) {
                // The type tag sits at data["data"]["messageType"], while the payload fields sit
                // one level deeper at data["data"]["data"]. A non-string or missing tag becomes
                // "", which never matches.
                val messageType = (messageBean.data?.getJSONObject("data")?.get("messageType") as? String).orEmpty()
                L.i(TAG, "receive protocol: ${messageBean.protocol}, $messageType")
                if (messageType == RECOMMEND_OPERATE) {
                    L.d(TAG, "id: ${messageBean.dataId}, fromCloud: ${messageBean.isFromCloud}, data: ${messageBean.data}")
                    val ownerId = (messageBean.data?.getJSONObject("data")?.getJSONObject("data")?.get("ownerId") as? String).orEmpty()
                    // Only a value stored as an Int is kept; anything else, such as the string
                    // "2", becomes -1.
                    val operateType = (messageBean.data?.getJSONObject("data")?.getJSONObject("data")?.get("operateType") as? Int)
                        ?: -1
                    val recommendId = (messageBean.data?.getJSONObject("data")?.getJSONObject("data")?.get("recommendId") as? String).orEmpty()
                    // trySend does not suspend inside the listener callback. It fails when the
                    // flow's channel is closed or its buffer is full, and the model is then lost
                    // after the log line below.
                    val result = trySend(RecommendSceneUpdateModel(ownerId, operateType, recommendId, messageType))
                    if (result.isFailure) {
                        val t = result.exceptionOrNull()
                        L.e(TAG, "monitorMqtt400 RecommendSceneUpdate{recommendId: $recommendId} Downstream has been cancelled or failed, t: ${t?.message}", t)
                    }
                }
            }
        }

        // Registration must happen before awaitClose, which suspends the producer until the
        // collector cancels.
        getMqttChannelInstance()?.registerMqttRetainChannelListener(mqtt400Listener)

        L.i(TAG, "start monitorRecommendSceneUpdateMqtt400.")

        // The same listener instance is passed back so that exactly this registration is removed;
        // the channel is looked up again here rather than kept from registration.
        awaitClose { getMqttChannelInstance()?.unRegisterMqttRetainChannelListener(mqtt400Listener) }
    }

    /**
     * Maps each of the five SceneChangeCallback events to a SceneChangeV1 carrying the scene id
     * and the matching SceneChangeTypeV1. Each event is sent and logged in the same way as the
     * MQTT flows.
     */
    fun loadSceneChange(executeService: IExecuteService) : Flow<SceneChangeV1> = callbackFlow {

        val callback = object : SceneChangeCallback {
            override fun onAddScene(sceneId: String) {
                val result = trySend(SceneChangeV1(sceneId, SceneChangeTypeV1.SCENE_ADD))
                if (result.isFailure) {
                    val t = result.exceptionOrNull()
                    L.e(TAG, "onAddScene{sceneId: $sceneId} Downstream has been cancelled or failed, t: ${t?.message}", t)
                }
            }

            override fun onDeleteScene(sceneId: String) {
                val result = trySend(SceneChangeV1(sceneId, SceneChangeTypeV1.SCENE_DELETE))
                if (result.isFailure) {
                    val t = result.exceptionOrNull()
                    L.e(TAG, "onDeleteScene{sceneId: $sceneId} Downstream has been cancelled or failed, t: ${t?.message}", t)
                }
            }

            override fun onDisableScene(sceneId: String) {
                val result = trySend(SceneChangeV1(sceneId, SceneChangeTypeV1.SCENE_DISABLE))
                if (result.isFailure) {
                    val t = result.exceptionOrNull()
                    L.e(TAG, "onDisableScene{sceneId: $sceneId} Downstream has been cancelled or failed, t: ${t?.message}", t)
                }
            }

            override fun onEnableScene(sceneId: String) {
                val result = trySend(SceneChangeV1(sceneId, SceneChangeTypeV1.SCENE_ENABLE))
                if (result.isFailure) {
                    val t = result.exceptionOrNull()
                    L.e(TAG, "onEnableScene{sceneId: $sceneId} Downstream has been cancelled or failed, t: ${t?.message}", t)
                }
            }

            override fun onUpdateScene(sceneId: String) {
                val result = trySend(SceneChangeV1(sceneId, SceneChangeTypeV1.SCENE_UPDATE))
                if (result.isFailure) {
                    val t = result.exceptionOrNull()
                    L.e(TAG, "onUpdateScene{sceneId: $sceneId} Downstream has been cancelled or failed, t: ${t?.message}", t)
                }
            }

        }

        // The callback is handed to the service, which invokes it; nothing here filters by
        // protocol or message type.
        executeService.registerDeviceMqttListener(callback)
        L.i(TAG, "registerDeviceMqttListener to monitor scene change mqtt.")

        awaitClose {
            L.e(TAG, "monitor scene change mqtt close, unRegisterSceneChangeMqttListener!")
            // The unregister call takes no listener argument, unlike the MQTT channel's
            // unregister.
            executeService.unRegisterDeviceMqttListener()
        }
    }

    /**
     * Same shape as loadRecommendSceneUpdate, but it filters on GW_MIGRATE and reads ownerId,
     * gwId, linkageType and ruleId from data["data"]["data"] into a SceneUpdateModel.
     */
    fun loadSceneUpdate() : Flow<SceneUpdateModel> = callbackFlow {
        val mqttListener = IThingMqttRetainChannelListener { messageBean ->
            if (messageBean?.protocol == 400) {
                val messageType = (messageBean.data?.getJSONObject("data")?.get("messageType") as? String).orEmpty()
                L.i(TAG, "receive protocol: ${messageBean.protocol}, $messageType")
                if (messageType == GW_MIGRATE) {
                    L.d(TAG, "id: ${messageBean.dataId}, fromCloud: ${messageBean.isFromCloud}, data: ${messageBean.data}")
                    val ownerId = (messageBean.data?.getJSONObject("data")?.getJSONObject("data")?.get("ownerId") as? String).orEmpty()
                    val gwId = (messageBean.data?.getJSONObject("data")?.getJSONObject("data")?.get("gwId") as? String).orEmpty()
                    // As with operateType, a linkageType that is not stored as an Int yields -1.
                    val linkageType = (messageBean.data?.getJSONObject("data")?.getJSONObject("data")?.get("linkageType") as? Int)
                        ?: -1
                    val ruleId = (messageBean.data?.getJSONObject("data")?.getJSONObject("data")?.get("ruleId") as? String).orEmpty()

                    // ruleId is echoed in the failure log so a dropped update can be traced.
                    val result = trySend(SceneUpdateModel(ownerId, gwId, linkageType, ruleId, messageType))
                    if (result.isFailure) {
                        val t = result.exceptionOrNull()
                        L.e(TAG, "monitorMqtt400 onSceneUpdate{ruleId: $ruleId} Downstream has been cancelled or failed, t: ${t?.message}", t)
                    }
                }
            }
        }

        getMqttChannelInstance()?.registerMqttRetainChannelListener(mqttListener)

        L.i(TAG, "start monitorSceneUpdateMqtt400.")

        // Removes the listener when collection ends.
        awaitClose { getMqttChannelInstance()?.unRegisterMqttRetainChannelListener(mqttListener) }
    }
}
