/*
 * Converts the security-support response into IResultCallback calls. Success forwards the Boolean,
 * which may be null. Failure reports the error code and message and ignores apiName.
 */
package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback

internal class SupportSecurityCallback(private val callback: IResultCallback<Boolean?>?) :
    Business.ResultListener<Boolean> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
        callback?.onSuccess(bizResult)
    }

}
