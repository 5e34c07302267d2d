/*
 * Watches group dp reports for one scene action and settles that action once every key of its
 * executorProperty has been reported. Each call gets a group id and a dp string. Calls are ignored
 * when the channel is already closed, the string is null or the id belongs to another group.
 * Matching dp ids build up in the shared sucDpIdSet across calls. Once the set covers every key,
 * the call cancels the timer, records success through the scene, sends a snapshot of the shared
 * result list, reports the status and closes the channel.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.sdk.bean.GroupBean
import kotlinx.coroutines.channels.ProducerScope
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * Group dp update listener: once every dp of the action has been reported, marks the action
 * as successful, emits a copy of the results and closes the channel.
 */
internal class GroupChangeCallback(
    private val callbackFlow: ProducerScope<List<ActionExecuteResult>>,
    private val batchNo: Int,
    private val groupDevice: Ref.ObjectRef<GroupBean>,
    private val action: SceneAction,
    private val sucDpIdSet: MutableSet<String>,
    private val timer: Timer,
    private val scene: ExecuteScene,
    private val initialActionResults: MutableList<ActionExecuteResult>,
    private val actionResult: ActionExecuteResult,
    private val isSceneExecuteSuc: AtomicBoolean,
    private val updatedActionExecuteResults: MutableSet<String>
) : (Long, String?) -> Unit {

    override fun invoke(groupId: Long, dpStr: String?) {
        L.i("ExecuteScene.execute", "onDpUpdate, groupId: $groupId, dpStr: $dpStr")
        // Once the channel is closed the action is already settled, so a late report must not send
        // or report a second result.
        if (callbackFlow.channel.isClosedForSend) {
            L.w("ExecuteScene.execute", "groupId{batchNo: $batchNo}: ${groupDevice.element.id} groupListener already complete.")
            return
        }

        dpStr ?: return
        // groupDevice is a Ref, so the id is read fresh on every call and follows whatever the
        // holder has stored in element.
        if (groupId != groupDevice.element.id) {
            return
        }

        val executorProperty: Map<String, Any>? = action.executorProperty
        if (executorProperty != null) {
            val dpIdSet = dpCmdExecuteSucSet(dpStr, executorProperty)
            if (dpIdSet.isNotEmpty()) {
                sucDpIdSet.addAll(dpIdSet)
            }
        }
        // With a null executorProperty the key set is empty, so containsAll is true and the first
        // matching report completes the action. For example, with keys {1, 2} a report giving {1}
        // waits and a later one giving {2} completes. Cancelling the timer first keeps a pending
        // timeout from also settling the action.
        if (sucDpIdSet.containsAll(executorProperty?.keys.orEmpty())) {
            timer.cancel()
            val actionResult = scene.updateInitialActionResult(
                initialActionResults, actionResult, batchNo,
                ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS,
                isSceneExecuteSuc, updatedActionExecuteResults
            )
            L.i("ExecuteScene.execute", "groupId{batchNo: $batchNo}: $groupId GroupChangeFlow send new data.")
            // map { it } sends a new list, so later changes to the shared list don't alter what
            // was sent. trySend does not suspend; it fails only when the channel can't take the
            // value.
            callbackFlow.trySend(initialActionResults.map { it }).apply {
                if (isFailure) {
                    L.e("ExecuteScene.execute", "group{batchNo: $batchNo}: ${groupDevice.element.id} Downstream has been cancelled or failed, t: ${exceptionOrNull()?.message}")
                }
            }
            ExecuteAnalysisUtil.analysisActionExecuteResult(
                scene.sceneId,
                actionResult.action,
                !scene.gwId.isNullOrEmpty(),
                actionResult.executeStatus
            )
            L.e("ExecuteScene.execute", "groupId{batchNo: $batchNo}: $groupId GroupListener complete.")
            callbackFlow.channel.close()
        }
    }
}
