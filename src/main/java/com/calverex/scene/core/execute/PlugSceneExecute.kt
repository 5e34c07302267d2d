/*
 * A single lazily created instance holds the executor for manually triggered scenes. setUp stores
 * an ISceneExecute, and execute passes each rule to its executeManual. setUp must run before
 * execute. A later setUp replaces the earlier implementation.
 */
package com.calverex.scene.core.execute

import com.calverex.scene.core.execute.interface_.ISceneExecute
import com.calverex.scene.core.execute.model.PlugSceneExecuteStatus
import com.calverex.scene.core.model.ILinkageRule

/**
 * 场景手动点触发
 *
 */
class PlugSceneExecute private constructor() {

    object SingletonHolder {
        val holder = PlugSceneExecute()
    }

    companion object {
        val instance: PlugSceneExecute
            get() = SingletonHolder.holder
    }

    private var sceneExecute: ISceneExecute? = null

    suspend fun execute(scene: ILinkageRule): PlugSceneExecuteStatus? {
        return with(sceneExecute) {
            // Throws RuntimeException when setUp was never called. After this check, this is
            // smart-cast to non-null.
            if (this == null) throw RuntimeException("sceneExecute must has a implement")
            executeManual(scene)
        }
    }

    fun setUp(sceneExecute: ISceneExecute) {
        this.sceneExecute = sceneExecute
    }
}
