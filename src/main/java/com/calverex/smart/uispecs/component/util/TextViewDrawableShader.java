/*
 * Places up to four drawables around a TextView's text and tints them with one color list.
 */
package com.calverex.smart.uispecs.component.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TextViewDrawableShader {

    public static void setDrawable(TextView font,
                                   Drawable[] drawables,
                                   ColorStateList colorStateList) {
        // Null or empty input returns before the view changes, so it keeps its current drawables.
        if (drawables == null || font == null || drawables.length == 0) {
            return;
        }
        int len = drawables.length;

        Drawable left = null, top = null, right = null, bottom = null;
        // Index 0 is left, 1 top, 2 right and 3 bottom; later entries are ignored. A two-entry
        // array fills left and top and passes null for right and bottom, which removes any
        // drawables there.
        for (int i = 0; i < len; i++) {
            switch (i) {
                case 0: {
                    left = drawables[i];
                }
                break;
                case 1: {
                    top = drawables[i];
                }
                break;
                case 2: {
                    right = drawables[i];

                }
                break;
                case 3: {
                    bottom = drawables[i];
                }
                break;
                default: {
                }
                break;
            }
        }

        font.setCompoundDrawableTintList(colorStateList);
        font.setCompoundDrawablesWithIntrinsicBounds(
                left, top, right, bottom);
    }
}
