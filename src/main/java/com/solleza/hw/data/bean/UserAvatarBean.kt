/*
 * Holds one avatar file's name, paths and whether it is selected.
 */
package com.solleza.hw.data.bean

data class UserAvatarBean(
    var fileName:String? = null,
    var filePath:String? = null,
    var absolutePath:String? = null,
    var isSelect:Boolean = false,

)
