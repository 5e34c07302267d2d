// Stand-in for the SDK theme module's TextDimenType: the parts of a text size (TextSizeInfoBean).
package com.calverex.smart.theme.config.type

enum class TextDimenType {
    F, P, H
}
