/*
 * A text button whose look (text size and color, min and max width, height, corner radius, and
 * border or solid fill) is derived from two integers: a type and a size. Both can come from XML
 * attributes or from the `buttonType` and `buttonSize` setters, and either path ends in
 * `setButtonStyle`, which reads theme dimensions and colors. The constructor sets fixed text
 * properties and registers a one-shot pre-draw listener. On the first draw, that listener applies
 * the style and then writes the computed height into the layout params.
 */
package com.calverex.smart.widget.common.button

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.calverex.smart.ThingThemeUtil
import com.calverex.smart.drawable.builder.ColorStateListBuilder
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.theme.config.type.DimenType
import com.calverex.smart.theme.core.extension.asColorWithAlpha
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingButton
import com.calverex.smart.widget.common.button.api.IThingCommonButton
import com.calverex.smart.widget.common.button.api.IThingCommonButton.Companion.SIZE_LARGE
import com.calverex.smart.widget.common.button.api.IThingCommonButton.Companion.SIZE_SMALL
import com.calverex.smart.widget.common.button.api.IThingCommonButton.Companion.TYPE_PRIMARY
import com.calverex.smart.widget.common.button.api.IThingCommonButton.Companion.TYPE_PRIMARY_GUIDE
import com.calverex.smart.widget.common.button.api.IThingCommonButton.Companion.TYPE_SECONDARY
import com.calverex.smart.widget.common.button.api.IThingCommonButton.Companion.TYPE_SECONDARY_GUIDE
import kotlin.jvm.JvmOverloads

class ThingCommonButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ThingButton(context, attrs, defStyleAttr), IThingCommonButton {

    /**
     * Backing fields are kept separate from the overridden properties, so `initAttrs` can store
     * XML values without running `setButtonStyle` during construction.
     */
    private var _buttonSize = SIZE_LARGE

    private var _buttonType = TYPE_PRIMARY

    /**
     * Pixel height filled in by `setButtonStyle`. It stays 0 until the first style pass, and
     * `setButtonHeight` skips any value that is not positive.
     */
    private var buttonHeight = 0

    private val onPreDrawListener = ViewTreeObserver.OnPreDrawListener {
        doOnPreDraw()
    }

    private fun doOnPreDraw(): Boolean {
        // The listener removes itself first, so this body runs only once per instance. It must
        // call `setButtonStyle` before `setButtonHeight`, because the style pass is what computes
        // `buttonHeight`. Returning true lets the current frame draw.
        viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
        setButtonStyle()
        setButtonHeight()
        return true
    }

    override var buttonType: Int
        get() = _buttonType
        set(value) {
            // A style change after the first draw recomputes `buttonHeight` but does not reapply
            // it to the layout params. Only `doOnPreDraw` does that.
            _buttonType = value
            setButtonStyle()
        }

    override var buttonSize: Int
        get() = _buttonSize
        set(value) {
            _buttonSize = value
            setButtonStyle()
        }

    init {
        if (attrs != null) {
            initAttrs(attrs)
        }
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER
        val padding = ThingThemeUtil.dp2px(context, ThingTheme.getDimen(DimenType.P4))
        setPadding(padding, 0, padding, 0)
        typeface = Typeface.DEFAULT_BOLD
        isClickable = true
        // By the time of the first pre-draw the view has been attached to a parent, so
        // `layoutParams` is available for `setButtonHeight`.
        viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
    }

    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.ThingCommonButton).apply {
            // Missing attributes fall back to a large primary button.
            _buttonType = getInt(R.styleable.ThingCommonButton_thing_common_button_type, TYPE_PRIMARY)
            _buttonSize = getInt(R.styleable.ThingCommonButton_thing_common_button_size, SIZE_LARGE)
            recycle()
        }
    }

    private fun setButtonHeight() {
        if (buttonHeight > 0) {
            // Reassigning the same params object, rather than only mutating it, makes the view
            // pick up the new height.
            val layoutParams = this.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = buttonHeight
            this.layoutParams = layoutParams
        }
    }

    private fun setButtonStyle() {
        val isSmallSize = buttonSize == SIZE_SMALL
        // 1. Sets the text size.
        val textLevel = if (isSmallSize) DimenType.T4 else DimenType.T6
        // Small buttons use the T4 text level and large buttons use T6. `buttonSize` is only
        // checked against `SIZE_SMALL`, so any other value counts as large.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, ThingTheme.getDimen(textLevel))
        // 2. Sets the text color.
        val colorRes = when (buttonType) {
            TYPE_SECONDARY -> R.color.thing_theme_color_m1
            TYPE_PRIMARY_GUIDE -> R.color.thing_theme_color_m4_n1
            TYPE_SECONDARY_GUIDE -> R.color.thing_theme_color_m4
            else -> R.color.thing_theme_color_m1_n1
        }
        // `else` covers `TYPE_PRIMARY` and any out-of-range type.
        val baseColor = ContextCompat.getColor(context, colorRes)
        val builder = ColorStateListBuilder()
        // Pressed state uses the base color with a 0.85 alpha factor. The empty state set added
        // last matches every state, so it must follow the pressed and disabled entries.
        builder.addState(
            baseColor.asColorWithAlpha(0.85F),
            intArrayOf(android.R.attr.state_pressed)
        )
        // `TYPE_PRIMARY_GUIDE` gets no dimmed disabled text color, so a disabled primary guide
        // button shows its default text color.
        if (buttonType == TYPE_PRIMARY || buttonType == TYPE_SECONDARY || buttonType == TYPE_SECONDARY_GUIDE) {
            builder.addState(
                baseColor.asColorWithAlpha(0.2F),
                intArrayOf(-android.R.attr.state_enabled)
            )
        }
        builder.addState(baseColor, intArrayOf())
        setTextColor(builder.build())
        // 3. Sets the min width of the button.
        minWidth = if (isSmallSize)
            ThingThemeUtil.dp2px(context, 99F)
        else
            ThingThemeUtil.dp2px(context, 199F)
        // 4. Sets the max width of the button.
        maxWidth = ThingThemeUtil.dp2px(context, 343F)
        // 5. Sets the button height.
        val dimenH = if (isSmallSize)
            // The height is the theme line height plus vertical padding: 16dp for small and 24dp
            // for large. For example, a T6.h of 20 gives a 44dp large button.
            ThingTheme.getDimen("T4.h")
        else
            ThingTheme.getDimen("T6.h")
        buttonHeight = if (isSmallSize)
            ThingThemeUtil.dp2px(context, dimenH + 16)
        else
            ThingThemeUtil.dp2px(context, dimenH + 24)
        // 6. Sets the corner radios.
        setCornerRadiusInPx(
            ThingTheme.getDimen(
                context,
                if (isSmallSize) R.dimen.thing_theme_dimen_c1_2 else R.dimen.thing_theme_dimen_c1_1
            )
        )
        // 7. Sets the button style.
        val hasBorder = buttonType == TYPE_SECONDARY || buttonType == TYPE_SECONDARY_GUIDE
        // Guide types use the m4 color for the border or fill, and the other types use m1.
        val isGuide = buttonType == TYPE_SECONDARY_GUIDE || buttonType == TYPE_PRIMARY_GUIDE
        val borderColorRes = if (isGuide) R.color.thing_theme_color_m4 else R.color.thing_theme_color_m1
        val borderColor = ContextCompat.getColor(context, borderColorRes)
        val borderColorList = ColorStateListBuilder()
            .addState(
                borderColor.asColorWithAlpha(0.85F),
                intArrayOf(android.R.attr.state_pressed)
            ).addState(
                borderColor.asColorWithAlpha(0.2F),
                intArrayOf(-android.R.attr.state_enabled)
            ).addState(borderColor, intArrayOf()).build()
        // Secondary types draw a 1dp stroke over a transparent fill. Primary types draw a solid
        // fill with the same state colors and no stroke.
        if (hasBorder) {
            // Sets stroke
            setBorderWidthInPx(resources.getDimension(R.dimen.thing_dp_1))
            setBorderColor(borderColorList)
            setFillColor(Color.TRANSPARENT)
        } else {
            // Sets solid
            setBorderWidthInPx(0F)
            setFillColor(borderColorList)
        }
    }
}
