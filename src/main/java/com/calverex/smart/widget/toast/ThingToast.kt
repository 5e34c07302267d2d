/*
 * Shows a centered Toast with a custom view, built from a ThingToastBuildConfig and using one of
 * three layouts. show() decides the layout. Each layout method fills its views, applies the
 * default theme and then any themeId through themeConfig, and passes the root to showToast.
 * showToast keeps the last toast so that cancel() can dismiss it.
 */
package com.calverex.smart.widget.toast

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.Toast

import com.facebook.drawee.backends.pipeline.Fresco
import com.calverex.smart.baseuicomponents.R
import com.calverex.smart.widget.ThingSimpleDraweeView
import com.calverex.smart.widget.ThingTextView
import com.calverex.smart.widget.toast.api.IThingToast
import com.calverex.smart.widget.utils.ToastNougat
import com.calverex.smart.widget.utils.ToastUtils

class ThingToast(val context: Context, val builderConfig: ThingToastBuildConfig) :
    IThingToast {

    /**
     * Null until the first showToast call, so calling cancel before any show does nothing.
     */
    private var mToast: Toast? = null

    /**
     * show() only reaches this method when iconDraw is non-null, so the icon is visible here; the
     * tip is hidden when content is empty.
     */
    private fun showIconText() {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.widget_thing_icon_toast, null)

        val tvTip: ThingTextView = root.findViewById(R.id.tv_widget_thing_icon_toast_tip)
        val ivIcon: ImageView = root.findViewById(R.id.iv_widget_thing_icon_toast_icon)

        tvTip.visibility = if (builderConfig.content.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        ivIcon.visibility = if (builderConfig.iconDraw == null) {
            GONE
        } else {
            VISIBLE
        }
        ivIcon.setImageDrawable(builderConfig.iconDraw)
        ivIcon.animation = builderConfig.iconAnimation

        tvTip.text = builderConfig.content
        ToastUtils.defaultTheme(root)
        themeConfig(root, tvTip)
        showToast(root)
    }

    private fun showImageText() {
        // Inflates with the application context, unlike the other two layouts.
        val root = LayoutInflater.from(context.applicationContext)
            .inflate(R.layout.widget_thing_image_toast, null)
        val ivIcon = root.findViewById<ThingSimpleDraweeView>(R.id.iv_widet_image_toast_icon)
        val tvTip = root.findViewById<ThingTextView>(R.id.tv_widet_image_toast_tip)
        tvTip.visibility = if (builderConfig.content.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        // Fresco loads iconUri, and auto-play makes an animated image start moving without a
        // separate call.
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(builderConfig.iconUri)
            .setAutoPlayAnimations(true)
            .build()

        ivIcon.controller = controller
        tvTip.text = builderConfig.content
        ToastUtils.defaultTheme(root)
        ToastUtils.defaultTheme(root)
        themeConfig(root, tvTip)
        showToast(root)
    }

    private fun showText() {
        // The tip is never hidden here, because show() only reaches this method when content is
        // non-empty.
        val root = LayoutInflater.from(context).inflate(R.layout.widget_thing_simple_toast, null)
        val tvTip: ThingTextView = root.findViewById(R.id.tv_widget_thing_simple_toast_tip)
        tvTip.text = builderConfig.content
        ToastUtils.defaultTheme(root)
        themeConfig(root, tvTip)
        showToast(root)
    }

    @SuppressLint("all")
    private fun showToast(view: View) {
        val toast = Toast(context)
        ToastNougat.hook(toast)
        toast.view = view
        toast.duration = builderConfig.duration
        // Centers the toast with no offset, whatever the system default gravity is.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        mToast = toast
    }

    /**
     * Leaves the default theme in place when themeId is null; when the title-theme callback
     * reports false, the root is reset to the default theme.
     */
    private fun themeConfig(rootV: View, tvTip: ThingTextView) {
        val themeId = builderConfig.themeId
        if (themeId != null) {
            ToastUtils.setViewTheme(context, themeId, rootV)
            ToastUtils.setTitleTheme(themeId, tvTip, null) {
                if (!it) {
                    ToastUtils.defaultTheme(rootV)
                }
            }
        }
    }

    override fun cancel() {
        mToast?.cancel()
    }

    /**
     * Example: content "Saved" with no icons uses showText. A drawable plus a Uri uses
     * showIconText, since the drawable wins. Empty content with only iconUri set returns at the
     * first check, so nothing is shown.
     */
    override fun show() {
        if (builderConfig.iconDraw == null &&
            builderConfig.content.isNullOrEmpty()
        ) {
            return
        }
        val icon = builderConfig.iconDraw
        val iconUri = builderConfig.iconUri
        when {
            icon == null && iconUri == null -> {
                showText()
            }

            icon != null -> {
                showIconText()
            }

            else -> {
                showImageText()
            }
        }
    }
}
