package com.calverex.smart.uispecs.component.util;

public class PercentUtils {
    public static final String INPUT_TYPE_PERCENT_1 = "percent1";

    /**
     * convert number to percent
     *
     * @param value int value
     * @param min   min int value
     * @param max   max int value
     * @return percent xx%
     */
    public static String getPercent(int value, int min, int max) {
        return valueToPercent(value, min, max) + "%";
    }

    public static String getPercentFromOne(int value, int min, int max) {
        return valueToPercentFromOne(value, min, max) + "%";
    }

    /**
     * get the value of a reversed progress
     *
     * @param progress progress value
     * @param max      max value
     * @return max minus progress
     */
    public static int getReversalProgressToValue(int progress, int max) {
        return max - progress;
    }

    public static int getValueToReversalProgress(int value, int max) {
        return max - value;
    }


    /**
     * convert percent [0,100] to value in [min, max]
     *
     * @param percent percent [0,100]
     * @param min     number min
     * @param max     number max
     * @return number value
     */
    public static int percentToValue(int percent, int min, int max) {
        // Integer math with the multiply done first. For example, 50% of 0..255 gives 127, because
        // the result is truncated.
        return min + (max - min) * percent / 100;
    }

    public static int percentToValueFromOne(int percent, int min, int max) {
        // Maps percent 1..100 onto min..max, so 1 gives min and 100 gives max. A percent of 0
        // lands below min.
        return min + (max - min) * (percent - 1) / 99;
    }

    /**
     * convert float [0,1] to min-max value
     *
     * @param point 0-1.0
     * @param min   min value
     * @param max   max value
     * @return int value
     */
    public static int pointToValue(float point, int min, int max) {
        return (int) (min + (max - min) * point);
    }

    /**
     * divide value by 10^baseValue and strip trailing zeros, e.g. 1 -> 0.1, 10 -> 1 for baseValue 1
     *
     * @param baseValue number of decimal places
     * @return scaled value as text
     */
    public static String subZeroAndDot(int value, int baseValue) {
        // For example, a value of 250 with baseValue 2 gives "2.5", and 300 with baseValue 2 gives
        // "3".
        String s = String.valueOf(value / Math.pow(10, baseValue));
        if (s.indexOf(".") > 0) {
            // The lazy quantifier is still anchored at the end, so it strips every trailing zero.
            // The next line then removes a dot that has been left dangling.
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * convert value [min, max] to percent [0,100]
     */
    public static int valueToPercent(int value, int min, int max) {
        // If max equals min, this divides by zero: the float gives NaN or infinity, and Math.round
        // turns that into 0 or an int extreme.
        return Math.round(((value - min) * 100f / (max - min)));
    }

    public static int valueToPercentFromOne(int value, int min, int max) {
        // The inverse of percentToValueFromOne: min gives 1 and max gives 100.
        return Math.round(((value - min) * 99f / (max - min) + 1f));
    }

    /**
     * convert number [min, max] to its position in [0,1]
     *
     * @param value in min~max
     * @param min   min value
     * @param max   max value
     * @return position of value between min and max
     */
    public static float valueToPoint(int value, int min, int max) {
        // If max equals min, the result is NaN or infinity rather than an exception.
        return (float) (value - min) / (max - min);
    }
}
