package com.calverex.smart.scene.api.service

/**
 * Scene lifecycle notifications; every event carries only the id of the scene concerned.
 */
interface SceneChangeCallback {

    /**
     * A scene has been added
     */
    fun onAddScene(sceneId: String)

    /**
     * A scene has been removed
     */
    fun onDeleteScene(sceneId: String)

    /**
     * A scene has been updated
     */
    fun onUpdateScene(sceneId: String)

    /**
     * A scene has been disabled
     */
    fun onDisableScene(sceneId: String)

    /**
     * A scene has been enabled
     */
    fun onEnableScene(sceneId: String)
}
