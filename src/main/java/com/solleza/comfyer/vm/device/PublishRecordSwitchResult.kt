/*
 * Writes a record-switch response into the view model's changeLiveRecordSwitchResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

/** 发布直播录像开关变更结果 */
internal fun DeviceLivePanelViewModel.publishRecordSwitchResult(bean: ResponseBean<Any>) {
    changeLiveRecordSwitchResult.value = bean
}
