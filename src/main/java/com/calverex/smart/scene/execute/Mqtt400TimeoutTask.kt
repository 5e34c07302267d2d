package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.model.action.SceneAction
import kotlinx.coroutines.channels.ProducerScope
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Timeout task: marks the action as timed out, emits a copy of the results and closes the flow.
 */
class Mqtt400TimeoutTask(
    private val timer: Timer,
    private val scene: ExecuteScene,
    private val initialActionResults: MutableList<ActionExecuteResult>,
    private val actionResult: ActionExecuteResult,
    private val batchNo: Int,
    private val isSceneExecuteSuc: AtomicBoolean,
    private val updatedActionExecuteResults: MutableSet<String>,
    private val action: SceneAction,
    private val callbackFlow: ProducerScope<List<ActionExecuteResult>>
) : TimerTask() {

    override fun run() {
        // Cancelling from inside a running task is allowed: this run completes, but nothing else
        // is scheduled on this timer afterwards.
        timer.cancel()
        val actionResult = scene.updateInitialActionResult(
            initialActionResults, actionResult, batchNo,
            ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT, isSceneExecuteSuc,
            updatedActionExecuteResults
        )
        L.i(
            "ExecuteScene.execute",
            "${action.actionExecutor}Action{batchNo: $batchNo} actionId:${action.id} Mqtt400Flow send timeout data."
        )
        // Emit a new list so the sent value is not affected by later changes to
        // initialActionResults. trySend does not block the timer thread; a failure is only logged.
        callbackFlow.trySend(initialActionResults.map { it }).apply {
            if (isFailure) {
                L.e(
                    "ExecuteScene.execute",
                    "${action.actionExecutor}Action{batchNo: $batchNo} actionId:${action.id} Downstream has been cancelled or failed on timeout data, t: ${exceptionOrNull()?.message}"
                )
            }
        }
        ExecuteAnalysisUtil.analysisActionExecuteResult(
            scene.sceneId,
            actionResult.action,
            !scene.gwId.isNullOrEmpty(),
            actionResult.executeStatus
        )
        // The flow ends with a normal close, so the timeout data already sent is still delivered.
        // This comes after the send and the analysis report so both run first.
        callbackFlow.close()
    }
}
