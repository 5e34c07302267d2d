/*
 * Runs a scene's actions on demand, off the main thread, and reports the resulting status on the
 * main thread. Each call launches a coroutine in one shared scope backed by a SupervisorJob, so a
 * failing child does not cancel the scope or other executions. The coroutine converts the
 * NormalScene into an ExecuteScene, runs SceneExecuteUseCase on IO, and then hands the status to
 * the callback. The two-argument overload always turns device validation on.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.execute.model.ExecuteStatus
import com.calverex.smart.scene.model.NormalScene

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ExecuteUtil {
    //程序执行的job
    private val job = SupervisorJob()

    //程序执行的协程作用域
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * 手动执行指定的场景
     * @param scene 场景实体
     * @param validateDevice 是否校验设备
     * @param callback 在主线程回调执行状态
     */
    fun executeManual(
        scene: NormalScene, validateDevice: Boolean, callback: IResultCallback<ExecuteStatus>
    ) {
        // The launch runs on Main so the callback fires on the main thread; only the execution
        // itself moves to IO through withContext.
        coroutineScope.launch(Dispatchers.Main) {
            val status = withContext(Dispatchers.IO) {
                // A scene with null actions is executed with an empty action list.
                SceneExecuteUseCase(
                    ExecuteScene(
                        sceneId = scene.id,
                        actions = scene.actions ?: emptyList(),
                        newLocalScene = scene.isNewLocalScene,
                        gwId = scene.gwId,
                        deviceValidation = validateDevice
                    )
                ).execute()
            }
            // Every returned status is delivered through onSuccess, whatever its value.
            callback.onSuccess(status)
        }
    }

    /**
     * 手动执行指定的场景并校验设备（等同[executeManual]）
     * @param scene 场景实体
     * @param callback 在主线程回调执行状态
     */
    fun executeManual(
        scene: NormalScene, callback: IResultCallback<ExecuteStatus>
    ) {
        executeManual(scene, true, callback)
    }
}
