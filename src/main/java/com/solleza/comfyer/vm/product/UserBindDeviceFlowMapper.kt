/*
 * Turns a device-list response into a flow, and on status 200 also loads local files for the
 * matching devices. Each device whose productId equals the tagged product type gets one
 * getDeviceLocalFile query. The queries are combined, so the response is emitted again with
 * local-file JSON whenever any query updates.
 */
package com.solleza.comfyer.vm.product

import com.google.gson.Gson
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UserBindDeviceFlowMapper(
    private val model: ProductListViewModel,
) {
    suspend fun map(bean: ResponseBean<ArrayList<UserDeviceBean>>): Flow<ResponseBean<ArrayList<UserDeviceBean>>> {
        return if (bean.status == 200) {
            LogUtils.e("loadlocalFile list=" + Gson().toJson(bean))
            val queryACallList: MutableList<Flow<ResponseBean<List<LocalFileBean>>>> = mutableListOf()
            val data = bean.data
            data?.forEach { device ->
                if (DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG == device.productId) {
                    queryACallList.add(
                        model.getDeviceLocalFile(
                            model.mUserId.toString(),
                            device.devId
                        )
                    )
                }
            }
            // Example: three devices with two matches give two query flows joined in one combined
            // flow; with no match, the response is emitted once as it is.
            if (queryACallList.isNotEmpty()) {
                CombineLocalFileFlow(queryACallList.toTypedArray(), bean, data)
            } else {
                flow { emit(bean) }
            }
        } else {
            // A response whose status is not 200 passes through unchanged in a single emission.
            flow(UserBindDeviceErrorEmitter(bean))
        }
    }
}
