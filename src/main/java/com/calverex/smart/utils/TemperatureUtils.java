/*
 * Decides whether temperatures are shown in Fahrenheit or Celsius and converts whole-number
 * Celsius readings for display. A value stored under the tempUnit preference takes precedence.
 * Without one, the device's country calling code is matched against fahrenheitCountrys.
 * getTempUnit, getLocalTemp and isFahrenheit all go through getTempUnitSign.
 */
package com.calverex.smart.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.utilscore.core.ThingUtilsCore;

import java.util.ArrayList;

@Deprecated
@SuppressLint("JavaChineseString")
public class TemperatureUtils {

    public static String TEMPER_FAHRENHEIT = "fahrenheit";
    public static String TEMPER_CELSIUS = "celsius";

    public static String TEMPER_FAHRENHEIT_SIGN = "℉";
    public static String TEMPER_CELSIUS_SIGN = "℃";

    /**
     * 默认使用华氏度的国家区号
     */
    private static ArrayList<String> fahrenheitCountrys = new ArrayList<>();

    static {
        fahrenheitCountrys.add("1");
        fahrenheitCountrys.add("1242");
        fahrenheitCountrys.add("501");
        fahrenheitCountrys.add("1345");
        fahrenheitCountrys.add("680");
    }

    public static int celsiusToFahrenHeit(int celsius) {
        // The cast truncates toward zero: 21 gives 69.8 and so 69, and 25 gives exactly 77.
        return (int) (celsius * 1.8 + 32);
    }

    public static int fahrenHeitToCelsius(int fahrenheit) {
        // This also truncates toward zero: 100 gives 37.77 and so 37, and 0 gives -17.77 and so
        // -17.
        return (int) ((fahrenheit - 32) / 1.8);
    }

    /**
     * get local temp
     */
    public static String getLocalTemp(String temp) {
        if (TextUtils.isEmpty(temp))
            return "";
        try {
            // The input is read as whole degrees Celsius; a value such as 21.5 fails parsing, and
            // the method then returns an empty string.
            int localTemp = Integer.parseInt(temp);
            if (isFahrenheit()) {
                localTemp = celsiusToFahrenHeit(localTemp);
                return String.valueOf(localTemp);
            } else
                return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getTempUnit() {
        if (isFahrenheit()) {
            return TEMPER_FAHRENHEIT;
        } else {
            return TEMPER_CELSIUS;
        }
    }

    public static String getTempUnitSign() {
        // A stored value is returned as is, and isFahrenheit is true only when it equals the ℉
        // sign.
        String tempUnit = PreferencesUtil.getString("tempUnit");
        if (!TextUtils.isEmpty(tempUnit)) {
            return tempUnit;
        } else {
            String code = CountryUtils.getCountryNumberCode(ThingUtilsCore.getApplication());
            if (fahrenheitCountrys.contains(code)) {
                return "℉";
            } else {
                return "℃";
            }
        }
    }

    public static boolean isFahrenheit() {
        return TextUtils.equals(getTempUnitSign(), TEMPER_FAHRENHEIT_SIGN);
    }

    public static void setTempUnit(String unit) {
        // Writes the key that getTempUnitSign reads; isFahrenheit compares the stored value with
        // ℉, so only that exact sign selects Fahrenheit.
        PreferencesUtil.set("tempUnit", unit);
    }

}
