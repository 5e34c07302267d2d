/*
 * Builds a styled toast by loading the drawable of a ThingCommonToastStyleEnum and passing it as
 * the icon to a ThingToastManager builder. newBuilder keeps only the application context of the
 * given context. style returns that builder, so callers set the remaining options on it. If the
 * drawable does not load, the icon is left unset.
 */
package com.calverex.smart.widget.common.toast

import android.content.Context

import androidx.core.content.ContextCompat

import com.calverex.smart.widget.common.toast.api.IThingCommonToastBuilder
import com.calverex.smart.widget.common.toast.api.ThingCommonToastStyleEnum
import com.calverex.smart.widget.toast.ThingToastManager
import com.calverex.smart.widget.toast.api.IThingToastBuilder

class ThingCommonToastManager private constructor(val context: Context) : IThingCommonToastBuilder{

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): IThingCommonToastBuilder {
            return ThingCommonToastManager(context.applicationContext)
        }
    }
    override fun style(style: ThingCommonToastStyleEnum): IThingToastBuilder {
        val drawable = ContextCompat.getDrawable(context,style.drawabelRes)
        val builder = ThingToastManager.newBuilder(context)
        drawable?.let {
            builder.icon(drawable)
        }
        return builder
    }

}
