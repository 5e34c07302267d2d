/*
 * Resolves string, color, dimension and boolean resource ids through the application context from
 * MicroContext, so no caller needs its own Context. Because the application context is used,
 * activity-level themes or configuration overrides do not apply.
 */
package com.calverex.smart.common.ktx

import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.calverex.smart.api.MicroContext

fun @receiver:StringRes Int.getResString(): String {
    return MicroContext.getApplication().getString(this)
}

fun @receiver:StringRes Int.getResString(vararg args:Any): String {
    return MicroContext.getApplication().getString(this, *args)
}

fun @receiver:ColorRes Int.getResColor(): Int {
    return ContextCompat.getColor(MicroContext.getApplication(), this)
}

/**
 * getDimension returns pixels already scaled for the screen density, as a float.
 */
fun @receiver:DimenRes Int.getResDimen(): Float {
    return MicroContext.getApplication().resources.getDimension(this)
}

fun @receiver:BoolRes Int.getResBool(): Boolean {
    return MicroContext.getApplication().resources.getBoolean(this)
}
