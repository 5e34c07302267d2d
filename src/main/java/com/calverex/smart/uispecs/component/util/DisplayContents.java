/*
 * Holds two string keys, one named for brightness, one for temperature.
 */
package com.calverex.smart.uispecs.component.util;

public class DisplayContents {
    public static final String DP_CODE_BRIGHT = "bright_value";
    public static final String DP_CODE_TEMP = "temp_value";
}
