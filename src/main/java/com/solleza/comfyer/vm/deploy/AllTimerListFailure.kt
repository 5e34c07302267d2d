/*
 * Publishes a response with status -1 and no data, so observers can see the lookup failed.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean

internal fun TimingListViewModel.setAllTimerListFailure() {
    getAllTimerListResult.value = ResponseBean<ArrayList<TimingTaskBean>>().apply {
        status = -1
    }
}
