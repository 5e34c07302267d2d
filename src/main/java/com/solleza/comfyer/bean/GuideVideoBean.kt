/*
 * Holds one guide video's name, links, image, size, videoLand value and sort key, and orders
 * videos by that sort key.
 */
package com.solleza.comfyer.bean

/**
 * name sort  imgUrl mp4Url
 */
data class GuideVideoBean(
        var id:Int=0,
        var videoName:String?=null,
        var videoUrl:String?=null,
        var videoOtherUrl:String?=null,
        var videoImg:String?=null,
        var videoSize:String?=null,
        var videoLand:Int=0,
        var sort:String?=null):Comparable<GuideVideoBean> {

    override fun compareTo(other: GuideVideoBean): Int {
        // When both sort values are empty they compare equal.
        return if (other == null) {
            1
        } else if (sort.isNullOrEmpty() && other.sort.isNullOrEmpty()) {
            0
        } else if (sort.isNullOrEmpty()) {
            -1
        } else if (other.sort.isNullOrEmpty()) {
            // A missing sort key sorts before any present one, whichever side it is on.
            1
        } else {
            // Keys are uppercased before comparing, so order ignores case: "b" against "A" becomes
            // "B" against "A", which is positive, so "b" sorts after "A".
            sort!!.uppercase()
                    .compareTo(other.sort!!.uppercase())
        }
    }
}
