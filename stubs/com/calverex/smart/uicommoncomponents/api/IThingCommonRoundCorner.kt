// Stand-in for the SDK's common-components API: a view with rounded corners; the unit is a
// TypedValue unit (pixels when left out).
package com.calverex.smart.uicommoncomponents.api

interface IThingCommonRoundCorner {
    fun setCornerRadius(radius: Float)

    fun setCornerRadius(radius: Float, unit: Int)

    fun setCornerRadii(radii: FloatArray)

    fun setCornerRadii(radii: FloatArray, unit: Int)
}
