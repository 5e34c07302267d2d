// Stand-in for the scene module's IExecuteService (not in the first commit): the scene plugin API that
// ExecuteService implements; the members are those it overrides.
package com.calverex.smart.scene.api.service

import com.calverex.smart.scene.api.service.SceneChangeCallback
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.BatchExecutionDps

interface IExecuteService {
    fun batchExecuteDeviceDps(
        batchExecutionDpsList: List<BatchExecutionDps>,
        retryCount: Int
    )

    fun executeLocalSceneNew(gatewayId: String, sceneId: String, callback: IResultCallback?)

    fun executeLocalScene(
        gatewayId: String,
        gid: String,
        sid: String,
        callback: IResultCallback?
    )

    fun executeSceneMqtt(gatewayId: String, sceneId: String, callback: IResultCallback?)

    fun executeSceneOnCloud(sceneId: String, callback: IResultCallback?)

    fun executeScene(normalScene: NormalScene, callback: IResultCallback?)

    fun getStandardInfo(meshIds: List<String>, callback: IResultCallback?)

    fun groupPublishDps(groupId: Long, dps: String, callback: IResultCallback?)

    fun infraredPublishDps(
        infraGwId: String,
        subDeviceId: String,
        actionDps: String,
        reportDps: String?,
        callback: IResultCallback?
    )

    fun meshDevicePublishDps(
        meshId: String,
        nodeId: String,
        pcc: String,
        dps: String,
        callback: IResultCallback?
    )

    fun meshGroupPublishDps(
        meshId: String,
        localId: String,
        category: String,
        dps: String,
        callback: IResultCallback?
    )

    fun onDestroy()

    fun publishDps(deviceId: String, dps: String, callback: IResultCallback?)

    fun registerDeviceListener(deviceId: String, listener: (String?, String?) -> Unit)

    fun registerDeviceMqttListener(callback: SceneChangeCallback)

    fun registerGroupListener(groupId: Long, listener: (Long, String?) -> Unit)

    fun registerMeshDeviceListener(meshId: String, listener: (String?, String?) -> Unit)

    fun registerSigMeshDeviceListener(meshId: String, listener: (String?, String?) -> Unit)

    fun sigMeshDevicePublishDps(
        meshId: String,
        nodeId: String,
        pcc: String,
        dps: String,
        callback: IResultCallback?
    )

    fun sigMeshGroupPublishDps(
        meshId: String,
        localId: String,
        category: String,
        dps: String,
        callback: IResultCallback?
    )

    fun unRegisterDevListener(deviceId: String)

    fun unRegisterDeviceMqttListener()

    fun unRegisterGroupListener(groupId: Long)

    fun unRegisterMeshDevListener(meshId: String)

    fun unRegisterSigMeshDevListener(meshId: String)
}

