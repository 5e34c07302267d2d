/*
 * The clear-motion-area flow ends here: each ResponseBean received replaces the view model's
 * setSwitchResult, so only the newest result is kept.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ClearMotionAreaCollector (private val model: MotionAreaSettingViewModel): FlowCollector<ResponseBean<Any>> {

    /**
     * 将设置结果写入 setSwitchResult，驱动 UI 更新。
     *
     * @param value 包含操作结果的设置结果
     */
    override suspend fun emit(value: ResponseBean<Any>) {
        model.setSwitchResult.value = value
    }
}
