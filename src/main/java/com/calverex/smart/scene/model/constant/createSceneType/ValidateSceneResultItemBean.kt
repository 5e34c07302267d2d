/*
 * Pairs one scene action with its validation result and an optional message resource id.
 */
package com.calverex.smart.scene.model.constant.createSceneType

import com.calverex.smart.scene.model.action.SceneAction

data class ValidateSceneResultItemBean(
    val sceneAction: SceneAction,
    val success: Boolean,
    val errMsgRes: Int? = null
)
