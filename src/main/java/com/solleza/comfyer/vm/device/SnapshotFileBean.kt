package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LocalFileBean

/**
 * The album's row of a snapshot, as `SnapshotCallback` names its fields. Its list of types is the
 * one of `StopRecordCallback`'s constructor, so it is written here beside the callback rather than
 * as a second constructor of [LocalFileBean].
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun LocalFileBean(
    fName: String, fContent: Byte, fDate: Long, fPath: String, fDeviceId: String, fUserId: String,
    isPhoto: Boolean, isFile: Boolean
) = LocalFileBean(fileName = fName, fileType = fContent, createTime = fDate, filePath = fPath, devId = fDeviceId, uid = fUserId)
