package com.solleza.hw.core.utils

/**
 * Error toasts of device control results.
 */
object ToastUtil {
    /** Shows [message] as a toast; nothing when there is no message. */
    @JvmStatic
    fun showToastError(message: String?) {
        // Null or empty messages are dropped before reaching ToastUtils.
        if (!message.isNullOrEmpty()) {
            ToastUtils.showToast(message)
        }
    }
}
