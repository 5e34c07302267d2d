// Stand-in for the scene module's OperateSceneSchemeEnum (not in the first commit): the scheme a
// device choice is made for.
package com.calverex.smart.scene.model.constant.createSceneType

enum class OperateSceneSchemeEnum {
    SCHEMA_NORMAL
}
