/*
 * Bridges the home SDK's createHome callback into a suspended coroutine. On success it builds a
 * selected admin UserHomeBean from the returned HomeBean and publishes it to the view model as
 * both the home list and the selected home. It then resumes the continuation with a status-200
 * response. On error it resumes the continuation with a TuyaErrorException carrying the SDK's code
 * and message.
 */
package com.solleza.comfyer.vm.product

import com.google.gson.Gson
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class CreateDefHomeCallback : IThingHomeResultCallback {

    private val viewModel: ProductListViewModel
    private val continuation: CancellableContinuation<ResponseBean<UserHomeBean?>>

    constructor(
        viewModel: ProductListViewModel,
        continuation: CancellableContinuation<ResponseBean<UserHomeBean?>>
    ) {
        this.viewModel = viewModel
        this.continuation = continuation
    }

    override fun onError(errorCode: String, error: String) {
        // The exception is thrown out of the suspendCancellableCoroutine in
        // CreateDefHomeTransformCollector, so no response is emitted downstream.
        continuation.resumeWithException(TuyaErrorException(errorCode, error))
    }

    override fun onSuccess(bean: HomeBean) {
        LogUtils.e("createDefHome Success->${Gson().toJson(bean)}")
        val userHome = UserHomeBean().apply {
            name = bean.name
            geoName = bean.geoName
            homeId = bean.homeId
            inviteName = bean.inviteName
            admin = true
            homeStatus = 2
            role = 2
            isSelect = true
            // These coordinates match the -1.0 values passed to createHome.
            lat = -1.0
            lon = -1.0
            roomCount = 0
            deviceCount = 0
        }
        // Replaces the whole home list with a one-element list holding only the new home.
        viewModel.mUserHomeList.postValue(arrayListOf(userHome))
        viewModel.mSelectHomeResult.postValue(userHome)
        val response = ResponseBean<UserHomeBean?>().apply {
            data = userHome
            status = 200
        }
        continuation.safeResume(response)
    }
}
