/*
 * Bridges the link-light scene list response to IResultCallback, keeping the ArrayList type on
 * success. Failure forwards only the response's error code and message, which are null when the
 * response is null. apiName is ignored.
 */
package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.LinkLightScene

internal class LinkShowLightSceneCallback(private val callback: IResultCallback<ArrayList<LinkLightScene>?>?) :
    Business.ResultListener<ArrayList<LinkLightScene>> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<LinkLightScene>?, apiName: String?) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<LinkLightScene>?, apiName: String?) {
        callback?.onSuccess(bizResult)
    }

}
