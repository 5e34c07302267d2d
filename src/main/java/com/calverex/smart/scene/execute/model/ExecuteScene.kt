/*
 * Describes a scene to run by its id and action list; the secondary constructors also set the
 * gateway id and the device validation flag.
 */
package com.calverex.smart.scene.execute.model

import com.calverex.smart.scene.model.action.SceneAction

data class ExecuteScene(
    val sceneId: String,
    val actions: List<SceneAction>,
    val newLocalScene: Boolean?,
) {
    var deviceValidation = true
    var gwId: String? = null

    /**
     * Sets gwId and deviceValidation after the primary constructor runs; as body properties they
     * stay out of equals, hashCode, toString and copy.
     */
    constructor(
        sceneId: String,
        actions: List<SceneAction>,
        newLocalScene: Boolean?,
        gwId: String? = null,
        deviceValidation: Boolean
    ) : this(sceneId, actions, newLocalScene) {
        this.gwId = gwId
        this.deviceValidation = deviceValidation
    }

    /**
     * Delegates with deviceValidation true, the same as the field's default.
     */
    constructor(
        sceneId: String,
        actions: List<SceneAction>,
        newLocalScene: Boolean?,
        gwId: String? = null
    ) : this(sceneId, actions, newLocalScene, gwId, true)

}
