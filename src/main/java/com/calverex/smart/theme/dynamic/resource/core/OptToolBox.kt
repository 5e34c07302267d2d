/*
 * Resolves the string forms of attribute values into colors, drawables, sizes, floats, gravity and
 * ids. A leading # marks a literal hex color, @ a numeric resource id and ? a numeric theme
 * attribute id, while px, dip or % suffixes mark sizes and fractions. String overloads pull the
 * value into a TypedValue and pass it to the TypedValue overloads of the same name. For drawables,
 * a lazily found swap service is asked first, and XML drawables loop back through XmlParser and
 * DrawableAssembler. Text after @ or ? that isn't an integer makes toInt throw.
 */
package com.calverex.smart.theme.dynamic.resource.core

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.calverex.smart.api.MicroContext
import com.calverex.smart.drawable.builder.ColorDrawableBuilder
import com.calverex.smart.theme.dynamic.resource.api.AbsDynamicBoolService
import com.calverex.smart.theme.dynamic.resource.api.AbsDynamicDrawableService

object OptToolBox {
    /**
     * Looked up once, on first access, by the lazy delegate. The nullable type lets callers skip
     * the service with ?.
     */
    val dynamicBoolService: AbsDynamicBoolService? by lazy {
        MicroContext.findServiceByInterface<AbsDynamicBoolService>(AbsDynamicBoolService::class.java.name)
    }

    /**
     * When this is null, the swap checks in optDrawable are false and normal resolution runs.
     */
    val dynamicDrawableService: AbsDynamicDrawableService? by lazy {
        MicroContext.findServiceByInterface<AbsDynamicDrawableService>(AbsDynamicDrawableService::class.java.name)
    }

    /**
     * Left-pads the hex digits with zeros to eight. #FFF (length 4) becomes #00000FFF, #FF0000
     * becomes #00FF0000, and a seven-digit value gets one zero. Other lengths pass unchanged to
     * Color.parseColor.
     */
    private fun optFixedColor(colorCompileValue: String): String = if (colorCompileValue.startsWith("#")) {
        when (colorCompileValue.length) {
            in 2..7 -> "#${"0".repeat(9 - colorCompileValue.length)}%s".format(colorCompileValue.substring(1))
            8 -> "#0%s".format(colorCompileValue.substring(1))
            else -> colorCompileValue
        }
    } else colorCompileValue

    /**
     * Rounds half up for positive values: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * After @, the rest is passed to getValue as a resource name and must resolve to a dimension.
     * Without @, only the dip suffix counts, so a px literal gives false.
     */
    fun isDpVale(context: Context, dpCompileValue: String): Boolean {
        return if (dpCompileValue.contains("@")) {
            val id = dpCompileValue.replace("@", "")
            val value = TypedValue()
            context.resources.getValue(id, value, true)
            value.type == TypedValue.TYPE_DIMENSION
        } else dpCompileValue.contains("dip")
    }

    /**
     * A resolved plain color int is wrapped as a single-color list, and other resource types load
     * through getColorStateList. An id of 0 gives null.
     */
    fun optColor(context: Context, colorCompileValue: String, theme: Resources.Theme?): ColorStateList? =
        if (colorCompileValue.startsWith("#")) {
            ColorStateList.valueOf(Color.parseColor(optFixedColor(colorCompileValue)))
        } else if (colorCompileValue.startsWith("@")) {
            val id = colorCompileValue.replace("@", "").toInt()
            when {
                id != 0 -> {
                    val value = TypedValue()
                    context.resources.getValue(id, value, true)
                    when (value.type) {
                        in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> ColorStateList.valueOf(
                            ContextCompat.getColor(context, id)
                        )
                        else -> ContextCompat.getColorStateList(context, id)
                    }
                }
                else -> null
            }
        } else if (colorCompileValue.startsWith("?")) {
            val id = colorCompileValue.replace("?", "").toInt()
            when {
                id != 0 -> {
                    // If the resolved attribute points at a resource, it is loaded as in the @
                    // case. Otherwise an inline color in data is wrapped, and any other inline
                    // type gives null.
                    val value = optTypedValue(id, context, theme)
                    if (value.resourceId != 0) {
                        when (value.type) {
                            in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    value.resourceId
                                )
                            )
                            else -> ContextCompat.getColorStateList(context, value.resourceId)
                        }
                    } else when (value.type) {
                        in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> ColorStateList.valueOf(
                            value.data
                        )
                        else -> null
                    }
                }
                else -> null
            }
        } else null

    fun optDrawable(context: Context, drawableCompileValue: String, theme: Resources.Theme?): Drawable? = when {
        drawableCompileValue.startsWith("#") -> ColorDrawableBuilder().color(Color.parseColor(optFixedColor(drawableCompileValue))).build();
        drawableCompileValue.startsWith("@") -> {
            val id = drawableCompileValue.replace("@", "").toInt()
            when {
                id == 0 -> null
                // The swap service wins over normal lookup for both @ and ? ids, and its result is
                // returned even when it is null.
                dynamicDrawableService?.isNeedSwap(id) == true -> dynamicDrawableService?.swapRes2Drawable(id)
                else -> optDrawable(context, TypedValue().apply { context.resources.getValue(id, this, true) }, theme)
            }
        }
        drawableCompileValue.startsWith("?") -> {
            val id = drawableCompileValue.replace("?", "").toInt()
            when {
                id == 0 -> null
                dynamicDrawableService?.isNeedSwap(id) == true -> dynamicDrawableService?.swapRes2Drawable(id)
                else -> optDrawable(context, optTypedValue(id, context, theme), theme)
            }
        }
        else -> null
    }

    /**
     * A % suffix divides by 100, so 50% gives 0.5, and plain numbers parse as they are.
     */
    fun optFloat(floatCompileValue: String): Float = when {
        floatCompileValue.contains("%") -> floatCompileValue.replace("%", "").toFloat() / 100;
        else -> floatCompileValue.toFloat()
    }

    fun optGravity(gravityRes: String): Int {
        // An optional 0x prefix is dropped and the rest is read as hex, so 0x11 gives 17.
        return gravityRes.replace(Regex("^0[x|X]"), "").toInt(16)
    }

    fun optId(context: Context, idName: String, type: String): Int {
        val name = if (idName.contains("@")) idName.replace("@", "") else idName
        // Looks the name up only in the android package, and getIdentifier returns 0 when nothing
        // matches.
        return context.resources.getIdentifier(name, type, "android")
    }

    /**
     * Prefix checks run before suffix checks. @ uses getDimension truncated toward zero, px
     * truncates (12.7px gives 12), dip goes through dp2px, and anything else gives 0.
     */
    fun optPx(context: Context, dpCompileValue: String): Int = when {
        dpCompileValue.startsWith("@") ->context.resources.getDimension(dpCompileValue.replace("@", "").toInt()).toInt()
        dpCompileValue.startsWith("?") -> {
            val value = TypedValue()
            // Resolves against the context's own theme, not a passed one, and an unresolved or
            // non-dimension attribute gives 0.
            if (context.theme.resolveAttribute(dpCompileValue.replace("?", "").toInt(), value, true)
                && value.type ==  TypedValue.TYPE_DIMENSION) {
                optPx(context, value).toInt()
            } else 0
        }
        dpCompileValue.contains("px") -> dpCompileValue.replace("px", "").toFloat().toInt()
        dpCompileValue.contains("dip") -> dp2px(context, dpCompileValue.replace("dip", "").toFloat())
        else -> 0
    }

    fun optTypedValue(id: Int, context: Context, theme: Resources.Theme?): TypedValue =
        TypedValue().apply {
            when {
                // With a theme, the id is first tried as an attribute and then as a plain resource
                // if that fails. Without a theme, only the resource lookup runs. References are
                // followed in both cases.
                theme != null -> if (!theme.resolveAttribute(id, this, true)) context.resources.getValue(id, this, true)
                else -> context.resources.getValue(id, this, true)
            }
        }

    fun optPx(context: Context, outValue: TypedValue): Float {
        return if (TypedValue.TYPE_DIMENSION == outValue.type) {
            TypedValue.complexToDimension(outValue.data, context.resources.displayMetrics)
        } else 0f
    }

    fun optColor(context: Context, outValue: TypedValue): ColorStateList? {
        val color = when {
            // Resource-backed non-color types return their state list at once. Otherwise the int
            // comes from the resource or from data, and a color of 0 then gives null.
            outValue.resourceId != 0 -> when (outValue.type) {
                in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT ->
                    ContextCompat.getColor(context, outValue.resourceId)
                else -> return ContextCompat.getColorStateList(context, outValue.resourceId)
            }
            else -> outValue.data
        }
        return when (color) {
            0 -> null
            else -> ColorStateList.valueOf(color)
        }
    }

    fun optDrawable(context: Context, outValue: TypedValue, theme: Resources.Theme?): Drawable? {
        return when (outValue.type) {
            //Drawable资源
            TypedValue.TYPE_STRING -> when {
                outValue.string.endsWith(".xml") -> DrawableAssembler.assemble(
                    context,
                    XmlParser.parse(context.resources.getXml(outValue.resourceId)),
                    theme
                )
                outValue.string.endsWith(".png") or outValue.string.endsWith(".webp") -> ContextCompat.getDrawable(context, outValue.resourceId)
                else -> null
            }
            //颜色资源
            else -> optColor(context, outValue)?.let { ColorDrawableBuilder().color(it.defaultColor).build() }
        }
    }
}
