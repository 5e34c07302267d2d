// Stand-in for the scene module's SceneChangeTypeV1 (not in the first commit): what happened to a
// scene in a scene-change message.
package com.calverex.smart.scene.model.home

enum class SceneChangeTypeV1 {
    SCENE_ADD,
    SCENE_DELETE,
    SCENE_DISABLE,
    SCENE_ENABLE,
    SCENE_UPDATE
}
