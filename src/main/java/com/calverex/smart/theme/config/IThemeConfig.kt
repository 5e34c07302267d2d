package com.calverex.smart.theme.config

import com.calverex.smart.theme.config.bean.SizeBean
import com.calverex.smart.theme.config.bean.SizeConfigBean
import com.calverex.smart.theme.config.bean.ThemeBean
import com.calverex.smart.theme.config.bean.ThemeConfigBean
import com.calverex.smart.theme.config.exception.UnsupportedConfigException
import com.calverex.smart.theme.config.type.ThemeType

/**
 * theme config interface, for theme resource init
 */
interface IThemeConfig {

    /**
     * 加载m规范的固定大小
     */
    fun loadSizeConfig(sizeConfigJson: String?)

    /**
     * 动态加载主题色
     * @param configJson themes config json
     */
    fun loadTheme(configJson: String?, useDefaultTheme: Boolean)

    /**
     * 动态加载主题色
     * @param configJson themes config json
     * @param forceUseConfigJson 是否强制使用配置json
     */
    fun loadTheme(configJson: String?, useDefaultTheme: Boolean, forceUseConfigJson: Boolean)

    /**
     * init theme config
     * @param useDefaultTheme 是否使用默认主题
     */
    fun setTheme(useDefaultTheme: Boolean)

    /**
     * pad环境设置
     * @param isPad 是否为pad环境
     */
    fun setPad(isPad: Boolean)

    /**
     * 获取当前配置文件
     * @return 配置文件
     */
    fun getThemeConfigBean(): ThemeConfigBean

    /**
     * 获取当前亮暗模式配置
     * @return 配置文件
     */
    fun getCurrentThemeBean(): ThemeBean

    /**
     * 获取尺寸相关配置，sizeBean和sizeConfigBean需同时配置
     */
    fun getSizeBean(): SizeBean

    /**
     * 获取尺寸相关配置，sizeBean和sizeConfigBean需同时配置
     */
    fun getOverallSizeConfigBean(): SizeConfigBean

    /**
     * 获取修改后的尺寸相关配置
     */
    fun getAdjustedOverallSizeConfigBean(): SizeConfigBean

    /**
     * 获取亮模式配置文件
     * @return 配置文件
     */
    fun getLightThemeBean(): ThemeBean

    /**
     * 获取暗模式配置文件
     * @return 配置文件
     */
    fun getDarkThemeBean(): ThemeBean

    /**
     * 获取当前应用的颜色，会根据系统亮暗色模式返回对应的颜色
     * @param type see details [ThemeType]
     * @return Int color
     */
    fun getThemeColor(type: ThemeType): Int

    /**
     * 获取指定亮暗模式下的颜色
     * @param type see details [ThemeType]
     * @return Int color
     */
    fun getThemeColor(type: ThemeType, themeBean: ThemeBean): Int

    /**
     * 获取前景色，会根据当前模式的背景色自动取
     * @param foregroundThemeType see details [ThemeType]
     * @param backgroundThemeType 背景色
     * @return Int color
     */
    fun getThemeForegroundColor(foregroundThemeType: ThemeType, backgroundThemeType: ThemeType): Int

    /**
     * 获取前景色
     * @param foregroundThemeType see details [ThemeType]
     * @param bgColor 背景色
     * @return Int color
     */
    fun getThemeForegroundColor(foregroundThemeType: ThemeType, bgColor: Int): Int

    /**
     * 获取前景色
     * @param foregroundThemeType see details [ThemeType]
     * @param bgColor 背景色
     * @param forceMRule 前景色不跟随系统明暗模式，而是强制按照设计规范的命名取
     * @return Int color
     */
    fun getThemeForegroundColor(foregroundThemeType: ThemeType, bgColor: Int, forceMRule: Boolean): Int


    /**
     * 获取前景色的css色值，rgba
     * @param foregroundThemeType see details [ThemeType]
     * @param bgColor 背景色
     * @return String rgba
     */
    @Throws(UnsupportedConfigException::class)
    fun getThemeForegroundColorRGBAForCSS(foregroundThemeType: ThemeType, bgColor: Int): String

    /**
     * 获取指定亮暗模式下的前景色
     * @param foregroundThemeType see details [ThemeType]
     * @return Int color
     */
    fun getThemeForegroundColor(
        foregroundThemeType: ThemeType,
        backgroundThemeType: ThemeType,
        themeBean: ThemeBean
    ): Int

    /**
     * 获取尺寸，单位为dp
     * @param type 尺寸类型
     * @return Float 尺寸
     */
    fun getDimen(type: String): Float

    /**
     * 获取字体
     * @param type see details [ThemeType]
     * @return String font name
     */
    fun getFont(type: ThemeType): String

    /**
     * 获取key对应的自定义颜色值
     * @param key 自定义key
     * @return Int color
     */
    fun getCustomColorByKey(key: String): Int

    /**
     * 获取key对应的自定义颜色值
     * @param key 自定义key
     * @param defaultColor 默认颜色值
     * @return Int color
     */
    fun getCustomColorByKey(key: String, defaultColor: Int): Int
}
