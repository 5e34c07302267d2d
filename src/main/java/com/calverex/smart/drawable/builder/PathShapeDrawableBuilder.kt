/*
 * Stores a path, its coordinate space and a target size, then builds a ShapeDrawable whose
 * PathShape scales the path to the drawable's bounds. Setters can be called in any order, since
 * build only reads the stored fields.
 */
package com.calverex.smart.drawable.builder

import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape

class PathShapeDrawableBuilder {

    private var path: Path? = null
    private var pathStandardWidth: Float = 100f
    private var pathStandardHeight: Float = 100f
    private var width: Int = -1
    private var height: Int = -1

    fun build(custom: ((shapeDrawable: ShapeDrawable) -> Unit)? = null): ShapeDrawable {
        val shapeDrawable = ShapeDrawable()
        // With no path, or with a width or height that is not positive, the result is an empty
        // ShapeDrawable and custom is not called; both sizes start at -1, so both must be set.
        if (path != null && width > 0 && height > 0) {
            // A path drawn in 100 x 100 units on 48 x 48 bounds is scaled by 0.48 on each axis.
            shapeDrawable.shape = PathShape(path!!, pathStandardWidth, pathStandardHeight)
            shapeDrawable.intrinsicWidth = width
            shapeDrawable.intrinsicHeight = height
            custom?.invoke(shapeDrawable)
        }
        return shapeDrawable
    }

    fun height(height: Int): PathShapeDrawableBuilder {
        this.height = height
        return this
    }

    fun path(path: Path, pathStandardWidth: Float, pathStandardHeight: Float): PathShapeDrawableBuilder {
        this.path = path
        this.pathStandardWidth = pathStandardWidth
        this.pathStandardHeight = pathStandardHeight
        return this
    }

    fun size(size: Int): PathShapeDrawableBuilder {
        return width(size).height(size)
    }

    fun width(width: Int): PathShapeDrawableBuilder {
        this.width = width
        return this
    }
}
