// Stand-in for the scene module's ValidateSceneActionEnum (not in the first commit): the action a
// scene validation result is for; no caller names a value.
package com.calverex.smart.scene.model.constant.createSceneType

enum class ValidateSceneActionEnum
