/*
 * Posts a dismiss request tagged getBasicFunctionInfo to the view model's loading state. It
 * accepts a Throwable but never reads it.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 关闭加载框
 */
class GetBasicFunctionInfoLoadingEnd(private val model: DeviceSettingViewModel) {

    suspend operator fun FlowCollector<ResponseBean<Any>>.invoke(e: Throwable) {
        model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            // This is the same flag that GetBasicFunctionInfoLoadingStart sets when showing the
            // dialog.
            this.flag = "getBasicFunctionInfo"
        })
    }
}
