/*
 * Builds a TransitionDrawable from the drawables given to addDrawable, in insertion order, so the
 * first is the starting layer and the second is the one it fades to.
 */
package com.calverex.smart.drawable.builder

import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

import java.util.ArrayList

class TransitionDrawableBuilder : DrawableWrapperBuilder<TransitionDrawableBuilder>() {

    private var mDrawableList: ArrayList<Drawable> = ArrayList()

    fun addDrawable(drawable: Drawable): TransitionDrawableBuilder {
        mDrawableList.add(drawable)
        return this
    }

    override fun build(): TransitionDrawable {
        return TransitionDrawable(mDrawableList.toTypedArray())
    }
}
