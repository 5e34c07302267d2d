/*
 * Passes each home-list response downstream unchanged unless it is a successful but empty list. In
 * that case it suspends while the SDK creates a default home, then emits the response produced by
 * the callback instead.
 */
package com.solleza.comfyer.vm.product

import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Collector that creates a new home when list is empty.
 */
class HomeCreateTransformCollector(
    private val collector: FlowCollector<ResponseBean<List<HomeBean>>>,
    private val viewModel: AddPumpDeviceListViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val listResp = value as ResponseBean<List<HomeBean>>
        // A null data list counts as size 0, so status 200 with null or an empty list creates a
        // home, while status 500 with an empty list passes through as is.
        val result = if (listResp.status == 200 && (listResp.data?.size ?: 0) <= 0) {
            suspendCancellableCoroutine<ResponseBean<List<HomeBean>>> { cont ->
                ThingHomeSdk.getHomeManagerInstance().createHome(
                    viewModel.mContext?.getString(R.string.setting_family_def_name),
                    -1.0, -1.0,
                    AppConfig.DEFAULT_GEO_NAME,
                    arrayListOf(AppConfig.DEFAULT_CAMERA_ROOM),
                    HomeResultCallback(cont, listResp)
                )
            }
        } else {
            listResp
        }
        collector.emit(result)
    }
}
