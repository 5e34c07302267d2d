/*
 * Reports a failed switch change as a bean with status -1; the error passed in is not kept.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

internal suspend fun MotionAreaSettingViewModel.changeMotionAreaSwitchError(e: Throwable) {
    setSwitchResult.value = ResponseBean<Any>().apply {
        this.status = -1
    }
}
