package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

/**
 * Only logs the read-marking outcome, tagged with type and source id. It passes nothing back to
 * the caller.
 */
class ReadMessageResultListener(private val msgType: Int, private val msgSrcId: String) :
    Business.ResultListener<Boolean> {

    override fun onFailure(response: BusinessResponse?, success: Boolean?, apiName: String?) {
        LogUtils.e("readMessageList-> onError msgType=${msgType},msgSrcId=${msgSrcId}")
    }

    override fun onSuccess(response: BusinessResponse?, success: Boolean?, apiName: String?) {
        LogUtils.e("readMessageList onSuccess-> msgType=${msgType},msgSrcId=${msgSrcId}")
    }
}
