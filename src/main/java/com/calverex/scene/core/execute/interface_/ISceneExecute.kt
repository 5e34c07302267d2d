/*
 * Contract that PlugSceneExecute delegates manual scene runs to. It may suspend and may return
 * null.
 */
package com.calverex.scene.core.execute.interface_

import com.calverex.scene.core.execute.model.PlugSceneExecuteStatus
import com.calverex.scene.core.model.ILinkageRule

interface ISceneExecute {

    suspend fun executeManual(scene: ILinkageRule): PlugSceneExecuteStatus?
}
