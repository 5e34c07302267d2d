package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onFailure

/**
 * Fires once when a device batch has not fully reported in time: marks every still-pending action
 * as timed out, pushes the final snapshot, then ends the flow.
 */
class BatchMonitorTimeoutTask(private val timer: Timer,
                              private val timeoutActions: MutableList<ActionExecuteResult>,
                              private val batchNo: Int,
                              private val callbackFlow: ProducerScope<List<ActionExecuteResult>>,
                              private val initialActionResults: MutableList<ActionExecuteResult>,
                              private val scene: ExecuteScene,
                              private val isSceneExecuteSuc: AtomicBoolean,
                              private val updatedActionExecuteResults: MutableSet<String>,) : TimerTask(){

    override fun run() {
        // Cancelling the shared timer first stops any other task scheduled on it from running
        // after this timeout has already decided the batch outcome.
        timer.cancel()
        // Actions confirmed by the device listener are removed from this list, so an empty list
        // means nothing is left to mark and only the close below runs.
        if (!timeoutActions.isNullOrEmpty()) {
            //获取最终的action执行失败
            timeoutActions.forEach { actionResult ->
                val newActionResult = scene.updateInitialActionResult(initialActionResults , actionResult , batchNo ,
                    ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT , isSceneExecuteSuc , updatedActionExecuteResults
                )
                ExecuteAnalysisUtil.analysisActionExecuteResult(scene.sceneId , newActionResult.action ,
                    !scene.gwId.isNullOrEmpty() , newActionResult.executeStatus)
            }
            L.i("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} batchDeviceChangeFlow send timeout data.")
            // Sends a shallow copy of the whole initial list, so the collector receives the
            // timed-out entries together with results already reported for this batch.
            val resultFlow = callbackFlow.trySend(initialActionResults.map { it })
            resultFlow.onFailure { t ->
                L.e("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} Downstream has been cancelled" +
                        " or failed on timeout data, t: ${t?.message}")
            }
        }
        // Closing the channel ends the producer even when the send above failed, so the
        // collector never waits past the deadline, while already buffered data is still delivered.
        callbackFlow.close()
    }
}
