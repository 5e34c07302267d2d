/*
 * For each trigger value, this creates a default home through the home SDK and emits the resulting
 * response to the downstream collector.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.res.R
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class CreateDefHomeTransformCollector(
    private val collector: FlowCollector<ResponseBean<UserHomeBean?>>,
    private val viewModel: ProductListViewModel,
 ) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // This suspends until CreateDefHomeCallback resumes the continuation, and an SDK error is
        // thrown here instead. If mContext is null, the home name passed to createHome is null.
        val response =
            suspendCancellableCoroutine<ResponseBean<UserHomeBean?>> { continuation ->
                ThingHomeSdk.getHomeManagerInstance().createHome(
                    viewModel.mContext?.getString(R.string.setting_family_def_name),
                    -1.0,
                    -1.0,
                    "",
                    arrayListOf(),
                    CreateDefHomeCallback(viewModel, continuation)
                )
            }
        collector.emit(response)
    }

}
