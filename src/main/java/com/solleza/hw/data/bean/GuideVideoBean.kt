package com.solleza.hw.data.bean

/**
 * @des 教学视频
 */
data class GuideVideoBean(
    var id: Int = 0,
    var videoName: String? = null,
    var videoUrl: String? = null,
    var videoOtherUrl: String? = null,
    var videoImg: String? = null,
    var videoSize: String? = null,
    var videoLand: Int = 0,
    var sort: String? = null
) : Comparable<GuideVideoBean> {
    /**
     * Entries with a null or empty sort always order after those that have one; when both lack it,
     * they compare equal.
     */
    override fun compareTo(other: GuideVideoBean): Int {
        return if (other != null) {
            if (sort.isNullOrEmpty() && other.sort.isNullOrEmpty()) {
                0
            } else if (sort.isNullOrEmpty()) {
                -1
            } else if (other.sort.isNullOrEmpty()) {
                1
            } else {
                // Case-insensitive: "b" and "B" compare equal, so "a" < "B".
                sort!!.uppercase().compareTo((other.sort!!.uppercase()))
            }
        } else {
            1
        }
    }
}
