/*
 * Builds a ColorStateList from an enabled color and a disabled color, where 0 means that color was
 * not given.
 */
package com.calverex.smart.widget.utils;

import android.content.res.ColorStateList;

import androidx.annotation.Nullable;

public class StateListCreator {
    @Nullable
    public static ColorStateList createColorState(int enabledColor, int disabledColor){
        // Neither color given, so the method returns null.
        if (enabledColor == 0 && disabledColor == 0){
            return  null;
        }

        // No disabled color, so one color covers every state.
        if (disabledColor == 0){
            return ColorStateList.valueOf(enabledColor);
        }



        // Only a disabled color, so the list holds just the not-enabled spec.
        if (enabledColor == 0){
            int[][] states = new int[][] {
                    new int[] {-android.R.attr.state_enabled}, // 不可用状态
            };


            int[] colors = new int[] {
                    disabledColor
            };

            return new ColorStateList(states, colors);
        }else{
            // Order matters: ColorStateList uses the first spec that matches, and the empty spec
            // matches every state, so the disabled spec must come first.
            int[][] states = new int[][] {
                    new int[] {-android.R.attr.state_enabled}, // 不可用状态
                    new int[] {} // 默认状态
            };


            int[] colors = new int[] {
                    disabledColor,  // 不可用时的颜色
                    enabledColor    // 默认颜色
            };

            return new ColorStateList(states, colors);
        }
    }
}
