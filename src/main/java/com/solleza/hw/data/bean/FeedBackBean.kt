/*
 * Holds one feedback entry: its text fields plus attachments as server ids, URLs, file records and
 * local paths.
 */
package com.solleza.hw.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so a no-argument constructor exists.
 */
@Parcelize
data class FeedBackBean(
    var id:Int? = 0,
    var questionType:String? = null,
    var problemEncountered:String? = null,
    var contactWay:String? = null,
    var problemTime:String? = null,
    var tuyaUserId:String? = null,
    var fileIds:ArrayList<Int>? = ArrayList(),
    var localFilePath:ArrayList<String>? = ArrayList(),
    var feedbackFiles:ArrayList<FeedbackFileBean>? = ArrayList(),
    var fileUrls:ArrayList<String>? = ArrayList()
): Parcelable
