/*
 * Publishes a response with status -1, which marks a failed timer query for observers.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean

internal fun TimingListViewModel.showTimerListError() {
    getTimerListResult.value = ResponseBean<ArrayList<TimingTaskBean>>().apply {
        status = -1
    }
}
