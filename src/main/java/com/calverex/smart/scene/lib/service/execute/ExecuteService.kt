/*
 * A singleton that implements IExecuteService by forwarding device, group, mesh, sig mesh and
 * infrared publish and listener calls to DeviceUtil, and by running scenes itself. executeScene
 * picks the route for a scene: through its gateway, either locally or over MQTT, or else on the
 * cloud through SceneBusiness. Cloud replies from Business.ResultListener are turned into
 * onSuccess or onError on the caller's IResultCallback. Scene change events come from one MQTT
 * listener kept in a shared volatile field. registerDeviceMqttListener creates and registers that
 * listener, and unRegisterDeviceMqttListener removes and clears it.
 */
package com.calverex.smart.scene.lib.service.execute

import android.annotation.SuppressLint

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.interior.device.IDeviceMqttProtocolListener
import com.calverex.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate
import com.calverex.smart.scene.api.service.IExecuteService
import com.calverex.smart.scene.api.service.SceneChangeCallback
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.scene.model.device.StandardSceneInfo
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.BatchExecutionDps

@SuppressLint("ThingCheckDestroy")
object ExecuteService : IExecuteService {

    /**
     * One SceneBusiness instance, created with the object, serves both cloud calls:
     * executeSceneOnCloud and getStandardInfo.
     */
    private val executeBusiness = SceneBusiness()

    @Volatile
    private var mqttCallback: IDeviceMqttProtocolListener<MQ_401_SmartEnableUpdate>? = null

    override fun batchExecuteDeviceDps(
        batchExecutionDpsList: List<BatchExecutionDps>,
        retryCount: Int
    ) {
        // retryCount goes to DeviceUtil unchanged.
        return DeviceUtil.batchExecuteDeviceDps(batchExecutionDpsList, retryCount)
    }

    override fun executeLocalSceneNew(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        return DeviceUtil.executeLocalSceneNew(gatewayId, sceneId, callback)
    }

    override fun executeLocalScene(
        gatewayId: String,
        gid: String,
        sid: String,
        callback: IResultCallback?
    ) {
        return DeviceUtil.executeLocalScene(gatewayId, gid, sid, callback)

    }

    override fun executeSceneMqtt(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        // executeScene takes this path when the scene's gateway is known but not reachable
        // locally.
        return DeviceUtil.executeSceneMqtt(gatewayId, sceneId, callback)
    }

    override fun executeSceneOnCloud(sceneId: String, callback: IResultCallback?) {
        // The Boolean result is never read; only success or failure reaches the callback.
        executeBusiness.executeScene(sceneId, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, result: Boolean?, errMsg: String?) {
                // If bizResponse is null, both the logged and forwarded code and message are null.
                L.e("cloudScene publish", "$sceneId code:${bizResponse?.errorCode} error:${bizResponse?.errorMsg}")
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, result: Boolean?, errMsg: String?) {
                L.i("cloudScene publish", "$sceneId success")
                callback?.onSuccess()
            }

        })
    }

    override fun executeScene(normalScene: NormalScene, callback: IResultCallback?) {
        // Scenes with actions bound to a known gateway run through it (locally if reachable, else via MQTT);
        // everything else is executed on the cloud.
        if (normalScene.actions?.isNotEmpty() == true) {
            // A scene with a null or empty action list skips the gateway branch and runs on the
            // cloud.
            if (!normalScene.gwId.isNullOrEmpty()) {
                // If no device is found for gwId, control falls through to cloud execution. For
                // example, a scene with two actions and gwId "gw1" runs locally when "gw1" is
                // found and isLocalOnline, over MQTT when it is found but offline, and on the
                // cloud when it is not found.
                DeviceUtil.getDevice(normalScene.gwId)?.let {
                    if (it.isLocalOnline) {
                        // Uses the device's devId, not the scene's gwId, as the gateway id.
                        executeLocalSceneNew(it.devId, normalScene.id, callback)
                    } else {
                        executeSceneMqtt(it.devId, normalScene.id, callback)
                    }
                    // Returning here keeps the scene from also being sent to the cloud at the end
                    // of the method.
                    return
                }
            }
        }
        executeSceneOnCloud(normalScene.id, callback)
    }

    override fun getStandardInfo(meshIds: List<String>, callback: IResultCallback?) {
        // The list of StandardSceneInfo is not passed on; the callback gets onSuccess with no
        // data.
        executeBusiness.getStandardInfo(meshIds, object : Business.ResultListener<ArrayList<StandardSceneInfo>> {
            override fun onFailure(bizResponse: BusinessResponse?, result: ArrayList<StandardSceneInfo>?, errMsg: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, result: ArrayList<StandardSceneInfo>?, errMsg: String?) {
                callback?.onSuccess()
            }

        })

    }

    override fun groupPublishDps(groupId: Long, dps: String, callback: IResultCallback?) {
        // groupId and dps are passed through unchanged, and the result goes to callback.
        return DeviceUtil.groupPublishDps(groupId, dps, callback)
    }

    override fun infraredPublishDps(
        infraGwId: String,
        subDeviceId: String,
        actionDps: String,
        reportDps: String?,
        callback: IResultCallback?
    ) {
        // reportDps may be null and is passed through as given.
        return DeviceUtil.infraredPublishDps(infraGwId, subDeviceId, actionDps, reportDps, callback)
    }

    override fun meshDevicePublishDps(
        meshId: String,
        nodeId: String,
        pcc: String,
        dps: String,
        callback: IResultCallback?
    ) {
        return DeviceUtil.meshDevicePublishDps(meshId, nodeId, pcc, dps, callback)
    }

    override fun meshGroupPublishDps(
        meshId: String,
        localId: String,
        category: String,
        dps: String,
        callback: IResultCallback?
    ) {
        return DeviceUtil.meshGroupPublishDps(meshId, localId, category, dps, callback)
    }

    override fun onDestroy() {

    }

    override fun publishDps(deviceId: String, dps: String, callback: IResultCallback?) {
        return DeviceUtil.publishDps(deviceId, dps, callback)
    }

    override fun registerDeviceListener(deviceId: String, listener: (String?, String?) -> Unit) {
        // The listener receives two nullable strings from DeviceUtil.
        return DeviceUtil.registerDeviceListener(deviceId, listener)
    }

    override fun registerDeviceMqttListener(callback: SceneChangeCallback) {
        // The listener is built only when none is held. A later call with a different callback
        // still leaves the first callback receiving events until unregister clears the field.
        if (null == mqttCallback) {
            mqttCallback = IDeviceMqttProtocolListener { update ->
                update?.let {
                    it.smartData?.let {
                        // Reads the type and ruleId keys from the message's smartData.
                        val type = it.getString("type")
                        val ruleId = it.getString("ruleId")
                        // If either key is missing, the event is dropped without calling the
                        // callback.
                        if (null == ruleId || null == type) {
                            return@IDeviceMqttProtocolListener
                        }
                        // Any other type value is ignored. For example, type "disable" with ruleId
                        // "r1" calls onDisableScene("r1").
                        when (type) {
                            "enable" -> callback.onEnableScene(ruleId)
                            "disable" -> callback.onDisableScene(ruleId)
                            "add-simple" -> callback.onAddScene(ruleId)
                            "update-simple" -> callback.onUpdateScene(ruleId)
                            "delete-simple" -> callback.onDeleteScene(ruleId)
                        }
                    }
                }
            }
        }
        // The stored listener is registered for MQ_401_SmartEnableUpdate messages on every call,
        // including calls that reused an existing listener.
        mqttCallback?.let {
            return DeviceUtil.registerDeviceMqttListener(MQ_401_SmartEnableUpdate::class.java, it)
        }
    }

    override fun registerGroupListener(groupId: Long, listener: (Long, String?) -> Unit) {
        // Forwards to DeviceUtil.registerGroupDeviceListener; the callback gets the group id as a
        // Long.
        return DeviceUtil.registerGroupDeviceListener(groupId, listener)
    }

    override fun registerMeshDeviceListener(meshId: String, listener: (String?, String?) -> Unit) {
        return DeviceUtil.registerMeshDeviceListener(meshId, listener)
    }

    override fun registerSigMeshDeviceListener(meshId: String, listener: (String?, String?) -> Unit) {
        return DeviceUtil.registerSigMeshDeviceListener(meshId, listener)
    }

    override fun sigMeshDevicePublishDps(
        meshId: String,
        nodeId: String,
        pcc: String,
        dps: String,
        callback: IResultCallback?
    ) {
        return DeviceUtil.sigMeshDevicePublishDps(meshId, nodeId, pcc, dps, callback)
    }

    override fun sigMeshGroupPublishDps(
        meshId: String,
        localId: String,
        category: String,
        dps: String,
        callback: IResultCallback?
    ) {
        return DeviceUtil.sigMeshGroupPublishDps(meshId, localId, category, dps, callback)
    }

    override fun unRegisterDevListener(deviceId: String) {
        // Removes what registerDeviceListener added for this deviceId.
        return DeviceUtil.unRegisterDevListener(deviceId)
    }

    override fun unRegisterDeviceMqttListener() {

        // Does nothing when no listener is held. Setting the field to null lets the next register
        // call build a new listener with its new callback.
        mqttCallback?.let {
            DeviceUtil.unRegisterDeviceMqttListener(MQ_401_SmartEnableUpdate::class.java,it)
            mqttCallback = null
        }
    }

    override fun unRegisterGroupListener(groupId: Long) {
        // Removes what registerGroupListener added for this groupId.
        return DeviceUtil.unRegisterGroupListener(groupId)
    }

    override fun unRegisterMeshDevListener(meshId: String) {
        // Removes what registerMeshDeviceListener added for this meshId.
        return DeviceUtil.unRegisterMeshDevListener(meshId)
    }

    override fun unRegisterSigMeshDevListener(meshId: String) {
        // Removes what registerSigMeshDeviceListener added for this meshId.
        return DeviceUtil.unRegisterSigMeshDevListener(meshId)

    }
}
