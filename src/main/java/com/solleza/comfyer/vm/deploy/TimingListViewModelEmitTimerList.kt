/*
 * Publishes a timer list response to observers of getTimerListResult.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean

internal fun TimingListViewModel.emitTimerList(result: ResponseBean<ArrayList<TimingTaskBean>>) {
    getTimerListResult.value = result
}
