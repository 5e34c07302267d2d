// Stand-in for the SDK's dynamic-resource API: resource getters that answer null when the
// resource is not replaced, so the caller reads the packaged resource.
package com.calverex.android.dynamic_resource_api

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.calverex.smart.api.service.MicroService

abstract class AbsThingResourceService : MicroService() {
    abstract fun getBoolean(id: Int): Boolean?
    abstract fun getColor(id: Int): Int?
    abstract fun getColor(id: Int, theme: Resources.Theme?): Int?
    abstract fun getColorStateList(id: Int): ColorStateList?
    abstract fun getColorStateList(id: Int, theme: Resources.Theme?): ColorStateList?
    abstract fun getDimension(id: Int): Float?
    abstract fun getDimensionPixelOffset(id: Int): Int?
    abstract fun getDimensionPixelSize(id: Int): Int?
    abstract fun getDrawable(id: Int): Drawable?
    abstract fun getDrawable(id: Int, theme: Resources.Theme?): Drawable?
}
