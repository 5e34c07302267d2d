/*
 * Hides the loading dialog for the clear-motion-area flow. The dismiss request carries the
 * clearMotionAreaSwitch flag, which matches the flag the start handler shows.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ClearMotionAreaCompletionHandler (private val model: MotionAreaSettingViewModel): suspend (FlowCollector<ResponseBean<Any>>, Throwable?) -> Unit {
    /**
     * The throwable e is ignored, so the dialog is dismissed whether or not a throwable is passed.
     */
    override suspend fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        e: Throwable?
    ) {
        // 通知 UI 层关闭加载中对话框
        model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "clearMotionAreaSwitch" })
    }
}
