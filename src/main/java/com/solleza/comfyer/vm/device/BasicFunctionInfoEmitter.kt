/*
 * Terminal collector that writes each upgrade-info response it receives into the view model's
 * getDeviceInfoResult, so the latest emission replaces earlier ones.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.device.bean.UpgradeInfoBean

import kotlinx.coroutines.flow.FlowCollector

class BasicFunctionInfoEmitter<T>(
    private val model: DevicePumpSettingViewModel
) : FlowCollector<ResponseBean<List<UpgradeInfoBean>>> {

    override suspend fun emit(value: ResponseBean<List<UpgradeInfoBean>>) {
        model.getDeviceInfoResult.value = value
    }

}
