// Stand-in for the SDK widget API: the builder of a themed toast.
package com.calverex.smart.widget.toast.api

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.animation.Animation

interface IThingToastBuilder {
    fun content(content: String?): IThingToastBuilder

    fun duration(duration: Int): IThingToastBuilder

    fun icon(drawable: Drawable): IThingToastBuilder

    fun icon(uri: Uri): IThingToastBuilder

    fun showAnimation(animation: Animation): IThingToastBuilder

    fun theme(themeId: String): IThingToastBuilder

    fun show(): IThingToast
}
