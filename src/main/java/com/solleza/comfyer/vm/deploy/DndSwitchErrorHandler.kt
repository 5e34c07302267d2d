/*
 * Publishes a result with status -1 and no data to signal failure.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

internal fun DndListViewModel.handleChangeTimeDndSwitchError() {
    changeTimeDndSwitchResult.value = ResponseBean<Boolean>().apply { status = -1 }
}
