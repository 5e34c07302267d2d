package com.solleza.hw.data.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * Room assigns the id when it stays 0 on insert. Serializable lets whole rows pass between
 * screens.
 */
@Entity(tableName = "local_file")
data class LocalFileBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    var fileName: String = "",
    var fileType: Byte = 0,
    var createTime: Long = 0L,
    var createDateStr: String = "",
    var createTimeStr: String = "",
    var duration: Long = 0L,
    var filePath: String = "",
    var devId: String = "",
    var uid: String = "",
    var isSync: Boolean = false,
    var isDelete: Boolean = false,
    var isDownload: Boolean? = false,
    var fileUrl: String? = null,
) : Serializable {
    /** A downloaded video, as the clip download names its fields: the folder is [thumbFileId]. */
    constructor(
        videoFileId: String, videoFileName: Byte, videoStartTime: Long, videoDate: String, videoTime: String,
        videoDuration: Long, thumbFileId: String, localId: String, userId: String, fileDownload: Boolean,
        @Suppress("UNUSED_PARAMETER") thumbDownload: Boolean
    ) : this(fileName = videoFileId, fileType = videoFileName, createTime = videoStartTime, createDateStr = videoDate,
        createTimeStr = videoTime, duration = videoDuration, filePath = thumbFileId, devId = localId, uid = userId,
        isDownload = fileDownload)

    /** A recording stopped on the camera, as the playback's stop-record callback names its fields. */
    constructor(
        fileName: String, fileType: Byte, createTimeMs: Long, localPath: String, deviceId: String, userId: String,
        @Suppress("UNUSED_PARAMETER") isMine: Boolean, @Suppress("UNUSED_PARAMETER") isHD: Boolean
    ) : this(fileName = fileName, fileType = fileType, createTime = createTimeMs, filePath = localPath,
        devId = deviceId, uid = userId)

    /** A local MP4 recording, as the live panel's stop-record callback names its device and user. */
    constructor(createTime: Long, fileName: String, fileType: Byte, filePath: String, deviceId: String, userId: String) :
        this(fileName = fileName, fileType = fileType, createTime = createTime, filePath = filePath,
            devId = deviceId, uid = userId)

    /**
     * Selection state is kept in memory only and is never stored in the local_file table.
     */
    @Ignore
    var isSelect = false //是否选中
}
