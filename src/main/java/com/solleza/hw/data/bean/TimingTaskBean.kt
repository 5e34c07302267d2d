/*
 * Holds one timed task's settings; being Serializable, a whole task can be written to a stream.
 */
package com.solleza.hw.data.bean

import java.io.Serializable

/**
 * Every field has a default, so TimingTaskBean() yields null strings and both flags false.
 */
data class TimingTaskBean(
    var mTimerId: String? = null,
    var mLoops: String? = null,
    var isAppPush: Boolean = false,
    var remark: String? = null,
    var isOpen: Boolean = false,
    var mValue: String? = null,
    var mTime: String? = null,
    var category: String? = null
) : Serializable
