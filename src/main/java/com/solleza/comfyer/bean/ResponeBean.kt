package com.solleza.comfyer.bean

import com.solleza.comfyer.common.StatusCode

/**
 * 网络请求返回数据结构
 */
data class ResponeBean<T>(var code:Int=0,var message:String?=null,var data:T?=null,var error:Throwable?=null,var statusCode:Int=StatusCode.Default.`val`)
