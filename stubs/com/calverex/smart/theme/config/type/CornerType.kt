// Stand-in for the SDK theme module's CornerType: rounded or square corners of the theme.
package com.calverex.smart.theme.config.type

enum class CornerType {
    ANGLE, STRAIGHT
}
