/*
 * Sends each received user to the SDK's updateUserInfo call and reports the outcome through the
 * view model's resultUpDataTuYaInfo: status 200 on success and 100 on error, both carrying that
 * user's email.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.flow.FlowCollector

class TuyaNickNameTransformer(
    private val collector: FlowCollector<Int>,
    private val viewModel: UserInfoViewModel
) : FlowCollector<UserInfoBean> {
    override suspend fun emit(value: UserInfoBean) {
        val userInfo = value
        ThingHomeSdk.getUserInstance()
            .updateUserInfo(object : IResultCallback {
                // The code and error arguments are not used; only the status marks the failure.
                override fun onError(code: String?, error: String?) {
                    LogUtils.e("updateUserInfo onError")
                    viewModel.resultUpDataTuYaInfo.postValue(
                        ResponseBean<String>().apply {
                            this.status = 100
                            this.data = userInfo.email
                        }
                    )
                }

                override fun onSuccess() {
                    LogUtils.e("updateUserInfo onSuccess")
                    viewModel.resultUpDataTuYaInfo.postValue(
                        ResponseBean<String>().apply {
                            this.status = 200
                            this.data = userInfo.email
                        }
                    )
                }
            })
        // This emit does not wait on or depend on either callback, so downstream always receives 0
        // once the call returns, whatever the outcome.
        collector.emit(0)
    }
}
