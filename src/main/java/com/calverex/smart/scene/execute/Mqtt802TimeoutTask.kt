/*
 * Runs once when an action's wait expires. It stops its own Timer, records a timed-out result
 * through the scene, sends a snapshot of the shared result list and reports the status before
 * closing the flow. The result list, success flag and updated-id set are mutable objects passed in
 * by the caller and shared with it.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import kotlinx.coroutines.channels.ProducerScope
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 超时任务：将动作标记为超时，发送结果副本并关闭流
 */
class Mqtt802TimeoutTask(
    private val timer: Timer,
    private val scene: ExecuteScene,
    private val initialActionResults: MutableList<ActionExecuteResult>,
    private val actionResult: ActionExecuteResult,
    private val batchNo: Int,
    private val isSceneExecuteSuc: AtomicBoolean,
    private val updatedActionExecuteResults: MutableSet<String>,
    private val callbackFlow: ProducerScope<List<ActionExecuteResult>>
) : TimerTask() {

    override fun run() {
        // Cancelling the timer from inside its own task lets this run finish but drops any other
        // task still scheduled on that timer.
        timer.cancel()
        val actionResult = scene.updateInitialActionResult(
            initialActionResults, actionResult, batchNo,
            ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT, isSceneExecuteSuc,
            updatedActionExecuteResults
        )
        L.i("ExecuteScene.execute", "smartGuardian{batchNo: $batchNo} Mqtt802Flow send timeout data.")
        // The copy made by map keeps the sent list fixed even if the shared list changes later. A
        // closed or cancelled receiver only makes trySend fail, which the failure branch below
        // handles.
        callbackFlow.trySend(initialActionResults.map { it }).apply {
            if (isFailure) {
                L.e(
                    "ExecuteScene.execute",
                    "smartGuardian{batchNo: $batchNo} Downstream has been cancelled or failed on timeout data, t: ${exceptionOrNull()?.message}"
                )
            }
        }
        // Reads the action and status from the result the update returned, not from the
        // constructor's actionResult.
        ExecuteAnalysisUtil.analysisActionExecuteResult(
            scene.sceneId,
            actionResult.action,
            !scene.gwId.isNullOrEmpty(),
            actionResult.executeStatus
        )
        // Closing, after the send and the report, ends the flow while the timeout data already
        // sent is still delivered.
        callbackFlow.close()
    }
}
