/*
 * Adapts the network ResultListener for the full add-service list to the public IResultCallback.
 * On success the ArrayList is passed on as a List. On failure the error code and message are read
 * from the response.
 */
package com.calverex.smart.scene.lib.service.action

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.ServiceInfo

internal class AddServiceAllCallback(private val callback: IResultCallback<List<ServiceInfo>?>?) :
    Business.ResultListener<ArrayList<ServiceInfo>> {
    override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<ServiceInfo>?, apiName: String?) {
        // Both values are null when the response itself is null. Any partial result is discarded.
        callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
    }

    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<ServiceInfo>?, apiName: String?) {
        callback?.onSuccess(bizResult)
    }

}
