/*
 * Holds the element names that the assemblers compare with Element.tag by exact string match.
 */
package com.calverex.smart.theme.dynamic.resource.core

object TagConst {
    /**
     * Used for both color and drawable selectors, since ColorAssembler and DrawableAssembler each
     * accept it.
     */
    const val TAG_SELECTOR = "selector"
    const val TAG_ITEM = "item"

    const val TAG_LAYER_LIST = "layer-list"
    const val TAG_SHAPE = "shape"
    /**
     * These are child element names inside an Android shape drawable.
     */
    const val TAG_CORNERS = "corners"
    const val TAG_SOLID = "solid"
    const val TAG_GRADIENT = "gradient"
    const val TAG_STROKE = "stroke"
    const val TAG_SIZE = "size"

    const val TAG_RIPPLE = "ripple"
    const val TAG_COLOR = "color"

    const val TAG_BITMAP = "bitmap"

    const val TAG_TRANSITION = "transition"

    const val TAG_LEVEL_LIST = "level-list"

    const val TAG_CLIP = "clip"

    const val TAG_SCALE = "scale"

    const val TAG_INSET = "inset"

    const val TAG_ROTATE = "rotate"

    const val TAG_NINE_PATCH = "nine-patch"

    /**
     * The three animated tags are recognized by DrawableAssembler but produce null.
     */
    const val TAG_ANIMATED_ROTATE = "animated-rotate"

    const val TAG_ANIMATED_SELECTOR = "animated-selector"

    const val TAG_ANIMATION_LIST = "animation-list"
}
