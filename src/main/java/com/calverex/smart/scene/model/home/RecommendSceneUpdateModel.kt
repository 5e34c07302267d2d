/*
 * Immutable value holding owner and recommend ids, an integer operation type and a message type.
 */
package com.calverex.smart.scene.model.home

import androidx.annotation.Keep

@Keep
data class RecommendSceneUpdateModel(
    val ownerId: String,
    val operateType: Int,
    val recommendId: String,
    val messageType: String
)
