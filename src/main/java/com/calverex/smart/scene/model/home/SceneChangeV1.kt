/*
 * Immutable pair of a scene id and its SceneChangeTypeV1 value.
 */
package com.calverex.smart.scene.model.home

import androidx.annotation.Keep

@Keep
data class SceneChangeV1(val sceneId:String, val sceneChangeType:SceneChangeTypeV1)
