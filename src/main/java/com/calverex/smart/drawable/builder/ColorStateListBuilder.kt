/*
 * Collects pairs of state specs and colors, then builds a ColorStateList from them.
 */
package com.calverex.smart.drawable.builder

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

class ColorStateListBuilder {

    private var mStateSpecs: Array<IntArray> = arrayOf()

    private var mColors: IntArray = intArrayOf()

    /**
     * Each call appends one spec and its matching color at the same index. Call order matters,
     * because ColorStateList picks the first spec that matches.
     */
    fun addState(@ColorInt color: Int, states: IntArray): ColorStateListBuilder {
        mStateSpecs += states
        mColors += color
        return this
    }

    fun build(): ColorStateList {
        return ColorStateList(mStateSpecs, mColors)
    }

}
