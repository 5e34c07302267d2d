/*
 * Converts color temperatures into HSV colors through the platform Color class. tempToHSV maps a
 * progress value to kelvin through tempToKelvin and calcPosition, then kelvin2RGB turns kelvin
 * into clamped RGB and Color.RGBToHSV converts that to HSV. kelvinToHsv skips the progress step
 * and replaces the value channel with a brightness. vImprovePercent lifts a fraction so it never
 * drops below 0.2.
 */
package com.calverex.smart.uispecs.component.util;

import android.graphics.Color;

public class ColorTemperatureUtils {

    /**
     * Linear interpolation: positionVal 0 gives starPt and 1 gives endPt, so 0.5 between 2500 and
     * 9000 gives 5750.
     */
    private static double calcPosition(int starPt, int endPt, double positionVal) {
        return positionVal * (endPt - starPt) + starPt;
    }

    public static int hsvToColor(float[] hsvColor) {
        return Color.HSVToColor(hsvColor);
    }

    /**
     * Each channel follows a piecewise curve on kelvin/100 and is clamped to [0,255] before
     * rounding. At or below 66, red is full; at or above 66, blue is full; at or below 20, blue is
     * zero. For 5750 K, temp is 57.5, so red is 255 while green and blue take their log curves.
     */
    private static int[] kelvin2RGB(double kelvin) {
        double temp = kelvin / 100;
        double blue = 0;
        double green;
        double red;
        if (temp <= 66) {
            red = 255;
        } else {
            red = temp - 55;
            red = 351.97690566805693 + 0.114206453784165 * red - 40.25366309332127 * Math.log(red);
            if (red < 0) {
                red = 0;
            }
            if (red > 255) {
                red = 255;
            }
        }
        if (temp <= 66) {
            green = temp - 2;
            green = -155.25485562709179 - 0.44596950469579133 * green + 104.49216199393888 * Math.log(green);
            if (green < 0) {
                green = 0;
            }
            if (green > 255) {
                green = 255;
            }
        } else {
            green = temp - 50;
            green = 325.4494125711974 + 0.07943456536662342 * green - 28.0852963507957 * Math.log(green);
            if (green < 0) {
                green = 0;
            }
            if (green > 255) {
                green = 255;
            }
        }
        if (temp >= 66) {
            blue = 255;
        } else if (temp <= 20) {
            blue = 0;
        } else {
            blue = temp - 10;
            blue = -254.76935184120902 + 0.8274096064007395 * blue + 115.67994401066147 * Math.log(blue);
            if (blue < 0) {
                blue = 0;
            }
            if (blue > 255) {
                blue = 255;
            }
        }
        return new int[]{(int) Math.round(red), (int) Math.round(green), (int) Math.round(blue)};
    }

    public static float[] kelvinToHsv(int kTemp, int brightness) {
        int[] rgb = kelvin2RGB(kTemp);
        float[] hsv = new float[3];
        Color.RGBToHSV(rgb[0], rgb[1], rgb[2], hsv);
        // Value becomes brightness/10, so brightness 7 gives 0.7; hue and saturation still come
        // from the kelvin.
        hsv[2] = (float) brightness / 10;
        return hsv;
    }

    public static float[] tempToHSV(int progress100) {
        int[] rgb = kelvin2RGB(tempToKelvin(progress100));
        float[] hsv = new float[3];
        Color.RGBToHSV(rgb[0], rgb[1], rgb[2], hsv);
        return hsv;
    }

    /**
     * @param progress100 temperature progress in [0,1000]
     * @return kelvin value in [2500,9000]
     */
    private static double tempToKelvin(int progress100) {
        return calcPosition(2500, 9000, (double) progress100 / 1000);
    }

    /**
     * Maps percent from [0,1] to [0.2,1]
     *
     * @param percent float 0~1
     */
    public static float vImprovePercent(float percent) {
        return percent * 0.8f + 0.2f;
    }
}
