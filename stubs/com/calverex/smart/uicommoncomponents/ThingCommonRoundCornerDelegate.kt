// Stand-in for the SDK's common-components helper: gives its view a rounded background that keeps
// the colour and corner radii set on it; android:radius in the view's attributes (or the default given) sets the corners.
package com.calverex.smart.uicommoncomponents

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class ThingCommonRoundCornerDelegate(private val view: View) {

    private val background = GradientDrawable()

    private fun apply() {
        view.background = background
        view.clipToOutline = true
    }

    fun parseAttrs(attrs: AttributeSet, defaultRadius: Float = 0f) {
        val a = view.context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.radius))
        setCornerRadius(a.getDimension(0, defaultRadius))
        a.recycle()
    }

    fun setBackgroundColor(color: Int) {
        background.setColor(color)
        apply()
    }

    fun setBackgroundColors(colors: ColorStateList) {
        background.color = colors
        apply()
    }

    fun setCornerRadius(radius: Float) {
        background.cornerRadius = radius
        apply()
    }

    fun setCornerRadius(radius: Float, unit: Int) =
        setCornerRadius(TypedValue.applyDimension(unit, radius, view.resources.displayMetrics))

    fun setCornerRadii(radii: FloatArray) {
        background.cornerRadii = radii
        apply()
    }

    fun setCornerRadii(radii: FloatArray, unit: Int) = setCornerRadii(FloatArray(radii.size) {
        TypedValue.applyDimension(unit, radii[it], view.resources.displayMetrics)
    })
}
