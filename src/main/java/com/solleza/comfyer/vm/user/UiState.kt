package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean

/** State of a page's request: loading (with its text), done, or failed (with its message). */
sealed class UiState {
    class Loading(val message: String = "") : UiState()
    class Success : UiState()
    /**
     * Any? because it carries the response's message as it is, which may be null.
     */
    class Error(val message: Any? = null) : UiState()
}

/** Done when the server answered (ONLINE_OK), else failed with the answer's message. */
fun <T> ResponseBean<T>.getUiState(): UiState =
    if (code == ResponseBean.ONLINE_OK) UiState.Success() else UiState.Error(message)
