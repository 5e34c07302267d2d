/*
 * Answers resource lookups from the dynamic theme, registered as a resource service. Every method
 * returns null while the dynamic toggle is off; otherwise it delegates to ThingThemeRes, which may
 * itself return null for an id it has no value for.
 */
package com.calverex.smart.theme.dynamic.resource

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.calverex.android.dynamic_resource_api.AbsThingResourceService
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.theme.dynamic.resource.core.ThingThemeRes
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService("com.calverex.android.dynamic_resource_api.AbsThingResourceService")
class ThingResourceServiceImpl : AbsThingResourceService() {
    override fun getBoolean(id: Int): Boolean? {
        if (!ThingTheme.isDynamicToggleOn()) return null
        return ThingThemeRes.getBoolean(id)
    }

    override fun getColor(id: Int): Int? {
        if (!ThingTheme.isDynamicToggleOn()) return null
        // Overloads without a theme pass null as the theme to ThingThemeRes.
        return ThingThemeRes.getColor(id, null)
    }

    override fun getColorStateList(id: Int): ColorStateList? {
        if (!ThingTheme.isDynamicToggleOn()) return null
        return ThingThemeRes.getColorStateList(id, null)
    }

    override fun getDimension(id: Int): Float? {
        if (!ThingTheme.isDynamicToggleOn()) return null
        return ThingThemeRes.getDimension(id)
    }

    override fun getDimensionPixelOffset(id: Int): Int? {
        if (!ThingTheme.isDynamicToggleOn()) return null
        // Floors the themed dimension: 2.7 gives 2 and -2.3 gives -3. A null dimension stays null.
        return ThingThemeRes.getDimension(id)?.let { Math.floor(it.toDouble()).toInt() }
    }

    override fun getDimensionPixelSize(id: Int): Int? {
        if (!ThingTheme.isDynamicToggleOn()) return null
        // Ceils the themed dimension instead: 2.3 gives 3, -2.7 gives -2, and 2.0 gives 2 under
        // both this method and getDimensionPixelOffset.
        return ThingThemeRes.getDimension(id)?.let { Math.ceil(it.toDouble()).toInt() }
    }

    override fun getDrawable(id: Int): Drawable? {
        if (!ThingTheme.isDynamicToggleOn()) return null
        return ThingThemeRes.getDrawable(id, null)
    }

    override fun getColor(id: Int, theme: Resources.Theme?): Int? {
        if (!ThingTheme.isDynamicToggleOn()) return null
        return ThingThemeRes.getColor(id, theme)
    }

    override fun getColorStateList(id: Int, theme: Resources.Theme?): ColorStateList? {
        if (!ThingTheme.isDynamicToggleOn()) return null
        return ThingThemeRes.getColorStateList(id, theme)
    }

    override fun getDrawable(id: Int, theme: Resources.Theme?): Drawable? {
        if (!ThingTheme.isDynamicToggleOn()) return null
        return ThingThemeRes.getDrawable(id, theme)
    }

}
