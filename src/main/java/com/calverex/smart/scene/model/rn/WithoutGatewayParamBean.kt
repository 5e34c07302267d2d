/*
 * Serializable bundle of six nullable fields, including an optional list of codes; no field is
 * validated at construction.
 */
package com.calverex.smart.scene.model.rn

import java.io.Serializable

data class WithoutGatewayParamBean(
    val localId: String?,
    val id: Int?,
    val categoryCode: String?,
    val codes: List<String>?,
    val devId: String?,
    val sceneId: String?
) : Serializable
