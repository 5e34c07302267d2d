/*
 * Builds the failure result for a rename: status -1 marks the failure. A message is copied only
 * when the throwable is a TuyaErrorException; otherwise message stays unset.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean

/**
 * 更新 home 名称的 flow 出错时：将失败结果写入 [FamilySettingViewModel.updateHomeNameResult]。
 */
internal fun FamilySettingViewModel.onUpdateHomeNameError(e: Throwable) {
    updateHomeNameResult.value = ResponseBean<UserHomeBean>().also {
        it.status = -1
        if (e is TuyaErrorException) {
            it.message = e.errorMessage
        }
    }
}
