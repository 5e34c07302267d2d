/*
 * Gathers the theme engine's public entry points in one singleton object. Every overridden
 * interface member forwards to one of six private helpers, so callers reach colors, sizes, fonts,
 * tools and UI modes through a single import. Context-based helpers read colors and dimensions
 * straight from Android resources instead. The object also holds the dynamic toggle flag, which
 * the deprecated debug accessors read and write through the same field. It can also serialise
 * ThemeConfig's size and current theme beans to JSON with fastjson.
 */
package com.calverex.smart.theme

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.NameFilter
import com.calverex.smart.theme.config.ThemeConfig
import com.calverex.smart.theme.config.bean.CornerSizeBean
import com.calverex.smart.theme.config.bean.IconFontSize
import com.calverex.smart.theme.config.bean.ImageSizeBean
import com.calverex.smart.theme.config.bean.SpaceSizeBean
import com.calverex.smart.theme.config.bean.TextSizeBean
import com.calverex.smart.theme.config.type.DimenType
import com.calverex.smart.theme.core.color.ColorBackgroundBlender
import com.calverex.smart.theme.core.color.ColorMainBlender
import com.calverex.smart.theme.core.color.ColorTextBlender
import com.calverex.smart.theme.core.color.IColorBackgroundBlender
import com.calverex.smart.theme.core.color.IColorMainBlender
import com.calverex.smart.theme.core.dimen.DimenConfigGetter
import com.calverex.smart.theme.core.dimen.IDimenConfigGetter
import com.calverex.smart.theme.core.extension.AppUiMode
import com.calverex.smart.theme.core.extension.IAppUiMode
import com.calverex.smart.theme.core.extension.IThemeToolBox
import com.calverex.smart.theme.core.extension.ThemeToolBox
import com.calverex.smart.theme.core.font.FontConfigGetter
import com.calverex.smart.theme.core.font.IFontConfigGetter

/**
 * ThingTheme 动态化中枢对象:
 *
 * 通过该入口，提供对外使用的动态化能力。
 * 方便用户快捷使用。
 *
 */
@Keep
object ThingTheme :
    IColorBackgroundBlender, // B 系列背景颜色
    IColorMainBlender, // M 系列主颜色
    IFontConfigGetter, // 字体配置
    IThemeToolBox, // 工具类
    IAppUiMode, // UI 模式：用户触发、普通模式、跟随系统等
    IDimenConfigGetter // 各 Dimen 维度配置获取类
{
    // Both getDimen overloads return the Float from DimenConfigGetter, one looked up by the
    // DimenType value and the other by name.
    override fun getDimen(dimenType: DimenType): Float = dimenConfigGetter.getDimen(dimenType)

    override fun getDimen(dimenName: String): Float = dimenConfigGetter.getDimen(dimenName)

    /**
     * 获取 R.dimen.xxxx 代表的像素大小（单位 px）
     * @param context Context
     * @param resId R.dimen 资源ID
     * @return Float
     */
    fun getDimen(context: Context, @DimenRes resId: Int) :Float = context.resources.getDimension(resId)


    // The first five helpers are built once, when ThingTheme initialises, and then reused by every
    // call; dimenConfigGetter is not constructed but refers to the DimenConfigGetter object
    // itself.
    private val colorBackgroundBlender = ColorBackgroundBlender ()
    private val colorMainBlender = ColorMainBlender()
    private val fontConfigGetter = FontConfigGetter()
    private val themeToolBox = ThemeToolBox()
    private val appUiMode = AppUiMode()
    private val dimenConfigGetter = DimenConfigGetter


    // region 颜色初始化

    /**
     * 获取 R.color.xxxx 代表的色值，简单封装
     * @param context Context
     * @param resId R.color 资源ID
     * @return Int
     */
    fun getColor(context: Context,@ColorRes resId: Int) : Int = ContextCompat.getColor(context,resId)

    // endregion 颜色初始化

    // region 类型大小 JSON String 获取/调试使用

    /**
     * 获取尺寸、类型 json 字符串，调试使用
     * @return String
     */
    @JvmOverloads
    fun getSizeConfigJson(adjustCornerValueByType: Boolean = false) : String {

        // The flag only chooses which ThemeConfig bean is serialised; the NameFilter passed
        // alongside renames keys as fastjson writes each property.
        val jsonString = JSON.toJSONString(
            if (adjustCornerValueByType)
                ThemeConfig.adjustedOverallSizeConfigBean // 根据组件类型调整了圆角大小的值
            else
                ThemeConfig.overallSizeConfigBean,
            object : NameFilter {
                // fastjson calls this for every property it writes, with object set to the bean
                // that owns the property and name set to the field name; a null name becomes an
                // empty string.
                override fun process(`object`: Any?, name: String?, value: Any?): String {
                    // Keys are upper-cased only for properties whose owner is one of the five size
                    // beans, so a field named abc inside a TextSizeBean is written as ABC.
                    // Properties of the outer config bean, and of any other type, keep their
                    // names.
                    return when (`object`) {
                        is ImageSizeBean,
                        is SpaceSizeBean,
                        is CornerSizeBean,
                        is TextSizeBean,
                        is IconFontSize
                        -> name.orEmpty().uppercase()

                        else -> name.orEmpty()
                    }
                }
            }, // 尺寸类 bean 的字段名转为大写
        )
        return jsonString
    }

    // Serialises whatever ThemeConfig.getCurrentThemeBean() returns using fastjson's default
    // naming, without the upper-casing filter used for the size config.
    fun getThemeConfigJson() : String {
        val jsonString = JSON.toJSONString(
            ThemeConfig.getCurrentThemeBean(),
        )
        return jsonString
    }
    // endregion 类型大小 JSON String 获取/调试使用


    @Deprecated(
        "这个bool标记一开始是为debugtool设计，后续已经演变成动态化能力的开关。目前除了debugtool使用，首页皮肤，Iot扫码预览等业务需求涉及动态化功能也在使用，使用语义更为符合的mDynamicToggle来替换"
    )
    // Has no backing field of its own: both accessors pass through to mDynamicToggle, so setDebug
    // and setDynamicToggle change the same flag and isDebug always equals isDynamicToggleOn.
    private var mDebug: Boolean
        get() = mDynamicToggle
        set(value) {
            mDynamicToggle = value
        }
    @Deprecated(
        "It is recommended to use isDynamicToggleOn instead"
    )
    fun isDebug(): Boolean{
        return mDebug
    }

    @Deprecated(
        "It is recommended to use setDynamicToggle instead"
    )
    fun setDebug(debug: Boolean){
        mDebug = debug
    }

    // Starts false, so dynamic features stay off until setDynamicToggle or setDebug turns them on;
    // within this object the flag is only stored and returned, never acted on.
    private var mDynamicToggle = false
    /**
     * 获取当前动态化开关状态
     *
     * @return Boolean
     */
    fun isDynamicToggleOn(): Boolean{
        return mDynamicToggle
    }

    /**
     * 设置当前动态化开关
     *
     * @param on 动态化总开关状态
     */
    fun setDynamicToggle(on: Boolean){
        mDynamicToggle = on
    }
    // region 以下都是里面内容的回流，目前都需要对外
    override fun getFontPath(familyName: String): String = fontConfigGetter.getFontPath(familyName)

    // Custom getter, so each read asks fontConfigGetter again rather than keeping a copy in
    // ThingTheme.
    override val fontName: String get() = fontConfigGetter.fontName

    // The color utilities from here through pressedColor forward their arguments unchanged to
    // themeToolBox and return its result.
    override fun greyColor(color: Int): Int = themeToolBox.greyColor(color)

    override fun isDarkColor(colorRGB: Int): Boolean = themeToolBox.isDarkColor(colorRGB)

    override fun colorWithAlpha(color: Int, alpha: Float): Int =
        themeToolBox.colorWithAlpha(color, alpha)

    // The mode switches and mode queries all forward to appUiMode; ThingTheme keeps no copy of the
    // current mode.
    override fun disableFollowSystem(): Int = appUiMode.disableFollowSystem()

    override fun enableDarkMode() = appUiMode.enableDarkMode()

    override fun enableFollowSystem() = appUiMode.enableFollowSystem()

    override fun enableNormalMode() = appUiMode.enableNormalMode()

    override fun getAppUiMode(): Int = appUiMode.getAppUiMode()

    override fun isSupportDarkMode(): Boolean = appUiMode.isSupportDarkMode()

    override fun isSupportFollowSystemMode(): Boolean = appUiMode.isSupportFollowSystemMode()

    // CustomColor takes a color Int and the ByKey variants take a key, each returning a
    // ColorTextBlender from colorBackgroundBlender. The two-argument overloads further down also
    // pass a defaultColor through.
    override fun CustomColor(color: Int): ColorTextBlender = colorBackgroundBlender.CustomColor(color)

    override fun CustomColorByKey(key: String): ColorTextBlender = colorBackgroundBlender.CustomColorByKey(key)

    override fun GetCustomColorByKeyColor(key: String): Int = colorBackgroundBlender.GetCustomColorByKeyColor(key)

    // Both All* methods return maps keyed by String, one holding color Ints and the other
    // ColorTextBlender objects.
    override fun AllCustomColorUseColorInt(): Map<String, Int> = colorBackgroundBlender.AllCustomColorUseColorInt()

    override fun AllCustomColorUseColorTextBlender(): Map<String, ColorTextBlender> = colorBackgroundBlender.AllCustomColorUseColorTextBlender()

    override fun CustomColorByKey(key: String, defaultColor: Int): ColorTextBlender = colorBackgroundBlender.CustomColorByKey(key,defaultColor)

    override fun GetCustomColorByKeyColor(key: String, defaultColor: Int): Int = colorBackgroundBlender.GetCustomColorByKeyColor(key,defaultColor)

    // Unlike the other Custom* calls, this one is served by colorMainBlender rather than
    // colorBackgroundBlender.
    override fun CustomMRuleColor(color: Int): ColorTextBlender = colorMainBlender.CustomMRuleColor(color)

    override fun blendColor(colorA: Int, colorB: Int): Int = themeToolBox.blendColor(colorA, colorB)


    override fun disableColor(color: Int): Int = themeToolBox.disableColor(color)

    override fun isLightColor(colorRGB: Int): Boolean = themeToolBox.isLightColor(colorRGB)

    // The three isRectangular* checks return themeToolBox's answer for alerts, buttons and cards.
    override fun isRectangularAlert(): Boolean = themeToolBox.isRectangularAlert()

    override fun isRectangularButton(): Boolean = themeToolBox.isRectangularButton()

    override fun isRectangularCard(): Boolean = themeToolBox.isRectangularCard()

    override fun pressedColor(color: Int): Int = themeToolBox.pressedColor(color)

    // Lower-case b properties return plain color Ints from colorBackgroundBlender; each is a
    // custom getter, so every read asks the blender again and nothing is cached here.
    override val b1: Int get() = colorBackgroundBlender.b1
    override val b1_2: Int get() = colorBackgroundBlender.b1_2
    override val b2: Int get() = colorBackgroundBlender.b2
    override val b2_2: Int get() = colorBackgroundBlender.b2_2
    override val b3: Int get() = colorBackgroundBlender.b3
    override val b3_2: Int get() = colorBackgroundBlender.b3_2
    override val b4: Int get() = colorBackgroundBlender.b4
    override val b4_2: Int get() = colorBackgroundBlender.b4_2
    override val b5: Int get() = colorBackgroundBlender.b5
    override val b5_2: Int get() = colorBackgroundBlender.b5_2
    override val b6: Int get() = colorBackgroundBlender.b6
    override val b6_2: Int get() = colorBackgroundBlender.b6_2
    // The m properties do the same for colorMainBlender; unlike the b series, each level has both
    // a _1 and a _2 variant.
    override val m1: Int get() = colorMainBlender.m1
    override val m1_1: Int get() = colorMainBlender.m1_1
    override val m1_2: Int get() = colorMainBlender.m1_2
    override val m2: Int get() = colorMainBlender.m2
    override val m2_1: Int get() = colorMainBlender.m2_1
    override val m2_2: Int get() = colorMainBlender.m2_2
    override val m3: Int get() = colorMainBlender.m3
    override val m3_1: Int get() = colorMainBlender.m3_1
    override val m3_2: Int get() = colorMainBlender.m3_2
    override val m4: Int get() = colorMainBlender.m4
    override val m4_1: Int get() = colorMainBlender.m4_1
    override val m4_2: Int get() = colorMainBlender.m4_2
    override val m5: Int get() = colorMainBlender.m5
    override val m5_1: Int get() = colorMainBlender.m5_1
    override val m5_2: Int get() = colorMainBlender.m5_2
    // Upper-case B methods return a ColorTextBlender for the same background levels, instead of a
    // bare Int.
    override fun B1(): ColorTextBlender = colorBackgroundBlender.B1()
    override fun B1_2(): ColorTextBlender  = colorBackgroundBlender.B1_2()
    override fun B2(): ColorTextBlender  = colorBackgroundBlender.B2()
    override fun B2_2(): ColorTextBlender  = colorBackgroundBlender.B2_2()
    override fun B3(): ColorTextBlender  = colorBackgroundBlender.B3()
    override fun B3_2(): ColorTextBlender  = colorBackgroundBlender.B3_2()
    override fun B4(): ColorTextBlender  = colorBackgroundBlender.B4()
    override fun B4_2(): ColorTextBlender  = colorBackgroundBlender.B4_2()
    override fun B5(): ColorTextBlender  = colorBackgroundBlender.B5()
    override fun B5_2(): ColorTextBlender  = colorBackgroundBlender.B5_2()
    override fun B6(): ColorTextBlender  = colorBackgroundBlender.B6()
    override fun B6_2(): ColorTextBlender  = colorBackgroundBlender.B6_2()
    // M methods return ColorTextBlender objects from colorMainBlender, matching the m properties
    // level for level.
    override fun M1(): ColorTextBlender = colorMainBlender.M1()
    override fun M1_1(): ColorTextBlender = colorMainBlender.M1_1()
    override fun M1_2(): ColorTextBlender = colorMainBlender.M1_2()
    override fun M2(): ColorTextBlender = colorMainBlender.M2()
    override fun M2_1(): ColorTextBlender = colorMainBlender.M2_1()
    override fun M2_2(): ColorTextBlender = colorMainBlender.M2_2()
    override fun M3(): ColorTextBlender = colorMainBlender.M3()
    override fun M3_1(): ColorTextBlender = colorMainBlender.M3_1()
    override fun M3_2(): ColorTextBlender = colorMainBlender.M3_2()
    override fun M4(): ColorTextBlender = colorMainBlender.M4()
    override fun M4_1(): ColorTextBlender = colorMainBlender.M4_1()
    override fun M4_2(): ColorTextBlender = colorMainBlender.M4_2()
    override fun M5(): ColorTextBlender = colorMainBlender.M5()
    override fun M5_1(): ColorTextBlender = colorMainBlender.M5_1()
    override fun M5_2(): ColorTextBlender = colorMainBlender.M5_2()

    //endregion
}
