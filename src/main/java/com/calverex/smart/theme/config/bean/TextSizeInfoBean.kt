package com.calverex.smart.theme.config.bean

import androidx.annotation.Keep

// Property names are resolved by reflection in DimenTransformer
@Keep
data class TextSizeInfoBean(
    var f:Float? = null,
    var p:Float? = null,
    var h:Float? = null
)
