/*
 * Rewrites inflated views' colors, tints, backgrounds and card corner radii from the dynamic theme
 * when the dynamic toggle is on. openDynamicTheme registers one ViewAttributesTransformer with the
 * transformer manager service. For each inflated view, the transformer scans the view's XML
 * attributes and picks one handler by view type: text view, action bar container, image view or
 * card view. It then runs background handling for every view. Each handler re-resolves raw
 * attribute strings, or "style" values read through DynamicThemeStyle with
 * DefaultDynamicThemeStyle as the default, via OptToolBox, and applies only the values that
 * resolve to non-null.
 */
package com.calverex.smart.theme.dynamic.resource

import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ActionBarContainer
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.calverex.android.dynamic_resource_api.AbsTransformerManagerService
import com.calverex.android.dynamic_resource_api.ViewAttributesTransformer
import com.calverex.smart.api.MicroContext
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.theme.dynamic.resource.core.OptToolBox
import com.calverex.smart.theme.dynamic.resource.util.Logger
import com.calverex.smart.theme.dynamic.resource.util.ReflectionUtil

object ThemeDynamicResource {

    /**
     * Always returns the same view instance it was given. A null view, null attributes or an empty
     * attribute set leave the view untouched. The toggle is checked on every call, so turning it
     * off stops all rewriting without unregistering.
     */
    private val tr = object : ViewAttributesTransformer {
        override fun transform(view: View?, attrs: AttributeSet?): View? {
            if (!ThingTheme.isDynamicToggleOn()) return view

            view?.let { theView ->
                attrs?.let { theAttrs ->
                    if (theAttrs.attributeCount == 0) return view

                    // Only the first matching type branch runs. An EditText is a TextView, so it
                    // takes the text branch.
                    if (theView.isTextView()) {
                        theView.handleTextView(theAttrs)
                    } else if (theView.isActionBarContainer()) {
                        theView.handleActionBarContainer(theAttrs)
                    } else if (theView.isImageView()) {
                        theView.handleImageView(theAttrs)
                    } else if (theView.isCardView()) {
                        theView.handleCardView(theAttrs)
                    }
                    // Runs after the type branch, so a background set here replaces one set
                    // earlier by setTextStyle.
                    theView.handleBackground(theAttrs)
                }
            }
            return view
        }

        // Declares the base View class as the target type; narrowing to concrete widgets happens
        // inside transform.
        override fun getViewType(): Class<out View> = View::class.java
    }

    /**
     * Most attributes are matched under both a bare and an "android:"-prefixed name; any other
     * name is ignored by every handler.
     */
    private const val attributeTextColor = "textColor"
    private const val attributeAndroidTextColor = "android:textColor"
    private const val attributeTextColorHint = "textColorHint"
    private const val attributeAndroidTextColorHint = "android:textColorHint"
    private const val attributeDrawableTint = "drawableTint"
    private const val attributeAndroidDrawableTint = "android:drawableTint"
    private const val attributeTint = "tint"
    private const val attributeAndroidTint = "android:tint"
    private const val attributeAppTint = "app:tint"
    private const val attributeCardCornerRadius = "cardCornerRadius"
    private const val attributeCardBackgroundColor = "cardBackgroundColor"
    private const val attributeStyle = "style"
    private const val attributeBackground = "background"
    private const val attributeAndroidBackground = "android:background"
    private const val attributeBackgroundTint = "backgroundTint"
    private const val attributeAndroidBackgroundTint = "android:backgroundTint"
    private const val attributeForegroundTint = "foregroundTint"
    private const val attributeAndroidForegroundTint = "android:foregroundTint"

    /**
     * Set to true even when the service lookup returns null, so a later call never retries the
     * registration.
     */
    private var hasTRRegister = false

    /**
     * Logging is enabled on every call, while registration happens only on the first call.
     */
    fun openDynamicTheme() {
        Logger.setEnable(true)
        if (!hasTRRegister) {
            MicroContext.findServiceByInterface<AbsTransformerManagerService>(AbsTransformerManagerService::class.java.name)
                ?.register(tr)
            hasTRRegister = true
        }
    }

    private fun View.isTextView() = TextView::class.java.isInstance(this)
    private fun View.isEditText() = EditText::class.java.isInstance(this)
    private fun View.isImageView() = ImageView::class.java.isInstance(this)
    private fun View.isCardView() = CardView::class.java.isInstance(this)
    private fun View.isActionBarContainer() = ActionBarContainer::class.java.isInstance(this)

    /**
     * Each attribute is handled on its own in XML order. A value that resolves to null leaves the
     * current property as it was.
     */
    private fun View.handleTextView(attrs: AttributeSet) {
        attrs.let {
            for (i in 0 until it.attributeCount) {
                val name = it.getAttributeName(i)
                when (name) {
                    attributeTextColor, attributeAndroidTextColor -> {
                        setTextColor(it.getAttributeValue(i))
                    }

                    attributeTextColorHint, attributeAndroidTextColorHint -> {
                        OptToolBox.optColor(context, it.getAttributeValue(i), context.theme)
                            ?.let { textColorS ->
                                (this@handleTextView as TextView).setHintTextColor(textColorS)
                            }
                    }

                    attributeDrawableTint, attributeAndroidDrawableTint -> {
                        setTextDrawableTint(it.getAttributeValue(i))
                    }

                    attributeStyle -> {
                        // The whole attribute set is passed on, because the style is resolved
                        // through obtainStyledAttributes rather than from this single value.
                        setTextStyle(it)
                    }
                }
            }
        }
    }

    /**
     * Acts only on the "style" attribute. It resolves the style's titleTextStyle and background,
     * then defers applying them to the toolbar.
     */
    private fun View.handleActionBarContainer(attrs: AttributeSet) {
        attrs.let {
            for (i in 0 until it.attributeCount) {
                val name = attrs.getAttributeName(i)
                if (name == attributeStyle) {
                    var backgroundS = context.obtainStyledAttributes(
                        attrs, R.styleable.DynamicThemeStyle, 0,
                        R.style.DefaultDynamicThemeStyle
                    )
                    var titleTextStyleS = TypedValue()
                    val titleTextStyle = R.styleable.DynamicThemeStyle_android_titleTextStyle
                    backgroundS.getValue(titleTextStyle, titleTextStyleS)
                    var backgroundValueS = TypedValue()
                    val background = R.styleable.DynamicThemeStyle_android_background
                    backgroundS.getValue(background, backgroundValueS)
                    // The TypedValues already hold copies of the data, so the array can be
                    // recycled before they are used.
                    backgroundS.recycle()
                    // Title color and background are applied only when titleTextStyle is a style
                    // reference; otherwise the background value read above is also unused.
                    if (titleTextStyleS.type == TypedValue.TYPE_REFERENCE) {
                        backgroundS = context.obtainStyledAttributes(
                            titleTextStyleS.resourceId,
                            R.styleable.DynamicTitleTextStyle
                        )
                        // Overwrites titleTextStyleS, which held the style reference, with that
                        // style's textColor. The listener below captures this color value.
                        backgroundS.getValue(
                            R.styleable.DynamicTitleTextStyle_android_textColor,
                            titleTextStyleS
                        )

                        // The values are reapplied on every layout pass of the container. Each
                        // transform of such a view adds another listener, and none is ever
                        // removed. The !! lookup throws if no descendant has the action_bar id.
                        this@handleActionBarContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                            val textColorS = OptToolBox.optColor(context, titleTextStyleS)
                            val toolBar = this@handleActionBarContainer.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)!!
                            textColorS?.let {
                                toolBar.setTitleTextColor(it)
                            }
                            OptToolBox.optDrawable(context, backgroundValueS, context.theme)
                                ?.let { d ->
                                    toolBar.background = d
                                }
                            // Clear the title view's own background so the toolbar background shows through
                            ReflectionUtil.getFieldValue(toolBar, "mTitleTextView").apply {
                                if (this is TextView) {
                                    this.background = null
                                }
                            }
                        }

                        // Only the TypedValue copies are used by the listener, so the array is
                        // released right after the listener is added.
                        backgroundS.recycle()
                    }
                }
            }
        }
    }


    /**
     * Runs for every transformed view. With several matching attributes, the last one in XML order
     * decides the background.
     */
    private fun View.handleBackground(attrs: AttributeSet) {
        attrs.let {
            for (i in 0 until it.attributeCount) {
                val name = it.getAttributeName(i)
                when (name) {
                    attributeBackground, attributeAndroidBackground -> {
                        OptToolBox.optDrawable(
                            context,
                            it.getAttributeValue(i),
                            context.theme
                        )?.let { dS ->
                            background = dS
                        }
                    }

                    attributeBackgroundTint, attributeAndroidBackgroundTint -> {
                        OptToolBox.optColor(
                            context,
                            it.getAttributeValue(i),
                            context.theme
                        )?.let { cls ->
                            backgroundTintList = cls
                        }
                    }

                    attributeForegroundTint, attributeAndroidForegroundTint -> {
                        OptToolBox.optColor(
                            context,
                            it.getAttributeValue(i),
                            context.theme
                        )?.let { cls ->
                            foregroundTintList = cls
                        }
                    }

                    // Takes the background from the resolved style, with DefaultDynamicThemeStyle
                    // supplying it when the view's style has none.
                    attributeStyle -> {
                        val backgroundS = context.obtainStyledAttributes(
                            attrs, R.styleable.DynamicThemeStyle, 0,
                            R.style.DefaultDynamicThemeStyle
                        )
                        val backgroundValueS = TypedValue()

                        val dtsb = R.styleable.DynamicThemeStyle_android_background
                        backgroundS.getValue(dtsb, backgroundValueS)


                        OptToolBox.optDrawable(context, backgroundValueS, context.theme)?.let { d ->
                            background = d
                        }

                        backgroundS.recycle()
                    }
                }
            }
        }
    }

    /**
     * All three tint spellings set the same imageTintList, so the last one in the XML decides the
     * tint.
     */
    private fun View.handleImageView(attrs: AttributeSet) {
        attrs.let {
            for (i in 0 until attrs.attributeCount) {
                val name = attrs.getAttributeName(i)
                when (name) {
                    attributeTint, attributeAndroidTint, attributeAppTint -> {
                        OptToolBox.optColor(context, it.getAttributeValue(i), context.theme)?.let { t ->
                            (this@handleImageView as ImageView).imageTintList = t
                        }
                    }
                }
            }
        }
    }

    private fun View.handleCardView(attrs: AttributeSet) {
        attrs.let {
            for (i in 0 until attrs.attributeCount) {
                val name = it.getAttributeName(i)
                when (name) {
                    attributeCardCornerRadius -> {
                        // The pixel value from optPx is converted to float for the card's corner
                        // radius.
                        val radius = OptToolBox.optPx(context, it.getAttributeValue(i))
                        (this as CardView).radius = radius.toFloat()
                    }

                    attributeCardBackgroundColor -> {
                        // Unlike the other branches, a null result is passed straight to the card
                        // rather than skipped.
                        val bc = OptToolBox.optColor(
                            context,
                            it.getAttributeValue(i),
                            context.theme
                        )
                        (this as CardView).setCardBackgroundColor(bc)
                    }
                }
            }
        }
    }

    /**
     * Resolves the raw attribute string, such as a resource reference, against the view's theme
     * before applying it.
     */
    private fun View.setTextColor(resStr: String) {
        OptToolBox.optColor(context, resStr, context.theme)?.let {
            (this@setTextColor as TextView).setTextColor(it)
        }
    }

    private fun View.setTextDrawableTint(resStr: String) {
        OptToolBox.optColor(context, resStr, context.theme)?.let {
            (this@setTextDrawableTint as TextView).compoundDrawableTintList = it
        }
    }

    /**
     * Reuses one TypedValue: it first holds the style's textColor, then is overwritten with its
     * background.
     */
    private fun View.setTextStyle(attrs: AttributeSet) {
        val textViewStyle = context.obtainStyledAttributes(
            attrs, R.styleable.DynamicThemeStyle, 0,
            R.style.DefaultDynamicThemeStyle
        )
        var textViewStyleValue = TypedValue()
        textViewStyle.getValue(R.styleable.DynamicThemeStyle_android_textColor, textViewStyleValue)
        OptToolBox.optColor(context, textViewStyleValue)?.let {
            (this@setTextStyle as TextView).setTextColor(it)
        }

        textViewStyle.getValue(R.styleable.DynamicThemeStyle_android_background, textViewStyleValue)
        OptToolBox.optDrawable(context, textViewStyleValue, context.theme)?.let {
            background = it
        }

        textViewStyle.recycle()
    }
}
