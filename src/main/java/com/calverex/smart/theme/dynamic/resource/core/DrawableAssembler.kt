/*
 * Maps a parsed drawable element to a Drawable by its root tag. Unsupported elements are rejected
 * first, then each known tag goes to its extension assembler with the same context, element and
 * theme. Animated and unknown tags yield null, so callers such as OptToolBox.optDrawable must
 * handle a null result.
 */
package com.calverex.smart.theme.dynamic.resource.core

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.calverex.smart.theme.dynamic.resource.bean.Element
import com.calverex.smart.theme.dynamic.resource.extension.bitmapDrawableAssemble
import com.calverex.smart.theme.dynamic.resource.extension.clipDrawableAssemble
import com.calverex.smart.theme.dynamic.resource.extension.colorDrawableAssemble
import com.calverex.smart.theme.dynamic.resource.extension.insetDrawableAssemble
import com.calverex.smart.theme.dynamic.resource.extension.isUnsupportedElement
import com.calverex.smart.theme.dynamic.resource.extension.layerListDrawableAssemble
import com.calverex.smart.theme.dynamic.resource.extension.levelListDrawableAssemble
import com.calverex.smart.theme.dynamic.resource.extension.ninePatchDrawableAssemble
import com.calverex.smart.theme.dynamic.resource.extension.rippleDrawableAssemble
import com.calverex.smart.theme.dynamic.resource.extension.rotateDrawableAssemble
import com.calverex.smart.theme.dynamic.resource.extension.scaleDrawableAssemble
import com.calverex.smart.theme.dynamic.resource.extension.shapeDrawableAssemble
import com.calverex.smart.theme.dynamic.resource.extension.stateListDrawableAssemble
import com.calverex.smart.theme.dynamic.resource.extension.transitionDrawableAssemble

object DrawableAssembler {

    /**
     * Tags are compared as exact strings from TagConst, so any case or prefix difference falls
     * through to null.
     */
    @Suppress("ComplexMethod")
    fun assemble(context: Context, element: Element, theme: Resources.Theme?):
            Drawable? {
        // Checked before the tag switch, so an element rejected by isUnsupportedElement never
        // reaches any assembler, whatever its tag.
        if (isUnsupportedElement(element)) return null

        return when (element.tag) {
            // These three tags are recognized but still give null, the same result as an unmatched
            // tag.
            TagConst.TAG_ANIMATED_ROTATE -> null  //TODO
            TagConst.TAG_ANIMATED_SELECTOR -> null//TODO
            TagConst.TAG_ANIMATION_LIST -> null   //TODO
            TagConst.TAG_BITMAP -> bitmapDrawableAssemble(context, element, theme)
            TagConst.TAG_CLIP -> clipDrawableAssemble(context, element, theme)
            TagConst.TAG_COLOR -> colorDrawableAssemble(context, element, theme)
            TagConst.TAG_INSET -> insetDrawableAssemble(context, element, theme)
            TagConst.TAG_LAYER_LIST -> layerListDrawableAssemble(context, element, theme)
            TagConst.TAG_LEVEL_LIST -> levelListDrawableAssemble(context, element, theme)
            // This is the only assembler called without the theme.
            TagConst.TAG_NINE_PATCH -> ninePatchDrawableAssemble(context, element)
            TagConst.TAG_RIPPLE -> rippleDrawableAssemble(context, element, theme)
            TagConst.TAG_ROTATE -> rotateDrawableAssemble(context, element, theme)
            TagConst.TAG_SCALE -> scaleDrawableAssemble(context, element, theme)
            TagConst.TAG_SHAPE -> shapeDrawableAssemble(context, element, theme)
            // The same selector tag also drives ColorAssembler, and which one applies depends on
            // whether the caller wants a drawable or a color.
            TagConst.TAG_SELECTOR -> stateListDrawableAssemble(context, element, theme)
            TagConst.TAG_TRANSITION -> transitionDrawableAssemble(context, element, theme)
            else -> null
        }
    }

}
