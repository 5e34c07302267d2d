package com.solleza.hw.data.bean

/**
 * Holds both the server's status and message and a separate network-level code; data stays null
 * when the response carries none.
 */
data class ResponseBean<T>(
        // 服务器返回数据状态码
        var status: Int = 0,
        // 服务器返回数据描述信息
        var message: String? = null,

        // app展示信息
        var msgCode: String? = null,

        var data: T? = null,
        var code: Int = 0// 网络请求状态码
)
