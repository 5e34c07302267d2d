/*
 * Fluent builder for toasts. newBuilder creates a manager bound to the application context with a
 * fresh config. Each setter writes into that config and returns the same builder. show() builds a
 * ThingToast from the config and displays it.
 */
package com.calverex.smart.widget.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.animation.Animation

import com.calverex.smart.widget.toast.api.IThingToast
import com.calverex.smart.widget.toast.api.IThingToastBuilder

class ThingToastManager private constructor(val context: Context) : IThingToastBuilder {
    /**
     * Assigned only in newBuilder; the private constructor keeps any other path from creating a
     * manager with this field unset.
     */
    private lateinit var mBuilder: ThingToastBuildConfig

    companion object {
        private const val TAG = "ThingToastManager"
        @JvmStatic
        fun newBuilder(context: Context): IThingToastBuilder {
            // Uses the application context, so the builder does not hold on to the caller's
            // Activity.
            val manager = ThingToastManager(context.applicationContext)
            manager.mBuilder = ThingToastBuildConfig()
            return manager
        }
    }

    override fun content(content: String?): IThingToastBuilder {
        // A null argument leaves the earlier content, or the empty default, unchanged.
        content?.run { mBuilder.content = this }
        return this
    }

    override fun duration(duration: Int): IThingToastBuilder {
        mBuilder.duration = duration
        return this
    }

    override fun icon(drawable: Drawable): IThingToastBuilder {
        mBuilder.iconDraw = drawable
        return this
    }

    override fun icon(uri: Uri): IThingToastBuilder {
        mBuilder.iconUri = uri
        return this
    }

    override fun showAnimation(animation: Animation): IThingToastBuilder {
        mBuilder.iconAnimation = animation
        return this
    }

    override fun theme(themeId: String): IThingToastBuilder {
        mBuilder.themeId = themeId
        return this
    }

    /**
     * Every call creates and shows a new ThingToast, so calling show twice shows two toasts; each
     * returned handle cancels only its own.
     */
    override fun show(): IThingToast {
        val toast = ThingToast(context, mBuilder)
        toast.show()
        return toast
    }

}
