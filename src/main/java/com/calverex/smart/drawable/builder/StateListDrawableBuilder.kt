/*
 * Maps up to three optional state drawables plus a normal fallback onto a StateListDrawable.
 * Entries are added in a fixed order because StateListDrawable shows the first entry whose states
 * match.
 */
package com.calverex.smart.drawable.builder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet

class StateListDrawableBuilder {

    private var normal: Drawable

    private var pressed: Drawable? = null

    private var disabled: Drawable? = null

    private var selected: Drawable? = null

    init {
        normal = ColorDrawable(Color.TRANSPARENT)
    }

    private fun setupStateListDrawable(stateListDrawable: StateListDrawable) {
        // Pressed is added first, so a view that is both pressed and selected shows pressed. A
        // null drawable adds no entry.
        pressed?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), it) }
        // The negative attribute matches when state_enabled is absent, so a disabled, selected
        // view shows disabled.
        disabled?.let { stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), it) }
        selected?.let { stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), it) }
        // The wildcard matches any state, so it must come last. normal starts as a transparent
        // ColorDrawable.
        stateListDrawable.addState(StateSet.WILD_CARD,normal)
    }

    fun build(): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        setupStateListDrawable(stateListDrawable)
        return stateListDrawable
    }

    fun disabled(disabled: Drawable?): StateListDrawableBuilder {
        this.disabled = disabled
        return this
    }

    fun normal(normal: Drawable): StateListDrawableBuilder {
        this.normal = normal
        return this
    }

    fun pressed(pressed: Drawable?): StateListDrawableBuilder {
        this.pressed = pressed
        return this
    }

    fun selected(selected: Drawable?): StateListDrawableBuilder {
        this.selected = selected
        return this
    }
}
