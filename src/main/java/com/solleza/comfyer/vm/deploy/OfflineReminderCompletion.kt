/*
 * Completion step for the offline reminder flow that emits nothing and leaves the collector
 * untouched.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class OfflineReminderCompletion {
    suspend fun invoke(collector: FlowCollector<ResponseBean<Boolean>>) {
        // 无需处理
    }

}
