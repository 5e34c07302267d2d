/*
 * Pairs a list of feedback entries with an integer total.
 */
package com.solleza.hw.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedBackListBean(
    var totalNum:Int? = 0,
    var list:ArrayList<FeedBackBean>? = ArrayList()
):Parcelable
