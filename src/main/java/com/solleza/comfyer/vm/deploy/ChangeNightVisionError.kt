/*
 * Error path of the night-vision flow: for any throwable, it sets changeNightVisionResult to a
 * ResponseBean with status -1 rather than emitting.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.changeNightVisionError(
    model: DeviceSettingViewModel,
    e: Throwable
) {
    model.changeNightVisionResult.value = ResponseBean<Any>().apply { status = -1 }
}
