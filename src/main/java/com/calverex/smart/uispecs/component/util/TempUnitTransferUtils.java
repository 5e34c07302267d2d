/*
 * Converts stored temperature values between Celsius and Fahrenheit and formats them as text. Raw
 * values are integers scaled by 10^dpScale, and both show methods divide that scale out. When the
 * two units match, they return the scaled value as is; otherwise they pick a conversion by whether
 * targetUnit is the Celsius key or symbol. The two show methods differ only in rounding:
 * showOriginToTransfer floors one direction and rounds the other up, while showTransferToOrigin
 * rounds both up.
 */
package com.calverex.smart.uispecs.component.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class TempUnitTransferUtils {
    public static final String CELSIUS = "celsius";//摄氏度
    public static final String FAHRENHEIT = "fahrenheit";//华氏度
    public static final String CELSIUS_UNIT = "℃";
    public static final String FAHRENHEIT_UNIT = "℉";

    /**
     * dp点值放大倍数
     */
    public static final String DPSCALE = "dpScale";
    /**
     * 设备原始的单位
     */
    public static final String ORIGINTEMPUNIT = "originTempUnit";


    /**
     * 摄氏度转化为华氏度
     */
    public static float celsiusToFahrenheit(float value) {
        // new BigDecimal(float) takes the float's exact binary value, so results carry float error
        // until floatValue rounds again.
        BigDecimal fahrenheitBigDecimal = new BigDecimal(value).multiply(new BigDecimal(1.8)).add(new BigDecimal(32));
        return fahrenheitBigDecimal.floatValue();
    }

    /**
     * 华氏度转化为摄氏度
     */
    public static float fahrenheitToCelsius(float value) {
        // The quotient is floored to five decimals before it is narrowed to float.
        BigDecimal celsiusBigDecimal = new BigDecimal(value).subtract(new BigDecimal(32)).divide(new BigDecimal(1.8), 5, BigDecimal.ROUND_FLOOR);
        return celsiusBigDecimal.floatValue();
    }

    /***
     * 显示原始的数据转化为要显示的温度单位
     * @param targetUnit 单位
     * @param originUnit 原始单位
     * @param originValue 值
     * @param dpScale 精度
     */
    public static String showOriginToTransfer(String targetUnit, String originUnit, String originValue, int dpScale) {
        //不在进行单位转换 直接显示原本的值
        if (TextUtils.equals(targetUnit, originUnit)) {
            // Example: "235" with dpScale 1 gives "23.5"; with dpScale 0 the text is returned
            // unparsed.
            if (dpScale != 0) {
                float value = (float) (Float.valueOf(originValue) / Math.pow(10, dpScale));
                return String.format("%." + dpScale + "f", value);
            } else {
                return originValue;
            }
        }
        // Non-numeric text throws NumberFormatException here.
        float originValueFloat = Float.valueOf(originValue);
        double dpScaleNum = 1;
        if (dpScale != 0) {
            dpScaleNum = Math.pow(10, dpScale);
            originValueFloat = (float) (Float.valueOf(originValue) / dpScaleNum);
        }

        //判断单位类型
        double showTemp = 0.0d;
        if (TextUtils.equals(targetUnit, CELSIUS) || TextUtils.equals(targetUnit, CELSIUS_UNIT)) {
            // A Celsius targetUnit sends the value through celsiusToFahrenheit, floored at dpScale
            // decimals: "235" with dpScale 1 is 23.5, giving "74.3".
            showTemp = new BigDecimal(Float.toString(celsiusToFahrenheit(originValueFloat))).setScale(dpScale, BigDecimal.ROUND_FLOOR).doubleValue();
        } else {
            // Other units go through fahrenheitToCelsius and round up by scaling, ceiling and
            // unscaling: "743" with dpScale 1 converts to 23.5, times 10 is 235, so the result is
            // "23.5".
            showTemp = Math.ceil(fahrenheitToCelsius(originValueFloat) * dpScaleNum) / dpScaleNum;
        }
        // With dpScale 0 the int cast drops any fraction, so 68.0 prints as "68"; otherwise
        // String.format uses the default locale's decimal separator.
        if (dpScale == 0) {
            return (int) showTemp + "";
        } else {
            return String.format("%." + dpScale + "f", showTemp);
        }
    }

    /***
     * 显示原始的数据转化为要显示的温度单位 默认显示补偿值设置的单位
     * @param targetUnit 单位
     * @param originUnit 原始单位
     * @param originValue 值
     * @param dpScale 精度
     */
    public static String showTransferToOrigin(String targetUnit, String originUnit, String originValue, int dpScale) {
        //不在进行单位转换 直接显示原本的值
        if (TextUtils.equals(targetUnit, originUnit)) {
            if (dpScale != 0) {
                float value = (float) (Float.valueOf(originValue) / Math.pow(10, dpScale));
                return String.format("%." + dpScale + "f", value);
            } else {
                return originValue;
            }
        }
        // Same scaling as showOriginToTransfer; only the rounding below differs.
        float originValueFloat = Float.valueOf(originValue);
        if (dpScale != 0) {
            double dpScaleNum = Math.pow(10, dpScale);
            originValueFloat = (float) (Float.valueOf(originValue) / dpScaleNum);
        }

        //判断单位类型
        double showTemp = 0.0d;
        if (TextUtils.equals(targetUnit, CELSIUS) || TextUtils.equals(targetUnit, CELSIUS_UNIT)) {
            // Rounds up at dpScale decimals. For example, 23.5 becomes 74.3.
            showTemp = new BigDecimal(Float.toString(celsiusToFahrenheit(originValueFloat))).setScale(dpScale, BigDecimal.ROUND_CEILING).doubleValue();
        } else {
            showTemp = new BigDecimal(Float.toString(fahrenheitToCelsius(originValueFloat))).setScale(dpScale, BigDecimal.ROUND_CEILING).doubleValue();
        }
        if (dpScale == 0) {
            return (int) showTemp + "";
        } else {
            return String.format("%." + dpScale + "f", showTemp);
        }
    }
}
