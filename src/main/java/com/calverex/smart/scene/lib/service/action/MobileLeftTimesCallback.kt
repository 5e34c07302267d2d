/*
 * Converts the mobile remaining-count response into IResultCallback calls. Success passes the
 * ServiceLeftTime through, even when it is null. Failure reports the error code and message, which
 * are null if the response is missing.
 */
package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.ServiceLeftTime

internal class MobileLeftTimesCallback(private val callback: IResultCallback<ServiceLeftTime?>?) :
    Business.ResultListener<ServiceLeftTime> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: ServiceLeftTime?, apiName: String?) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ServiceLeftTime?, apiName: String?) {
        callback?.onSuccess(bizResult)
    }

}
