/*
 * Shows the loading dialog through loadingChange.showDialog with the getBasicFunctionInfo flag,
 * the counterpart of GetBasicFunctionInfoLoadingEnd.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 显示加载框
 */
class GetBasicFunctionInfoLoadingStart(private val model: DeviceSettingViewModel) {

    suspend operator fun FlowCollector<ResponseBean<Any>>.invoke() {
        // Assigns value directly, whereas the end step uses postValue.
        model.loadingChange.showDialog.value = LoadingChangeBean().apply {
            this.flag = "getBasicFunctionInfo"
        }
    }

}
