/*
 * Handles a failure in the nickname flow by posting a status-100 response with the stored user's
 * email to resultUpDataTuYaInfo; the collector is unused.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class TuyaNickNameErrorHandler(
    private val viewModel: UserInfoViewModel
) {
    suspend fun handle(
        collector: FlowCollector<Int>,
        e: Throwable
    ) {
        viewModel.resultUpDataTuYaInfo.postValue(
            ResponseBean<String>().apply {
                status = 100
                // data is null when no user row is stored.
                data = viewModel.mUserInfoDao.queryUserInfo(true)?.email
            }
        )
    }
}
