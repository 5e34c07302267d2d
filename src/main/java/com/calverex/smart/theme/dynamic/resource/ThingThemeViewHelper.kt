/*
 * Reads view attributes from a TypedArray and, when ThingTheme.isDynamicToggleOn() is true,
 * resolves them itself. Drawables and colors go through OptToolBox against the application from
 * MicroContext, and dimensions are resolved against that application's resources. Each method
 * falls back to the matching plain TypedArray accessor when the toggle is off or the index holds
 * no value. The dimension methods also fall back when the value is not TYPE_DIMENSION.
 */
package com.calverex.smart.theme.dynamic.resource

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue

import com.calverex.smart.api.MicroContext
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.theme.dynamic.resource.core.OptToolBox

import kotlin.jvm.JvmStatic

/**
 * 专门针对ui库下一些view做了对动态主题的容错枚举值适配
 */
object ThingThemeViewHelper {
    /**
     * When the toggle is on and the index holds a value, OptToolBox's result is returned as is,
     * even if null, with no fallback to typedArray.getDrawable.
     */
    @JvmStatic
    fun getDrawable(typedArray: TypedArray, index: Int): Drawable? {
        if (ThingTheme.isDynamicToggleOn()) {
            val value = TypedValue()
            if (typedArray.getValue(index, value)) {
                return OptToolBox.optDrawable(
                    MicroContext.getApplication(),
                    value, null
                )
            }
        }
        return typedArray.getDrawable(index)
    }

    /**
     * Same flow as getDrawable: a present value goes to OptToolBox.optColor, and its result is
     * returned without falling back.
     */
    @JvmStatic
    fun getColorStateList(typedArray: TypedArray, index: Int): ColorStateList? {
        if (ThingTheme.isDynamicToggleOn()) {
            val value = TypedValue()
            if (typedArray.getValue(index, value)) {
                return OptToolBox.optColor(MicroContext.getApplication(), value)
            }
        }
        return typedArray.getColorStateList(index)
    }

    @JvmStatic
    fun getColor(typedArray: TypedArray, index: Int, defValue: Int): Int {
        if (ThingTheme.isDynamicToggleOn()) {
            val value = TypedValue()
            if (typedArray.getValue(index, value)) {
                // An explicit null value gives defValue; otherwise the resolved list's default
                // color is used, and a null list yields 0 rather than defValue.
                if (value.type != TypedValue.TYPE_NULL) {
                    return OptToolBox.optColor(
                        MicroContext.getApplication(),
                        value
                    )?.defaultColor?:0
                } else {
                    return defValue
                }

            }
        }
        return typedArray.getColor(index, defValue)
    }


    @JvmStatic
    fun getDimensionPixelSize(typedArray: TypedArray, index: Int, defValue: Int): Int {
        if (ThingTheme.isDynamicToggleOn()) {
            val value = TypedValue()
            if (typedArray.getValue(index, value)) {
                // TYPE_NULL gives defValue, while any type other than TYPE_DIMENSION falls through
                // to typedArray.getDimensionPixelSize.
                if (value.type == TypedValue.TYPE_NULL) return defValue
                else if (value.type == TypedValue.TYPE_DIMENSION) {
                    // A resourceId of 0 means the dimension is stored inline in data and is
                    // converted with the app's display metrics, e.g. 8dp at density 2.0 gives 16
                    // px; otherwise the id is resolved through the app's resources.
                    return if (value.resourceId == 0) TypedValue.complexToDimensionPixelSize(
                        value.data,
                        MicroContext.getApplication().resources.displayMetrics
                    ) else MicroContext.getApplication().resources.getDimensionPixelSize(value.resourceId)
                }
            }
        }
        return typedArray.getDimensionPixelSize(index, defValue)
    }

    /**
     * Mirrors getDimensionPixelSize but keeps the unrounded float result.
     */
    @JvmStatic
    fun getDimension(typedArray: TypedArray, index: Int, defValue: Float): Float {
        if (ThingTheme.isDynamicToggleOn()) {
            val value = TypedValue()
            if (typedArray.getValue(index, value)) {
                if (value.type == TypedValue.TYPE_NULL) return defValue
                else if (value.type == TypedValue.TYPE_DIMENSION) {
                    return if (value.resourceId == 0) TypedValue.complexToDimension(
                        value.data,
                        MicroContext.getApplication().resources.displayMetrics
                    ) else MicroContext.getApplication().resources.getDimension(value.resourceId)
                }
            }
        }
        return typedArray.getDimension(index, defValue)
    }

    /**
     * Mirrors getDimensionPixelSize but uses the offset form, which truncates instead of rounding.
     */
    @JvmStatic
    fun getDimensionPixelOffset(typedArray: TypedArray, index: Int, defValue: Int): Int {
        if (ThingTheme.isDynamicToggleOn()) {
            val value = TypedValue()
            if (typedArray.getValue(index, value)) {
                if (value.type == TypedValue.TYPE_NULL) return defValue
                else if (value.type == TypedValue.TYPE_DIMENSION) {
                    return if (value.resourceId == 0) TypedValue.complexToDimensionPixelOffset(
                        value.data,
                        MicroContext.getApplication().resources.displayMetrics
                    ) else MicroContext.getApplication().resources.getDimensionPixelOffset(value.resourceId)
                }
            }
        }
        return typedArray.getDimensionPixelOffset(index, defValue)
    }
}
