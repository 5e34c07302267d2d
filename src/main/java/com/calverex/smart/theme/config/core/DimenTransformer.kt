/*
 * Turns a size token into a float by reading a value from the theme's size beans. The token is an
 * optional numeric multiplier followed by a DimenType name, which may carry a "." or "_" suffix.
 * The leading letters of the type pick the bean that is searched: IC, I, P, C or T. The matching
 * property is read through reflection, and corner types are routed through getCircleDimen. An
 * unknown name, a missing bean or a failed lookup gives 0f rather than an exception.
 */
package com.calverex.smart.theme.config.core

import com.calverex.smart.theme.config.bean.CornerSizeBean
import com.calverex.smart.theme.config.bean.IconFontSize
import com.calverex.smart.theme.config.bean.ImageSizeBean
import com.calverex.smart.theme.config.bean.SizeBean
import com.calverex.smart.theme.config.bean.SizeConfigBean
import com.calverex.smart.theme.config.bean.SpaceSizeBean
import com.calverex.smart.theme.config.bean.TextSizeBean
import com.calverex.smart.theme.config.bean.TextSizeInfoBean
import com.calverex.smart.theme.config.bean.ThemeBean
import com.calverex.smart.theme.config.type.CornerType
import com.calverex.smart.theme.config.type.DimenType
import com.calverex.smart.theme.config.type.TextDimenType
import java.util.Locale
import java.util.regex.Pattern

object DimenTransformer {

    /**
     * Group 1 is an optional decimal prefix and group 3 is the rest. For example, "1.5c1" splits
     * into "1.5" and "c1", while a bare "2" backtracks to an empty prefix with "2" as the name.
     */
    private val pattern = Pattern.compile("^(\\d*([.]\\d*)?)?([\\w.]+)$")

    fun getDimen(
        _name: String,
        themeBean: ThemeBean,
        sizeBean: SizeBean,
        sizeConfigBean: SizeConfigBean?
    ): Float {
        // With no prefix the stored value is returned unscaled.
        var multiple = 1f
        var name = _name
        try {
            val matcher = pattern.matcher(_name)
            if (matcher.find()) {

                val multipleStr = matcher.group(1)
                if (multipleStr?.isNotEmpty() == true) {
                    // A prefix that does not parse as a float, such as a lone ".", makes the
                    // multiplier 0, so the whole result becomes 0.
                    multiple = multipleStr.toFloatOrNull() ?: 0f
                }
                name = matcher.group(3) ?: ""
            }
        } catch (e: Exception) {
        }

        // This is the text variant used when the name has no suffix, and it selects the f property
        // of TextSizeInfoBean.
        var textPair: String = TextDimenType.F.name.lowercase(Locale.getDefault())

        // The whole name is tried as a DimenType first. Only if that fails is it split into a base
        // type and a suffix, and the suffix becomes textPair.
        val dimenType = try {
            DimenType.valueOf(name.uppercase(Locale.ROOT)).name
        } catch (e: IllegalArgumentException) {
            try {
                val array = when {
                    name.contains(".") -> {
                        name.split(".")
                    }

                    name.contains("_") -> {
                        name.split("_")
                    }

                    else -> return 0f
                }


                // Exactly two parts are required, so a name like "a.b.c" returns 0f. The suffix is
                // stored for every type, but only the T branch reads it.
                if (array.size == 2) {
                    textPair = array[1]

                    DimenType.valueOf(array[0].uppercase(Locale.ROOT)).name
                } else {
                    return 0f
                }
            } catch (e: IllegalArgumentException) {
                return 0f
            }
        }
        // IC must be tested before I, because every name starting with IC also starts with I.
        val dimen = when {
            dimenType.startsWith("IC") -> {
                runCatching {
                    (sizeBean.iconfont ?: return 0f).let {
                        // The field is matched to the DimenType name ignoring case, so the bean
                        // property names must mirror the enum constants.
                        IconFontSize::class.java.declaredFields.find { field ->
                            field.name.equals(dimenType, ignoreCase = true)
                        }?.let { field ->
                            field.isAccessible = true
                            field.get(it) as? Float?
                        }
                    }
                }.getOrNull() ?: 0f
            }

            dimenType.startsWith("I") -> {
                runCatching {
                    (sizeBean.image ?: return 0f).let {
                        ImageSizeBean::class.java.declaredFields.find { field ->
                            field.name.equals(dimenType, ignoreCase = true)
                        }?.let { field ->
                            field.isAccessible = true
                            field.get(it) as? Float?
                        }
                    }
                }.getOrNull() ?: 0f
            }

            dimenType.startsWith("P") -> {
                runCatching {
                    (sizeBean.padding ?: return 0f).let {
                        SpaceSizeBean::class.java.declaredFields.find { field ->
                            field.name.equals(dimenType, ignoreCase = true)
                        }?.let { field ->
                            field.isAccessible = true
                            field.get(it) as? Float?
                        }
                    }
                }.getOrNull() ?: 0f
            }

            dimenType.startsWith("C") -> {
                getCircleDimen(dimenType, themeBean, sizeBean, sizeConfigBean)
            }

            dimenType.startsWith("T") -> {
                // This is a two-step lookup: first the TextSizeInfoBean field for the type, then
                // its f, p or h property named by textPair. A missing text bean returns 0f
                // straight away.
                val textSizeInfoBean = runCatching {
                    sizeBean.text?.let {
                        TextSizeBean::class.java.declaredFields.find { field ->
                            field.name.equals(dimenType, ignoreCase = true)
                        }?.let { field ->
                            field.isAccessible = true
                            field.get(it) as? TextSizeInfoBean?
                        }
                    }
                }.getOrNull() ?: return 0f
                runCatching {
                    textSizeInfoBean.let {
                        TextSizeInfoBean::class.java.declaredFields.find { field ->
                            field.name.equals(textPair, ignoreCase = true)
                        }?.let { field ->
                            field.isAccessible = true
                            field.get(it) as? Float?
                        }
                    }
                }.getOrNull() ?: 0f
            }

            else -> {

                0f
            }
        }
        // For example, a multiplier of 1.5 and a stored value of 8 give 12.
        return multiple * dimen

    }

    /**
     * If the circle bean is missing, the result is 0f. If phone or pad config sets newCircle, the
     * corner field is read directly. Otherwise the theme corner type for C1, C2 or C3 decides the
     * value.
     */
    private fun getCircleDimen(
        _name: String, themeBean: ThemeBean, sizeBean: SizeBean, sizeConfigBean: SizeConfigBean?
    ): Float {
        return sizeBean.circle?.let { corner ->
            if ((sizeConfigBean?.phone?.newCircle != null) || (sizeConfigBean?.pad?.newCircle != null)) {
                runCatching {
                    CornerSizeBean::class.java.declaredFields.find { field ->
                        field.name.equals(_name, ignoreCase = true)
                    }?.let { field ->
                        field.isAccessible = true
                        field.get(corner) as? Float?
                    }
                }.getOrNull()

            } else {
                // These are prefix tests, so any name beginning "C1" uses the button corner type.
                val cornerType = when {
                    _name.startsWith("C1") -> {
                        themeBean.corner.buttonCornerType
                    }

                    _name.startsWith("C2") -> {
                        themeBean.corner.alertCornerType
                    }

                    _name.startsWith("C3") -> {
                        themeBean.corner.cardCornerType
                    }

                    else -> return 0f
                }
                // A straight corner style takes the padding p1 value instead of the corner bean's
                // value.
                if (cornerType == CornerType.STRAIGHT.name.lowercase(Locale.ROOT)) {
                    sizeBean.padding?.p1
                } else {
                    runCatching {
                        CornerSizeBean::class.java.declaredFields.find { field ->
                            field.name.equals(_name, ignoreCase = true)
                        }?.let { field ->
                            field.isAccessible = true
                            field.get(corner) as? Float?
                        }
                    }.getOrNull()
                }
            }
        } ?: 0f

    }
}
