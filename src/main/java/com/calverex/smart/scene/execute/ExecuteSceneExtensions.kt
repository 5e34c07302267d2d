/*
 * Decides whether a scene's actions can run and sends them through
 * DeviceUtil.sceneService.executeService(). The public execute extension first sorts the action
 * list into one of three cases: nothing to run, something reachable, or everything offline. It
 * returns early unless execution can go ahead. It then picks one path: a gateway-held scene over
 * LAN or MQTT, the caller's cloud lambda followed by a local supplement, a purely local run
 * (Zigbee gateway scenes, or per-group and infrared publishes plus one batched dp write), or the
 * cloud lambda alone. Every SDK callback records its action's target, protocol and outcome in
 * ExecuteAnalysisUtil, while execute reports the overall status once.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.base.utils.ThingNetworkUtils
import com.calverex.smart.interior.device.bean.CommunicationEnum
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.execute.model.ExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteType
import com.calverex.smart.scene.execute.model.ProtocolType
import com.calverex.smart.scene.execute.model.SDKStatus
import com.calverex.smart.scene.execute.model.TargetType
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.constant.deviceTypeActionArray
import com.calverex.smart.scene.model.constant.localExecuteArray
import com.calverex.smart.scene.model.constant.newLocalExecuteArray
import com.calverex.smart.scene.model.constant.notExecuteArray
import com.calverex.smart.scene.model.device.StandardSceneInfo
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.BatchExecutionDps
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean
import com.calverex.smart.utils.NumberUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Tag passed with the messages from the execution paths in this file; as a top-level const it can
 * also be used outside this file.
 */
const val EXECUTE_TAG = "ExecuteScene.execute"

/**
 * 以下action需要走云端
 */
private val onlyExecuteByCloudActionExecutorList = listOf(
    "ruleLightTrigger", "armedState", "batchControl",
    "aiAction"
)

/**
 * 批量调用流程
 * @param batchExecutionDpsList 调用batchExecuteDeviceDps的集合
 */
private fun batchExecuteDeviceOnLocal(batchExecutionDpsList: List<BatchExecutionDps>) {
    // An empty list makes no SDK request at all, so a path that queued nothing sends no batch.
    if (batchExecutionDpsList.isNotEmpty()) {
        L.i(EXECUTE_TAG, "executeSceneOnLocal, batch execute list size: ${batchExecutionDpsList.size}")
        DeviceUtil.sceneService.executeService().batchExecuteDeviceDps(batchExecutionDpsList, 2)
    }
}

/**
 * 场景执行入口
 * @param executeSceneOnCloud 场景执行实际操作，上层实现
 */
suspend fun ExecuteScene.execute(executeSceneOnCloud: suspend (sceneId: String, actions: List<SceneAction>) -> ExecuteStatus): ExecuteStatus {
    // Read once so that the status checks, the chosen path and the final analysis call all use the
    // same scene id and action list.
    val sceneId = this.sceneId
    val actions = this.actions
    // The checks run in order: an empty list or a list where every action is removable gives
    // EXECUTE_ALL_REMOVE; at least one runnable action gives EXECUTE_CAN_DO; otherwise
    // EXECUTE_ALL_OFFLINE.
    val executeStatus = if (actions.isEmpty()) {
        ExecuteStatus.EXECUTE_ALL_REMOVE
    } else if (actions.all { action ->
            val notExecute = notExecuteArray.contains(action.actionExecutor).also {
                L.i(EXECUTE_TAG, "notExecute? $it")
            }
            val isDeviceAction = deviceTypeActionArray.contains(action.actionExecutor).also {
                L.i(EXECUTE_TAG, "isDeviceAction? $it")
            }
            // With deviceValidation, a device-type action is removable when it is marked deleted
            // or its device is not found. Without deviceValidation, only the delete mark counts.
            // Example: deviceValidation true, isDevDelMark false, getDevice returns null, gives
            // removable. An action that is neither in notExecuteArray nor a device type is never
            // removable.
            val needRemove =
                action.isDevDelMark.also { L.i(EXECUTE_TAG, "isDevDelMark? $it") }.let { next ->
                    val device = action.entityId?.let {
                        DeviceUtil.getDevice(it).also { device -> L.i(EXECUTE_TAG, "device is null? ${device == null}") }
                    }
                    if (deviceValidation) {
                        notExecute || (isDeviceAction && (next || device == null))
                    } else {
                        notExecute || (isDeviceAction && next)
                    }
                }
            needRemove
        }) {
        ExecuteStatus.EXECUTE_ALL_REMOVE
    } else if (actions.run {
            for (action in this) {
                val device =  action.entityId?.let { DeviceUtil.getDevice(it) }
                if (deviceTypeActionArray.contains(action.actionExecutor)) {
                    if (device?.isOnline == false) continue
                }
                return@run true
            }
            false
        }
    ) {
        ExecuteStatus.EXECUTE_CAN_DO
    } else {
        ExecuteStatus.EXECUTE_ALL_OFFLINE
    }
    // Non-runnable cases are reported and returned before any device is contacted.
    if (executeStatus != ExecuteStatus.EXECUTE_CAN_DO) {
        ExecuteAnalysisUtil.analysisExecuteStatus(sceneId, executeStatus)
        L.e(EXECUTE_TAG, "scene{ $sceneId } not execute! status: $executeStatus")
        return executeStatus
    }
    val status: ExecuteStatus
    // A single cloud-only executor, or deviceValidation being false, sends the whole scene to the
    // cloud lambda. Otherwise a non-empty gwId selects the gateway scene, a list that cannot run
    // locally goes to cloud plus local supplement, and anything else runs purely locally.
    if (deviceValidation && !isOnlyExecuteByCloud(actions)) {
        val gwId = this.gwId
        if ((gwId?.isNotEmpty() == true)) {
            L.i(EXECUTE_TAG, "newLocalScene execute. gwId: ${this.gwId}, newLocalScene? ${this.newLocalScene}")
            status = executeNewLocalScene(this)
        } else if (!isCanDoOnLocal(actions)) {
            L.i(EXECUTE_TAG, "cloud scene execute & supplement local scene execute.")
            status = executeSceneOnCloudWithSupplement(this, executeSceneOnCloud)
        } else {
            L.i(EXECUTE_TAG, "local scene execute.")
            status = executeSceneOnLocal(actions)
        }
    } else {
        L.i(EXECUTE_TAG, "cloud scene execute.")
        status = executeOnlineScene(this, executeSceneOnCloud)
    }
    // Reported once with the path's status. Every local or gateway path returns
    // EXECUTE_PUSH_COMPLETE before its per-action callbacks arrive, so this status does not
    // reflect device results.
    ExecuteAnalysisUtil.analysisExecuteStatus(sceneId, status)
    L.i(EXECUTE_TAG, "scene{ $sceneId } executed!")
    return status
}

/**
 * Publishes dps to one device and records the outcome; a null dps sends nothing and records
 * nothing. The target switches to infrared for infrared sub-devices. For the protocol, beacon is
 * checked before single BLE, so a device flagged as both is recorded as beacon here but as BLE by
 * getDevPro.
 */
private fun executeCommonDevice(actionId: String, device: DeviceBean, dps: String?) {
    var target = TargetType.TARGET_DEVICE.value
    dps?.let {
        if (device.isInfraredSubDev) {
            target = TargetType.TARGET_INFRARE.value
        }
        val protocolType = if (device.isBeacon) {
            ProtocolType.PROTOCOL_BEACON.value
        } else if (device.isSingleBle) {
            ProtocolType.PROTOCOL_BLE.value
        } else {
            ProtocolType.PROTOCOL_UNKNOW.value
        }
        L.i(EXECUTE_TAG, "publishDps, devId: ${device.devId}")
        DeviceUtil.sceneService.executeService().publishDps(
            device.devId ?: "",
            it,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_FAILURE.value, protocolType)
                }

                override fun onSuccess() {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_SUCCESS.value, protocolType)
                }
            })
    }
}
/**
 * Group publish; its outcome is always recorded as a group target over Zigbee, whatever the
 * group's real transport.
 */
private fun executeCommonGroupDevice(actionId: String, groupDevice: GroupBean, dps: String?) {
    val target = TargetType.TARGET_GROUP.value
    val protocolType = ProtocolType.PROTOCOL_ZIGBEE.value
    dps?.let {
        L.i(EXECUTE_TAG, "groupPublishDps, groupId: ${groupDevice.id}")
        DeviceUtil.sceneService.executeService().groupPublishDps(groupDevice.id,
            it,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_FAILURE.value, protocolType)
                }

                override fun onSuccess() {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_SUCCESS.value, protocolType)
                }
            })
    }
}
/**
 * The group is found by parsing entityId with NumberUtils.toLong, and an unknown group is skipped.
 * A group with a meshId dispatches on groupType: 1 goes to mesh, 3 to SIG mesh, and any other
 * value to the common group publish. A blank meshId always uses the common publish.
 */
private fun executeDeviceGroupOnLocal(action: SceneAction) {
    val groupDevice = DeviceUtil.getGroupDevice(NumberUtils.toLong(action.entityId))
    // The executor property is re-serialised through JSONObject. A null property yields null dps,
    // and each publisher then sends nothing.
    val dps = action.executorProperty?.let { JSONObject(it).toString() }
    groupDevice?.let {
        if (!groupDevice.meshId.isNullOrBlank()) {
            when(groupDevice.groupType){
                1 -> executeMeshGroupDevice(action.id, groupDevice, dps)
                3 -> executeSigMeshGroupDevice(action.id, groupDevice, dps)
                else -> executeCommonGroupDevice(action.id, groupDevice, dps)
            }
        } else {
            executeCommonGroupDevice(action.id, groupDevice, dps)
        }
    }
}
/**
 * Only "irIssueVii" actions are sent. Both the device from entityId and its gateway from
 * communicationId must be found, or nothing is published.
 */
private fun executeDeviceOnLocal(action: SceneAction) {
    L.i("ExecuteScene", "actionExecutor: ${action.actionExecutor}")
    L.i(EXECUTE_TAG, "actionExecutor: ${action.actionExecutor}")
    val dps = action.executorProperty?.let { JSONObject(it).toString() }
    var reportDps = action.extraProperty?.get("dps")?.let {
        // The "dps" extra must be a Map or this cast throws. A missing or empty value falls back
        // to an empty JSON object, so the infrared call always gets a report payload.
        JSONObject(it as Map<*, *>).toString()
    }
    if (reportDps.isNullOrEmpty()) {
        reportDps = JSONObject().toString()
    }
    DeviceUtil.getDevice(action.entityId)?.let { device ->
        if (action.actionExecutor == "irIssueVii") {
            DeviceUtil.getDevice(device.communicationId)?.let { gw ->
                executeInfraredDevice(action.id, gw, device, dps, reportDps)
            }
            L.i("ExecuteScene", "type: irv")
            L.i(EXECUTE_TAG, "type: irv")
        }
    }
}
/**
 * Sends an infrared command through the gateway, passing both the action dps and the report dps;
 * the outcome is recorded as TCP.
 */
private fun executeInfraredDevice(actionId: String, gw: DeviceBean, device: DeviceBean, actionDps: String?, reportDps: String?) {
    val target = if (device.isInfraredSubDev) TargetType.TARGET_INFRARE.value else TargetType.TARGET_DEVICE.value
    val protocolType = ProtocolType.PROTOCOL_TCP.value
    actionDps?.let {
        L.i(EXECUTE_TAG, "infraredPublishDps, gwId: ${gw.devId}, devId: ${device.devId}")
        DeviceUtil.sceneService.executeService().infraredPublishDps(gw.devId ?: "",
            device.devId ?: "", actionDps, reportDps, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_FAILURE.value, protocolType)
                }

                override fun onSuccess() {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_SUCCESS.value, protocolType)
                }
            })
    }
}
@Deprecated("unused")
private fun executeMeshDevice(actionId: String, device: DeviceBean, dps: String?) {
    val target = TargetType.TARGET_DEVICE.value
    val protocolType = ProtocolType.PROTOCOL_MESH.value
    dps?.let {
        DeviceUtil.sceneService.executeService().meshDevicePublishDps(
            device.meshId ?: "", device.nodeId ?: "", device.category ?: "",
            it,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_FAILURE.value, protocolType)
                }

                override fun onSuccess() {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_SUCCESS.value, protocolType)
                }
            })
    }
}
/**
 * Mesh group publish addressed by the group's meshId and localId rather than a device node id;
 * null fields become empty strings.
 */
private fun executeMeshGroupDevice(actionId: String, groupDevice: GroupBean, dps: String?) {
    val target = TargetType.TARGET_GROUP.value
    val protocolType = ProtocolType.PROTOCOL_MESH.value
    dps?.let {
        DeviceUtil.sceneService.executeService().meshGroupPublishDps(
            groupDevice.meshId ?: "", groupDevice.localId ?: "",
            groupDevice.category ?: "", it, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_FAILURE.value, protocolType)
                }

                override fun onSuccess() {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_SUCCESS.value, protocolType)
                }
            })
    }
}

/**
 * Every exit returns EXECUTE_PUSH_COMPLETE, including when no gateway or matching device is found
 * and nothing is sent. The gateway id and its LAN and MQTT states come from gwId when it is set.
 * Otherwise they come from the first action whose executor is in newLocalExecuteArray and whose
 * device exists; `any` stops at that action.
 */
private fun executeNewLocalScene(executeScene: ExecuteScene): ExecuteStatus {
    ExecuteAnalysisUtil.setExecuteSceneType(ExecuteType.EXECUTE_LOCAL.value)
    var meshId: String? = null
    var localOnline = false
    var cloudOnline = false
    if (executeScene.gwId.isNullOrEmpty()) {
        val contains = executeScene.actions.any { action ->
            val newLocalScene = newLocalExecuteArray.contains(action.actionExecutor)
            var found = false
            if (newLocalScene) {
                val device = DeviceUtil.getDevice(action.entityId)
                device?.let {
                    var communicationId = it.communicationId
                    localOnline = it.isLocalOnline
                    cloudOnline = it.isCloudOnline
                    // For a device reached through another device, the flags are replaced by that
                    // device's LAN and MQTT states when it is found. Otherwise the device's own
                    // local and cloud flags stay.
                    if (communicationId != it.devId) {
                        val dev = communicationId?.let { it1 -> DeviceUtil.getDevice(it1) }
                        dev?.let {
                            localOnline = dev.getCommunicationOnline(CommunicationEnum.LAN)
                            cloudOnline = dev.getCommunicationOnline(CommunicationEnum.MQTT)
                        }
                    } else {
                        communicationId = it.communicationId
                    }
                    // communicationId may be null, in which case meshId stays null and no dispatch
                    // happens below, though the scan still reports a match.
                    meshId = communicationId
                    found = true
                }
            }
            found
        }
        if (!contains) {
            return ExecuteStatus.EXECUTE_PUSH_COMPLETE
        }
    } else {
        meshId = executeScene.gwId
        // The `!!` holds because this branch runs only when gwId is neither null nor empty. A
        // gateway that is not found ends the call without sending anything.
        DeviceUtil.getDevice(executeScene.gwId!!)?.let {
            localOnline = it.getCommunicationOnline(CommunicationEnum.LAN)
            cloudOnline = it.getCommunicationOnline(CommunicationEnum.MQTT)
        } ?: return ExecuteStatus.EXECUTE_PUSH_COMPLETE
    }
    // LAN is preferred over MQTT. With neither available, the actions fall back to per-device
    // local supplement through localExecute.
    meshId?.let {
        if (localOnline) {
            L.i(EXECUTE_TAG, "newLocalScene execute by tcp.")
            executeNewLocalSceneForLocalOnline(it, executeScene.sceneId, executeScene.actions)
        } else if (cloudOnline) {
            L.i(EXECUTE_TAG, "newLocalScene execute by mqtt.")
            executeNewLocalSceneForMqtt(it, executeScene.sceneId, executeScene.actions)
        } else {
            L.i(EXECUTE_TAG, "newLocalScene execute by local.")
            localExecute(executeScene)
        }
    }
    return ExecuteStatus.EXECUTE_PUSH_COMPLETE
}

/**
 * Triggers the whole scene on the gateway by gateway id and scene id. The single callback fans
 * out, recording every action as a gateway target over TCP with the same result.
 */
private fun executeNewLocalSceneForLocalOnline(meshId: String, sceneId: String, actions: List<SceneAction>) {
    DeviceUtil.sceneService.executeService().executeLocalSceneNew(meshId, sceneId,
        object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                actions.forEach { action ->
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        action.id, TargetType.TARGET_GATEWAY.value,
                        SDKStatus.STATUS_FAILURE.value, ProtocolType.PROTOCOL_TCP.value)
                }
            }

            override fun onSuccess() {
                actions.forEach { action ->
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        action.id, TargetType.TARGET_GATEWAY.value,
                        SDKStatus.STATUS_SUCCESS.value, ProtocolType.PROTOCOL_TCP.value)
                }
            }
        })
}
/**
 * Same fan-out as the LAN variant, but the scene is triggered over MQTT and recorded with the MQTT
 * protocol.
 */
private fun executeNewLocalSceneForMqtt(meshId: String, sceneId: String, actions: List<SceneAction>) {
    DeviceUtil.sceneService.executeService().executeSceneMqtt(meshId, sceneId,
        object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                actions.forEach { action ->
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        action.id, TargetType.TARGET_GATEWAY.value,
                        SDKStatus.STATUS_FAILURE.value, ProtocolType.PROTOCOL_MQTT.value)
                }
            }

            override fun onSuccess() {
                actions.forEach { action ->
                    ExecuteAnalysisUtil.setExecuteActionInfo(
                        action.id, TargetType.TARGET_GATEWAY.value,
                        SDKStatus.STATUS_SUCCESS.value, ProtocolType.PROTOCOL_MQTT.value)
                }
            }
        })
}
/**
 * Any exception from the lambda becomes EXECUTE_EXCEPTION. Because CancellationException is an
 * Exception, a cancelled call also returns that status here instead of propagating.
 */
private suspend fun executeOnlineScene(executeScene: ExecuteScene, executeSceneOnCloud: suspend (sceneId: String, actions: List<SceneAction>) -> ExecuteStatus): ExecuteStatus {
    ExecuteAnalysisUtil.setExecuteSceneType(ExecuteType.EXECUTE_CLOUD.value)
    return try {
        executeSceneOnCloud.invoke(executeScene.sceneId, executeScene.actions)
    } catch (e: Exception) {
        L.e("ExecuteScene.execute", e.message, e)
        ExecuteStatus.EXECUTE_EXCEPTION
    }
}
/**
 * The lambda's returned or thrown status is not kept. localExecute always runs afterwards, and the
 * result is EXECUTE_PUSH_COMPLETE regardless of the cloud outcome.
 */
private suspend fun executeSceneOnCloudWithSupplement(executeScene: ExecuteScene, executeSceneOnCloud: suspend (sceneId: String, actions: List<SceneAction>) -> ExecuteStatus): ExecuteStatus {
    ExecuteAnalysisUtil.setExecuteSceneType(ExecuteType.EXECUTE_CLOUD.value)
    try {
        executeSceneOnCloud.invoke(executeScene.sceneId, executeScene.actions)
    } catch (e: Exception) {
        L.e(EXECUTE_TAG, e.message, e)
        ExecuteStatus.EXECUTE_EXCEPTION
    }
    localExecute(executeScene)
    return ExecuteStatus.EXECUTE_PUSH_COMPLETE
}
/**
 * Lists where every action is a Zigbee sub-device with complete standard scene info suspend
 * through the gateway scene calls. All others use the batch path, which does not suspend.
 */
private suspend fun executeSceneOnLocal(actions: List<SceneAction>): ExecuteStatus {
    ExecuteAnalysisUtil.setExecuteSceneType(ExecuteType.EXECUTE_LOCAL.value)
    if (isZigbeeStandardLocalScene(actions)) {
        L.i(EXECUTE_TAG, "executeZigbeeSceneOnLocal")
        executeZigbeeSceneOnLocal(actions)
    } else {
        executeSceneOnLocalByBatch(actions)
    }
    return ExecuteStatus.EXECUTE_PUSH_COMPLETE
}

/**
 * Group and infrared actions are published immediately as they are met. "dpIssue" actions are
 * queued and sent in one batch after the loop. Every other executor is ignored.
 */
private fun executeSceneOnLocalByBatch(actions: List<SceneAction>) {
    val batchExecutionDpsList = mutableListOf<BatchExecutionDps>()
    actions.forEach { action ->
        when(action.actionExecutor) {
            "deviceGroupDpIssue" -> {
                L.d(EXECUTE_TAG, "executeSceneOnLocal, groupId: ${action.entityId}")
                executeDeviceGroupOnLocal(action)
            }
            "irIssueVii" -> {
                L.d(EXECUTE_TAG, "executeSceneOnLocal, deviceId: ${action.entityId}")
                executeDeviceOnLocal(action)
            }
            "dpIssue" -> {
                val devId = action.entityId
                val device = DeviceUtil.getDevice(devId)
                val target = TargetType.TARGET_DEVICE.value
                // A device that is not found is still queued by its devId; only its recorded
                // protocol falls back to unknown.
                val protocolType = device?.let { getDevPro(it).value } ?: ProtocolType.PROTOCOL_UNKNOW.value
                val dps = action.executorProperty?.let { JSONObject(it).toString() }
                val batchExecutionDps = BatchExecutionDps(devId, dps, object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            L.e(EXECUTE_TAG, "devId: $devId, execute dps failed in batch queue. code: $code, error: $error")
                            ExecuteAnalysisUtil.setExecuteActionInfo(action.id,
                                target, SDKStatus.STATUS_FAILURE.value, protocolType)
                        }

                        override fun onSuccess() {
                            L.i(EXECUTE_TAG, "devId: $devId, execute dps suc in batch queue.")
                            ExecuteAnalysisUtil.setExecuteActionInfo(action.id,
                                target, SDKStatus.STATUS_SUCCESS.value, protocolType)
                        }
                    }
                )
                // add on this MutableList returns true, so each queued device is logged.
                if (batchExecutionDpsList.add(batchExecutionDps)) {
                    L.i(EXECUTE_TAG, "devId: $devId add to batch execute list.")
                }
            }

            else -> {}
        }
    }
    batchExecuteDeviceOnLocal(batchExecutionDpsList)
}

@Deprecated("unused")
private fun executeSigMeshDevice(actionId: String, device: DeviceBean, dps: String?) {
    val target = TargetType.TARGET_DEVICE.value
    val protocolType = ProtocolType.PROTOCOL_SIG_MESH.value
    dps?.let {
        DeviceUtil.sceneService.executeService().sigMeshDevicePublishDps(
            device.meshId ?: "", device.nodeId ?: "", device.category ?: "",
            it,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_FAILURE.value, protocolType)
                }

                override fun onSuccess() {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_SUCCESS.value, protocolType)
                }
            })
    }
}
/**
 * SIG mesh group publish addressed by the group's meshId and localId; the outcome is recorded as a
 * group target over SIG mesh.
 */
private fun executeSigMeshGroupDevice(actionId: String, groupDevice: GroupBean, dps: String?) {
    val target = TargetType.TARGET_GROUP.value
    val protocolType = ProtocolType.PROTOCOL_SIG_MESH.value
    dps?.let {
        DeviceUtil.sceneService.executeService().sigMeshGroupPublishDps(
            groupDevice.meshId ?: "", groupDevice.localId ?: "",
            groupDevice.category ?: "", it, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_FAILURE.value, protocolType)
                }

                override fun onSuccess() {
                    ExecuteAnalysisUtil.setExecuteActionInfo(actionId, target,
                        SDKStatus.STATUS_SUCCESS.value, protocolType)
                }
            })
    }
}
/**
 * Actions run one after another, since each one suspends until its gateway callback. An exception
 * in one action is caught so the rest still run. An action lacking string gid, sid or gwId values
 * in extraProperty is skipped with no record.
 */
private suspend fun executeZigbeeSceneOnLocal(actions: List<SceneAction>) {
    actions.forEach { action ->
        action.extraProperty?.run run@{
            val gid = get("gid") as? String ?: ""
            val sid = get("sid") as? String ?: ""
            val gwId = get("gwId") as? String ?: ""
            // `as?` turns a missing or non-string value into an empty string, which causes the
            // skip.
            if (sid.isEmpty() || gid.isEmpty() || gwId.isEmpty()) {
                return@run
            }
            // A pair that already succeeded in an earlier run, or earlier in this list, is
            // recorded as a success without being sent again.
            if (ExecuteAnalysisUtil.gidSidList.contains(Pair(gid, sid))) {
                L.i(EXECUTE_TAG, "target{ actionId: ${action.id} }: successful earlier.")
                // 已经成功了就直接返回成功
                ExecuteAnalysisUtil.setExecuteActionInfo(action.id,
                    TargetType.TARGET_GATEWAY.value,
                    SDKStatus.STATUS_SUCCESS.value,
                    ProtocolType.PROTOCOL_ZIGBEE.value)
            } else {
                try {
                    val result = executeZigbeeSceneOnLocalInternal(action, gwId, gid, sid)
                    L.i(EXECUTE_TAG, "target{ actionId: ${action.id} }: executeZigbeeSceneOnLocalInternal{gwId: $gwId, gid: $gid, sid: $sid} result: $result")
                } catch (e: Exception) {
                    L.e(EXECUTE_TAG, "target{ actionId: ${action.id} }: executeZigbeeSceneOnLocalInternal exception, ${e.message}", e)
                }
            }
        }
    }
    L.i(EXECUTE_TAG, "executeZigbeeSceneOnLocal complete.")
}

/**
 * Turns the callback into a suspend result: false on error, true on success. Only a success adds
 * the gid/sid pair to gidSidList, so failed pairs are retried on the next run.
 */
private suspend fun executeZigbeeSceneOnLocalInternal(action: SceneAction, gwId: String, gid: String, sid: String): Boolean {
   return suspendCancellableCoroutine {
        DeviceUtil.sceneService.executeService().executeLocalScene(gwId, gid, sid, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                ExecuteAnalysisUtil.setExecuteActionInfo(action.id, TargetType.TARGET_GATEWAY.value,
                    SDKStatus.STATUS_FAILURE.value, ProtocolType.PROTOCOL_ZIGBEE.value)
                it.resume(false, null)
            }

            override fun onSuccess() {
                ExecuteAnalysisUtil.setExecuteActionInfo(action.id, TargetType.TARGET_GATEWAY.value,
                    SDKStatus.STATUS_SUCCESS.value, ProtocolType.PROTOCOL_ZIGBEE.value)
                ExecuteAnalysisUtil.gidSidList.add(Pair(gid, sid))
                it.resume(true, null)
            }
        })
    }
}
/**
 * Checked in this priority: SIG mesh, then BLE mesh, then single BLE, then beacon, else unknown.
 * Example: a device flagged both single BLE and beacon yields PROTOCOL_BLE.
 */
private fun getDevPro(dev: DeviceBean): ProtocolType {
    return if (dev.isSigMesh) {
        ProtocolType.PROTOCOL_SIG_MESH
    } else if (dev.isBlueMesh) {
        ProtocolType.PROTOCOL_MESH
    } else if (dev.isSingleBle) {
        ProtocolType.PROTOCOL_BLE
    } else if (dev.isBeacon) {
        ProtocolType.PROTOCOL_BEACON
    } else {
        ProtocolType.PROTOCOL_UNKNOW
    }
}
/**
 * A group is published locally only when at least one member is SIG mesh, BLE mesh, single BLE or
 * beacon and is not cloud online. A null member list or a non-group executor does nothing.
 */
private fun groupLocalExecuteSupplement(action: SceneAction) {
    if (action.actionExecutor == "deviceGroupDpIssue") {
        DeviceUtil.getGroupDevices(NumberUtils.toLong(action.entityId))?.any { device ->
            ((device.isSigMesh || device.isBlueMesh || device.isSingleBle || device.isBeacon) && !device.isCloudOnline)
        }?.let {
            if (it) { executeDeviceGroupOnLocal(action) } }
    }
}
/**
 * True when every executor is in localExecuteArray and either every target is local online, or at
 * least one is and the phone has no network. Example: three actions with two local online gives
 * true when the network is down, and false, meaning cloud with supplement, when it is up.
 */
private fun isCanDoOnLocal(actions: List<SceneAction>): Boolean {
    var canDoOnLocal = false
    val allCanLocalExecute = actions.all { it -> localExecuteArray.contains(it.actionExecutor) }.also {
        L.i(EXECUTE_TAG, "all actionExecutor can local exec? $it")
    }
    if (allCanLocalExecute) {
        var allDeviceLocalOn = actions.all { it ->
            isDeviceLocalOnline(it)
        }.also {
            L.i(EXECUTE_TAG, "all dev local online? $it")
        }
        if (!allDeviceLocalOn) {
            val deviceLocalOn = actions.any { it -> isDeviceLocalOnline(it) }.also {
                L.i(EXECUTE_TAG, "exist dev local online? $it")
            }
            if (deviceLocalOn) {
                val networkUnvailable = (!ThingNetworkUtils.isAvailable()).also {
                    L.e(EXECUTE_TAG, "app network unavailable? $it")
                }
                if (networkUnvailable) {
                    allDeviceLocalOn = true
                }
            }
        }
        if (allDeviceLocalOn) {
            canDoOnLocal = true
        }
    }

    return canDoOnLocal
}
/**
 * When the device has a communicationId whose device is found, that device's state decides: local
 * online and not cloud online. Otherwise the device's own flags decide the same way. Example: a
 * found gateway that is online both ways gives false, whatever the sub-device's flags.
 */
private fun isCommonDeviceCanLocalExecuteSupplement(device: DeviceBean): Boolean {
    return (
            device.communicationId
        ?.let { gwId -> DeviceUtil.getDevice(gwId) }
        ?.run { isLocalOnline && !isCloudOnline }
        ?: (device.isLocalOnline && !device.isCloudOnline)) }
/**
 * "irIssueVii" and "dpIssue" check the device itself, and a device that is not found counts as
 * offline. Every other executor is treated as a group whose id is parsed from entityId.
 */
private fun isDeviceLocalOnline(executeAction: SceneAction): Boolean {
    return if (executeAction.actionExecutor == "irIssueVii"
        || executeAction.actionExecutor == "dpIssue") {
        DeviceUtil.getDevice(executeAction.entityId)?.let { device ->
            DeviceUtil.isDeviceLocalOnline(device) } ?: false
    } else {
        DeviceUtil.isGroupDeviceLocalOnline(NumberUtils.toLong(executeAction.entityId))
    }
}
/**
 * True only when extraProperty is non-empty and holds non-empty sid, gid and gwId. The `as
 * String?` casts throw if any of those values is present but not a String.
 */
fun isLocalAction(action: SceneAction): Boolean {
    val standardSceneInfo = action.extraProperty?.run {
        if (this.isNotEmpty()) {
            StandardSceneInfo(
                this["sid"] as String? ?: "",
                this["gid"] as String? ?: "",
                this["gwId"] as String? ?: ""
            )
        } else null
    }
    return standardSceneInfo != null
            && standardSceneInfo.gwId.isNotEmpty()
            && standardSceneInfo.gid.isNotEmpty()
            && standardSceneInfo.sid.isNotEmpty()
}
/**
 * One cloud-only executor anywhere in the list is enough to force the whole scene to the cloud.
 */
private fun isOnlyExecuteByCloud(actions: List<SceneAction>): Boolean = actions.any { it.actionExecutor in onlyExecuteByCloudActionExecutorList }
/**
 * `return@forEach` moves on to the next action, while `return false` leaves the whole function at
 * the first action that is not a Zigbee sub-device with complete standard scene info. An empty
 * list yields true.
 */
private fun isZigbeeStandardLocalScene(actions: List<SceneAction>): Boolean {
    actions.forEach { action ->
        val device = DeviceUtil.getDevice(action.entityId)
        if (device?.isZigBeeSubDev == true && isLocalAction(action)) {
            return@forEach
        }
        return false
    }
    return true
}
/**
 * Supplements cloud or gateway execution by writing dps directly to devices that look reachable
 * only locally. Group actions are handed to groupLocalExecuteSupplement, and devices that are not
 * found are skipped silently.
 */
private fun localExecute(executeScene: ExecuteScene) {
    val batchExecutionDpsList = mutableListOf<BatchExecutionDps>()
    executeScene.actions.forEach { action ->
        if (action.actionExecutor == "deviceGroupDpIssue") {
            groupLocalExecuteSupplement(action)
            return@forEach
        }
        val devId = action.entityId
        val device = DeviceUtil.getDevice(devId)
        val dps = action.executorProperty?.let { JSONObject(it).toString() }
        device?.let {
            val protocolType = getDevPro(it).value
            // The empty branches only select the case: SIG or BLE mesh when local online and cloud
            // offline, single BLE or beacon when cloud offline, otherwise the communication-device
            // check. Any match falls through to queueing, and only the final else skips the
            // device.
            if (it.isSigMesh && it.isLocalOnline && !it.isCloudOnline) {

            } else if (it.isBlueMesh && it.isLocalOnline && !it.isCloudOnline) {

            } else if ((it.isSingleBle || it.isBeacon) && !it.isCloudOnline) {

            } else if (isCommonDeviceCanLocalExecuteSupplement(it)) {

            } else {
                L.i(EXECUTE_TAG, "devId: $devId can't supplement local execute.")
                return@forEach
            }
            val batchExecutionDps = BatchExecutionDps(devId, dps, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    L.e(EXECUTE_TAG, "devId: $devId, execute dps failed in batch queue. code: $code, error: $error")
                    ExecuteAnalysisUtil.setExecuteActionInfo(action.id, TargetType.TARGET_DEVICE.value, SDKStatus.STATUS_FAILURE.value, protocolType)
                }

                override fun onSuccess() {
                    L.i(EXECUTE_TAG, "devId: $devId, execute dps suc in batch queue.")
                    ExecuteAnalysisUtil.setExecuteActionInfo(action.id, TargetType.TARGET_DEVICE.value, SDKStatus.STATUS_SUCCESS.value, protocolType)
                }
            })
            if (batchExecutionDpsList.add(batchExecutionDps)) {
                L.i(EXECUTE_TAG, "devId: $devId add to batch execute list.")
            }
        }
    }
    // One batch request carries every qualifying device, and none is made when no device
    // qualified.
    batchExecuteDeviceOnLocal(batchExecutionDpsList)
}
