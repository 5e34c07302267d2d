/*
 * Success payload where actionType is always required, while localId, id and sceneId may be null.
 */
package com.calverex.smart.scene.model.rn

data class WithoutGatewayCallbackSuccessBean(
    val actionType: Int,
    val localId: String?,
    val id: Int?,
    val sceneId: String?
)
