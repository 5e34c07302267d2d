/*
 * Final flow stage that writes each non-repeat reminder response into the view model's
 * setNonRepeatRemindInfoResult, replacing the previous result.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class NonRepeatRemindInfoCollector(
    private val model: SystemNotificationViewModel,
) : FlowCollector<ResponseBean<Boolean>> {

    override suspend fun emit(value: ResponseBean<Boolean>) {
        model.setNonRepeatRemindInfoResult.value = value
    }

}
