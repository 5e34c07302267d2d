/*
 * Copies rotation settings into a RotateDrawable around the wrapped drawable. The angle is
 * interpolated by level from 0 to 10000 between fromDegrees and toDegrees. With the defaults the
 * pivot is the center and level 5000 gives 180 degrees.
 */
package com.calverex.smart.drawable.builder

import android.graphics.drawable.RotateDrawable

class RotateDrawableBuilder : DrawableWrapperBuilder<RotateDrawableBuilder>() {

    private var fromDegrees: Float = 0f
    private var toDegrees: Float = 360f
    private var pivotX: Float = 0.5f
    private var pivotY: Float = 0.5f
    /**
     * Applies to both axes: true makes pivotX and pivotY fractions of the bounds, and false makes
     * them pixels.
     */
    private var isApplyRelative: Boolean = true

    fun applyRelative(isRelative: Boolean): RotateDrawableBuilder {
        isApplyRelative = isRelative
        return this
    }

    fun degree(fromDegrees: Float, toDegrees: Float): RotateDrawableBuilder {
        this.fromDegrees = fromDegrees
        this.toDegrees = toDegrees
        return this
    }

    fun fromDegrees(degree: Float): RotateDrawableBuilder {
        this.fromDegrees = degree
        return this
    }

    fun pivot(pivotX: Float, pivotY: Float): RotateDrawableBuilder {
        this.pivotX = pivotX
        this.pivotY = pivotY
        return this
    }

    fun pivotX(pivotX: Float): RotateDrawableBuilder {
        this.pivotX = pivotX
        return this
    }

    fun pivotY(pivotY: Float): RotateDrawableBuilder {
        this.pivotY = pivotY
        return this
    }

    fun toDegrees(degree: Float): RotateDrawableBuilder {
        this.toDegrees = degree
        return this
    }


    override fun build(): RotateDrawable {
        val drawable = RotateDrawable()
        drawable.drawable = getDrawable()
        drawable.fromDegrees = this.fromDegrees
        drawable.toDegrees = this.toDegrees
        drawable.isPivotXRelative = this.isApplyRelative
        drawable.isPivotYRelative = this.isApplyRelative
        drawable.pivotX = this.pivotX
        drawable.pivotY = this.pivotY
        // setLevel only calls onLevelChange when the value changes, so stepping to 1 and back to 0
        // makes the drawable apply the level 0 angle, which is fromDegrees.
        drawable.level = 1
        drawable.level = 0
        return drawable
    }
}
