/*
 * A preset option icon that loads a fixed drawable resource and tints it, by default with a theme
 * color. @JvmOverloads lets Java callers omit the tint.
 */
package com.calverex.smart.widget.common.popover.option.icon

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.calverex.smart.uicommoncomponents.R

open class ThingCommonPopoverDefaultOptionIcon @JvmOverloads constructor(
    context: Context,
    @ColorInt tintColor: Int = ContextCompat.getColor(context, R.color.thing_theme_color_b2_n1)
) : ThingCommonPopoverSimpleOptionIcon(
    context,
    R.drawable.thing_common_ic_popover_room_ic3_n1,
    tintColor
)
