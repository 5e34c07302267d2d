/*
 * Holds the access key, policy, signature and bucket location values for an upload.
 */
package com.solleza.hw.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties.
 */
@Parcelize
data class AliyunOsInfoBean (
    var ossAccessKeyId:String? = null,
    var accessKeySecret:String? = null,
    var policy:String? = null,
    var signature:String? = null,
    var dir:String? = null,
    var host:String? = null,
    var bucket: String? = "",
    var region:String? = null,
    var endpoint:String? = null
): Parcelable
