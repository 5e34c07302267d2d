/*
 * Deletes a home after the loading delay: the delayed emission triggers the SDK's dismissHome
 * call, which suspends until the callback built from the continuation resumes it. The response
 * then goes to delHomeResultLiveData. Errors go to delHomeErrorHandler.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine

// Dismisses the home once the loading animation has run and publishes the SDK result.
internal suspend fun FamilySettingViewModel.delHomeByHomeID(homeId: Long) {
    // The emitted value is ignored; this flow only holds the SDK call back until the animation
    // delay has passed on IO.
    flow<Int> { emitAfterLoadingDelay() }
        .flowOn(Dispatchers.IO)
        .transform {
            emit(
                suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
                    ThingHomeSdk.newHomeInstance(homeId).dismissHome(dismissHomeCallback(continuation))
                }
            )
        }
        .flowOn(Dispatchers.Main)
        .catch { delHomeErrorHandler(it) }
        .onStart { delHomeStartHandler() }
        .onCompletion {
            // onCompletion runs after success, failure or cancellation, so the dialog tagged
            // delHome is dismissed every time.
            loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "delHome" })
        }.collect {
            delHomeResultLiveData.value = it
        }
}
