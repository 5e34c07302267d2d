// Stand-in for the scene module's ExprType (not in the first commit): whose key an expression
// rule names, a device data point ("$dp" prefix) or a weather field ("$" prefix).
package com.calverex.scene.core.enumerate

enum class ExprType {
    WEATHER,
    DEVICE
}
