// Stand-in for the scene module's DpCodeType (not in the first commit): the function type of a
// device action detail (DeviceActionDetailBean.functionType), common data points or a light.
package com.calverex.smart.scene.model.device

enum class DpCodeType(val type: Int) {
    FUNCTION_TYPE_COMMON(0),
    FUNCTION_TYPE_LIGHT(1)
}
