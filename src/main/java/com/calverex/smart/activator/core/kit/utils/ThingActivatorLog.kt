/*
 * Wrappers over L that add a common prefix to every tag, so log output from this module can be
 * filtered together.
 */
package com.calverex.smart.activator.core.kit.utils

import com.calverex.smart.android.common.utils.L

/**
 * The tag is this prefix plus specialTag: the default "" gives just the prefix, and a null
 * specialTag gives "thingActivator_null".
 */
const val TAG_THING_ACTIVATOR_LOG = "thingActivator_"

fun logd(msg: String, specialTag: String? = "") {
    L.d(TAG_THING_ACTIVATOR_LOG + specialTag, msg)
}

fun loge(msg: String,specialTag: String? = "") {
    L.e(TAG_THING_ACTIVATOR_LOG + specialTag, msg)
}

fun logi(msg: String, specialTag: String? = "") {
    L.i(TAG_THING_ACTIVATOR_LOG + specialTag, msg)
}

fun logw(msg: String, specialTag: String? = "") {
    L.w(TAG_THING_ACTIVATOR_LOG + specialTag, msg)
}
