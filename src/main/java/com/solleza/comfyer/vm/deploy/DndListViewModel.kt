package com.solleza.comfyer.vm.deploy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class DndListViewModel : ViewModel() {

    /**
     * Each flowOn switches only the operators above it, so loading runs on IO while both mapping
     * steps run on Main; the catch below sees errors from any of them.
     */
    fun removeDNDWithTimerId(id: Long) {
        // The whole chain is cancelled with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch {
            // 加载 Dnd 信息
            flow { emit(loadDndBody()) }
                .flowOn(Dispatchers.IO)
                .transform {
                    emit(mapDndToMain(it, id)) // 映射 Dnd
                }
                .flowOn(Dispatchers.Main) // 切换到主线程
                .transform {
                    emit(toMainResult(it))
                }
                .flowOn(Dispatchers.Main) // 切换到主线程
                .catch { onErrorHandler(it) }
                .onStart { onStartAction() }
                .onCompletion { onCompletionAction() }
                .collect {
                    // Collection runs on viewModelScope's dispatcher, not one set by flowOn.
                    if (it.isSuccess) {
                        // 如果成功，则重新加载
                        reload()
                    } else {
                        // 显示错误
                        showError(it.errorMessage)
                    }
                }
        }
    }

}
