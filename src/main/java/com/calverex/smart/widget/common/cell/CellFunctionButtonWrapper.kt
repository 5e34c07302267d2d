/*
 * A square slot that shows either a drawee image, loaded from a drawable, a resource or a URL, or
 * one caller-supplied custom view, and never both. The image setters swap the custom view out for
 * the shared drawee, and `setCustomButtonView` swaps the drawee out for the custom view.
 */
package com.calverex.smart.widget.common.cell

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.calverex.smart.widget.ThingSimpleDraweeView
import kotlin.jvm.JvmOverloads

/**
 * A wrapper for CellFunctionButton
 * Supports resource images (drawable or url) or custom views
 */

class CellFunctionButtonWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val thingSimpleDraweeView = ThingSimpleDraweeView(context)

    private fun ensureImageView(){
        // A child other than the drawee means a custom view is installed, so it is removed and
        // forgotten before the image is shown.
        if (childCount > 0 && getChildAt(0) != thingSimpleDraweeView) {
            removeAllViews()
            customButtonView = null
        }
        if (childCount == 0) {
            addView(thingSimpleDraweeView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
    }

    var imageDrawable: Drawable?
        get() {
            // While a custom view is shown, the drawee is detached and its stale drawable is
            // hidden.
            if (customButtonView != null) return null
            return thingSimpleDraweeView.drawable
        }
        set(drawable) {
            ensureImageView()
            thingSimpleDraweeView.setImageDrawable(drawable)
        }

    fun setImageResource(@DrawableRes drawableRes: Int) {
        ensureImageView()
        thingSimpleDraweeView.setActualImageResource(drawableRes)
    }

    fun setImageURI(imageUrl: String?) {
        ensureImageView()
        thingSimpleDraweeView.setImageURI(imageUrl)
    }

    var customButtonView: View? = null

    fun setCustomButtonView(buttonView: View?, layoutParams: LayoutParams?) {
        if (childCount > 0) {
            // This also detaches the drawee; a later image setter re-adds it. A null `buttonView`
            // leaves the wrapper empty.
            removeAllViews()
        }
        customButtonView = buttonView
        var lp = layoutParams
        if (lp == null) {
            lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        buttonView?.let {
            addView(it, lp)
        }
    }
}
