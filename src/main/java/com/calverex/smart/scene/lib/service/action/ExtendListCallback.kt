/*
 * Bridges the extend-action list response to IResultCallback. Success forwards the ArrayList as a
 * List, and failure forwards the error code and message. apiName is ignored in both paths, and
 * nothing is delivered when the callback is null.
 */
package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.ext.ExtendItem

internal class ExtendListCallback(private val callback: IResultCallback<List<ExtendItem>?>?) :
    Business.ResultListener<ArrayList<ExtendItem>> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<ExtendItem>?, apiName: String?) {
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<ExtendItem>?, apiName: String?) {
        callback?.onSuccess(bizResult)
    }

}
