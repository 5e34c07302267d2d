/*
 * Groups validation results into passed and failed lists, either of which may be null, tagged with
 * a non-null action type.
 */
package com.calverex.smart.scene.model.constant.createSceneType

import java.io.Serializable

data class ValidateSceneResultBean(
    var successTasks: List<ValidateSceneResultItemBean>?,
    var failTasks: List<ValidateSceneResultItemBean>?,
    var actionType : ValidateSceneActionEnum
): Serializable
