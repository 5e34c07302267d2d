/*
 * Holds the app-wide theme and size settings in one singleton and answers colour, font, corner and
 * dimension lookups from them. loadTheme must run first. It rebuilds the light and dark templates
 * and picks a source for the theme config: the given JSON, a holder bean, or the light template
 * itself. It merges non-empty fields into the light template, merges any dark section into the
 * dark template, and fills dark corner and font gaps from light. It then stores a combined
 * ThemeConfigBean. loadSizeConfig parses per-device size JSON and patches the lazily built phone
 * and pad SizeBeans in place, resolving corner radii from the current theme's corner types.
 * setTheme and setPad flip the flags read by getCurrentThemeBean and getSizeBean, and every lookup
 * goes through those two.
 */
package com.calverex.smart.theme.config

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.Feature
import com.calverex.smart.theme.config.bean.ColorAlphaBean
import com.calverex.smart.theme.config.bean.ColorBean
import com.calverex.smart.theme.config.bean.CornerBean
import com.calverex.smart.theme.config.bean.CornerSizeBean
import com.calverex.smart.theme.config.bean.FontBean
import com.calverex.smart.theme.config.bean.IconFontSize
import com.calverex.smart.theme.config.bean.ImageSizeBean
import com.calverex.smart.theme.config.bean.SizeBean
import com.calverex.smart.theme.config.bean.SizeConfigBean
import com.calverex.smart.theme.config.bean.SpaceSizeBean
import com.calverex.smart.theme.config.bean.TextSizeBean
import com.calverex.smart.theme.config.bean.TextSizeInfoBean
import com.calverex.smart.theme.config.bean.ThemeBean
import com.calverex.smart.theme.config.bean.ThemeConfigBean
import com.calverex.smart.theme.config.bean.ThemeConfigBeanHolder
import com.calverex.smart.theme.config.bean.UIThemeCornerSizeBean
import com.calverex.smart.theme.config.core.DimenTransformer
import com.calverex.smart.theme.config.core.FontTransformer
import com.calverex.smart.theme.config.core.ThemeColorTransformer
import com.calverex.smart.theme.config.core.ThemeForegroundColorTransformer
import com.calverex.smart.theme.config.exception.UnsupportedConfigException
import com.calverex.smart.theme.config.type.CornerType
import com.calverex.smart.theme.config.type.ThemeType
import com.calverex.smart.theme.config.util.printByteCodeBeanInstance
import com.calverex.smart.theme.config.util.printConfig
import com.calverex.smart.theme.config.util.deepCopy
import java.util.Locale

/**
 * 处理与全局主题相关的配置
 *
 */
object ThemeConfig : IThemeConfig {

    /**
     * Fallback radius used by adjustedOverallSizeConfigBean when a size bean copy has no padding,
     * so a straight corner then becomes 0.
     */
    private const val ZERO_F = 0F
    /**
     * 传入的自定义Theme配置类
     */
    private lateinit var globalConfigBean: ThemeConfigBean
    /**
     * 内置模版主题中浅色数据
     */
    private lateinit var lightThemeBean: ThemeBean
    /**
     * 内置模版主题中深色数据
     */
    private lateinit var darkThemeBean: ThemeBean
    /**
     * 是否使用默认（浅色）主题
     */
    @Volatile
    private var globalUseDefaultTheme = true
    /**
     * 用户传入配置的宽高包裹类
     */
    @Volatile
    private var configBean: SizeConfigBean? = null
    /**
     * pad布局
     */
    private var isPad = false
    /**
     * 内置手机模版宽高
     */
    internal val phoneSizeBean: SizeBean by lazy {
        // Built on first access and then changed in place by replaceSizeBean whenever
        // loadSizeConfig runs; getSizeBean hands out this same instance, so callers holding it see
        // later size patches.
        getInternalSizeConfig(false)
    }
    /**
     * 内置pad模版宽高
     */
    internal val padSizeBean: SizeBean by lazy {
        // Same lifecycle as phoneSizeBean, built from the pad branch of getInternalSizeConfig and
        // patched by the pad section of the size JSON.
        getInternalSizeConfig(true)
    }

    internal val overallSizeConfigBean: SizeConfigBean by lazy {
        // Lazy, so this block runs once at first access and the same SizeConfigBean is returned
        // after that; it is not rebuilt when loadSizeConfig or loadTheme run later.
        SizeConfigBean(phoneSizeBean.deepCopy(), padSizeBean.deepCopy())
    }

    internal val adjustedOverallSizeConfigBean: SizeConfigBean by lazy {
        // Also computed once; the corner adjustments below use the theme that is current at first
        // access, so a later setTheme or loadTheme with other corner types does not redo them.
        // getCurrentThemeBean reads lateinit theme beans, so first access before loadTheme throws.
        val adjustedPhoneSizeBean = phoneSizeBean.deepCopy()
        val adjustedPadSizeBean = padSizeBean.deepCopy()
        // A straight corner is flattened to each device's own padding p1, so phone and pad can end
        // up with different straight radii; ZERO_F is used when the copy has no padding.
        val phoneCornerForRightAngle = adjustedPhoneSizeBean.padding?.p1 ?: ZERO_F
        val padCornerForRightAngle = adjustedPadSizeBean.padding?.p1 ?: ZERO_F
        val currentThemeBean = getCurrentThemeBean()
        //适用于圆角规则中，直角值的调整原则
        val corner: CornerBean? = currentThemeBean?.corner
        // Six calls cover the three corner scenes for both devices; each call changes the circle
        // only when that scene's corner type is straight, otherwise it returns at once.
        adjustCornerValueForRightAngle(
            CornerScene.BUTTON,
            corner?.buttonCornerType,
            adjustedPhoneSizeBean,
            phoneCornerForRightAngle
        )
        adjustCornerValueForRightAngle(
            CornerScene.BUTTON,
            corner?.buttonCornerType,
            adjustedPadSizeBean,
            padCornerForRightAngle
        )
        adjustCornerValueForRightAngle(
            CornerScene.DIALOG,
            corner?.alertCornerType,
            adjustedPhoneSizeBean,
            phoneCornerForRightAngle
        )
        adjustCornerValueForRightAngle(
            CornerScene.DIALOG,
            corner?.alertCornerType,
            adjustedPadSizeBean,
            padCornerForRightAngle
        )
        adjustCornerValueForRightAngle(
            CornerScene.CARD,
            corner?.cardCornerType,
            adjustedPhoneSizeBean,
            phoneCornerForRightAngle
        )
        adjustCornerValueForRightAngle(
            CornerScene.CARD,
            corner?.cardCornerType,
            adjustedPadSizeBean,
            padCornerForRightAngle
        )
        SizeConfigBean(adjustedPhoneSizeBean, adjustedPadSizeBean)
    }

    /**
     * 适用于圆角规则中，直角值的调整原则
     */
    internal fun adjustCornerValueForRightAngle(cornerScene: Int, cornerType: String?, sizeBean: SizeBean, cornerForRightAngle: Float) {
        // Matching ignores case, so both the lowercase names stored by the templates and an
        // upper-case type from JSON count as straight; a null, blank or any other type leaves the
        // bean untouched.
        if (cornerType.isNullOrBlank() || !cornerType.equals(CornerType.STRAIGHT.name, true)) {
            return
        }
        // Without a circle bean there are no radii to overwrite, so the call ends here.
        if (sizeBean.circle == null) {
            return
        }
        // Each scene owns a fixed group of circle fields: BUTTON the c1 group, DIALOG the c2
        // group, CARD the c3 group. Example: BUTTON with a radius of 4 sets c1, c1_1, c1_2 and
        // c1_3 to 4 and leaves the c2 and c3 fields alone. Any other scene value changes nothing.
        if (cornerScene == CornerScene.BUTTON) {
            sizeBean.circle!!.c1 = cornerForRightAngle
            sizeBean.circle!!.c1_1 = cornerForRightAngle
            sizeBean.circle!!.c1_2 = cornerForRightAngle
            sizeBean.circle!!.c1_3 = cornerForRightAngle
        } else if (cornerScene == CornerScene.DIALOG) {
            sizeBean.circle!!.c2 = cornerForRightAngle
            sizeBean.circle!!.c2_2 = cornerForRightAngle
            sizeBean.circle!!.c2_3 = cornerForRightAngle
        } else if (cornerScene == CornerScene.CARD) {
            sizeBean.circle!!.c3_1 = cornerForRightAngle
            sizeBean.circle!!.c3_2 = cornerForRightAngle
            sizeBean.circle!!.c3_3 = cornerForRightAngle
            sizeBean.circle!!.c3_4 = cornerForRightAngle
        }
    }


    /**
     * 处理自定义圆角配置
     */
    private fun appendSizeBeanNewCircle(configSizeBean: SizeBean, appendNewCircle: Map<String, UIThemeCornerSizeBean>?) {
        // No custom corner values means the config's newCircle map is left as it was parsed.
        if (appendNewCircle == null) {
            return
        }
        run {
            // The map is created on demand so custom entries can be added even when the size JSON
            // had no newCircle section; this also makes replaceSizeBean run its preset lookup.
            if (configSizeBean.newCircle == null) configSizeBean.newCircle = mutableMapOf()
            // Each custom entry is copied field by field into a new CornerSizeBean under the same
            // key. A key already present in newCircle is overwritten, so a custom value replaces
            // the size JSON's own entry of the same name.
            appendNewCircle.forEach {
                val cornerBean = CornerSizeBean(
                    it.value.c1,
                    it.value.c1_1,
                    it.value.c1_2,
                    it.value.c1_3,
                    it.value.c2,
                    it.value.c2_2,
                    it.value.c2_3,
                    it.value.c3_1,
                    it.value.c3_2,
                    it.value.c3_3,
                    it.value.c3_4,
                )
                configSizeBean.newCircle!!.put(it.key, cornerBean)
            }
        }
    }


    /**
     * 对深色主题配置做一些额外处理
     */
    private fun configExtraForDarkTheme(balckConfigBean: ThemeBean?) {
        // Without a dark section in the config the dark theme keeps its built-in corner and font
        // values.
        if (balckConfigBean == null) {
            return
        }
        // Runs after replaceConfig has merged the dark section. For each corner type the dark
        // section leaves null or empty, the dark theme takes the light theme's value, which is
        // already merged with the user's light config, instead of the dark template default.
        if (balckConfigBean.corner != null) {
            if (balckConfigBean.corner.alertCornerType.isNullOrEmpty()) {
                darkThemeBean.corner.alertCornerType = lightThemeBean.corner.alertCornerType
            } else {
                darkThemeBean.corner.alertCornerType = balckConfigBean.corner.alertCornerType
            }
            if (balckConfigBean.corner.cardCornerType.isNullOrEmpty()) {
                darkThemeBean.corner.cardCornerType = lightThemeBean.corner.cardCornerType
            } else {
                darkThemeBean.corner.cardCornerType = balckConfigBean.corner.cardCornerType
            }
            if (balckConfigBean.corner.buttonCornerType.isNullOrEmpty()) {
                darkThemeBean.corner.buttonCornerType = lightThemeBean.corner.buttonCornerType
            } else {
                darkThemeBean.corner.buttonCornerType = balckConfigBean.corner.buttonCornerType
            }
        } else {
            // With no corner section the dark theme takes the light theme's CornerBean instance
            // itself, so both themes then share one object and a later write to either theme's
            // corner fields shows in both.
            darkThemeBean.corner = lightThemeBean.corner
        }
        // Fonts follow the same rule: a null or empty dark font name falls back to the light
        // theme's name.
        if (balckConfigBean.font != null) {
            if (balckConfigBean.font.appFont.isNullOrEmpty()) {
                darkThemeBean.font.appFont = lightThemeBean.font.appFont
            } else {
                darkThemeBean.font.appFont = balckConfigBean.font.appFont
            }
            if (balckConfigBean.font.appBoldFont.isNullOrEmpty()) {
                darkThemeBean.font.appBoldFont = lightThemeBean.font.appBoldFont
            } else {
                darkThemeBean.font.appBoldFont = balckConfigBean.font.appBoldFont
            }
        } else {
            // Same sharing as for corners: the light FontBean instance becomes the dark theme's
            // font.
            darkThemeBean.font = lightThemeBean.font
        }
    }

    /**
     * 内存中存入模版与传入的结果
     */
    private fun createThemeConfigBean(sourceConfigBean: ThemeConfigBean) {
        // Needs initThemeConfig to have filled the theme beans first. The stored bean's top-level
        // fields point to the merged light theme's objects and blackTheme to the merged dark
        // theme, not to what was parsed; only customCornerValuesBean is taken from the parsed
        // source.
        val themeConfigBean = ThemeConfigBean()
        val lightThemeBean = getLightThemeBean()
        val darkThemeBean = getDarkThemeBean()
        themeConfigBean.colors = lightThemeBean.colors
        themeConfigBean.colorAlpha = lightThemeBean.colorAlpha
        themeConfigBean.corner = lightThemeBean.corner
        themeConfigBean.font = lightThemeBean.font
        themeConfigBean.maskAlpha = lightThemeBean.maskAlpha
        themeConfigBean.blackTheme = darkThemeBean
        themeConfigBean.customColors = lightThemeBean.customColors
        themeConfigBean.customCornerValuesBean = sourceConfigBean.customCornerValuesBean
        // Replaces any earlier global bean. loadSizeConfig reads customCornerValuesBean from here,
        // so before the first loadTheme that read throws and the size config is dropped by its
        // catch.
        globalConfigBean = themeConfigBean
    }

    private fun getInternalCornerSizeMap(isPad: Boolean, spaceSize: SpaceSizeBean): MutableMap<String, CornerSizeBean> {
        // Named presets keyed by the lowercase corner-type strings that replaceSizeBean looks up.
        // 'pure_straight' is all zero on both devices. 'straight' uses the passed padding's p1 for
        // every radius. 'angle' repeats the default circle values of getInternalSizeConfig.
        // 'large_angle' differs from 'angle' only in the c1 button group: phone 24/24/18/15
        // against 8/8/6/4. The map is mutable so config entries can be added or merged into it.
        return mutableMapOf(
            "pure_straight" to if (isPad) CornerSizeBean( // padCorner
                c1 = 0f,
                c1_1 = 0f,
                c1_2 = 0f,
                c1_3 = 0f,
                c2 = 0f,
                c2_2 = 0f,
                c2_3 = 0f,
                c3_1 = 0f,
                c3_2 = 0f,
                c3_3 = 0f,
                c3_4 = 0f
            ) else CornerSizeBean( // phoneCorner
                c1 = 0f,
                c1_1 = 0f,
                c1_2 = 0f,
                c1_3 = 0f,
                c2 = 0f,
                c2_2 = 0f,
                c2_3 = 0f,
                c3_1 = 0f,
                c3_2 = 0f,
                c3_3 = 0f,
                c3_4 = 0f

            ),

            "large_angle" to if (isPad) CornerSizeBean( // padCorner
                c1 = 26f,
                c1_1 = 26f,
                c1_2 = 20f,
                c1_3 = 17f,
                c2 = 20f,
                c2_2 = 32f,
                c2_3 = 32f,
                c3_1 = 20f,
                c3_2 = 16f,
                c3_3 = 12f,
                c3_4 = 8f
            ) else CornerSizeBean( // phoneCorner
                c1 = 24f,
                c1_1 = 24f,
                c1_2 = 18f,
                c1_3 = 15f,
                c2 = 16f,
                c2_2 = 24f,
                c2_3 = 32f,
                c3_1 = 16f,
                c3_2 = 12f,
                c3_3 = 8f,
                c3_4 = 4f
            ),

            "straight" to CornerSizeBean( // clearCorner
                c1 = spaceSize.p1,
                c1_1 = spaceSize.p1,
                c1_2 = spaceSize.p1,
                c1_3 = spaceSize.p1,
                c2 = spaceSize.p1,
                c2_2 = spaceSize.p1,
                c2_3 = spaceSize.p1,
                c3_1 = spaceSize.p1,
                c3_2 = spaceSize.p1,
                c3_3 = spaceSize.p1,
                c3_4 = spaceSize.p1
            ),

            "angle" to if (isPad) CornerSizeBean( // mediumCorner
                c1 = 12f,
                c1_1 = 12f,
                c1_2 = 8f,
                c1_3 = 6f,
                c2 = 20f,
                c2_2 = 32f,
                c2_3 = 32f,
                c3_1 = 20f,
                c3_2 = 16f,
                c3_3 = 12f,
                c3_4 = 8f
            ) else CornerSizeBean( // mediumCorner
                c1 = 8f,
                c1_1 = 8f,
                c1_2 = 6f,
                c1_3 = 4f,
                c2 = 16f,
                c2_2 = 24f,
                c2_3 = 32f,
                c3_1 = 16f,
                c3_2 = 12f,
                c3_3 = 8f,
                c3_4 = 4f
            )
        )
    }

    internal fun getInternalSizeConfig(isPad: Boolean): SizeBean {
        // Builds fresh objects from literals on every call; isPad picks the tablet variant of each
        // group. The phone and pad lazies each call this once.
        val imageSize = if (isPad) ImageSizeBean(16f, 20f, 24f, 32f, 40f, 56f, 64f, 80f) else {
            ImageSizeBean(12f, 16f, 20f, 24f, 32f, 40f, 56f, 64f)
        }
        // This padding bean is also handed to getInternalCornerSizeMap, so the 'straight' preset's
        // radii equal its p1 value.
        val paddingSize = if (isPad) SpaceSizeBean(0f, 8f, 12f, 20f, 24f, 28f, 32f, 36f, 40f, 56f) else {
            SpaceSizeBean(0f, 4f, 8f, 12f, 16f, 20f, 24f, 28f, 32f, 40f)
        }
        // These defaults are the same numbers as the 'angle' preset, which is the corner type both
        // built-in templates use.
        val circleSize = if (isPad) CornerSizeBean( // padCorner
            c1 = 12f,
            c1_1 = 12f,
            c1_2 = 8f,
            c1_3 = 6f,
            c2 = 20f,
            c2_2 = 32f,
            c2_3 = 32f,
            c3_1 = 20f,
            c3_2 = 16f,
            c3_3 = 12f,
            c3_4 = 8f
        ) else CornerSizeBean( // phoneCorner
            c1 = 8f,
            c1_1 = 8f,
            c1_2 = 6f,
            c1_3 = 4f,
            c2 = 16f,
            c2_2 = 24f,
            c2_3 = 32f,
            c3_1 = 16f,
            c3_2 = 12f,
            c3_3 = 8f,
            c3_4 = 4f
        )
        val cornerSizeMap = getInternalCornerSizeMap(isPad, paddingSize)
        // Each level takes three numbers; the first number in the pad column is larger than in the
        // phone column at every level from t1 to t13, for example 40 against 32 at t13.
        val textSize = TextSizeBean().apply {
            t1 = if (isPad) TextSizeInfoBean(13f, 1f, 20f) else TextSizeInfoBean(11f, 1f, 16f)
            t2 = if (isPad) TextSizeInfoBean(14f, 2f, 20f) else TextSizeInfoBean(12f, 2f, 16f)
            t3 = if (isPad) TextSizeInfoBean(15f, 3f, 20f) else TextSizeInfoBean(13f, 1f, 20f)
            t4 = if (isPad) TextSizeInfoBean(16f, 4f, 24f) else TextSizeInfoBean(14f, 2f, 20f)
            t5 = if (isPad) TextSizeInfoBean(17f, 3f, 24f) else TextSizeInfoBean(15f, 3f, 20f)
            t6 = if (isPad) TextSizeInfoBean(18f, 4f, 28f) else TextSizeInfoBean(16f, 4f, 24f)
            t7 = if (isPad) TextSizeInfoBean(20f, 4f, 32f) else TextSizeInfoBean(17f, 3f, 24f)
            t8 = if (isPad) TextSizeInfoBean(22f, 4f, 36f) else TextSizeInfoBean(18f, 4f, 28f)
            t9 = if (isPad) TextSizeInfoBean(24f, 6f, 40f) else TextSizeInfoBean(20f, 4f, 32f)
            t10 = if (isPad) TextSizeInfoBean(26f, 6f, 44f) else TextSizeInfoBean(22f, 4f, 36f)
            t11 = if (isPad) TextSizeInfoBean(28f, 6f, 48f) else TextSizeInfoBean(24f, 6f, 40f)
            t12 = if (isPad) TextSizeInfoBean(32f, 6f, 56f) else TextSizeInfoBean(28f, 6f, 48f)
            t13 = if (isPad) TextSizeInfoBean(40f, 8f, 64f) else TextSizeInfoBean(32f, 6f, 56f)
        }
        // Pad icon sizes are the phone sizes shifted one step: pad ic0 equals phone ic1 (16), and
        // so on up to pad ic5, which equals phone ic6 (56); pad ic6 adds 64.
        val iconFontSize = if (isPad) IconFontSize(
            ic0 = 16f,
            ic1 = 20f,
            ic2 = 24f,
            ic3 = 32f,
            ic4 = 40f,
            ic5 = 56f,
            ic6 = 64f
        ) else IconFontSize(
            ic0 = 12f,
            ic1 = 16f,
            ic2 = 20f,
            ic3 = 24f,
            ic4 = 32f,
            ic5 = 40f,
            ic6 = 56f
        )
        return SizeBean(imageSize, paddingSize, circleSize, cornerSizeMap, textSize, iconFontSize)
    }

    /**
     * 获取内置模版中浅色数据
     */
    fun getInternalTemplateLightTheme(): ThemeBean {
        // Returns a new ThemeBean on each call, so initThemeConfig can change it in place without
        // affecting another caller's copy. Corner types are stored as the lowercased ANGLE name,
        // which matches the 'angle' key of the size presets.
        return ThemeBean(
            ColorBean(
                b1 = "#F8F8F8",
                b2 = "#FFFFFF",
                b3 = "#FFFFFF",
                b4 = "#FFFFFF",
                b5 = "#FFFFFF",
                b6 = "",
                m1 = "#FF5A28",
                m2 = "#FF4444",
                m3 = "#00CC99",
                m4 = "#1989FA",
                m5 = "#FF5A28"
            ),
            FontBean("", ""),
            ColorAlphaBean(
                0.9f,
                0.7f,
                0.5f,
                0.3f,
                0.7f,
                0.2f,
                0.1f,
                0.4f,
                0.03f
            ),
            CornerBean(
                CornerType.ANGLE.name.lowercase(Locale.getDefault()),
                CornerType.ANGLE.name.lowercase(Locale.getDefault()),
                CornerType.ANGLE.name.lowercase(Locale.getDefault())
            ),
            0f
        )
    }

    /**
     * 获取内置模版中黑色数据
     */
    fun getInternalTemplateDarkTheme(): ThemeBean {
        // Differs from the light template in the b colours, in the first, eighth and ninth alpha
        // levels and in the final mask alpha, 0.7 instead of 0; the m colours, fonts and corner
        // types are the same.
        return ThemeBean(
            ColorBean(
                b1 = "#000000",
                b2 = "#1A1A1A",
                b3 = "#1A1A1A",
                b4 = "#1A1A1A",
                b5 = "#1A1A1A",
                b6 = "",
                m1 = "#FF5A28",
                m2 = "#FF4444",
                m3 = "#00CC99",
                m4 = "#1989FA",
                m5 = "#FF5A28"
            ),
            FontBean("", ""),
            ColorAlphaBean(
                1f,
                0.7f,
                0.5f,
                0.3f,
                0.7f,
                0.2f,
                0.1f,
                0.7f,
                0.1f
            ),
            CornerBean(
                CornerType.ANGLE.name.lowercase(Locale.getDefault()),
                CornerType.ANGLE.name.lowercase(Locale.getDefault()),
                CornerType.ANGLE.name.lowercase(Locale.getDefault())
            ),
            0.7f
        )
    }

    /**
     * 解析主题配置并合并到内置模版中
     */
    private fun initThemeConfig(configJson: String?, forceUseConfigJson: Boolean = true): ThemeConfigBean {
        // Each load starts from fresh templates, so values merged by an earlier loadTheme do not
        // carry over. This happens before any parsing, so if parsing throws, the templates stay
        // unmerged while globalConfigBean keeps its previous value.
        lightThemeBean = getInternalTemplateLightTheme()
        darkThemeBean = getInternalTemplateDarkTheme()
        // Source priority: non-empty JSON when forceUseConfigJson is true; otherwise the
        // ThemeConfigBeanHolder bean if there is one; otherwise non-empty JSON anyway; otherwise
        // the light template serialized and parsed back. Example: forceUseConfigJson false with
        // both JSON and a holder bean uses the holder bean. Parse errors are not caught here and
        // leave through loadTheme.
        val themeConfigBean = if (!configJson.isNullOrEmpty() && forceUseConfigJson) {
            printConfig(configJson)
            JSON.parseObject(
                configJson,
                ThemeConfigBean::class.java,
                Feature.DisableSpecialKeyDetect
            )
        } else if (ThemeConfigBeanHolder.getThemeConfigBean() != null) { // 字节码修改后直接获取的配置
            printByteCodeBeanInstance(ThemeConfigBeanHolder.getThemeConfigBean()!!)
            ThemeConfigBeanHolder.getThemeConfigBean()!!
        } else if (!configJson.isNullOrEmpty()) {
            JSON.parseObject(
                configJson,
                ThemeConfigBean::class.java,
                Feature.DisableSpecialKeyDetect
            )
        } else { // 内置模版
            // With no input at all, the light template is round-tripped through JSON, so the merge
            // below writes the template's own light values back onto a fresh light template.
            val assetsJson = JSON.toJSONString(getInternalTemplateLightTheme())
            JSON.parseObject(
                assetsJson,
                ThemeConfigBean::class.java,
                Feature.DisableSpecialKeyDetect
            )
        }

        // The top-level config fields form the light section, which is merged into the light
        // template below.
        val themeConfig = ThemeBean(
            themeConfigBean.colors,
            themeConfigBean.font,
            themeConfigBean.colorAlpha,
            themeConfigBean.corner,
            themeConfigBean.maskAlpha,
            themeConfigBean.customColors
        )
        // Light is merged before the dark fill-in, because configExtraForDarkTheme copies its
        // fallbacks from the already merged light theme.
        replaceConfig(lightThemeBean, themeConfig)
        replaceConfig(darkThemeBean, themeConfigBean.blackTheme)
        configExtraForDarkTheme(themeConfigBean.blackTheme)
        return themeConfigBean
    }

    /**
     * 根据哪些非空替换 json 整体配置到模版中
     */
    private fun replaceConfig(templateBean: ThemeBean, configBean: ThemeBean?) {
        // A missing section leaves the template as it is.
        if (configBean == null) {
            return
        }
        // Template objects are changed in place. A colour is replaced only by a non-null,
        // non-empty string, so a config can override a single colour and keep the rest of the
        // template.
        if (configBean.colors != null) {
            if (!configBean.colors.b1.isNullOrEmpty()) {
                templateBean.colors.b1 = configBean.colors.b1
            }
            if (!configBean.colors.b2.isNullOrEmpty()) {
                templateBean.colors.b2 = configBean.colors.b2
            }
            if (!configBean.colors.b3.isNullOrEmpty()) {
                templateBean.colors.b3 = configBean.colors.b3
            }
            if (!configBean.colors.b4.isNullOrEmpty()) {
                templateBean.colors.b4 = configBean.colors.b4
            }
            if (!configBean.colors.b5.isNullOrEmpty()) {
                templateBean.colors.b5 = configBean.colors.b5
            }
            if (!configBean.colors.m1.isNullOrEmpty()) {
                templateBean.colors.m1 = configBean.colors.m1
            }
            if (!configBean.colors.m2.isNullOrEmpty()) {
                templateBean.colors.m2 = configBean.colors.m2
            }
            if (!configBean.colors.m3.isNullOrEmpty()) {
                templateBean.colors.m3 = configBean.colors.m3
            }
            if (!configBean.colors.m4.isNullOrEmpty()) {
                templateBean.colors.m4 = configBean.colors.m4
            }
            if (!configBean.colors.m5.isNullOrEmpty()) {
                templateBean.colors.m5 = configBean.colors.m5
            }
        }
        // customColors replaces the template map as a whole, and only when the config map has at
        // least one entry; an empty map keeps the template's.
        if (configBean.customColors?.isNotEmpty() == true) {
            templateBean.customColors = configBean.customColors
        }
        // Alpha levels are replaced one by one when non-null; unlike the string fields, a value of
        // 0 counts as set and overrides the template.
        if (configBean.colorAlpha != null) {
            if (configBean.colorAlpha.n1 != null) {
                templateBean.colorAlpha.n1 = configBean.colorAlpha.n1
            }
            if (configBean.colorAlpha.n2 != null) {
                templateBean.colorAlpha.n2 = configBean.colorAlpha.n2
            }
            if (configBean.colorAlpha.n3 != null) {
                templateBean.colorAlpha.n3 = configBean.colorAlpha.n3
            }
            if (configBean.colorAlpha.n4 != null) {
                templateBean.colorAlpha.n4 = configBean.colorAlpha.n4
            }
            if (configBean.colorAlpha.n5 != null) {
                templateBean.colorAlpha.n5 = configBean.colorAlpha.n5
            }
            if (configBean.colorAlpha.n6 != null) {
                templateBean.colorAlpha.n6 = configBean.colorAlpha.n6
            }
            if (configBean.colorAlpha.n7 != null) {
                templateBean.colorAlpha.n7 = configBean.colorAlpha.n7
            }
            if (configBean.colorAlpha.n8 != null) {
                templateBean.colorAlpha.n8 = configBean.colorAlpha.n8
            }
            if (configBean.colorAlpha.n9 != null) {
                templateBean.colorAlpha.n9 = configBean.colorAlpha.n9
            }
        }
        // Corner types are copied exactly as given. adjustCornerValueForRightAngle compares them
        // ignoring case, while the preset lookups in replaceSizeBean use the string as is, so case
        // matters there.
        if (configBean.corner != null) {
            if (!configBean.corner.alertCornerType.isNullOrEmpty()) {
                templateBean.corner.alertCornerType = configBean.corner.alertCornerType
            }
            if (!configBean.corner.cardCornerType.isNullOrEmpty()) {
                templateBean.corner.cardCornerType = configBean.corner.cardCornerType
            }
            if (!configBean.corner.buttonCornerType.isNullOrEmpty()) {
                templateBean.corner.buttonCornerType = configBean.corner.buttonCornerType
            }
        }
        if (configBean.font != null) {
            if (!configBean.font.appFont.isNullOrEmpty()) {
                templateBean.font.appFont = configBean.font.appFont
            }
            if (!configBean.font.appBoldFont.isNullOrEmpty()) {
                templateBean.font.appBoldFont = configBean.font.appBoldFont
            }
        }
        // A non-null maskAlpha replaces the template value, including 0.
        if (configBean.maskAlpha != null) {
            templateBean.maskAlpha = configBean.maskAlpha
        }
    }

    /**
     * 替换配置中的宽高
     */
    private fun replaceSizeBean(configSizeBean: SizeBean, internalSizeBean: SizeBean) {
        // Merges one parsed device size config into the live template bean. For each group: when
        // the config has it and the template does not, the config object is stored directly; when
        // both have it, each non-null config field overwrites the template field; a null config
        // group changes nothing.
        val configImage = configSizeBean.image
        val configPadding = configSizeBean.padding
        val configCircle = configSizeBean.circle
        val configNewCircle = configSizeBean.newCircle
        val configText = configSizeBean.text
        val configIcon = configSizeBean.iconfont
        run {
            if (configImage != null) {
                if (internalSizeBean.image == null) {
                    internalSizeBean.image = configImage
                } else {
                    internalSizeBean.image?.let { sizeBean ->
                        if (configImage.i0 != null) {
                            sizeBean.i0 = configImage.i0
                        }
                        if (configImage.i1 != null) {
                            sizeBean.i1 = configImage.i1
                        }
                        if (configImage.i2 != null) {
                            sizeBean.i2 = configImage.i2
                        }
                        if (configImage.i3 != null) {
                            sizeBean.i3 = configImage.i3
                        }
                        if (configImage.i4 != null) {
                            sizeBean.i4 = configImage.i4
                        }
                        if (configImage.i5 != null) {
                            sizeBean.i5 = configImage.i5
                        }
                        if (configImage.i6 != null) {
                            sizeBean.i6 = configImage.i6
                        }
                    }
                }
            }
            if (configPadding != null) {
                if (internalSizeBean.padding == null) {
                    internalSizeBean.padding = configPadding
                } else {
                    internalSizeBean.padding?.let { sizeBean ->
                        if (configPadding.p0 != null) {
                            sizeBean.p0 = configPadding.p0
                        }
                        if (configPadding.p1 != null) {
                            sizeBean.p1 = configPadding.p1
                        }
                        if (configPadding.p2 != null) {
                            sizeBean.p2 = configPadding.p2
                        }
                        if (configPadding.p3 != null) {
                            sizeBean.p3 = configPadding.p3
                        }
                        if (configPadding.p4 != null) {
                            sizeBean.p4 = configPadding.p4
                        }
                        if (configPadding.p5 != null) {
                            sizeBean.p5 = configPadding.p5
                        }
                        if (configPadding.p6 != null) {
                            sizeBean.p6 = configPadding.p6
                        }
                        if (configPadding.p7 != null) {
                            sizeBean.p7 = configPadding.p7
                        }
                        if (configPadding.p8 != null) {
                            sizeBean.p8 = configPadding.p8
                        }
                    }
                }
            }
            if (configCircle != null) {
                if (internalSizeBean.circle == null) {
                    internalSizeBean.circle = configCircle
                } else {
                    internalSizeBean.circle?.let { sizeBean ->
                        if (configCircle.c1_1 != null) {
                            // A config c1_1 is written to both c1 and c1_1, so the button group's
                            // first two radii always match after this merge.
                            sizeBean.c1 = configCircle.c1_1
                            sizeBean.c1_1 = configCircle.c1_1
                        }
                        if (configCircle.c1_2 != null) {
                            sizeBean.c1_2 = configCircle.c1_2
                        }
                        if (configCircle.c1_3 != null) {
                            sizeBean.c1_3 = configCircle.c1_3
                        }
                        if (configCircle.c2 != null) {
                            sizeBean.c2 = configCircle.c2
                        }
                        if (configCircle.c2_2 != null) {
                            sizeBean.c2_2 = configCircle.c2_2
                        }
                        if (configCircle.c2_3 != null) {
                            sizeBean.c2_3 = configCircle.c2_3
                        }
                        if (configCircle.c3_1 != null) {
                            sizeBean.c3_1 = configCircle.c3_1
                        }
                        if (configCircle.c3_2 != null) {
                            sizeBean.c3_2 = configCircle.c3_2
                        }
                        if (configCircle.c3_3 != null) {
                            sizeBean.c3_3 = configCircle.c3_3
                        }
                        if (configCircle.c3_4 != null) {
                            sizeBean.c3_4 = configCircle.c3_4
                        }
                    }
                }
            }

            // Named presets merge by key, with the same c1_1 to c1 rule as the circle merge. If
            // the template has no map at all, the config map is stored directly.
            if (configNewCircle != null) {
                if (internalSizeBean.newCircle == null) {
                    internalSizeBean.newCircle = configNewCircle
                } else {
                    internalSizeBean.newCircle?.let { sizeBean ->
                        for (key in configNewCircle.keys) {
                            // A config key that is missing from the template map is inserted as
                            // is, and the loop moves on to the next key. Keys already present are
                            // merged field by field.
                            if (sizeBean[key] == null) {
                                sizeBean[key] = configNewCircle[key]!!
                                continue
                            } else {
                                configNewCircle[key]?.let {
                                    if (it.c1_1 != null) {
                                        sizeBean[key]?.c1 = it.c1_1
                                        sizeBean[key]?.c1_1 = it.c1_1
                                    }
                                    if (it.c1_2 != null) {
                                        sizeBean[key]?.c1_2 = it.c1_2
                                    }
                                    if (it.c1_3 != null) {
                                        sizeBean[key]?.c1_3 = it.c1_3
                                    }
                                    if (it.c2 != null) {
                                        sizeBean[key]?.c2 = it.c2
                                    }
                                    if (it.c2_2 != null) {
                                        sizeBean[key]?.c2_2 = it.c2_2
                                    }
                                    if (it.c2_3 != null) {
                                        sizeBean[key]?.c2_3 = it.c2_3
                                    }
                                    if (it.c3_1 != null) {
                                        sizeBean[key]?.c3_1 = it.c3_1
                                    }
                                    if (it.c3_2 != null) {
                                        sizeBean[key]?.c3_2 = it.c3_2
                                    }
                                    if (it.c3_3 != null) {
                                        sizeBean[key]?.c3_3 = it.c3_3
                                    }
                                    if (it.c3_4 != null) {
                                        sizeBean[key]?.c3_4 = it.c3_4
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // After merging, the circle radii are re-resolved from the presets named by the
            // current theme's corner types: button type for the c1 group, alert type for c2, card
            // type for c3. Example: phone with buttonCornerType 'large_angle' gets c1 24, c1_1 24,
            // c1_2 18, c1_3 15. This runs only when the config has a newCircle map, which
            // appendSizeBeanNewCircle creates whenever custom corner values exist.
            val newCircle = internalSizeBean.newCircle
            // toMap takes a read-only copy of the merged map for the lookups. A name with no
            // preset, or a null field in the preset, leaves that radius unchanged.
            val newCircleCopy = newCircle?.toMap()
            if (configNewCircle != null && newCircleCopy != null) {
                // Reads the lateinit theme beans, so loadTheme must have run. Otherwise the
                // exception ends the merge here and loadSizeConfig swallows it, leaving the text
                // and icon groups unmerged while earlier groups stay merged.
                val currentThemeBean = getCurrentThemeBean()
                internalSizeBean.circle?.let { sizeBean ->
                    newCircleCopy[currentThemeBean.corner.buttonCornerType]?.c1?.let {
                        sizeBean.c1 = it
                    }
                    newCircleCopy[currentThemeBean.corner.buttonCornerType]?.c1_1?.let {
                        sizeBean.c1_1 = it
                    }
                    newCircleCopy[currentThemeBean.corner.buttonCornerType]?.c1_2?.let {
                        sizeBean.c1_2 = it
                    }
                    newCircleCopy[currentThemeBean.corner.buttonCornerType]?.c1_3?.let {
                        sizeBean.c1_3 = it
                    }
                    newCircleCopy[currentThemeBean.corner.alertCornerType]?.c2?.let {
                        sizeBean.c2 = it
                    }
                    newCircleCopy[currentThemeBean.corner.alertCornerType]?.c2_2?.let {
                        sizeBean.c2_2 = it
                    }
                    newCircleCopy[currentThemeBean.corner.alertCornerType]?.c2_3?.let {
                        sizeBean.c2_3 = it
                    }
                    newCircleCopy[currentThemeBean.corner.cardCornerType]?.c3_1?.let {
                        sizeBean.c3_1 = it
                    }
                    newCircleCopy[currentThemeBean.corner.cardCornerType]?.c3_2?.let {
                        sizeBean.c3_2 = it
                    }
                    newCircleCopy[currentThemeBean.corner.cardCornerType]?.c3_3?.let {
                        sizeBean.c3_3 = it
                    }
                    newCircleCopy[currentThemeBean.corner.cardCornerType]?.c3_4?.let {
                        sizeBean.c3_4 = it
                    }
                }
            }

            // Text levels are whole TextSizeInfoBean objects: a non-null config level replaces the
            // template level entirely instead of merging its three numbers.
            if (configText != null) {
                if (internalSizeBean.text == null) {
                    internalSizeBean.text = configText
                } else {
                    internalSizeBean.text?.let { sizeBean ->
                        if (configText.t1 != null) {
                            sizeBean.t1 = configText.t1
                        }
                        if (configText.t2 != null) {
                            sizeBean.t2 = configText.t2
                        }
                        if (configText.t3 != null) {
                            sizeBean.t3 = configText.t3
                        }
                        if (configText.t4 != null) {
                            sizeBean.t4 = configText.t4
                        }
                        if (configText.t5 != null) {
                            sizeBean.t5 = configText.t5
                        }
                        if (configText.t6 != null) {
                            sizeBean.t6 = configText.t6
                        }
                        if (configText.t7 != null) {
                            sizeBean.t7 = configText.t7
                        }
                        if (configText.t8 != null) {
                            sizeBean.t8 = configText.t8
                        }
                        if (configText.t9 != null) {
                            sizeBean.t9 = configText.t9
                        }
                        if (configText.t10 != null) {
                            sizeBean.t10 = configText.t10
                        }
                        if (configText.t11 != null) {
                            sizeBean.t11 = configText.t11
                        }
                        if (configText.t12 != null) {
                            sizeBean.t12 = configText.t12
                        }
                        if (configText.t13 != null) {
                            sizeBean.t13 = configText.t13
                        }
                    }
                }
            }

            // Icon sizes merge field by field like the other groups, and the result is assigned
            // back to iconfont.
            if (configIcon != null) {
                if (internalSizeBean.iconfont == null) {
                    internalSizeBean.iconfont = configIcon
                } else {
                    val sizeBean = internalSizeBean.iconfont ?: IconFontSize()
                    if (configIcon.ic0 != null) {
                        sizeBean.ic0 = configIcon.ic0
                    }
                    if (configIcon.ic1 != null) {
                        sizeBean.ic1 = configIcon.ic1
                    }
                    if (configIcon.ic2 != null) {
                        sizeBean.ic2 = configIcon.ic2
                    }
                    if (configIcon.ic3 != null) {
                        sizeBean.ic3 = configIcon.ic3
                    }
                    if (configIcon.ic4 != null) {
                        sizeBean.ic4 = configIcon.ic4
                    }
                    if (configIcon.ic5 != null) {
                        sizeBean.ic5 = configIcon.ic5
                    }
                    if (configIcon.ic6 != null) {
                        sizeBean.ic6 = configIcon.ic6
                    }
                    internalSizeBean.iconfont = sizeBean
                }
            }

        }
    }

    /**
     * Returns the lazily built snapshot; see overallSizeConfigBean for when it is computed.
     */
    override fun getOverallSizeConfigBean(): SizeConfigBean {
        return overallSizeConfigBean
    }

    /**
     * The first call here, or any other first access, fixes which theme's corner types are applied
     * to the returned copies.
     */
    override fun getAdjustedOverallSizeConfigBean(): SizeConfigBean {
        return adjustedOverallSizeConfigBean
    }

    /**
     * Only changes which bean getSizeBean, and through it getDimen, returns; both beans stay built
     * and patched.
     */
    override fun setPad(isPad: Boolean) {
        this.isPad = isPad
    }

    /**
     * Switches which template getCurrentThemeBean returns without reloading anything; radii
     * already resolved by loadSizeConfig keep the values chosen for the theme current at that
     * time.
     */
    override fun setTheme(useDefaultTheme: Boolean) {
        globalUseDefaultTheme = useDefaultTheme
    }

    override fun loadSizeConfig(sizeConfigJson: String?) {
        // Null or empty JSON leaves configBean and both size beans unchanged.
        if (sizeConfigJson.isNullOrEmpty()) {
            return
        }
        try {
            // configBean is assigned before merging, so it stays set even when a later step
            // throws; getDimen passes it on to DimenTransformer.
            configBean = JSON.parseObject(
                sizeConfigJson,
                SizeConfigBean::class.java,
                Feature.DisableSpecialKeyDetect
            )
            // Custom corner values from the loaded theme are added to the parsed bean first, so
            // replaceSizeBean treats them as part of newCircle. Phone is merged before pad, and a
            // failure in the phone merge skips the pad merge.
            configBean?.phone?.let {
                globalConfigBean.customCornerValuesBean?.phone?.let { it2 -> appendSizeBeanNewCircle(it, it2) }
                replaceSizeBean(it, phoneSizeBean)
            }
            configBean?.pad?.let {
                globalConfigBean.customCornerValuesBean?.pad?.let { it2 -> appendSizeBeanNewCircle(it, it2) }
                replaceSizeBean(it, padSizeBean)
            }
        } catch (e: Exception) {
            // 解析或合并失败时忽略该尺寸配置
        }
    }

    override fun loadTheme(configJson: String?, useDefaultTheme: Boolean) {
        // Delegates with forceUseConfigJson true, so non-empty JSON wins over the holder bean.
        loadTheme(configJson, useDefaultTheme, true)
    }

    override fun loadTheme(configJson: String?, useDefaultTheme: Boolean, forceUseConfigJson: Boolean) {
        globalUseDefaultTheme = useDefaultTheme
        // Order matters: the templates are rebuilt and merged first, then globalConfigBean is
        // assembled from them, then the theme flag is set.
        val configBean = initThemeConfig(configJson, forceUseConfigJson)
        createThemeConfigBean(configBean)
        setTheme(useDefaultTheme)
    }

    @Suppress("SpellCheckingInspection")
    override fun getCurrentThemeBean(): ThemeBean {
        // Before the first loadTheme both lateinit beans are unset and this throws
        // UninitializedPropertyAccessException, as do the colour, font and dimen getters that call
        // it.
        if (globalUseDefaultTheme) {
            return lightThemeBean
        } else {
            return darkThemeBean
        }
    }

    override fun getLightThemeBean(): ThemeBean {
        return lightThemeBean
    }

    override fun getDarkThemeBean(): ThemeBean {
        return darkThemeBean
    }

    override fun getThemeConfigBean(): ThemeConfigBean {
        // Throws until loadTheme has run once, since globalConfigBean is lateinit.
        return globalConfigBean
    }

    override fun getSizeBean(): SizeBean {
        // Returns the live bean, not a copy, so writes by callers change the values that later
        // lookups see.
        return if (isPad) {
            padSizeBean
        } else {
            phoneSizeBean
        }
    }

    override fun getFont(type: ThemeType): String {
        // Every getter without an explicit ThemeBean resolves against the theme selected by
        // setTheme at call time.
        return FontTransformer.getFont(type, getCurrentThemeBean())
    }

    override fun getThemeColor(type: ThemeType): Int {
        return ThemeColorTransformer.getColor(type, getCurrentThemeBean())
    }

    override fun getThemeColor(type: ThemeType, themeBean: ThemeBean): Int {
        return ThemeColorTransformer.getColor(type, themeBean)
    }

    override fun getThemeForegroundColor(foregroundThemeType: ThemeType, backgroundThemeType: ThemeType): Int {
        return ThemeForegroundColorTransformer.getColor(foregroundThemeType, backgroundThemeType, getCurrentThemeBean())
    }

    override fun getThemeForegroundColor(foregroundThemeType: ThemeType, bgColor: Int, forceMRule: Boolean): Int {
        return ThemeForegroundColorTransformer.getColor(foregroundThemeType, bgColor, getCurrentThemeBean(), forceMRule)
    }

    override fun getThemeForegroundColor(foregroundThemeType: ThemeType, bgColor: Int): Int {
        // Delegates with forceMRule false.
        return getThemeForegroundColor(foregroundThemeType, bgColor, false)
    }

    override fun getThemeForegroundColor(
        foregroundThemeType: ThemeType,
        backgroundThemeType: ThemeType,
        themeBean: ThemeBean
    ): Int {
        return ThemeForegroundColorTransformer.getColor(foregroundThemeType, backgroundThemeType, themeBean)
    }

    @Throws(UnsupportedConfigException::class)
    override fun getThemeForegroundColorRGBAForCSS(foregroundThemeType: ThemeType, bgColor: Int): String {
        // Uses the current theme with the final flag false, matching the Int overload's default;
        // UnsupportedConfigException from the transformer passes through to the caller.
        return ThemeForegroundColorTransformer.getColorRGBAForCSS(
            foregroundThemeType,
            bgColor,
            getCurrentThemeBean(),
            false
        )
    }

    override fun getDimen(type: String): Float {
        // Passes the device bean from getSizeBean and the last parsed size config, which is null
        // when no size JSON has been loaded.
        return DimenTransformer.getDimen(type, getCurrentThemeBean(), getSizeBean(), configBean)
    }

    override fun getCustomColorByKey(key: String): Int {
        val currentThemeBean = getCurrentThemeBean()
        // 浅色主题默认 0x00FFFFFF，否则默认 0x00000000
        val defaultValue = if (currentThemeBean == lightThemeBean) 0x00FFFFFF else 0
        // The default is chosen by comparing the current bean with lightThemeBean, so after
        // setTheme(false) the dark theme falls back to 0.
        return ThemeColorTransformer.getColorByKey(key, currentThemeBean, defaultValue)
    }

    @Suppress("SpellCheckingInspection")
    override fun getCustomColorByKey(key: String, defaultColor: Int): Int {
        // The caller's default is used for both themes.
        return ThemeColorTransformer.getColorByKey(key, getCurrentThemeBean(), defaultColor)
    }

    /**
     * Scene ids passed to adjustCornerValueForRightAngle; each one selects a single group of
     * circle fields to flatten.
     */
    object CornerScene {
        const val BUTTON = 1
        const val DIALOG = 2
        const val CARD = 3
    }

}
