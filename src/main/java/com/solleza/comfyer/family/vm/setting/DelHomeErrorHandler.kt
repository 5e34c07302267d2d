/*
 * Publishes a failed home deletion as a status -1 result on delHomeResultLiveData, adding an error
 * message only when the throwable is the SDK's error exception type.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean

internal fun FamilySettingViewModel.reportDelHomeError(t: Throwable) {
    delHomeResultLiveData.value = ResponseBean<Any>().apply {
        status = -1
        if (t is TuyaErrorException) {
            message = t.errorMessage
        }
    }
}
