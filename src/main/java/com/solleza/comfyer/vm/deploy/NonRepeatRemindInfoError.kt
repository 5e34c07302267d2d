/*
 * Publishes a response with status -1 so observers see that the non-repeat reminder update failed.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

internal fun SystemNotificationViewModel.pNonRepeatRemindInfoError() {
    setNonRepeatRemindInfoResult.value = ResponseBean<Boolean>().apply {
        status = -1
    }
}
