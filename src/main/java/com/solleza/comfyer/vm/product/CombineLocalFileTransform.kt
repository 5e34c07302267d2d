/*
 * Attaches each device's local files to the device list, then emits the response again. Each
 * combined result is checked against every device: a device matches when its devId equals the
 * result's msgCode, and a matched device gets a JSON copy of that result's files.
 */
package com.solleza.comfyer.vm.product

import com.google.gson.Gson
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.FlowCollector

internal class CombineLocalFileTransform(
    private val response: ResponseBean<ArrayList<UserDeviceBean>>,
    private val deviceList: ArrayList<UserDeviceBean>?,
) : suspend (FlowCollector<ResponseBean<ArrayList<UserDeviceBean>>>, Array<ResponseBean<*>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ResponseBean<ArrayList<UserDeviceBean>>>,
        beans: Array<ResponseBean<*>>,
    ) {
        for (bean in beans) {
            deviceList?.forEach { userDevice ->
                if (userDevice.devId == bean.msgCode) {
                    // A null data list still gives an empty list in JSON, so a matched device is
                    // always overwritten rather than left as it was.
                    val newList = arrayListOf<LocalFileBean>()
                    @Suppress("UNCHECKED_CAST")
                    (bean.data as List<LocalFileBean>?)?.forEach {
                        // Only these six fields are carried into each copy.
                        newList.add(
                            LocalFileBean().apply {
                                this.filePath = it.filePath
                                this.fileName = it.fileName
                                this.fileType = it.fileType
                                this.devId = it.devId
                                this.uid = it.uid
                                this.createTime = it.createTime
                            }
                        )
                    }
                    userDevice.localFileImgJson = Gson().toJson(newList)
                }
            }
        }
        // This emits once per combine run. deviceList is changed in place, so the collector sees
        // the update only through response when both refer to the same list, as they do when the
        // mapper builds this.
        collector.emit(response)
    }
}
