/*
 * Watches device data-point reports for one batch of scene actions and turns each report that
 * confirms an action into a success result. For each report from a device in actionId2DevMap, it
 * adds the confirmed dp ids to that device's running set in devId2SucDpIdsMap and checks, action
 * by action, whether all required dp ids are now confirmed. Confirmed actions still LOADING are
 * updated through the scene, taken out of timeoutActions and recorded in completeActionResults. A
 * copy of initialActionResults is then sent to the producer. When every batch action is complete,
 * it cancels the timer and closes the channel.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.sdk.api.IDevListener
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onFailure

/**
 * The collections passed in are changed in place, so any holder of the same instances sees these
 * changes.
 */
class BatchMonitorDeviceListener(private val callbackFlow: ProducerScope<List<ActionExecuteResult>>,
                                 private val batchNo: Int,
                                 private val actionId2DevMap: MutableMap<String, String>,
                                 private val devId2SucDpIdsMap: MutableMap<String, MutableSet<String>>,
                                 private val initialActionResults: MutableList<ActionExecuteResult>,
                                 private val completeActionResults: MutableSet<String>,
                                 private val batchActionResults: List<ActionExecuteResult>,
                                 private val timer: Timer,
                                 private val actionId2ActionResultMap: MutableMap<String, ActionExecuteResult>,
                                 private val timeoutActions: MutableList<ActionExecuteResult>,
                                 private val scene: ExecuteScene,
                                 private val isSceneExecuteSuc: AtomicBoolean,
                                 private val updatedActionExecuteResults: MutableSet<String>) : IDevListener {
    override fun onDpUpdate(devId: String?, dpStr: String?) {
        L.i("ExecuteScene.execute", "onDpUpdate, devId: $devId, dpStr: $dpStr")
        // Once the batch is finished or timed out the channel is closed, so late reports are
        // dropped here.
        if (callbackFlow.channel.isClosedForSend) {
            L.w("ExecuteScene.execute",
                "batchDevice{batchNo: $batchNo} GlobalDevListener already complete.")
            return
        }
        // A null devId never matches because the map values are non-null strings, which is why the
        // later devId!! holds.
        if (actionId2DevMap.values.contains(devId)) {
            dpStr?.let { dps ->
                val devSucDpIdsSet: MutableSet<String> =
                    devId2SucDpIdsMap[devId]?.toMutableSet() ?: mutableSetOf()
                // One report can confirm several actions that target the same device.
                val deviceActionIds =
                    actionId2DevMap.filterValues { devId == it }
                val actionIds = deviceActionIds.filter { filterEntry ->
                    val actionResult = actionId2ActionResultMap[filterEntry.key]
                    val actionExecutorProperty = actionResult?.action?.executorProperty
                    // An action with no executorProperty counts as confirmed by any report from
                    // its device.
                    if (actionExecutorProperty == null) {
                        true
                    } else {
                        // Ids from one report are merged into the running set, so confirmations
                        // spread over several reports add up; the set is a copy, written back only
                        // when this report adds ids.
                        val dpSucSet = dpCmdExecuteSucSet(dps, actionExecutorProperty)
                        if (dpSucSet.isNotEmpty()) {
                            devSucDpIdsSet.addAll(dpSucSet)
                            devId2SucDpIdsMap[devId!!] = devSucDpIdsSet
                        }
                        // With a "dpId" key only that value is required, e.g. {"dpId": 3} requires
                        // {"3"}; a null value gives an empty set, which never passes because
                        // dpSucSet must be non-empty and inside it. Otherwise every property key
                        // is required.
                        val toExecuteDpIds = if (actionExecutorProperty.containsKey("dpId")) {
                            actionExecutorProperty["dpId"]?.toString()?.let { setOf(it) } ?: emptySet()
                        } else {
                            actionExecutorProperty.keys
                        }
                        L.d("ExecuteScene.execute", "toExecuteDpIds: $toExecuteDpIds")
                        val containsKey = devId2SucDpIdsMap[devId!!]?.containsAll(toExecuteDpIds) ?: false
                        // Example: keys "1" and "2", and a report gives {"1"}: the running set
                        // {"1"} lacks "2", so false; a later report gives {"2"}, the running set
                        // becomes {"1","2"} and {"2"} lies within the required ids, so true.
                        val isActionExecuteSuc = containsKey && dpSucSet.isNotEmpty()
                                && toExecuteDpIds.containsAll(dpSucSet)
                        L.d("ExecuteScene.execute", "actionId{batchNo: $batchNo, devId: $devId}: ${filterEntry.key} " +
                                "execute suc? $isActionExecuteSuc")
                        isActionExecuteSuc
                    }
                }
                // Only results still LOADING pass the next filter, so an action confirmed earlier
                // is not updated or counted again.
                val executeSucActionResults: List<ActionExecuteResult> = actionIds.mapNotNull { e ->
                    actionId2ActionResultMap[e.key]
                }
                //加载中的按照执行成功处理
                val executeSucMarkLoadingResults: List<ActionExecuteResult> =
                    executeSucActionResults.filter { actionResult ->
                        val isExecuteSucForLoading = actionResult.executeStatus == ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING
                        if (isExecuteSucForLoading) L.i("ExecuteScene.execute", "actionId{batchNo: $batchNo, devId: $devId}: ${actionResult.action.id} will be mark EXECUTE_ACTION_RESULT_SUCCESS.")
                        isExecuteSucForLoading
                    }
                //更新结果
                if (!executeSucMarkLoadingResults.isNullOrEmpty()) {
                    // Removing the action from timeoutActions keeps the timeout task from later
                    // marking it timed out.
                    executeSucMarkLoadingResults.forEach { executeSucMarkLoadingResult ->
                        timeoutActions.remove(executeSucMarkLoadingResult)
                        val newActionResult = scene.updateInitialActionResult(initialActionResults , executeSucMarkLoadingResult ,
                            batchNo , ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS , isSceneExecuteSuc , updatedActionExecuteResults)
                        // The stored result is no longer LOADING, which is what makes later
                        // reports skip this action.
                        actionId2ActionResultMap[executeSucMarkLoadingResult.action.id] = newActionResult
                        // completeActionResults holds action ids in a set, so each action adds to
                        // the completion count once.
                        completeActionResults.add(executeSucMarkLoadingResult.action.id)
                        ExecuteAnalysisUtil.analysisActionExecuteResult(scene.sceneId ,
                            newActionResult.action , !scene.gwId.isNullOrEmpty() ,
                            newActionResult.executeStatus)
                    }
                    L.i("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} batchDeviceChangeFlow send new data.")
                    // map { it } sends a new list, so later changes to initialActionResults don't
                    // alter a sent snapshot; trySend does not suspend, and a full or closed
                    // channel is only logged.
                    val resultFlow = callbackFlow.trySend(initialActionResults.map { it })
                    resultFlow.onFailure { t ->
                        L.e("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} Downstream has been cancelled or failed, t: ${t?.message}")
                    }
                }
                //当前分批全部完成
                if (completeActionResults.size == batchActionResults.size) {
                    L.e("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} GlobalDevListener complete.")
                    // Stops any task still scheduled on the timer now that the batch is done.
                    timer.cancel()
                    // Closing ends the producer and makes the check at the top drop later reports.
                    callbackFlow.channel.close()
                }
            }
        }
    }

    override fun onDevInfoUpdate(devId: String?) {}

    override fun onRemoved(devId: String?) {}

    override fun onStatusChanged(devId: String?, online: Boolean) {}

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {}
}
