/*
 * Typed getters and setters that use a String as the key into ThingSecurityPreferenceGlobalUtil's
 * global preference store.
 */
package com.calverex.smart.common.ktx

import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil

fun String.getIntKv(default: Int = 0): Int {
    val ins = ThingSecurityPreferenceGlobalUtil.getInt(this)
    // A stored 0 cannot be told apart from a missing key, so it reads back as the default. For
    // example, after "k".setKv(0), "k".getIntKv(5) returns 5. The float and long getters behave
    // the same way.
    if (ins == 0) return default
    return ins
}

fun String.setKv(value: Int) {
    ThingSecurityPreferenceGlobalUtil.set(this, value)
}

fun String.getFloatKv(default: Float = 0f): Float {
    val ins = ThingSecurityPreferenceGlobalUtil.getFloat(this)
    if (ins == 0f) return default
    return ins
}

fun String.setKv(value: Float) {
    ThingSecurityPreferenceGlobalUtil.set(this, value)
}

fun String.getBoolKv(): Boolean {
    return ThingSecurityPreferenceGlobalUtil.getBoolean(this)
}

fun String.getLongKv(default: Long = 0): Long {
    val ins = ThingSecurityPreferenceGlobalUtil.getLong(this)
    if (ins == 0L) return default
    return ins
}

fun String.setKv(value: Long) {
    ThingSecurityPreferenceGlobalUtil.set(this, value)
}

fun String.setKv(value: Boolean) {
    ThingSecurityPreferenceGlobalUtil.set(this, value)
}
