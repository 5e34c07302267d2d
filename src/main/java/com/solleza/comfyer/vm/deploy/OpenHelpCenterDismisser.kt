/*
 * Hides the help-center loading dialog. The cause is never read, so a normal finish and a failure
 * lead to the same hide request.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * onCompletion 钩子：业务流收尾后隐藏 loading。
 */
internal class OpenHelpCenterDismisser(
    private val model: DeviceSettingViewModel,
) : suspend (FlowCollector<ResponseBean<String>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<String>>, cause: Throwable?) {
        // postValue queues the update for the main thread instead of setting it directly. The flag
        // matches the one the loading shower sets.
        model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "openHelpCenter" })
    }
}
