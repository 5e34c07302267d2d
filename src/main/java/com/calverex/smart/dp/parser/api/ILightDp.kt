/*
 * Parser for a colour-light data point that exposes its colour bounds and current colour and
 * formats HSV strings.
 */
package com.calverex.smart.dp.parser.api

import android.content.Context

/**
 * 彩灯类型数据点接口类
 */
public interface ILightDp : IDpParser<String> {
    /**
     * 是否是新版本彩灯协议数据点
     */
    fun isNewColorData(): Boolean

    /**
     * 获取最小数值
     */
    fun getColorMin(): IntArray

    /**
     * 获取最大数值
     */
    fun getColorMax(): IntArray

    /**
     * 获取当前数值
     */
    fun getColorCurrent(): FloatArray

    /**
     * 获取 HSV 颜色字符串
     */
    fun getStringColorHSV(hsvPoint: FloatArray,hsvValue:IntArray):String

    /**
     * 彩灯颜色范围
     */
    fun getLightColorRange(): IntArray

    /**
     * 彩灯描述信息
     */
    fun getLightColorDesc(context: Context): String

    companion object{
        /**
         * isColorfulLightDp matches by the prefix "colour_data", so it accepts both this code and
         * the V2 code.
         */
        const val STRING_STANDARD_CODE_COLOUR_DATA_V1 = "colour_data"
        const val STRING_STANDARD_CODE_COLOUR_DATA_V2 = "colour_data_v2"
    }

}
