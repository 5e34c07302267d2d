/*
 * Turns each value from an upstream flow into one feedback submission result for a downstream
 * collector. A value without a questionType yields a response with status -1001. Any other value
 * makes the view model's API post the stored submitBean, and that response is forwarded.
 */
package com.solleza.app.user.vm.account

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.FeedBackBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitFeedBackCollector(
    private val downstream: FlowCollector<ResponseBean<Any>>,
    private val submitBean: FeedBackBean,
    private val viewModel: FeedBackViewModel
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {

        (value as FeedBackBean)
        // Only the incoming value's questionType is checked, while the body sent is always
        // submitBean.
        if (value.questionType == null) {
            downstream.emit(ResponseBean<Any>().apply {
                status = -1001
            })
            return
        }

        LogUtils.e("submitFeedBackInfo pre submitBean=" + Gson().toJson(submitBean))

        downstream.emit(
            viewModel.mUserInfoApi.submitFeedBackInfo(
                "https://" + viewModel.serviceUrl + "/server/fourG/comfyer/representation", submitBean
            ).also {
                LogUtils.e("submitFeedBackInfo= $it")
            }
        )
    }
}
