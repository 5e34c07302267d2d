/*
 * Holds one optional SizeBean for phones and one for pads.
 */
package com.calverex.smart.theme.config.bean

import androidx.annotation.Keep

@Keep
data class SizeConfigBean(
    var phone: SizeBean? = null,
    var pad: SizeBean? = null
)
