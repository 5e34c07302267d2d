/*
 * Records one image file, where it is stored locally or remotely, and its sync, delete and
 * download state.
 */
package com.solleza.hw.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ImageBean(
    var fileName: String = "",
    var fileType: Byte = 0,
    //拍摄图片的时间
    var createTime: Long = 0,
    var filePath: String = "", //文件保存的路径或者下载到本地保存的路径
    var devId: String = "",
    var uid: String = "",
    var isSync: Boolean = false,
    var isDelete: Boolean = false,
    /**
     * 图片是否已下载到本地
     */
    var isDownload: Boolean? = false,
    var fileUrl: String? = null
) : Parcelable
