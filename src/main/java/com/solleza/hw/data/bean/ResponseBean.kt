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
) {
    /** Status, data and message, in the order the room view models pass them. */
    constructor(status: Int, data: T?, message: String?) : this(status = status, message = message, data = data, code = 0)

    /** Status, message (any value, as text), whether it succeeded, and data. */
    constructor(status: Int, message: Any?, success: Boolean, data: T? = null) :
        this(status = status, message = message?.toString(), data = data) {
        isSuccess = success
        isError = !success
    }

    /** Whether it succeeded (status 200, else -1), data and message, as the camera's message
     * view models give them. */
    constructor(success: Boolean, data: T? = null, msg: String? = null) :
        this(status = if (success) STATUS_SUCCESS else STATUS_ERROR, message = msg, data = data) {
        isSuccess = success
        isError = !success
    }

    /** A failed request: status -1 and the error's text, as the push view model posts it. */
    constructor(error: Throwable) : this(status = STATUS_ERROR, message = error.message) {
        isError = true
    }

    // 请求状态: 进行中 / 成功 / 出错 (出错时 noNet 表示没有网络, fail 表示有网络但失败)
    var isLoading: Boolean = false
    // A result marked a success or an error also gets the status that the screens read, unless
    // it carries one already.
    var isSuccess: Boolean = false
        set(value) { field = value; if (value && status == 0) status = STATUS_SUCCESS }
    var isError: Boolean = false
        set(value) { field = value; if (value && status == 0) status = STATUS_ERROR }
    var noNet: Boolean = false
    var fail: Boolean = false
    var errorCode: String? = null
    var errorMessage: String? = null
    // 附带的结果 (如设备返回的数据)
    var result: Any? = null
    // 是否需要上报 / 是否在后台发起
    var isreport: Boolean = false
    var isBackgroup: Boolean = false
    // 列表中对应的位置 (如重命名的设备行)
    var position: Int = 0

    /** Sets the status and the data of an answer. */
    fun success(status: Int, data: T?) {
        this.status = status
        this.data = data
    }

    companion object {
        // code: 服务器已应答 / 请求失败
        const val ONLINE_OK = 200
        const val ONLINE_ERROR = -1
        // status: 成功 / 失败 / 没有网络
        const val STATUS_SUCCESS = 200
        const val STATUS_ERROR = -1
        const val STATUS_NO_NET = -1003

        fun <T> success(data: T?): ResponseBean<T> =
            ResponseBean(status = STATUS_SUCCESS, data = data, code = ONLINE_OK).apply { isSuccess = true }

        fun failure(message: String?): ResponseBean<Any> =
            ResponseBean<Any>(status = STATUS_ERROR, message = message, code = ONLINE_ERROR).apply {
                isError = true
                fail = true
                errorMessage = message
            }

        fun <T> error(errorCode: String?, message: String?): ResponseBean<T> =
            ResponseBean<T>(status = STATUS_ERROR, message = message, msgCode = errorCode, code = ONLINE_ERROR).apply {
                isError = true
                fail = true
                this.errorCode = errorCode
                errorMessage = message
            }

        fun <T> loading(): ResponseBean<T> = ResponseBean<T>().apply { isLoading = true }

        fun <T> onSuccess(data: T?): ResponseBean<T> = success(data)

        /** An exception of the request; a host that cannot be resolved means there is no network. */
        fun <T> onError(e: Throwable?): ResponseBean<T> {
            val offline = e is java.net.UnknownHostException || e is java.net.ConnectException
            return ResponseBean<T>(
                status = if (offline) STATUS_NO_NET else STATUS_ERROR,
                message = e?.message,
                code = ONLINE_ERROR
            ).apply {
                isError = true
                noNet = offline
                fail = !offline
                errorMessage = e?.message
            }
        }

        fun <T> onLoading(): ResponseBean<T> = loading()
    }
}
