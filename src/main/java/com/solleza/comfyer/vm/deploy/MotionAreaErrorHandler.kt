/*
 * Publishes a failure result with status -1 directly to setMotionResult.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

fun MotionAreaSettingViewModel.motionAreaError() {
    val data = ResponseBean<Any>()
    data.status = -1
    setMotionResult.value = data
}
