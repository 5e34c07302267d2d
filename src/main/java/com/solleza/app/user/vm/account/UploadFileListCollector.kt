/*
 * Terminal collector that only logs each received URL list as JSON and forwards nothing.
 */
package com.solleza.app.user.vm.account

import com.google.gson.Gson
import com.solleza.hw.core.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

internal object UploadFileListCollector : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        LogUtils.e("upLoadFileList->${Gson().toJson(value)}")
    }

}
