/*
 * Reports a failed logout by posting a ResponseBean with status -1 to mUserLogout.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseBean<Any>>.logoutError(model: UserInfoViewModel, e: Throwable) {
    model.mUserLogout.value = ResponseBean<Any>().apply {
        status = -1
    }
}
