/*
 * Attaches each query result to its matching device by storing a copy of its files as a JSON
 * string on the device, then returns the same list it mutated.
 */
package com.solleza.comfyer.file.vm

import com.google.gson.Gson
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import java.util.ArrayList

internal fun mergeLocalFileImg(
    results: Array<ResponseBean<List<LocalFileBean>>>,
    devices: ArrayList<UserDeviceBean>
) : ArrayList<UserDeviceBean> {

    for (result in results) {
        for (device in devices) {
            // Results are matched to devices through msgCode, which getDeviceLocalFile sets to the
            // device ID.
            if (device.devId == result.msgCode) {
                val cache = ArrayList<LocalFileBean>()
                // When data is null the cache stays empty, so the device gets an empty JSON array.
                result.data?.forEach {
                    // Only path, name, type, device, user and creation time are copied into each
                    // new bean.
                    cache.add(LocalFileBean().apply {
                        filePath = it.filePath
                        fileName = it.fileName
                        fileType = it.fileType
                        devId = it.devId
                        uid = it.uid
                        createTime = it.createTime
                    })
                }
                device.localFileImgJson = Gson().toJson(cache)
            }
        }
    }
    return devices
}
