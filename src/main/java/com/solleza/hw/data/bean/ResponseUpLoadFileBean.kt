/*
 * Parcelable holder for an uploaded file's id and URL, so it can travel in a Bundle.
 */
package com.solleza.hw.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResponseUpLoadFileBean(
        var id: Int = 0,
        var fileUrl: String = ""

):Parcelable
