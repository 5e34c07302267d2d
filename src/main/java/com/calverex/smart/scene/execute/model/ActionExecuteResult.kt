/*
 * Pairs one scene action with its execute status; underDelay defaults to false.
 */
package com.calverex.smart.scene.execute.model

import com.calverex.smart.scene.model.action.SceneAction

data class ActionExecuteResult(
    val underDelay: Boolean = false,
    val action: SceneAction,
    val executeStatus: ActionExecuteStatus
)
