/*
 * Holds a response status code, starting at HttpStatus.Default's value.
 */
package com.solleza.comfyer.base

import com.solleza.comfyer.common.HttpStatus

@Deprecated("暂时不使用")
open class BaseBean {
    /** 请求响应状态码[HttpStatus] ,默认值[HttpStatus.Default]*/
    var httpStatus: Int = HttpStatus.Default.`val`
}
