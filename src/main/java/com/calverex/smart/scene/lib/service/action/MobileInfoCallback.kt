/*
 * Converts the voice service info response into IResultCallback calls. Success passes the possibly
 * null VoiceServiceInfo through. Failure reports the error code and message and ignores any result
 * body and apiName.
 */
package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.VoiceServiceInfo

internal class MobileInfoCallback(private val callback: IResultCallback<VoiceServiceInfo?>?) :
    Business.ResultListener<VoiceServiceInfo> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: VoiceServiceInfo?, apiName: String?) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: VoiceServiceInfo?, apiName: String?) {
        callback?.onSuccess(bizResult)
    }

}
