/*
 * Data holder whose every field has a default; only type, defaulting to 1, is read-only.
 */
package com.solleza.comfyer.bean

data class ContentBean(var idx: Int = 0,
                       val type: Int = 1,
                       var title: String? = null,
                       var value: String? = null,
                       var leftRes: Int = 0,
                       var rightRes: Int = 0
)
{
}
