/*
 * Describes one feedback attachment; fileUrl alone is non-nullable, so readers need no null check.
 */
package com.solleza.hw.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackFileBean(
    var id:Int? = 0,
    var fileUrl:String = "",
    var createTime:String? = null,
    var comfyerUserFeedbackId:String? = null

): Parcelable
