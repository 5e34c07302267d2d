/*
 * Makes sure a successful home query leads to a home. When status is 200 and the data is null or
 * empty, it calls the SDK's createHome with a default name, -1.0 coordinates, the default geo name
 * and one default room. It then forwards whatever result the callback resumes with. All other
 * responses pass through unchanged.
 */
package com.solleza.comfyer.vm.network

import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class QueryHomeTransformCollector<T>(
    private val collector: FlowCollector<ResponseBean<List<HomeBean>>>,
    private val model: ConnectWifViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        var responseBean = value as ResponseBean<List<HomeBean>>
        if (responseBean.status == 200) {
            // 没有家庭时创建默认家庭
            if ((responseBean.data?.size ?: 0) <= 0) {
                // The coroutine stays suspended until HomeResultCallback resumes the continuation,
                // which also receives the original response. If mContext is null, the name passed
                // is null.
                responseBean = suspendCancellableCoroutine { continuation ->
                    ThingHomeSdk.getHomeManagerInstance()
                        .createHome(model.mContext?.getString(R.string.setting_family_def_name),
                            -1.0,
                            -1.0,
                            AppConfig.DEFAULT_GEO_NAME,
                            arrayListOf(AppConfig.DEFAULT_CAMERA_ROOM),
                            com.solleza.comfyer.vm.product.HomeResultCallback(continuation, responseBean))
                }
            }
        }
        collector.emit(responseBean)
    }

}
