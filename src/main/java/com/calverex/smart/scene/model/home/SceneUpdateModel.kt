/*
 * Immutable value of relationId, gwId and ruleId strings, plus an integer linkageType and a
 * messageType.
 */
package com.calverex.smart.scene.model.home

import androidx.annotation.Keep

@Keep
data class SceneUpdateModel(
    val relationId: String,
    val gwId: String,
    val linkageType: Int,
    val ruleId: String,
    val messageType: String
)
