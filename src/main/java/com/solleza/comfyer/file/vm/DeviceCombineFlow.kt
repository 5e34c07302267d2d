/*
 * Merges the per-device file query flows into one flow of the device list, with each device's
 * files attached by mergeLocalFileImg.
 */
package com.solleza.comfyer.file.vm

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal fun deviceCombineFlow(flows : Array<Flow<ResponseBean<List<LocalFileBean>>>>,deviceList: ArrayList<UserDeviceBean>)
        : Flow<ArrayList<UserDeviceBean>> {
    // Combine waits until every source flow has emitted once, then emits again whenever any source
    // emits.
    return combine(flows.asList()) { results -> mergeLocalFileImg(results, deviceList) }
}
