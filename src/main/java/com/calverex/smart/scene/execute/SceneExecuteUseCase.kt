/*
 * Runs a scene by handing executeScene a function that pushes the scene to the cloud, and turns
 * the SDK's callback-based push into a suspend call. execute passes a bound reference to the open
 * executeSceneOnCloudWithResult, so a subclass that overrides it changes how every execution
 * pushes. The deprecated variant launches the same push on its own IO scope and does not wait for
 * it.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.execute.model.ExecuteStatus
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 执行场景的根类
 * 可以根据需求自定义实现子类，选择以哪种方式执行云端推送场景或本地实现等
 */
open class SceneExecuteUseCase(
    private val executeScene: ExecuteScene
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or other launches. Nothing
     * here cancels the scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 推送云端执行场景
     */
    open suspend fun executeSceneOnCloudWithResult(sceneId: String, actions: List<SceneAction>): ExecuteStatus {
        // Suspends until the SDK calls back. onSuccess returns EXECUTE_PUSH_COMPLETE, and onError
        // throws an Exception carrying the code and message to the caller.
        return suspendCancellableCoroutine { continuation ->
            DeviceUtil.sceneService.executeService().executeSceneOnCloud(sceneId, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    continuation.resumeWithException(Exception("executeSceneOnCloud error, code:$code, msg: $error"))
                }

                override fun onSuccess() {
                    continuation.resume(ExecuteStatus.EXECUTE_PUSH_COMPLETE)
                }
            })
        }
    }

    /**
     * 调用SDK执行场景，通过协程方式返回
     * @return ExecuteStatus 返回执行状态
     */
    suspend fun execute(): ExecuteStatus? {
        return executeScene.execute(::executeSceneOnCloudWithResult)
    }

    /**
     * 推送云端执行场景
     */
    @Deprecated(
        "Overriding this method is useless. if you want execute on cloud by other way, Please override according to replaceWith",
        ReplaceWith("executeSceneOnCloudWithResult(sceneId, actions)"),
        DeprecationLevel.ERROR
    )
    /**
     * At ERROR level, any call to this method is a compile error.
     */
    open fun executeSceneOnCloud(sceneId: String, actions: List<SceneAction>) {
        // The returned status is discarded, and exceptions are caught so the launched job ends
        // normally.
        coroutineScope.launch {
            try {
                executeSceneOnCloudWithResult(sceneId, actions)
            } catch (e: Exception) {
                L.e("ExecuteScene.execute", e.message, e)
            }
        }
    }
}
