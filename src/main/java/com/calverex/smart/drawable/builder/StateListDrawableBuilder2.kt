/*
 * Stores drawable-to-state pairs and adds them to a StateListDrawable in insertion order, which is
 * also their match priority.
 */
package com.calverex.smart.drawable.builder

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

import java.util.LinkedHashMap

class StateListDrawableBuilder2 {

    /**
     * Keyed by drawable: adding the same drawable again replaces its states but keeps its first
     * position.
     */
    private var mStateDrawableHashMap: LinkedHashMap<Drawable, IntArray> = LinkedHashMap(8)

    private fun setupStateListDrawable(stateListDrawable: StateListDrawable) {
        mStateDrawableHashMap.entries.map { stateListDrawable.addState(it.value, it.key) }
        // After this clear, a second build returns an empty StateListDrawable.
        mStateDrawableHashMap.clear()
    }

    fun addState(drawable: Drawable, states: IntArray): StateListDrawableBuilder2 {
        mStateDrawableHashMap[drawable] = states
        return this
    }

    fun build(): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        setupStateListDrawable(stateListDrawable)
        return stateListDrawable
    }
}
