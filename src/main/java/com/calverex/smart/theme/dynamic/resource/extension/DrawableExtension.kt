/*
 * Extension functions on DrawableAssembler that turn a parsed Element tree (tag, attributes,
 * children) into Android Drawable objects by reading attributes and passing converted values to
 * the matching builder. Container assemblers (clip, inset, layer-list, level-list, ripple,
 * state-list, transition) get each child's content through itemAssemble. itemAssemble loads a
 * referenced drawable, builds a color drawable, or recurses into assemble on the first child.
 * Shape assembly sets up one DrawableBuilder and then lets the stroke, size, gradient, solid and
 * corners helpers change that same builder before build is called. Value parsing goes through
 * OptToolBox, and attribute names not listed in a when branch are ignored.
 */
package com.calverex.smart.theme.dynamic.resource.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.StateSet
import com.calverex.smart.drawable.builder.BitmapDrawableBuilder
import com.calverex.smart.drawable.builder.ClipDrawableBuilder
import com.calverex.smart.drawable.builder.ColorDrawableBuilder
import com.calverex.smart.drawable.builder.DrawableBuilder
import com.calverex.smart.drawable.builder.InsetDrawableBuilder
import com.calverex.smart.drawable.builder.LayerDrawableBuilder
import com.calverex.smart.drawable.builder.LevelListDrawableBuilder
import com.calverex.smart.drawable.builder.RippleDrawableBuilder
import com.calverex.smart.drawable.builder.RotateDrawableBuilder
import com.calverex.smart.drawable.builder.ScaleDrawableBuilder
import com.calverex.smart.drawable.builder.StateListDrawableBuilder2
import com.calverex.smart.drawable.builder.TransitionDrawableBuilder
import com.calverex.smart.theme.dynamic.resource.bean.Attribute
import com.calverex.smart.theme.dynamic.resource.bean.Element
import com.calverex.smart.theme.dynamic.resource.core.DrawableAssembler
import com.calverex.smart.theme.dynamic.resource.core.OptToolBox

/**
 * Tags reported by isUnsupportedElement; the match against element.tag is exact and
 * case-sensitive.
 */
private val UNSUPPORTED_ELEMENT = listOf("animated-rotate", "animation-list", "animated-selector")

/**
 * Attributes are applied in document order, so when a name repeats, its last value wins. Booleans
 * use String.toBoolean, so any text other than a case-insensitive "true" gives false. Integers use
 * toInt, which throws NumberFormatException on non-decimal text such as a hex literal.
 */
internal fun DrawableAssembler.bitmapDrawableAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable {
    val drawableBuilder = BitmapDrawableBuilder()
    for (attribute in element.attributes) {
        when (attribute.name) {
            "antialias" -> {
                drawableBuilder.antialias(attribute.value.toBoolean())
            }

            "tintMode" -> {
                drawableBuilder.tintMode(attribute.value.toInt())
            }

            "dither" -> {
                drawableBuilder.dither(attribute.value.toBoolean())
            }

            "filter" -> {
                drawableBuilder.filter(attribute.value.toBoolean())
            }

            "mipMap" -> {
                drawableBuilder.mipMap(attribute.value.toBoolean())
            }

            "tileModeX" -> {
                drawableBuilder.tileModeX(attribute.value.toInt())
            }

            "tileModeY" -> {
                drawableBuilder.tileModeY(attribute.value.toInt())
            }

            "src" -> {
                // An unresolvable src still gives the builder a drawable: an empty ColorDrawable
                // takes its place.
                drawableBuilder.drawable(
                    OptToolBox.optDrawable(
                        context,
                        attribute.value,
                        theme
                    ) ?: ColorDrawable()
                )
            }

            "tint" -> {
                // Only the default color of the resolved list is kept. An unresolved value becomes
                // 0, which as an ARGB int is fully transparent.
                drawableBuilder.tint(
                    OptToolBox.optColor(context, attribute.value, theme)?.defaultColor ?: 0
                )
            }

            "gravity" -> {
                drawableBuilder.gravity(OptToolBox.optGravity(attribute.value))
            }

            "isAutoMirrored" -> {
                drawableBuilder.isAutoMirrored(attribute.value.toBoolean())
            }
        }
    }
    return drawableBuilder.build()
}

/**
 * The content drawable is resolved through itemAssemble before the element's own attributes are
 * read.
 */
internal fun DrawableAssembler.clipDrawableAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable {
    val drawableBuilder = ClipDrawableBuilder()
    val drawable: Drawable? = itemAssemble(context, element, theme)
    element.attributes.forEach { attribute ->
        when (attribute.name) {
            "clipOrientation" -> {
                // Only a lowercase "0x" prefix is removed and the rest is parsed as decimal, so
                // "0x2" gives 2 and "0x10" gives 10.
                drawableBuilder.clipOrientation(
                    attribute.value.replace("0x", "", ignoreCase = false).toInt()
                )
            }
            "gravity" -> {
                drawableBuilder.gravity(OptToolBox.optGravity(attribute.value))
            }
        }
    }
    // A null content drawable is replaced with a transparent placeholder, so the builder always
    // gets a child.
    drawable?.let { drawableBuilder.drawable(it) } ?: drawableBuilder.drawable(createSpaceDrawable())
    return drawableBuilder.build()
}

/**
 * Also reached from itemAssemble for items that have neither a drawable attribute nor children.
 * Such an item, for example one with only "top", gives the builder's default color drawable.
 */
internal fun DrawableAssembler.colorDrawableAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable {
    //fallback
    val drawableBuilder = ColorDrawableBuilder()
    // With no attributes, the builder's default is returned without any color being set.
    if (element.attributes.isEmpty()) {
        return drawableBuilder.build()
    }

    val colorAttribute = element.attributes.firstOrNull {
        it.name == "color"
    } ?: return drawableBuilder.build()
    // Only the first "color" attribute is read. An unresolved value falls to 0 (transparent) in
    // the return below.
    val colorStateList = OptToolBox.optColor(context, colorAttribute.value, theme)

    return drawableBuilder.color(colorStateList?.defaultColor ?: 0).build()
}

/**
 * Any "radius" attribute overrides all four per-corner values, whatever its position. For example,
 * radius="8dp" with topLeftRadius="2dp" gives cornerRadius(px of 8dp), and the per-corner value is
 * dropped.
 */
internal fun DrawableAssembler.cornerPropertyBuilder(
    context: Context,
    attributes: Array<Attribute>,
    builder: DrawableBuilder
) {
    var cornerRadius = false
    var corner = 0
    var topLeft = 0
    var topRight = 0
    var bottomRight = 0
    var bottomLeft = 0

    for (attribute in attributes) {
        when (attribute.name) {
            "radius" -> {
                cornerRadius = true
                corner = OptToolBox.optPx(context, attribute.value)
            }

            "topLeftRadius" -> {
                topLeft = OptToolBox.optPx(context, attribute.value)
            }

            "topRightRadius" -> {
                topRight = OptToolBox.optPx(context, attribute.value)
            }

            "bottomLeftRadius" -> {
                bottomLeft = OptToolBox.optPx(context, attribute.value)
            }

            "bottomRightRadius" -> {
                bottomRight = OptToolBox.optPx(context, attribute.value)
            }
        }
    }

    if (cornerRadius) {
        builder.cornerRadius(corner)
    } else {
        // Without radius, corners that were not given stay 0. They are passed clockwise from
        // top-left (topLeft, topRight, bottomRight, bottomLeft), not in declaration order.
        builder.cornerRadii(topLeft, topRight, bottomRight, bottomLeft)
    }
}

/**
 * A new fully transparent ColorDrawable is made on each call, so placeholders are never shared
 * between containers.
 */
private fun DrawableAssembler.createSpaceDrawable(): ColorDrawable {
    return ColorDrawable(Color.parseColor("#00000000"))
}

internal fun DrawableAssembler.gradientPropertyBuilder(
    context: Context,
    attributes: Array<Attribute>,
    builder: DrawableBuilder,
    theme: Resources.Theme?
) {
    // Gradient mode is switched on before any attribute is read, so a gradient child with no
    // attributes still marks the builder as a gradient.
    builder.gradient(true)

    for (attribute in attributes) {
        when (attribute.name) {
            "startColor" -> {
                // Start, center and end colors are set only when the value resolves; unresolved
                // colors leave the builder untouched.
                OptToolBox.optColor(context, attribute.value, theme)?.let {
                    builder.startColor(it.defaultColor)
                }
            }

            "useLevel" -> {
                builder.useLevelForGradient(attribute.value.toBoolean())
            }

            "type" -> {
                builder.gradientType(attribute.value.toInt())
            }

            "angle" -> {
                // Parsed as a float and then truncated, so "45.7" gives 45 and "-30.5" gives -30.
                builder.angle(attribute.value.toFloat().toInt())
            }

            "gradientRadius" -> {
                // A value containing "dip" is treated as a pixel dimension, for example "10dip".
                // Anything else is parsed as a fraction of the size, for example "0.5".
                if (attribute.value.contains("dip")) {
                    builder.gradientRadiusInPixel(OptToolBox.optPx(context, attribute.value))
                } else {
                    builder.gradientRadiusInFraction(OptToolBox.optFloat(attribute.value))
                }
            }

            "centerX" -> {
                builder.centerX(OptToolBox.optFloat(attribute.value))
            }

            "centerY" -> {
                builder.centerY(OptToolBox.optFloat(attribute.value))
            }

            "centerColor" -> {
                OptToolBox.optColor(context, attribute.value, theme)?.let {
                    builder.centerColor(it.defaultColor)
                }
            }

            "endColor" -> {
                OptToolBox.optColor(context, attribute.value, theme)?.let {
                    builder.endColor(it.defaultColor)
                }
            }

            else -> {
            }
        }
    }

    // A linear gradient is requested only when no type attribute is present. An explicit type has
    // already been applied through gradientType in the loop.
    val typeAttribute = attributes.firstOrNull {
        it.name == "type"
    }

    if (typeAttribute == null) {
        builder.linearGradient()
    }

}

internal fun DrawableAssembler.insetDrawableAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable {
    val drawableBuilder = InsetDrawableBuilder()
    // The content drawable is resolved before the inset attributes are parsed.
    val drawable: Drawable? = itemAssemble(context, element, theme)

    var inLeft = 0
    var inTop = 0
    var inRight = 0
    var inBottom = 0
    // Becomes true as soon as any one side is a dp dimension. That makes all four sides use pixel
    // insets.
    var useDp = false

    var insetLeft = 0f
    var insetTop = 0f
    var insetRight = 0f
    var insetBottom = 0f

    for (attribute in element.attributes) {
        when (attribute.name) {
            "insetLeft" -> {
                if (OptToolBox.isDpVale(context, attribute.value)) {
                    inLeft = OptToolBox.optPx(context, attribute.value)
                    useDp = true
                } else {
                    insetLeft = OptToolBox.optFloat(attribute.value)
                }
            }

            "insetTop" -> {
                if (OptToolBox.isDpVale(context, attribute.value)) {
                    inTop = OptToolBox.optPx(context, attribute.value)
                    useDp = true
                } else {
                    insetTop = OptToolBox.optFloat(attribute.value)
                }
            }

            "insetRight" -> {
                if (OptToolBox.isDpVale(context, attribute.value)) {
                    inRight = OptToolBox.optPx(context, attribute.value)
                    useDp = true
                } else {
                    insetRight = OptToolBox.optFloat(attribute.value)
                }
            }

            "insetBottom" -> {
                if (OptToolBox.isDpVale(context, attribute.value)) {
                    inBottom = OptToolBox.optPx(context, attribute.value)
                    useDp = true
                } else {
                    insetBottom = OptToolBox.optFloat(attribute.value)
                }
            }
        }
    }

    // Fractional insets are used only when no side was a dp value and the API level is at least O
    // (26). Otherwise pixel insets are used and fractional sides count as 0. For example,
    // insetLeft="8dp" with insetTop="0.1" gives inset(px of 8dp, 0, 0, 0).
    if (!useDp && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        drawableBuilder.insetFraction(insetLeft, insetTop, insetRight, insetBottom)
    } else {
        drawableBuilder.inset(inLeft, inTop, inRight, inBottom)
    }

    // As in clip assembly, a missing child becomes a transparent placeholder.
    drawable?.let { drawableBuilder.drawable(it) } ?: drawableBuilder.drawable(createSpaceDrawable())
    return drawableBuilder.build()
}

internal fun DrawableAssembler.isUnsupportedElement(element: Element): Boolean {
    return UNSUPPORTED_ELEMENT.contains(element.tag)
}

/**
 * Precedence is the drawable attribute first, then a color drawable when there are no children,
 * then assemble on the first child. Any later children are ignored. Returns null when the
 * referenced drawable cannot be resolved or when assemble returns null.
 */
internal fun DrawableAssembler.itemAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable? {
    val drawableAttribute: Attribute? = element.attributes.firstOrNull {
        it.name == "drawable"
    }
    return if (drawableAttribute != null) {
        // No fallback applies here, so an unresolvable reference makes the whole item null even if
        // the item has children.
        OptToolBox.optDrawable(context, drawableAttribute.value, theme)
    } else if (element.children.isEmpty()) {
        colorDrawableAssemble(context, element, theme)
    } else {
        assemble(context, element.children.first(), theme)
    }
}

internal fun DrawableAssembler.layerListDrawableAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable {
    val drawableBuilder = LayerDrawableBuilder()
    val children = element.children
    for (child in children) {
        // Only "item" children become layers; other tags are skipped.
        if (child.tag != "item") {
            continue
        }
        // An item whose drawable is null is skipped entirely, so its inset, size and gravity
        // attributes are not applied either.
        val drawable = itemAssemble(context, child, theme) ?: continue
        drawableBuilder.add(drawable)
        // Each child's positional calls come after its own add and before the next child's add.
        // This keeps the calls grouped with their layer.
        for (attribute in child.attributes) {
            when (attribute.name) {
                "bottom" -> {
                    drawableBuilder.insetBottom(OptToolBox.optPx(context, attribute.value))
                }

                "top" -> {
                    drawableBuilder.insetTop(OptToolBox.optPx(context, attribute.value))
                }

                "left" -> {
                    drawableBuilder.insetLeft(OptToolBox.optPx(context, attribute.value))
                }

                "right" -> {
                    drawableBuilder.insetRight(OptToolBox.optPx(context, attribute.value))
                }

                "width" -> {
                    drawableBuilder.width(OptToolBox.optPx(context, attribute.value))
                }

                "height" -> {
                    drawableBuilder.height(OptToolBox.optPx(context, attribute.value))
                }

                "start" -> {
                    drawableBuilder.insetStart(OptToolBox.optPx(context, attribute.value))
                }

                "end" -> {
                    drawableBuilder.insetEnd(OptToolBox.optPx(context, attribute.value))
                }

                "gravity" -> {
                    drawableBuilder.gravity(OptToolBox.optGravity(attribute.value))
                }
            }
        }
    }
    return drawableBuilder.build()
}

internal fun DrawableAssembler.levelListDrawableAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable {
    val drawableBuilder = LevelListDrawableBuilder()
    val children = element.children
    for (child in children) {
        if (child.tag != "item") {
            continue
        }
        // Items that resolve to null are left out, and their level bounds are never read.
        val drawable = itemAssemble(context, child, theme)
        drawable?.also {
            val level = LevelListDrawableBuilder.Level(it)
            for (attribute in child.attributes) {
                when (attribute.name) {
                    "minLevel" -> {
                        // minLevel and maxLevel are parsed with toInt. A bound that is not given
                        // keeps the value Level starts with.
                        level.min = attribute.value.toInt()
                    }

                    "maxLevel" -> {
                        level.max = attribute.value.toInt()
                    }
                }
            }
            drawableBuilder.addLevel(level)
        }
    }

    return drawableBuilder.build()
}

internal fun DrawableAssembler.ninePatchDrawableAssemble(
    context: Context,
    element: Element
): Drawable {
    // Nine-patch images are not supported; a transparent placeholder is returned.
    return createSpaceDrawable()
}

internal fun DrawableAssembler.rippleDrawableAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable {
    val drawableBuilder = RippleDrawableBuilder()
    for (attribute in element.attributes) {
        when (attribute.name) {
            "color" -> {
                // The whole ColorStateList is passed on, including null when the color cannot be
                // resolved.
                drawableBuilder.colorStateList(OptToolBox.optColor(context, attribute.value, theme))
            }

            "radius" -> {
                drawableBuilder.radius(OptToolBox.optPx(context, attribute.value))
            }
        }
    }

    // Each "item" child makes its own drawable call, with a placeholder when an item resolves to
    // null. With several items, the builder receives one call per item in document order.
    for (child in element.children) {
        if (child.tag != "item") {
            continue
        }
        itemAssemble(context, child, theme)?.let {
            drawableBuilder.drawable(it)
        } ?: drawableBuilder.drawable(createSpaceDrawable())
    }

    // A ripple with no children still gets a transparent content drawable. A ripple whose children
    // are all non-"item" tags gets no drawable call at all.
    if (element.children.isEmpty()) {
        drawableBuilder.drawable(createSpaceDrawable())
    }

    return drawableBuilder.build()
}

internal fun DrawableAssembler.rotateDrawableAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable {
    val drawableBuilder = RotateDrawableBuilder()
    // The first child is assembled as content first, so a "drawable" attribute read later in the
    // loop replaces it.
    element.children.takeIf {
        it.isNotEmpty()
    }?.firstOrNull()?.let {
        assemble(context, it, theme)?.let { drawable ->
            drawableBuilder.drawable(drawable)
        }
    }

    // The defaults give a full turn from 0 to 360 degrees around the center (0.5, 0.5) in relative
    // mode.
    var fromDegrees = 0f
    var toDegrees = 360f

    var pivotXRatio = 0.5f
    var pivotYRatio = 0.5f
    var applyRelative = true

    for (attribute in element.attributes) {
        when (attribute.name) {
            "drawable" -> {
                drawableBuilder.drawable(
                    OptToolBox.optDrawable(
                        context,
                        attribute.value,
                        theme
                    ) ?: ColorDrawable()
                )
            }

            "toDegrees" -> {
                toDegrees = OptToolBox.optFloat(attribute.value)
            }

            "fromDegrees" -> {
                fromDegrees = OptToolBox.optFloat(attribute.value)
            }

            "pivotX" -> {
                // Both pivot attributes write the same flag, so the one that comes last decides
                // the mode. For example, pivotX="50%" followed by pivotY="10" gives applyRelative
                // false for both axes.
                applyRelative = attribute.value.contains("%")
                pivotXRatio = OptToolBox.optFloat(attribute.value)
            }

            "pivotY" -> {
                applyRelative = attribute.value.contains("%")
                pivotYRatio = OptToolBox.optFloat(attribute.value)
            }
        }
    }

    // The collected values are applied only after the loop, so attribute order does not matter for
    // degrees or pivot values.
    drawableBuilder.degree(fromDegrees, toDegrees)
    drawableBuilder.pivot(pivotXRatio, pivotYRatio)
    drawableBuilder.applyRelative(applyRelative)
    return drawableBuilder.build()
}

internal fun DrawableAssembler.scaleDrawableAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable {
    val drawableBuilder = ScaleDrawableBuilder()
    // As in rotate assembly, the first child is the default content, and a "drawable" attribute
    // processed later overrides it.
    if (element.children.isNotEmpty()) {
        assemble(context, element.children.first(), theme)?.let {
            drawableBuilder.drawable(it)
        }
    }

    for (attribute in element.attributes) {
        when (attribute.name) {
            "scaleWidth" -> {
                drawableBuilder.scaleWidth(OptToolBox.optFloat(attribute.value))
            }

            "scaleHeight" -> {
                drawableBuilder.scaleHeight(OptToolBox.optFloat(attribute.value))
            }

            "scaleGravity" -> {
                drawableBuilder.scaleGravity(OptToolBox.optGravity(attribute.value))
            }

            "drawable" -> {
                drawableBuilder.drawable(
                    OptToolBox.optDrawable(
                        context,
                        attribute.value,
                        theme
                    ) ?: createSpaceDrawable()
                )
            }

            "level" -> {
                drawableBuilder.level(attribute.value.toInt())
            }

        }
    }
    return drawableBuilder.build()
}

internal fun DrawableAssembler.shapeDrawableAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable {
    val shapeDrawableProxy = DrawableBuilder()
    // rotate is called on the builder before any attribute or child is processed.
    shapeDrawableProxy.rotate()
    for (attribute in element.attributes) {
        when (attribute.name) {
            "innerRadiusRatio" -> {
                // Ratio values are parsed with toFloat, so they must be plain numbers; dimensions
                // go through optPx instead.
                shapeDrawableProxy.innerRadiusRatio(attribute.value.toFloat())
            }

            "innerRadius" -> {
                shapeDrawableProxy.innerRadius(OptToolBox.optPx(context, attribute.value))
            }

            "thicknessRatio" -> {
                shapeDrawableProxy.thicknessRatio(attribute.value.toFloat())
            }

            "thickness" -> {
                shapeDrawableProxy.thickness(OptToolBox.optPx(context, attribute.value))
            }

            "useLevel" -> {
                shapeDrawableProxy.useLevelForRing(attribute.value.toBoolean())
            }

            "shape" -> {
                shapeDrawableProxy.shape(attribute.value.toInt())
            }

            "tint" -> {
                shapeDrawableProxy.tint(
                    OptToolBox.optColor(context, attribute.value, theme)?.defaultColor ?: 0
                )
            }

            "tintMode" -> {
                shapeDrawableProxy.tintMode(attribute.value.toInt())
            }
        }
    }

    //collect stroke,size,gradient,solid,corners info,then build
    val children = element.children
    // Children run in document order and all change the same builder. Unknown child tags are
    // ignored, and a repeated child tag applies again over the earlier one.
    for (child in children) {
        val tag = child.tag
        when (tag) {
            "stroke" -> strokePropertyBuilder(
                context,
                child.attributes,
                shapeDrawableProxy,
                theme
            )

            "size" -> sizePropertyBuilder(context, child.attributes, shapeDrawableProxy)
            "gradient" -> gradientPropertyBuilder(
                context,
                child.attributes,
                shapeDrawableProxy,
                theme
            )

            "solid" -> solidPropertyBuilder(context, child.attributes, shapeDrawableProxy, theme)
            "corners" -> cornerPropertyBuilder(context, child.attributes, shapeDrawableProxy)
        }
    }
    return shapeDrawableProxy.build()
}

/**
 * A dimension that is not given is passed as 0, so a size child with only width="24dp" gives
 * size(px of 24dp, 0).
 */
internal fun DrawableAssembler.sizePropertyBuilder(
    context: Context,
    attributes: Array<Attribute>,
    builder: DrawableBuilder
) {
    var width = 0
    var height = 0
    for (attribute in attributes) {
        when (attribute.name) {
            "width" -> {
                width = OptToolBox.optPx(context, attribute.value)
            }

            "height" -> {
                height = OptToolBox.optPx(context, attribute.value)
            }
        }
    }
    builder.size(width, height)
}

internal fun DrawableAssembler.solidPropertyBuilder(
    context: Context,
    attributes: Array<Attribute>,
    builder: DrawableBuilder,
    theme: Resources.Theme?
) {
    if (attributes.isEmpty()) {
        return
    }
    // Only the first attribute is checked. If the color is not first, for example after another
    // attribute, no fill is set.
    val attribute = attributes[0]
    if (attribute.name != "color") {
        return
    }
    // The full ColorStateList is used, so the fill can follow view state. An unresolved color
    // leaves the builder unchanged.
    OptToolBox.optColor(context, attribute.value, theme)?.apply {
        builder.solidColorStateList(this)
    }
}

internal fun DrawableAssembler.stateListDrawableAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable {
    val drawableBuilder = StateListDrawableBuilder2()
    val children = element.children
    for (child in children) {
        if (child.tag != "item") {
            continue
        }

        // The drawable is resolved before the state set is built, but a null drawable only causes
        // the item to be skipped at the end.
        val drawable = itemAssemble(context, child, theme)
        // State parsing runs only if at least one attribute name contains "state_". An item
        // without one gets StateSet.WILD_CARD, which matches any state.
        val stateSet = child.attributes.firstOrNull {
            it.name.contains("state_")
        }?.run {
            // Every attribute except drawable and color is turned into an attr id through optId.
            child.attributes
                .filterNot { (it.name == "drawable" || it.name == "color") }
                .map {
                    OptToolBox.optId(context, it.name, "attr")
                        .let { attr ->
                            if (it.value.toBoolean()) {
                                attr
                            } else {
                                -attr
                            }
                        }
                }
                .toIntArray()
        } ?: StateSet.WILD_CARD

        drawable?.let { drawableBuilder.addState(it, stateSet) }
    }
    return drawableBuilder.build()
}

internal fun DrawableAssembler.strokePropertyBuilder(
    context: Context,
    attributes: Array<Attribute>,
    builder: DrawableBuilder,
    theme: Resources.Theme?
) {
    // Each stroke attribute is applied on its own in document order; a color that does not resolve
    // is skipped.
    for (attribute in attributes) {
        when (attribute.name) {
            "width" -> {
                builder.strokeWidth(OptToolBox.optPx(context, attribute.value))
            }

            "color" -> {
                OptToolBox.optColor(context, attribute.value, theme)?.apply {
                    builder.strokeColorStateList(this)
                }
            }

            "dashWidth" -> {
                builder.dashWidth(OptToolBox.optPx(context, attribute.value))
            }

            "dashGap" -> {
                builder.dashGap(OptToolBox.optPx(context, attribute.value))
            }
        }
    }
}

internal fun DrawableAssembler.transitionDrawableAssemble(
    context: Context,
    element: Element,
    theme: Resources.Theme?
): Drawable {
    val drawableBuilder = TransitionDrawableBuilder()
    // Non-item children and items that resolve to null are skipped. The remaining drawables are
    // added in document order, so the first kept item is the first layer.
    for (child in element.children) {
        if (child.tag != "item") {
            continue
        }
        itemAssemble(context, child, theme)?.apply {
            drawableBuilder.addDrawable(this)
        }
    }
    return drawableBuilder.build()
}
