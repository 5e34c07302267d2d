/*
 * Builds analytics event maps about scene execution and sends them to a lazily looked-up
 * StatService. Callers first record per-action details with setExecuteActionInfo and the scene
 * type with setExecuteSceneType. analysisActionExecuteResult and analysisExecuteResult read that
 * shared state and send nothing if it is missing, so the setters must run before the result calls.
 * clearDataCache resets all three pieces of state, which are held in a volatile field and
 * concurrent collections.
 */
package com.calverex.smart.scene.execute

import android.bluetooth.BluetoothAdapter
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.MicroContext
import com.calverex.smart.base.utils.ThingNetworkUtils
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteActionInfoBean
import com.calverex.smart.scene.execute.model.ExecuteStatus
import com.calverex.smart.scene.execute.model.TargetType
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.constant.deviceTypeActionArray
import com.calverex.smart.scene.model.constant.sceneTypeArray
import com.calverex.smart.statapi.StatService
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ExecuteAnalysisUtil {
    private const val ANALYSIS_EXECUTE_RESULT = "thing_or0qc4wfs517y8n8d1du2yn56k79lafj"
    private const val ANALYSIS_EXECUTE_STATUS = "thing_4smya38jh8q3wqu0rob94o43i1rror3z"
    private const val ANALYSIS_ACTION_EXECUTE_RESULT = "thing_in4sf3ep1warq1vxrl8wzrtbgdwmpx75"

    /**
     * The lookup result is cast to a nullable type, and every send goes through a safe call, so no
     * event is sent when no service is found.
     */
    private val analysisService: StatService? by lazy {
        MicroContext.findServiceByInterface(StatService::class.java.name) as StatService?
    }

    @Volatile
    private var executeSceneType: String? = null

    /**
     * This list is only emptied here, by clearDataCache.
     */
    val gidSidList: MutableList<Pair<String, String>> = CopyOnWriteArrayList()

    /**
     * Maps an action id to the target, status and protocol recorded by setExecuteActionInfo;
     * analysisActionExecuteResult reads it.
     */
    private val executeActionInfoMap = ConcurrentHashMap<String, ExecuteActionInfoBean>()

    fun analysisActionExecuteResult(
        sceneId: String,
        action: SceneAction,
        isNewLocal: Boolean,
        status: ActionExecuteStatus
    ) {
        val executeActionInfoBean: ExecuteActionInfoBean? =
            executeActionInfoMap[action.id]
        L.e(
            "ExecuteScene.execute",
            "actionId{ sceneId: $sceneId }: ${action.id} will mark status: ${status.name}. no publish yet? ${executeActionInfoBean == null}"
        )
        // An action with no recorded info is logged but not reported.
        if (executeActionInfoBean == null) return
        val analysisData: MutableMap<String, Any> = LinkedHashMap()
        analysisData["action_id"] = action.id
        analysisData["scene_id"] = sceneId
        analysisData["isNewLocalScene"] = if (isNewLocal) 1 else 0
        analysisData["network_enable"] = if (ThingNetworkUtils.isConnected()) 1 else 0
        // getDefaultAdapter returns null on devices without Bluetooth, in which case this is
        // reported as 0.
        analysisData["ble_enable"] = if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) 1 else 0
        // The target decides which id key is added. For example, a gateway target with executor
        // "dpIssue" gets gateway_id set to the entity device's communicationId, or "" if that
        // device is not found. A matching target whose executor does not fit still adds its key,
        // with an empty string.
        executeActionInfoBean.target?.let { target ->
            analysisData["target"] = target
            if (target == TargetType.TARGET_GATEWAY.value) {
                val gwId = if (action.actionExecutor == "dpIssue")
                    action.entityId.let { DeviceUtil.getDevice(it)?.communicationId ?: "" }
                else ""
                analysisData["gateway_id"] = gwId
            } else if (target == TargetType.TARGET_GROUP.value) {
                val sgId =
                    if (action.actionExecutor == "deviceGroupDpIssue")
                        action.entityId ?: ""
                    else ""
                analysisData["device_group_id"] = sgId
            } else if (target == TargetType.TARGET_INFRARE.value || target == TargetType.TARGET_DEVICE.value) {
                // Device and infrared targets report device_id only when the executor is listed in
                // deviceTypeActionArray.
                val sgId = if (deviceTypeActionArray.contains(action.actionExecutor))
                    action.entityId ?: ""
                else ""
                analysisData["device_id"] = sgId
            } else if (target == TargetType.TARGET_CLOUD_SCENE.value) {
                val cdId = if (sceneTypeArray.contains(action.actionExecutor))
                    action.entityId ?: ""
                else ""
                analysisData["sub_scene_id"] = cdId
            }
        }
        executeActionInfoBean.protocol?.let { protocol ->
            analysisData["protocol"] = protocol
        }
        executeActionInfoBean.status?.let { beanStatus ->
            analysisData["status"] = beanStatus
        }
        // Only EXECUTE_ACTION_RESULT_SUCCESS reports 1; every other status reports 0.
        analysisData["result"] =
            if (status == ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS) 1 else 0
        analysisService?.eventObjectMap(ANALYSIS_ACTION_EXECUTE_RESULT, analysisData)
    }

    fun analysisExecuteResult(
        sceneId: String, result: Boolean, isNewLocal: Boolean
    ) {
        // The volatile field is read once into a local, so the null check and the value put in the
        // map are the same value.
        val sType: String? = executeSceneType
        L.e(
            "ExecuteScene.execute",
            "sceneId: $sceneId will mark execute result: $result. no executeSceneType yet? ${sType == null}"
        )
        sType ?: return
        val analysisData: MutableMap<String, Any> = LinkedHashMap()
        analysisData["scene_id"] = sceneId
        analysisData["executeType"] = sType
        analysisData["result"] = if (result) 1 else 0
        analysisData["isNewLocalScene"] = if (isNewLocal) 1 else 0
        analysisData["network_enable"] = if (ThingNetworkUtils.isConnected()) 1 else 0
        analysisData["ble_enable"] = if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) 1 else 0
        analysisService?.eventObjectMap(ANALYSIS_EXECUTE_RESULT, analysisData)
    }

    fun analysisExecuteStatus(sceneId: String, executeStatus: ExecuteStatus) {
        val analysisData: MutableMap<String, Any> = LinkedHashMap()
        analysisData["scene_id"] = sceneId
        // Only the two all-offline and all-removed statuses add an error_code, 5 and 6. Every
        // other status reports executable 1 with no error_code.
        when (executeStatus) {
            ExecuteStatus.EXECUTE_ALL_OFFLINE -> {
                analysisData["executable"] = 0
                analysisData["error_code"] = 5
            }

            ExecuteStatus.EXECUTE_ALL_REMOVE -> {
                analysisData["executable"] = 0
                analysisData["error_code"] = 6
            }

            else -> analysisData["executable"] = 1
        }
        analysisService?.eventObjectMap(ANALYSIS_EXECUTE_STATUS, analysisData)
    }

    /**
     * This clears the scene type, so analysisExecuteResult sends nothing until setExecuteSceneType
     * is called again.
     */
    fun clearDataCache() {
        executeSceneType = null
        gidSidList.clear()
        executeActionInfoMap.clear()
    }

    fun setExecuteActionInfo(actionId: String, target: String, status: Int, protocol: String) {
        // A bean is created only the first time an action id is seen. Later calls overwrite the
        // target, status and protocol of the existing bean, so the last values win.
        if (executeActionInfoMap[actionId] == null) {
            L.i(
                "ExecuteScene.execute",
                "target{ actionId: $actionId }: $target publish status: $status via pro: $protocol"
            )
            executeActionInfoMap[actionId] = ExecuteActionInfoBean()
        }
        executeActionInfoMap[actionId]?.target = target
        executeActionInfoMap[actionId]?.status = status
        executeActionInfoMap[actionId]?.protocol = protocol
    }

    fun setExecuteSceneType(type: String) {
        executeSceneType = type
    }
}
