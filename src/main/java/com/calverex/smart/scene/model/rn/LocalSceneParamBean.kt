/*
 * Immutable, Serializable pairing of a device id and a PanelType, compared by value.
 */
package com.calverex.smart.scene.model.rn

import com.calverex.smart.scene.model.constant.PanelType
import java.io.Serializable

data class LocalSceneParamBean(
    val devId: String,
    val panelType: PanelType
) : Serializable
