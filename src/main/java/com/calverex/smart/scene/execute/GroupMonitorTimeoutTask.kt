/*
 * When the timer fires for one group action, it marks that action as timed out through the scene
 * and sends a copy of the full result list to the producer. It then records the new status with
 * ExecuteAnalysisUtil and closes the producer. The update writes into initialActionResults,
 * isSceneExecuteSuc and updatedActionExecuteResults, which the scene shares.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.sdk.bean.GroupBean
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onFailure

class GroupMonitorTimeoutTask(private val timer: Timer,
                              private val scene: ExecuteScene,
                              private val initialActionResults: MutableList<ActionExecuteResult>,
                              private val actionResult: ActionExecuteResult,
                              private val batchNo: Int,
                              private val isSceneExecuteSuc: AtomicBoolean,
                              private val updatedActionExecuteResults: MutableSet<String>,
                              private val groupDevice: GroupBean,
                              private val callbackFlow: ProducerScope<List<ActionExecuteResult>>) : TimerTask() {

    override fun run() {
        // Cancelling the timer from its own task lets this run finish but stops anything else
        // still scheduled on it.
        timer.cancel()
        //action执行失败
        val newActionResult = scene.updateInitialActionResult(initialActionResults , actionResult , batchNo ,
            ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT , isSceneExecuteSuc , updatedActionExecuteResults)
        L.i("ExecuteScene.execute", "group{batchNo: $batchNo}: ${groupDevice.id} GroupChangeFlow send timeout data.")
        // The full snapshot is sent before analysis and closing so the collector sees the
        // timeout status before the flow ends.
        val resultFlow = callbackFlow.trySend(initialActionResults.map { it })
        // trySend does not suspend; a full or closed channel only leads to this log.
        resultFlow.onFailure { t ->
            L.e("ExecuteScene.execute", "group{batchNo: $batchNo}: ${groupDevice.id} Downstream has been cancelled" +
                    " or failed on timeout data, t: ${t?.message}")
        }
        // The status recorded is the one returned by the scene update, not the passed-in
        // actionResult.
        ExecuteAnalysisUtil.analysisActionExecuteResult(scene.sceneId , newActionResult.action ,
            !scene.gwId.isNullOrEmpty() , newActionResult.executeStatus)
        // Closes the producer regardless of whether the send succeeded, ending the group flow at
        // the deadline.
        callbackFlow.close()
    }
}
