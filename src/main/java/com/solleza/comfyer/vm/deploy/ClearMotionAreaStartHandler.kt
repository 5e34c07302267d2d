/*
 * Starts the clear-motion-area flow by setting showDialog with the clearMotionAreaSwitch flag.
 * ClearMotionAreaCompletionHandler later dismisses the dialog using the same flag.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ClearMotionAreaStartHandler (private val model: MotionAreaSettingViewModel): suspend (FlowCollector<ResponseBean<Any>>) -> Unit {
    /**
     * The collector is not used. Nothing is emitted; only the dialog state changes.
     */
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        // 通知 UI 层显示加载中对话框
        model.loadingChange.showDialog.value =
            LoadingChangeBean().apply { flag = "clearMotionAreaSwitch" }
    }
}
