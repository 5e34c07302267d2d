package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LocalFileBean

/** The album's file list as the album service takes it. */
data class FileListReqVO(
    val token: String,
    val deviceSys: String,
    val fileList: List<DeviceFileInfo>
)

/** The album service's answer: success and message in resultMap, the files it keeps in data. */
data class ResFileListVo(
    var resultMap: Map<String, Any?>? = null,
    var data: ArrayList<LocalFileBean>? = null
)
