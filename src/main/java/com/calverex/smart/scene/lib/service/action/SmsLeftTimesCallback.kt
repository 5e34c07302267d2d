package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.ServiceLeftTime

/**
 * Adapts the network listener for remaining SMS counts to IResultCallback.
 */
internal class SmsLeftTimesCallback(private val callback: IResultCallback<ServiceLeftTime?>?) :
    Business.ResultListener<ServiceLeftTime> {
    /**
     * The error code and message are forwarded; null without a response.
     */
    override fun onFailure(p0: BusinessResponse?, p1: ServiceLeftTime?, p2: String?) {
        callback?.onError(p0?.errorCode, p0?.errorMsg)
    }

    /**
     * The result is forwarded as is, possibly null.
     */
    override fun onSuccess(p0: BusinessResponse?, p1: ServiceLeftTime?, p2: String?) {
        callback?.onSuccess(p1)
    }

}
