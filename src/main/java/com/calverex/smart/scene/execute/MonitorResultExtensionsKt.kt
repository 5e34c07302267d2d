/*
 * Turns an ExecuteScene's actions into one Flow of result snapshots that reports each action's
 * progress while the scene runs. monitorResult uses preDeal to split the actions into batches at
 * each delay action. It then builds monitoring flows: device and group dp reports, MQTT protocol
 * 802 and 400 messages, immediate success, or a timed wait. Flows inside a batch are merged, and
 * batches and delays are concatenated in scene order. Every monitor writes into one shared list
 * through updateInitialActionResult and emits a copy of it, and because batches are concatenated,
 * a batch's monitors must close before the next delay or batch can start.
 */
package com.calverex.smart.scene.execute

import android.util.SparseArray
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.lib.util.DeviceUtil as SceneLibDeviceUtil
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.constant.deviceTypeActionArray
import com.calverex.smart.utils.NumberUtils
import java.util.Collections
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Timeout and repeat period, in milliseconds, for the device, group, protocol 802 and energy
 * monitors' timer tasks.
 */
const val MONITOR_TIMEOUT_MILLIS = 10 * 1000L

/**
 * Longer timeout and period used by monitorMqtt400Flow for actions whose executor is not
 * "energyDpIssue".
 */
const val AI_ACTION_MONITOR_TIMEOUT_MILLIS = 20 * 1000L

/**
 * When an executorProperty holds this key, only its value (as a string) is the dp id awaited,
 * instead of every key of the map.
 */
const val DP_STEP_DP_ID_KEY = "dpId"

/**
 * One lock shared by every list that goes through synchronizedGet and synchronizedSet, across all
 * scenes at once.
 */
val lock = ReentrantLock()

/**
 * Reads an element under the shared lock so it never interleaves with a synchronizedSet on the
 * same list.
 */
fun List<ActionExecuteResult>.synchronizedGet(index: Int): ActionExecuteResult {
    lock.withLock {
        return this[index]
    }
}

/**
 * Replaces an element in place under the shared lock; the list's size never changes, so callers
 * may do this while iterating the same list.
 */
fun MutableList<ActionExecuteResult>.synchronizedSet(index: Int, value: ActionExecuteResult) {
    lock.withLock {
        this[index] = value
    }
}

/**
 * Unregisters the execution listener tied to this action's target. Nothing happens when the device
 * can't be found or the executor is neither a device type nor "deviceGroupDpIssue".
 */
fun SceneAction.releaseMonitor() {
    val actionExecutor = actionExecutor
    // For device actions, the mesh kind of the device decides which unregister call is used; blue
    // mesh is checked before sig mesh, and any other device is unregistered by its devId.
    if (actionExecutor in deviceTypeActionArray) {
        val entityId = entityId
        val device = entityId?.let { DeviceUtil.getDevice(it) }
        if (device != null) {
            if (device.isBlueMesh) {
                releaseMeshMonitor(device.meshId)
            } else if (device.isSigMesh) {
                releaseSigMeshMonitor(device.meshId)
            } else {
                releaseDeviceMonitor(device.devId)
            }
        }
    } else if (actionExecutor == "deviceGroupDpIssue") {
        // Group actions carry the group id as the entityId string, so it is converted to a Long
        // before unregistering.
        releaseGroupMonitor(NumberUtils.toLong(entityId))
    }
}

/**
 * Builds the whole progress stream in this order: initial snapshot, then batches and delays in
 * scene order. Every element is a full copy of the result list, one entry per action not marked
 * deleted. The returned flow is cold, so the monitors only start when it is collected.
 */
@FlowPreview
fun ExecuteScene.monitorResult(): Flow<List<ActionExecuteResult>> {
    // Becomes true once any action reports SUCCESS; updateInitialActionResult reads it to decide
    // the scene-level result.
    val isSceneExecuteSuc = AtomicBoolean(false)
    // Ids of actions that have been given a status by updateInitialActionResult. It is
    // synchronized because listener callbacks and timer tasks run on other threads.
    val updatedActionExecuteResults: MutableSet<String> =
        Collections.synchronizedSet(mutableSetOf())

    // Actions flagged with isDevDelMark are left out entirely, so they get no result entry and no
    // monitor.
    val actionList = mutableListOf<SceneAction>()
    actions.forEach {
        if (!it.isDevDelMark) {
            actionList.add(it)
        }
    }
    // Every kept action starts as LOADING with underDelay false; this mutable list is the shared
    // state that all monitors below update in place.
    val initialActionResults = actionList.map { action ->
        ActionExecuteResult(false, action, ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING)
    }.toMutableList()

    // Built from the same list object, so it emits whatever the list holds when the concatenated
    // flow starts collecting it.
    val initialStateFlow = getInitialStateFlow(initialActionResults)

    // Each array maps a batch number to that batch's actions of one kind, keyed by action id;
    // preDeal fills them.
    val deviceActionResultArray = SparseArray<MutableMap<String, ActionExecuteResult>>(10)
    val groupActionResultArray = SparseArray<MutableMap<String, ActionExecuteResult>>(10)
    val smartGuardianActionResultArray = SparseArray<MutableMap<String, ActionExecuteResult>>(1)
    val aiActionResultArray = SparseArray<MutableMap<String, ActionExecuteResult>>(10)
    val energyActionResultArray = SparseArray<MutableMap<String, ActionExecuteResult>>(10)
    val otherActionResultArray = SparseArray<MutableMap<String, ActionExecuteResult>>(10)
    val delayActionResultArray = SparseArray<MutableMap<String, ActionExecuteResult>>(10)

    // True only when the scene's first kept action is a delay, which decides below whether delays
    // or batches lead the concatenation.
    val initialWithDelay: Boolean = preDeal(
        initialActionResults, deviceActionResultArray, groupActionResultArray,
        smartGuardianActionResultArray, aiActionResultArray,
        energyActionResultArray, otherActionResultArray, delayActionResultArray
    )

    // Holds one entry per batch that has at least one non-delay action, so its indices count only
    // non-empty batches, not batch numbers.
    val batchFlowList = ArrayList<Flow<List<ActionExecuteResult>>>()
    // One flow per delay action, in scene order, because each delay gets its own batch number.
    val delayFlowList = ArrayList<Flow<List<ActionExecuteResult>>>()

    // 顺序执行的flow列表
    val concatFlows = ArrayList<Flow<List<ActionExecuteResult>>>()

    // preDeal gives each delay its own batch number, so this is the number of delays, and there
    // are up to this many plus one batches.
    val maxBatchSize= delayActionResultArray.size()

    L.i("ExecuteScene.execute", "total batch count: ${if (initialWithDelay) maxBatchSize else maxBatchSize+1}")

    // The loop is inclusive because the actions after the last delay form one extra batch; for
    // example, two delays give batches 0, 1 and 2.
    for (batchNo in 0..maxBatchSize) {
        val batchMergeFlowList = ArrayList<Flow<List<ActionExecuteResult>>>()
        L.i("ExecuteScene.execute", "tidy mergeFlows now, batchNo: $batchNo")
        // Device actions of a batch share one flow, which watches all their devices together; the
        // other kinds below get one flow per action.
        val batchActionResultMap = deviceActionResultArray[batchNo]
        if (batchActionResultMap != null) {
            val batchDevChangeFlow =
                batchMonitorDeviceChangeFlow(
                    scene = this,
                    batchNo = batchNo,
                    batchDeviceActionResult = batchActionResultMap.values.toList(),
                    actionId2ActionResultMap = batchActionResultMap.toMutableMap(),
                    initialActionResults = initialActionResults,
                    isSceneExecuteSuc = isSceneExecuteSuc,
                    updatedActionExecuteResults = updatedActionExecuteResults
                )
            L.d("ExecuteScene.execute", "batchNo: $batchNo, add batchDevChangeFlow")
            batchMergeFlowList.add(batchDevChangeFlow)
        }

        // Each group action gets its own monitor, because each one registers a listener for its
        // own group id.
        val groupActionResultMap = groupActionResultArray[batchNo]
        if (groupActionResultMap != null) {
            groupActionResultMap.values.toList().forEachIndexed { index, it ->
                val groupChangeFlow =
                    monitorGroupChangeFlow(
                        scene = this,
                        batchNo = batchNo,
                        actionResult = it,
                        initialActionResults = initialActionResults,
                        isSceneExecuteSuc, updatedActionExecuteResults
                    )
                L.d("ExecuteScene.execute", "batchNo: $batchNo, add groupChangeFlow_$index")
                batchMergeFlowList.add(groupChangeFlow)
            }
        }

        // Actions with executor "armedState" are watched through protocol 802 messages.
        val smartGuardianArmedStateResultMap = smartGuardianActionResultArray[batchNo]
        if (smartGuardianArmedStateResultMap != null) {
            smartGuardianArmedStateResultMap.values.toList().forEachIndexed { index, actionResult ->
                val mqtt802Flow = monitorMqtt802Flow(this, batchNo, actionResult,
                    initialActionResults, isSceneExecuteSuc, updatedActionExecuteResults)
                L.d("ExecuteScene.execute", "batchNo: $batchNo, add mqtt802Flow_$index")
                batchMergeFlowList.add(mqtt802Flow)
            }
        }

        //ai能量块action
        val aiActionResultMap = aiActionResultArray[batchNo]
        // AI actions and energy actions both use monitorMqtt400Flow, which chooses its timeout and
        // its device checks from the action's executor.
        if (aiActionResultMap != null) {
            aiActionResultMap.values.toList().forEachIndexed { index, actionResult ->
                val mqtt400Flow = monitorMqtt400Flow(this, batchNo, actionResult,
                    initialActionResults, isSceneExecuteSuc, updatedActionExecuteResults)
                L.d("ExecuteScene.execute", "batchNo: $batchNo, add mqtt400Flow_$index")
                batchMergeFlowList.add(mqtt400Flow)
            }
        }

        //energy action
        val energyActionResultMap = energyActionResultArray[batchNo]
        if (energyActionResultMap != null) {
            energyActionResultMap.values.toList().forEachIndexed { index, actionResult ->
                val mqtt400Flow = monitorMqtt400Flow(this, batchNo, actionResult,
                    initialActionResults, isSceneExecuteSuc, updatedActionExecuteResults)
                L.d("ExecuteScene.execute", "batchNo: $batchNo, add mqtt400Flow_$index")
                batchMergeFlowList.add(mqtt400Flow)
            }
        }

        // Every action of an executor not handled above is marked SUCCESS as soon as its flow is
        // collected.
        val otherActionResultMap = otherActionResultArray[batchNo]
        if (otherActionResultMap != null) {
            otherActionResultMap.values.toList().forEachIndexed { index, actionResult ->
                val others =
                    otherFlow(
                        this, batchNo, actionResult,
                        initialActionResults, isSceneExecuteSuc, updatedActionExecuteResults
                    )
                L.d("ExecuteScene.execute", "batchNo: $batchNo, add otherFlow_$index")
                batchMergeFlowList.add(others)
            }
        }

        // Delay flows are kept apart from batchMergeFlowList because they run between batches, not
        // alongside them.
        val delayActionResultMap = delayActionResultArray[batchNo]
        if (delayActionResultMap != null) {
            delayActionResultMap.values.toList().forEach { actionResult ->
                val delay = delayFlow(batchNo, actionResult, initialActionResults)
                L.d("ExecuteScene.execute", "batchNo: $batchNo, add delayFlow")
                delayFlowList.add(delay)
            }
        }

        // With several monitors, flattenMerge runs them concurrently, at most DEFAULT_CONCURRENCY
        // at once, and the batch completes only when all of them complete.
        if (batchMergeFlowList.size > 1) {
            batchFlowList.add(
                flowOf(*batchMergeFlowList.toTypedArray())
                    .flattenMerge(concurrency = batchMergeFlowList.size.coerceAtMost(DEFAULT_CONCURRENCY))
            )
            L.d("ExecuteScene.execute", "batchNo: $batchNo, tidy ${batchMergeFlowList.size} flows into mergedFlows.")
        } else if (batchMergeFlowList.size == 1) {
            batchFlowList.addAll(batchMergeFlowList)
            L.d("ExecuteScene.execute", "batchNo: $batchNo, tidy 1 flows into mergedFlows.")
        } else L.e("ExecuteScene.execute", "batchNo: $batchNo no batchFlowList need tidy!")
    }

    // 初始状态首先发送；
    concatFlows.add(initialStateFlow)

    // With no delays there is only batch 0, so at most one merged flow follows the initial
    // snapshot.
    if (delayFlowList.isEmpty()) {
        val batchFlow = batchFlowList.getOrNull(0)
        if (batchFlow != null) {
            concatFlows.add(batchFlow)
            L.d("ExecuteScene.execute", "add mergedFlow to concatFlows, index: 0")
        }
    } else {
        // The pairing walks delay index and batchFlowList index together. Example: [delay, A]
        // gives initial, delay0, batch of A. [A, delay, B] gives initial, batch of A, delay0,
        // batch of B, and the last delay also appends the batch at index + 1.
        delayFlowList.forEachIndexed { index, delay ->
            if (initialWithDelay) {
                concatFlows.add(delay)
                L.d("ExecuteScene.execute", "add delayFlow to concatFlows, index: $index")

                batchFlowList.getOrNull(index)?.let {
                    concatFlows.add(it)
                    L.d("ExecuteScene.execute", "add mergedFlow to concatFlows, index: $index")
                }
            } else {
                batchFlowList.getOrNull(index)?.let {
                    concatFlows.add(it)
                    L.d("ExecuteScene.execute", "add mergedFlow to concatFlows, index: $index")
                }

                concatFlows.add(delay)
                L.d("ExecuteScene.execute", "add delayFlow to concatFlows, index: $index")

                // 注意下一批merge flow
                if (index == delayFlowList.size - 1) {
                    batchFlowList.getOrNull(index + 1)?.let {
                        concatFlows.add(it)
                        L.d("ExecuteScene.execute", "add mergedFlow to concatFlows, index: ${index + 1}")
                    }
                }
            }
        }
    }
    // flattenConcat collects each flow only after the previous one completes, so a delay's wait
    // and every monitor's close directly hold back the later batches.
    return flowOf(*concatFlows.toTypedArray()).flattenConcat()
}

/**
 * 返回 result 是否 以 delay开头 通过该值
 */
private fun preDeal(
    initialActionResult: List<ActionExecuteResult>,
    deviceActionResultArray: SparseArray<MutableMap<String, ActionExecuteResult>>,
    groupActionResultArray: SparseArray<MutableMap<String, ActionExecuteResult>>,
    smartGuardianActionResultArray: SparseArray<MutableMap<String, ActionExecuteResult>>,
    aiActionResultArray: SparseArray<MutableMap<String, ActionExecuteResult>>,
    energyActionResultArray: SparseArray<MutableMap<String, ActionExecuteResult>>,
    otherActionResultArray: SparseArray<MutableMap<String, ActionExecuteResult>>,
    delayActionResultArray: SparseArray<MutableMap<String, ActionExecuteResult>>
): Boolean {
    // Records whether the first action is a delay; the check only runs while this is still false,
    // so a later delay can't change it.
    var startWithDelay = false
    // Starts at 0 and goes up by one after every delay, so every non-delay action lands in the
    // batch that follows the last delay before it.
    var batchNo = 0
    // Each branch copies the batch's existing map, adds the action under its id, and stores the
    // copy back; an action sharing an id with an earlier one in the same batch replaces it.
    initialActionResult.forEachIndexed { index, actionResult ->
        val action = actionResult.action
        val actionExecutor = action.actionExecutor
        // "energyDpIssue" is tested before the device type array, so an energy action is never
        // treated as a device action even if that array contains the same executor.
        if (actionExecutor == "energyDpIssue") {
            val resultMap = energyActionResultArray[batchNo]?.toMutableMap() ?: mutableMapOf()
            resultMap[action.id] = actionResult
            energyActionResultArray.put(batchNo, resultMap)
        } else if (actionExecutor in deviceTypeActionArray) {
            val resultMap = deviceActionResultArray[batchNo]?.toMutableMap() ?: mutableMapOf()
            resultMap[action.id] = actionResult
            deviceActionResultArray.put(batchNo, resultMap)
        } else if (actionExecutor == "deviceGroupDpIssue") {
            val resultMap = groupActionResultArray[batchNo]?.toMutableMap() ?: mutableMapOf()
            resultMap[action.id] = actionResult
            groupActionResultArray.put(batchNo, resultMap)
        } else if (actionExecutor == "delay") {
            // Index 0 means the delay is the scene's very first action, with nothing executed
            // before it.
            if (!startWithDelay) {
                //index为0，代表顶上，否则就是执行过其它action。
                startWithDelay = index == 0
            }
            // The delay is stored under the batch it closes, and the increment below then starts
            // the next batch.
            val resultMap = delayActionResultArray[batchNo]?.toMutableMap() ?: mutableMapOf()
            resultMap[action.id] = actionResult
            delayActionResultArray.put(batchNo, resultMap)
            //增加批次
            batchNo++
        } else if (actionExecutor == "armedState") {
            val resultMap = smartGuardianActionResultArray[batchNo]?.toMutableMap() ?: mutableMapOf()
            resultMap[action.id] = actionResult
            smartGuardianActionResultArray.put(batchNo, resultMap)
        } else if (actionExecutor == "aiAction") {
            val resultMap = aiActionResultArray[batchNo]?.toMutableMap() ?: mutableMapOf()
            resultMap[action.id] = actionResult
            aiActionResultArray.put(batchNo, resultMap)
        } else {
            val resultMap = otherActionResultArray[batchNo]?.toMutableMap() ?: mutableMapOf()
            resultMap[action.id] = actionResult
            otherActionResultArray.put(batchNo, resultMap)
        }
    }
    // For example, [delay, A, delay, B] returns true and puts A in batch 1 and B in batch 2,
    // leaving batch 0 with only the first delay.
    return startWithDelay
}

/**
 * Watches every device action of one batch inside a single callbackFlow. Actions already settled
 * at start are resolved at once; the rest are resolved by dp reports from the global device
 * listener. The flow closes when nothing is awaited any more or when the repeating timer task acts
 * on the remaining actions.
 */
private fun batchMonitorDeviceChangeFlow(
    scene: ExecuteScene,
    batchNo: Int,
    batchDeviceActionResult: List<ActionExecuteResult>,
    actionId2ActionResultMap: MutableMap<String, ActionExecuteResult>, // 本批次 actions
    initialActionResults: MutableList<ActionExecuteResult>, // 全部 actions
    isSceneExecuteSuc: AtomicBoolean,
    updatedActionExecuteResults: MutableSet<String>
): Flow<List<ActionExecuteResult>> {
    // Cancelling or failing downstream ends up in awaitClose, so the listener is unregistered on
    // every exit path after registration.
    return callbackFlow {
        // Device id to the dp keys still awaited from that device; the flow completes once this
        // map becomes empty through the listener.
        val deviceId2DpsMap: MutableMap<String, Set<String>> = mutableMapOf()
        // Action id to device id, used to find which action a device report settles; entries are
        // removed as actions succeed, so one action is settled per report.
        val actionIdAndEntityIdMap = mutableMapOf<String, String>()
        // The not-exist, offline and success lists are only read to decide whether an early
        // snapshot is worth sending.
        val notExistActionResults: MutableList<ActionExecuteResult> = mutableListOf()
        val offlineActionResults: MutableList<ActionExecuteResult> = mutableListOf()
        val successActionResults: MutableList<ActionExecuteResult> = mutableListOf()
        // Actions still unresolved; the timeout task gets this list and the listener removes from
        // it as actions succeed.
        val remainedActionResults = batchDeviceActionResult.toMutableList()

        // Action ids that already have a status; it is a set, so an action counted twice still
        // counts once when compared with the batch size.
        val executeSet = mutableSetOf<String>()

        batchDeviceActionResult.forEach { actionResult ->
            val entityId = actionResult.action.entityId
            val actionId = actionResult.action.id
            actionIdAndEntityIdMap[actionId] = entityId

            // A device that can't be found is REMOVE; the checks below still run for it, but none
            // of them can mark it SUCCESS unless its executor is "irIssueVii".
            val device = DeviceUtil.getDevice(entityId)

            if (device == null) {
                // 设备不存在
                // action 更新为移除状态；
                notExistActionResults.add(actionResult)
                remainedActionResults.remove(actionResult)
                scene.updateInitialActionResult(
                    initialActionResults,
                    actionResult,
                    batchNo,
                    ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE,
                    isSceneExecuteSuc, updatedActionExecuteResults
                ).apply {
                    executeSet.add(action.id)
                    ExecuteAnalysisUtil.analysisActionExecuteResult(
                        scene.sceneId,
                        action,
                        !scene.gwId.isNullOrEmpty(),
                        executeStatus
                    )
                }
            }

            // Only an explicit false counts as offline; a missing device gives null here and skips
            // this branch.
            if (device?.isOnline == false) {
                // 设备离线；
                offlineActionResults.add(actionResult)
                remainedActionResults.remove(actionResult)
                scene.updateInitialActionResult(
                    initialActionResults,
                    actionResult,
                    batchNo,
                    ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE,
                    isSceneExecuteSuc, updatedActionExecuteResults
                ).apply {
                    executeSet.add(action.id)
                    ExecuteAnalysisUtil.analysisActionExecuteResult(
                        scene.sceneId,
                        action,
                        !scene.gwId.isNullOrEmpty(),
                        executeStatus
                    )
                }
            }

            // 检测 dp 数据；
            val dpMap = actionResult.action.executorProperty
            // Stays false when the action has no executorProperty, so success then depends only on
            // virtual devices or "irIssueVii".
            var isAllDpOk = false
            if (dpMap != null) {
                // Both helpers return a pair of an ok flag and a dp map; modWRDpMap keys are left
                // out of the awaited set, while wrongDpMap keys are left out of the set added
                // next.
                val (modeWROk, modWRDpMap) = SceneLibDeviceUtil.isAllModeWR(entityId, dpMap)
                val (deviceDpOk, wrongDpMap) =
                    SceneLibDeviceUtil.isAllDeviceDpOk(entityId, dpMap)
                // When mode ok, the awaited set is the dpId step value alone, or every
                // executorProperty key; otherwise every key not in modWRDpMap, except for dpId
                // step actions, which keep any earlier entry.
                if (modeWROk) {
                    deviceId2DpsMap[entityId] = if (dpMap.keys.contains(DP_STEP_DP_ID_KEY)) {
                        dpMap[DP_STEP_DP_ID_KEY]?.let {
                            setOf(it.toString())
                        } ?: emptySet()
                    } else dpMap.keys
                } else {
                    // Example: dpMap {"1":true,"2":50} with modWRDpMap {"1":true} awaits only
                    // {"2"}.
                    val sucDpKeys = modWRDpMap.keys
                    if (!dpMap.keys.contains(DP_STEP_DP_ID_KEY)) {
                        deviceId2DpsMap[entityId] =
                            dpMap.filter { !sucDpKeys.contains(it.key) }.keys
                    }
                }
                // The set is copied before adding to it, and the map entry is replaced afterwards,
                // so it is never changed in place.
                val existDpKeySet = deviceId2DpsMap[entityId]?.toMutableSet() ?: mutableSetOf()
                if (deviceDpOk) {
                    val deviceDpSet = if (dpMap.keys.contains(DP_STEP_DP_ID_KEY)) {
                        dpMap[DP_STEP_DP_ID_KEY]?.let {
                            setOf(it.toString())
                        } ?: emptySet()
                    } else dpMap.keys
                    existDpKeySet.addAll(deviceDpSet)
                } else {
                    // Example: dpMap {"1":true,"2":50} with wrongDpMap {"2":50} adds {"1"};
                    // together with the mode example above, the device then awaits {"1","2"}.
                    val existDpKeys = wrongDpMap.keys
                    if (!dpMap.keys.contains(DP_STEP_DP_ID_KEY)) {
                        val pendingIssueKeys = dpMap.filter { !existDpKeys.contains(it.key) }.keys
                        existDpKeySet.addAll(pendingIssueKeys)
                    }
                }
                deviceId2DpsMap[entityId] = existDpKeySet
                // Either check passing is enough for an online device to count as already
                // successful below.
                isAllDpOk = modeWROk || deviceDpOk
            }

            // Virtual devices and "irIssueVii" actions succeed without waiting for any report; an
            // online device also needs isAllDpOk. An action settled here keeps its entry in
            // deviceId2DpsMap, so its device must still report before the batch can complete
            // through the listener.
            if ((device?.isVirtual == true)
                || (device?.isOnline == true && isAllDpOk)
                || (actionResult.action.actionExecutor == "irIssueVii")
            ) {
                successActionResults.add(actionResult)
                remainedActionResults.remove(actionResult)
                scene.updateInitialActionResult(
                    initialActionResults,
                    actionResult,
                    batchNo,
                    ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS,
                    isSceneExecuteSuc, updatedActionExecuteResults
                ).apply {
                    executeSet.add(action.id)
                    ExecuteAnalysisUtil.analysisActionExecuteResult(
                        scene.sceneId,
                        action,
                        !scene.gwId.isNullOrEmpty(),
                        executeStatus
                    )
                }
            }
        }

        // One snapshot covers all actions settled during setup, instead of one emission per
        // action.
        if (notExistActionResults.isNotEmpty() || offlineActionResults.isNotEmpty()
            || successActionResults.isNotEmpty()) {
            L.i("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} send new data pre.")
            val trySend = trySend(ArrayList(initialActionResults))
            if (trySend.isFailure) {
                L.e("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} Downstream has been cancelled or failed, pre t: ${trySend.exceptionOrNull()?.message}")
            }
        }

        // When every action was settled during setup, the flow closes before any timer or listener
        // exists, and the batch moves on at once.
        if (executeSet.size == batchDeviceActionResult.size) {
            L.e("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} complete pre.")
            close()
            return@callbackFlow
        }

        // Timer runs its task on its own thread, after MONITOR_TIMEOUT_MILLIS and then again every
        // period, until one of the listeners or the task cancels it.
        val timer = Timer()
        timer.schedule(
            BatchMonitorTimeoutTask(
                timer = timer,
                timeoutActions = remainedActionResults,
                batchNo = batchNo,
                callbackFlow = this@callbackFlow,
                initialActionResults = initialActionResults,
                scene = scene,
                isSceneExecuteSuc = isSceneExecuteSuc,
                updatedActionExecuteResults = updatedActionExecuteResults
            ), MONITOR_TIMEOUT_MILLIS, MONITOR_TIMEOUT_MILLIS
        )

        // Both callbacks below contain the same logic; they differ only in which report type calls
        // them and in their log text.
        val deviceListener = object : ThingDeviceChangeListener() {
            // The early return inside the let returns from this whole callback, leaving the device
            // waiting for more reports.
            override fun onDpCodeUpdate(
                devId: String?,
                dpStr: String?
            ) {
                devId?.let { deviceId ->
                    dpStr?.let {
                        // Only the first action aimed at this device supplies the dp keys that
                        // count, so a device used by several actions is matched against one
                        // executorProperty.
                        val executorProperty = batchDeviceActionResult.firstOrNull { actionResult ->
                            actionResult.action.entityId == deviceId
                        }?.action?.executorProperty ?: emptyMap<String, Any>()
                        // A report from a device with no entry gives an empty set, so it falls
                        // through; the lookups below find nothing for it, and it only matters
                        // through the final empty-map check.
                        val containSet = deviceId2DpsMap[deviceId]?.toMutableSet() ?: mutableSetOf()
                        // Example: awaited {"1","2"} and report {"1":true} leaves {"2"} stored and
                        // returns; a later report {"2":50} empties it and settles the action.
                        containSet.removeAll(dpCmdExecuteSucSet(it, executorProperty))
                        // A null dpStr skips this check entirely, so such a report settles the
                        // device's action without matching any keys.
                        if (containSet.isNotEmpty()) {
                            deviceId2DpsMap[deviceId] = containSet
                            return
                        }
                    }

                    // Removing the entry is what lets the batch finish; an entry left in place
                    // keeps the flow open.
                    deviceId2DpsMap.remove(deviceId)?.let { dpIds ->
                        L.i("ExecuteScene.execute", "$deviceId removed dpIds: ${dpIds.joinToString()} in deviceId2DpsMap.")
                    }

                    // Only the first action id mapped to this device is settled; any other action
                    // on the same device waits for a further report.
                    actionIdAndEntityIdMap.filter {
                        it.value == deviceId
                    }.keys.firstOrNull()?.let { key ->
                        actionIdAndEntityIdMap.remove(key)?.let {
                            actionId2ActionResultMap[key]
                        }?.let { actionResult ->
                            remainedActionResults.remove(actionResult)
                            executeSet.add(key)
                            // The emitted value is a copy taken after the update, so downstream
                            // never shares the list the monitors keep changing.
                            val trySend = trySend(scene.updateInitialActionResult(
                                initialActionResults, actionResult,
                                batchNo, ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS, isSceneExecuteSuc, updatedActionExecuteResults).run {
                                L.i("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} sceneId: ${scene.sceneId}, actionId: ${action.id} Send new data1.")
                                ExecuteAnalysisUtil.analysisActionExecuteResult(scene.sceneId, action , !scene.gwId.isNullOrEmpty(),executeStatus)
                                ArrayList(initialActionResults)
                            })
                            if (trySend.isFailure) {
                                L.e("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} Downstream has been cancelled or failed, t: ${trySend.exceptionOrNull()?.message}")
                            }
                        }
                    }

                    // Completion cancels the timer before closing, so the timeout task stops
                    // repeating once all awaited dps have arrived.
                    if (deviceId2DpsMap.isEmpty()) {
                        L.i("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} complete by dpCode.")
                        timer.cancel()
                        close()
                    }
                }
            }

            // Same handling as onDpCodeUpdate for plain dp reports; a change to one must be
            // mirrored in the other.
            override fun onDpUpdate(
                devId: String?,
                dpStr: String?
            ) {
                devId?.let { deviceId ->
                    dpStr?.let {
                        val executorProperty = batchDeviceActionResult.firstOrNull { actionResult ->
                            actionResult.action.entityId == deviceId
                        }?.action?.executorProperty ?: emptyMap<String, Any>()
                        val containSet = deviceId2DpsMap[deviceId]?.toMutableSet() ?: mutableSetOf()
                        containSet.removeAll(dpCmdExecuteSucSet(it, executorProperty))
                        if (containSet.isNotEmpty()) {
                            deviceId2DpsMap[deviceId] = containSet
                            return
                        }
                    }

                    deviceId2DpsMap.remove(deviceId)?.let { dpIds ->
                        L.i("ExecuteScene.execute", "$deviceId removed dpIds: ${dpIds.joinToString()} in deviceId2DpsMap.")
                    }
                    actionIdAndEntityIdMap.filter {
                        it.value == deviceId
                    }.keys.firstOrNull()?.let { key ->
                        actionIdAndEntityIdMap.remove(key)?.let {
                            actionId2ActionResultMap[key]
                        }?.let { actionResult ->
                            remainedActionResults.remove(actionResult)
                            executeSet.add(key)
                            val trySend = trySend(scene.updateInitialActionResult(
                                initialActionResults, actionResult,
                                batchNo, ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS, isSceneExecuteSuc, updatedActionExecuteResults).run {
                                L.i("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} sceneId: ${scene.sceneId}, actionId: ${action.id} Send new data2.")
                                ExecuteAnalysisUtil.analysisActionExecuteResult(scene.sceneId, action , !scene.gwId.isNullOrEmpty(),executeStatus)
                                ArrayList(initialActionResults)
                            })
                            if (trySend.isFailure) {
                                L.e("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} Downstream has been cancelled or failed, t: ${trySend.exceptionOrNull()?.message}")
                            }
                        }
                    }

                    if (deviceId2DpsMap.isEmpty()) {
                        L.i("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} complete by dp.")
                        timer.cancel()
                        close()
                    }
                }
            }
        }

        // When the plugin service or its event center is missing, no listener is registered and
        // only the timer task can act on the batch.
        val thingDevicePlugin =
            PluginManager.service(IThingDevicePlugin::class.java)
        thingDevicePlugin?.eventCenter?.registerGlobalDevListener(deviceListener)

        L.i("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} registerGlobalDevListener.")

        // Suspends until close or cancellation, then unregisters the listener, so a listener never
        // outlives its batch.
        awaitClose {
            unregisterBatchDeviceListener(
                thingDevicePlugin,
                deviceListener,
                batchNo
            )
        }

    }.catch {
        // A failure is logged and the flow completes normally, so flattenMerge and flattenConcat
        // move on to the next flow instead of failing the whole scene stream.
        L.e("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} batchDeviceChangeFlow cancelled: $it")
    }
}

// 返回 dpStr 中属于本次下发的 dp key
internal fun dpCmdExecuteSucSet(dpStr: String, executorProperty: Map<String, Any>): Set<String> {
    // The report is read as a JSON object; if parsing throws, the result stays null and an empty
    // set is returned, so such a report matches no dp.
    val dpStrMap: MutableMap<String, Any>? = try {
        JSON.parseObject(dpStr, object : TypeReference<LinkedHashMap<String, Any>>() {})
    } catch (e: Exception) {
        L.e("ExecuteScene.execute", "dpStr parse2Object failed.")
        null
    }
    // A key counts when executorProperty has it directly or when it equals the dpId step value as
    // a string.
    val sucDpIdSet = mutableSetOf<String>()
    // Example: report {"1":true,"3":10} with executorProperty {"1":true} gives {"1"}; with
    // executorProperty {"dpId":3} it gives {"3"}.
    dpStrMap?.forEach {
        if (executorProperty.containsKey(it.key) || (executorProperty.containsKey(DP_STEP_DP_ID_KEY)
                    && executorProperty[DP_STEP_DP_ID_KEY]?.toString() == it.key)) {
            sucDpIdSet.add(it.key)
        }
    }
    L.d("ExecuteScene.execute", "dpCmdExecuteSucSet, sucDpIdSet: $sucDpIdSet")
    // Keys in the report that this action did not issue are left out, so reports about other dps
    // never settle an action.
    return sucDpIdSet
}

/**
 * Emits one copy of the list and completes, which lets flattenConcat go straight on to the first
 * delay or batch.
 */
private fun getInitialStateFlow(initialActionResult: List<ActionExecuteResult>): Flow<List<ActionExecuteResult>> = flow {
    emit(ArrayList(initialActionResult))
}

/**
 * Used for executors without a monitor; the action is treated as successful as soon as its flow is
 * collected, which is only once every earlier segment has finished.
 */
private fun otherFlow(
    scene: ExecuteScene,
    batchNo: Int,
    actionResult: ActionExecuteResult,
    initialActionResults: MutableList<ActionExecuteResult>,
    isSceneExecuteSuc: AtomicBoolean,
    updatedActionExecuteResults: MutableSet<String>
): Flow<List<ActionExecuteResult>> = flow {
    // The status is written before emitting, so the emitted copy already shows this action as
    // SUCCESS.
    scene.updateInitialActionResult(
        initialActionResults,
        actionResult,
        batchNo,
        ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS,
        isSceneExecuteSuc, updatedActionExecuteResults
    ).apply {
        L.i("ExecuteScene.execute", "other{batchNo: $batchNo} otherFlow send data.")
        emit(ArrayList(initialActionResults))
        ExecuteAnalysisUtil.analysisActionExecuteResult(
            scene.sceneId,
            action,
            !scene.gwId.isNullOrEmpty(),
            executeStatus
        )
    }
}

/**
 * Marks every action after this delay as waiting, emits that snapshot, then suspends for the
 * configured time. flattenConcat starts the next batch only after this flow completes.
 */
private fun delayFlow(
    batchNo: Int,
    actionResult: ActionExecuteResult,
    initialActionResults: MutableList<ActionExecuteResult>
): Flow<List<ActionExecuteResult>> =
    flow {
        // The delay action itself is never passed to updateInitialActionResult here, so it is
        // never added to the updated id set.
        val action = actionResult.action
        // Missing or non-integer "minutes" and "seconds" values count as 0, so an empty delay
        // completes at once.
        val minutes =
            action.executorProperty["minutes"]?.toString()?.toIntOrNull() ?: 0
        val seconds =
            action.executorProperty["seconds"]?.toString()?.toIntOrNull() ?: 0
        // Example: minutes 1 and seconds 30 give (60 + 30) * 1000 = 90000 milliseconds.
        val totalDelay = ((minutes * 60 + seconds) * 1000).toLong()

        // delay action 之后的 action 标记为延迟状态
        var delayIndex = -1
        // The index is found by action id during the same pass, so only the entries after it are
        // changed, including those of later batches and later delays.
        initialActionResults.forEachIndexed { index, initialActionResult ->
            if (initialActionResult.action.id == actionResult.action.id) delayIndex = index
            // Marked entries get underDelay true; updateInitialActionResult keeps that flag when
            // it later sets a final status.
            if (delayIndex in 0 until index) {
                initialActionResults.synchronizedSet(
                    index,
                    ActionExecuteResult(
                        true,
                        initialActionResult.action,
                        ActionExecuteStatus.EXECUTE_ACTION_RESULT_DELAY
                    )
                )
            }
        }

        L.i("ExecuteScene.execute", "delay{batchNo: $batchNo} delayFlow send new data.")
        // The snapshot goes out before the wait, so collectors see the DELAY states for the whole
        // waiting time.
        emit(ArrayList(initialActionResults))
        // Cancelling the collector cancels this suspension as well, so the following segments
        // never start.
        delay(totalDelay)
    }

//智能警戒action
private fun monitorMqtt802Flow(scene: ExecuteScene, batchNo: Int, actionResult: ActionExecuteResult, initialActionResults: MutableList<ActionExecuteResult>,
                               isSceneExecuteSuc: AtomicBoolean,
                               updatedActionExecuteResults: MutableSet<String>): Flow<List<ActionExecuteResult>> = callbackFlow {
    // Watches protocol 802 messages on the MQTT retain channel until one confirms the requested
    // armed mode, with a repeating timeout task scheduled alongside.
    val action = actionResult.action
    // The timer's first run comes after MONITOR_TIMEOUT_MILLIS and repeats at the same period
    // until a successful message cancels it.
    val timer = Timer()
    timer.schedule(Mqtt802TimeoutTask(timer, scene, initialActionResults, actionResult,
        batchNo, isSceneExecuteSuc, updatedActionExecuteResults, this@callbackFlow),
        MONITOR_TIMEOUT_MILLIS, MONITOR_TIMEOUT_MILLIS)
    // Every retain-channel message reaches this listener; anything other than protocol 802 is
    // ignored.
    val iThingMqttRetainChannelListener = IThingMqttRetainChannelListener { message ->
        if (message != null && message.protocol == 802) {
            L.d("ExecuteScene.execute", "id: ${message.dataId}, fromCloud: ${message.isFromCloud}, data: ${message.data}")
            L.i("ExecuteScene.execute", "smartGuardian{batchNo: $batchNo} receive protocol: 802")
            // "mode" is read as a String first; if it isn't one, an Int is turned into text, and a
            // value of neither type becomes "-1".
            var mode: String = message.data?.getJSONObject("data")?.getJSONObject("data")?.get("mode") as? String ?: ""
            if (mode.isEmpty()) {
                // mode 也可能以整数下发
                mode = (message.data?.getJSONObject("data")?.getJSONObject("data")?.get("mode") as? Int ?: -1).toString()
            }
            // A missing or non-Int status becomes -1 and a missing type becomes "", and either one
            // fails the check below.
            val status: Int = message.data?.getJSONObject("data")?.getJSONObject("data")?.get("status") as? Int ?: -1
            val type: String = message.data?.getJSONObject("data")?.getJSONObject("data")?.getString("type") ?: ""

            // The action's mode must be a String in executorProperty; a numeric mode there becomes
            // "" and never matches. Example: message mode 2, status 1 and type
            // "AUTOMATIC_STATE_NOTICE" succeed only when the action's mode is "2".
            val isSuccess =
                (mode == (action.executorProperty?.get("mode") as? String ?: ""))
                        && mode.isNotEmpty()
                        && status == 1
                        && type == "AUTOMATIC_STATE_NOTICE"
            L.i("ExecuteScene.execute", "smartGuardian{batchNo: $batchNo} monitorMqtt802 isSuccess: $isSuccess.")
            // Messages that don't match are ignored and leave the flow open, so there is no
            // failure status from this path.
            if (isSuccess) {
                timer.cancel()
                scene.updateInitialActionResult(initialActionResults, actionResult,
                    batchNo, ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS, isSceneExecuteSuc, updatedActionExecuteResults).apply {
                    L.i("ExecuteScene.execute", "smartGuardian{batchNo: $batchNo} Mqtt802Flow send new data.")
                    val trySend = trySend(ArrayList(initialActionResults))
                    if (trySend.isFailure) {
                        L.e("ExecuteScene.execute", "smartGuardian{batchNo: $batchNo} Downstream has been cancelled or failed, t: ${trySend.exceptionOrNull()?.message}")
                    }
                    ExecuteAnalysisUtil.analysisActionExecuteResult(scene.sceneId, this.action , !scene.gwId.isNullOrEmpty(),executeStatus)
                }
                // close here runs the awaitClose block below, which unregisters the listener.
                close()
            }
        }
    }
    // With no channel instance, nothing is registered and the flow is left to the timer task or to
    // cancellation.
    getMqttChannelInstance()?.registerMqttRetainChannelListener(iThingMqttRetainChannelListener)
    L.i("ExecuteScene.execute", "smartGuardian{batchNo: $batchNo} start monitorMqtt802 for: ${action.actionDisplayNew}-${action.entityName}")
    // Unregisters on close or cancellation, so no listener stays on the channel after the action
    // is resolved.
    awaitClose {
        unregisterMqtt802Listener(iThingMqttRetainChannelListener, batchNo)
    }
}.catch {
    L.e("ExecuteScene.execute", "actionId{batchNo: $batchNo}: ${actionResult.action.id} Mqtt802Flow cancelled: $it")
}

/**
 * Returns null when the plugin service can't be found; every caller uses a safe call, so
 * registration is then skipped.
 */
internal fun getMqttChannelInstance() =
    PluginManager.service(IThingDevicePlugin::class.java)?.mqttChannelInstance

//ai能量块的action
private fun monitorMqtt400Flow(scene: ExecuteScene, batchNo: Int, actionResult: ActionExecuteResult, initialActionResults: MutableList<ActionExecuteResult>,
                               isSceneExecuteSuc: AtomicBoolean,
                               updatedActionExecuteResults: MutableSet<String>): Flow<List<ActionExecuteResult>> = callbackFlow {
    // Monitors AI and energy actions through protocol 400 result messages; energy actions are
    // first checked for a missing or offline device and resolved at once without listening.
    val action = actionResult.action

    // Only energy actions have a device to check; other actions go straight to the timer and
    // listener.
    if (action.actionExecutor == "energyDpIssue") {
        val deviceId = actionResult.action.entityId
        val device = DeviceUtil.getDevice(deviceId)
        // A missing device ends the flow as REMOVE before any timer or listener exists, so there
        // is nothing to clean up.
        if(device == null) {
            scene.updateInitialActionResult(initialActionResults, actionResult,
                batchNo, ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE, isSceneExecuteSuc, updatedActionExecuteResults).run {
                val trySend = trySend(ArrayList(initialActionResults))
                if (trySend.isFailure) {
                    L.e("ExecuteScene.execute", "${action.actionExecutor}Action{batchNo: $batchNo} actionId:${action.id} Downstream has been cancelled or failed on timeout data, t: ${trySend.exceptionOrNull()?.message}")
                }
                ExecuteAnalysisUtil.analysisActionExecuteResult(scene.sceneId, this.action , !scene.gwId.isNullOrEmpty(),executeStatus)
            }
            close()
            return@callbackFlow
        }

        // Only an explicit false counts as offline, and it ends the flow with OFFLINE in the same
        // way.
        if (device.isOnline == false) {
            scene.updateInitialActionResult(initialActionResults, actionResult,
                batchNo, ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE, isSceneExecuteSuc, updatedActionExecuteResults).run {
                val trySend = trySend(ArrayList(initialActionResults))
                if (trySend.isFailure) {
                    L.e("ExecuteScene.execute", "${action.actionExecutor}Action{batchNo: $batchNo} actionId:${action.id} Downstream has been cancelled or failed on timeout data, t: ${trySend.exceptionOrNull()?.message}")
                }
                ExecuteAnalysisUtil.analysisActionExecuteResult(scene.sceneId, this.action , !scene.gwId.isNullOrEmpty(),executeStatus)
            }
            close()
            return@callbackFlow
        }
    }

    val timer = Timer()
    // Energy actions wait MONITOR_TIMEOUT_MILLIS; any other executor waits
    // AI_ACTION_MONITOR_TIMEOUT_MILLIS for each timer period.
    val timeout = if (action.actionExecutor == "energyDpIssue") {
        MONITOR_TIMEOUT_MILLIS
    } else {
        AI_ACTION_MONITOR_TIMEOUT_MILLIS
    }
    // The task also gets the action so it can report against it; it repeats at the chosen timeout
    // until the listener cancels the timer.
    timer.schedule(Mqtt400TimeoutTask(timer, scene, initialActionResults, actionResult,
        batchNo, isSceneExecuteSuc, updatedActionExecuteResults, action, this@callbackFlow),
        timeout, timeout)
    // Every retain-channel message reaches this listener, and only protocol 400 is read.
    val iThingMqttRetainChannelListener = IThingMqttRetainChannelListener { message ->
        if (message != null && message.protocol == 400) {
            L.d("ExecuteScene.execute", "id: ${message.dataId}, fromCloud: ${message.isFromCloud}, data: ${message.data}")
            L.i("ExecuteScene.execute", "ai_energeAction{batchNo: $batchNo} actionId:${action.id} receive protocol: 400")
            // messageType sits one level below the root, while actionId and success sit two levels
            // below; a missing value becomes "" or false.
            val messageType: String = message.data?.getJSONObject("data")?.get("messageType") as? String ?: ""
            // A missing nested object gives a null actionId, which never equals the action id, so
            // the message is ignored.
            val retrieveObject = message.data?.getJSONObject("data")?.getJSONObject("data")
            val actionId: String? = retrieveObject?.getJSONObject("resultData")?.getString("actionId")
            // Only a true "success" field gives SUCCESS below; false or missing gives FAILED.
            val isSuccess = retrieveObject?.getBoolean("success") ?: false
            val errorCode: String? = retrieveObject?.getString("errorCode")
            val errorMessage: String? = retrieveObject?.getString("message")

            L.i("ExecuteScene.execute", "ai_energeAction{batchNo: $batchNo} actionId:${action.id} monitorMqtt400 receive actionId: $actionId isSuccess: $isSuccess.")

            // Both message types need the reported actionId to equal this action's id; neither
            // branch checks the action's executor, so either type resolves any monitored action.
            if (messageType == "linkage_action_of_aiaction_result" && (actionId.equals(action.id))) {
                timer.cancel()
                scene.updateInitialActionResult(initialActionResults, actionResult,
                    batchNo,
                    if (isSuccess) {
                        ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
                    } else {
                        ActionExecuteStatus.EXECUTE_ACTION_RESULT_FAILED
                    },
                    isSceneExecuteSuc,
                    updatedActionExecuteResults
                ).apply {
                    L.i("ExecuteScene.execute", "aiAction{batchNo: $batchNo} actionId: $actionId Mqtt400Flow send new data.")
                    val trySend = trySend(ArrayList(initialActionResults))
                    if (trySend.isFailure) {
                        L.e("ExecuteScene.execute", "aiAction{batchNo: $batchNo} actionId:${action.id} Downstream has been cancelled or failed, t: ${trySend.exceptionOrNull()?.message}")
                    }
                    ExecuteAnalysisUtil.analysisActionExecuteResult(
                        scene.sceneId,
                        this.action,
                        !scene.gwId.isNullOrEmpty(),
                        executeStatus
                    )
                }
                close()
            } else if (messageType == "linkage_action_result" && (actionId.equals(action.id))) {
                // Same handling as the branch above, reached through the other message type; only
                // the log text differs.
                timer.cancel()
                scene.updateInitialActionResult(initialActionResults, actionResult,
                    batchNo,
                    if (isSuccess) {
                        ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
                    } else {
                        ActionExecuteStatus.EXECUTE_ACTION_RESULT_FAILED
                    },
                    isSceneExecuteSuc,
                    updatedActionExecuteResults
                ).apply {
                    L.i("ExecuteScene.execute", "energy action{batchNo: $batchNo} actionId: $actionId Mqtt400Flow send new data.")
                    val trySend = trySend(ArrayList(initialActionResults))
                    if (trySend.isFailure) {
                        L.e("ExecuteScene.execute", "energy action{batchNo: $batchNo} actionId:${action.id} Downstream has been cancelled or failed, t: ${trySend.exceptionOrNull()?.message}")
                    }
                    ExecuteAnalysisUtil.analysisActionExecuteResult(
                        scene.sceneId,
                        this.action,
                        !scene.gwId.isNullOrEmpty(),
                        executeStatus
                    )
                }
                // close runs the awaitClose block, which removes the listener; an unmatched
                // message leaves the flow open for the timer task.
                close()
            }
        }
    }
    // With no channel instance, nothing is registered and only the timer task or cancellation can
    // end the flow.
    getMqttChannelInstance()?.registerMqttRetainChannelListener(iThingMqttRetainChannelListener)
    L.i("ExecuteScene.execute", "ai_energyAction{batchNo: $batchNo} actionId:${action.id} start monitorMqtt400 for: ${action.actionDisplayNew}-${action.entityName}")
    // The action is passed so that unregistering can be logged or keyed per action.
    awaitClose {
        unregisterMqtt400Listener(iThingMqttRetainChannelListener, batchNo, action)
    }
}.catch {
    L.e("ExecuteScene.execute", "actionId{batchNo: $batchNo}: ${actionResult.action.id} Mqtt400Flow cancelled: $it")
}

/**
 * Monitors one group action: a missing group is REMOVE, a negative device count is SUCCESS at
 * once, and otherwise the group's dp reports are gathered until every awaited dp key has been
 * seen.
 */
private fun monitorGroupChangeFlow(
    scene: ExecuteScene,
    batchNo: Int,
    actionResult: ActionExecuteResult,
    initialActionResults: MutableList<ActionExecuteResult>,
    isSceneExecuteSuc: AtomicBoolean,
    updatedActionExecuteResults: MutableSet<String>
): Flow<List<ActionExecuteResult>> {
    // close inside a listener callback leads to awaitClose below, which unregisters the group
    // monitor.
    return callbackFlow {
        val action = actionResult.action
        // Only "deviceGroupDpIssue" actions look up a group; the entityId string is converted to a
        // Long group id.
        val group = if (action.actionExecutor == "deviceGroupDpIssue") {
            DeviceUtil.getGroupDevice(NumberUtils.toLong(action.entityId))
        } else null

        // With no group, the action becomes REMOVE and the flow closes before any timer or
        // listener exists.
        if (group == null) {
            scene.updateInitialActionResult(
                initialActionResults,
                actionResult,
                batchNo,
                ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE,
                isSceneExecuteSuc, updatedActionExecuteResults
            ).run {
                val trySend = trySend(ArrayList(initialActionResults))
                if (trySend.isFailure) {
                    L.e("ExecuteScene.execute", "group{batchNo: $batchNo}: null Downstream has been cancelled or failed, t: ${trySend.exceptionOrNull()?.message}")
                }
                ExecuteAnalysisUtil.analysisActionExecuteResult(
                    scene.sceneId,
                    this.action,
                    !scene.gwId.isNullOrEmpty(),
                    executeStatus
                )
            }

            close()
            return@callbackFlow
        }

        // A group with a negative device count is marked successful at once, so the timer
        // and listener below run only for a count of zero or more.
        if (group.deviceNum < 0) {
            scene.updateInitialActionResult(
                initialActionResults,
                actionResult,
                batchNo,
                ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS,
                isSceneExecuteSuc, updatedActionExecuteResults
            ).run {
                val trySend = trySend(ArrayList(initialActionResults))
                if (trySend.isFailure) {
                    L.e("ExecuteScene.execute", "group{batchNo: $batchNo}: ${group.id} Downstream has been cancelled or failed, t: ${trySend.exceptionOrNull()?.message}")
                }
                ExecuteAnalysisUtil.analysisActionExecuteResult(
                    scene.sceneId,
                    this.action,
                    !scene.gwId.isNullOrEmpty(),
                    executeStatus
                )
            }
            close()
            return@callbackFlow
        }
        // The timer starts only once the group is known to exist; it runs after
        // MONITOR_TIMEOUT_MILLIS and then every period until a callback cancels it.
        val timer = Timer()
        timer.schedule(
            GroupMonitorTimeoutTask(
                timer = timer,
                scene = scene,
                initialActionResults = initialActionResults,
                actionResult = actionResult,
                batchNo = batchNo,
                isSceneExecuteSuc = isSceneExecuteSuc,
                updatedActionExecuteResults = updatedActionExecuteResults,
                groupDevice = group,
                callbackFlow = this@callbackFlow
            ), MONITOR_TIMEOUT_MILLIS, MONITOR_TIMEOUT_MILLIS
        )

        // Gathers matched dp keys across reports, so a group may confirm its dps over several
        // separate reports.
        val dpIds = mutableSetOf<String>()

        // Info and upgrade changes are ignored; only removal and dp reports settle the action.
        val groupListener = object : ThingGroupListener() {
            override fun groupInfoChange(bizData: String?) {
            }

            override fun onGroupUpgradeInfoChange(upgradeInfoBean: UpgradeInfoBean?) {
            }

            // Removal of the group settles the action as REMOVE and stops the timer, whatever dps
            // were seen before.
            override fun onGroupRemoved(groupId: Long) {
                timer.cancel()
                scene.updateInitialActionResult(
                    initialActionResults,
                    actionResult,
                    batchNo,
                    ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE,
                    isSceneExecuteSuc, updatedActionExecuteResults
                ).run {
                    trySend(ArrayList(initialActionResults))
                    L.i("ExecuteScene.execute", "group{batchNo: $batchNo}: ${group.id} value: ${group.name} remove from Downstream.")
                    ExecuteAnalysisUtil.analysisActionExecuteResult(
                        scene.sceneId,
                        this.action,
                        !scene.gwId.isNullOrEmpty(),
                        executeStatus
                    )
                }
                close()
            }

            // Only null values are rejected; groupId is not compared with this group's id.
            override fun onDpUpdate(groupId: Long?, dpStr: String?) {
                if (groupId == null || dpStr == null) return
                // An action without an executorProperty can never match, so it is left to the
                // timer task.
                val executorProperty = action.executorProperty ?: return

                // 记录已执行成功的 dp
                dpIds.addAll(dpCmdExecuteSucSet(dpStr, executorProperty))
                // A dpId step action awaits only that one key; any other action awaits every
                // executorProperty key.
                val pendingIssueKeys = if (executorProperty.keys.contains(DP_STEP_DP_ID_KEY)) {
                    executorProperty[DP_STEP_DP_ID_KEY]?.let { setOf(it.toString()) } ?: emptySet()
                } else executorProperty.keys
                // Example: awaiting {"1","2"}, a report {"1":true} gives dpIds {"1"} and returns;
                // a later {"2":50} completes it.
                if (!dpIds.containsAll(pendingIssueKeys)) return

                // The timer is cancelled before the status is written, so the timeout task doesn't
                // run again for an action that has just succeeded.
                timer.cancel()
                scene.updateInitialActionResult(
                    initialActionResults,
                    actionResult,
                    batchNo,
                    ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS,
                    isSceneExecuteSuc, updatedActionExecuteResults
                ).run {
                    val trySend = trySend(ArrayList(initialActionResults))
                    if (trySend.isFailure) {
                        L.e("ExecuteScene.execute", "group{batchNo: $batchNo}: ${group.id} Downstream has been cancelled or failed, t: ${trySend.exceptionOrNull()?.message}")
                    }
                    L.i("ExecuteScene.execute", "group{batchNo: $batchNo}: ${group.id} groupListener complete to Downstream.")
                    ExecuteAnalysisUtil.analysisActionExecuteResult(
                        scene.sceneId,
                        this.action,
                        !scene.gwId.isNullOrEmpty(),
                        executeStatus
                    )
                }
                close()
            }
        }

        // The listener is registered by group id through the scene service; unregistering in
        // awaitClose uses the same group.
        DeviceUtil.sceneService.executeService()
            .registerGroupListener(group.id, groupListener)
        L.i("ExecuteScene.execute", "groupId{batchNo: $batchNo}: ${group.id} registerGroupListener.")

        // Runs on close or cancellation, so the group listener never outlives this flow.
        awaitClose {
            unregisterMonitorGroup(group, batchNo)
        }
    }.catch {
        L.e("ExecuteScene.execute", "actionId{batchNo: $batchNo}: ${actionResult.action.id} GroupChangeFlow cancelled: $it")
    }
}

/**
 * Removes any group listener registered through the scene service for this id; releaseMonitor and
 * the group flow's cleanup both rely on it.
 */
internal fun releaseGroupMonitor(groupId: Long) {
    DeviceUtil.sceneService.executeService().unRegisterGroupListener(groupId)
}

/**
 * Each of these three release calls unregisters one kind of device listener by id through the
 * scene service.
 */
private fun releaseMeshMonitor(meshId: String) {
    DeviceUtil.sceneService.executeService().unRegisterMeshDevListener(meshId)
}

private fun releaseDeviceMonitor(deviceId: String) {
    DeviceUtil.sceneService.executeService().unRegisterDevListener(deviceId)
}

private fun releaseSigMeshMonitor(meshId: String) {
    DeviceUtil.sceneService.executeService().unRegisterSigMeshDevListener(meshId)
}

/**
 * Writes a new status for the action into the shared list, records its id, and reports scene-level
 * results. Returns the updated entry, or the given actionResult unchanged when no entry has the
 * same id; in that case nothing is recorded.
 */
internal fun ExecuteScene.updateInitialActionResult(
    initialActionResults: MutableList<ActionExecuteResult>,
    actionResult: ActionExecuteResult,
    batchNo: Int,
    executeStatus: ActionExecuteStatus,
    isSceneExecuteSuc: AtomicBoolean,
    updatedActions: MutableSet<String>
): ActionExecuteResult {
    // Callers use the returned value's action and executeStatus in their analysis calls, so it
    // must be the new entry whenever one was written.
    var updatedResult = actionResult
    // The loop stops at the first entry with a matching id, so an id listed twice updates only its
    // first entry.
    for ((index, actionExecuteResult) in initialActionResults.withIndex()) {
        if (actionResult.action.id != actionExecuteResult.action.id) continue
        L.i("ExecuteScene.execute", "actionId{batchNo: $batchNo}: ${actionExecuteResult.action.id} update to ${executeStatus.name}")
        // A new object is built with the same underDelay flag, so a result set by delayFlow stays
        // marked as delayed after its final status.
        updatedResult = ActionExecuteResult(actionExecuteResult.underDelay, actionExecuteResult.action, executeStatus)
        // Replaces in place under the shared lock while other monitors may be writing other
        // indices of the same list.
        initialActionResults.synchronizedSet(index, updatedResult)
        updatedActions.add(actionExecuteResult.action.id)
        break
    }
    // The first SUCCESS seen flips the flag and reports the scene as successful; later successes
    // skip this because get already returns true.
    if (!isSceneExecuteSuc.get()
        && updatedResult.executeStatus == ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS) {
        // compareAndSet only moves the flag from false to true; it never moves it back.
        isSceneExecuteSuc.compareAndSet(false, true)
        L.i("ExecuteScene.execute", "sceneId: $sceneId isSceneExecuteSuc: true")
        ExecuteAnalysisUtil.analysisExecuteResult(sceneId, true, !gwId.isNullOrEmpty())
    }
    // 全部 action 均已更新
    if (initialActionResults.size <= updatedActions.size) {
        // Reached once the updated id count reaches the list size, and again on every later
        // update. Example: three actions ending OFFLINE, SUCCESS and REMOVE reach 3 on the third
        // update, and no failure is reported because the flag is true.
        L.i("ExecuteScene.execute", "sceneId: $sceneId execute complete. isSceneExecuteSuc: ${isSceneExecuteSuc.get()}")
        if (!isSceneExecuteSuc.get()) {
            ExecuteAnalysisUtil.analysisExecuteResult(sceneId, false, !gwId.isNullOrEmpty())
        }
        // The analysis cache is cleared on every update made after the count has been reached.
        ExecuteAnalysisUtil.clearDataCache()
    }
    // Returning the entry lets callers send a snapshot and log analysis for it in a single apply
    // or run block.
    return updatedResult
}
