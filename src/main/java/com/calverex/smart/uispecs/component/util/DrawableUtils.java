/*
 * Tints drawables through DrawableCompat. tintDrawable turns one color into a single-color list
 * with SRC_IN mode and hands off to tintListDrawable.
 */
package com.calverex.smart.uispecs.component.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {

    /**
     * 给Drawable着色
     *
     * @param drawable 源Drawable
     * @param color    指定的颜色值
     */
    public static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int color) {
        return tintListDrawable(drawable, ColorStateList.valueOf(color), PorterDuff.Mode.SRC_IN);
    }

    /**
     * 给Drawable着色
     *
     * @param drawable       源Drawable
     * @param colorStateList 指定的颜色列表
     * @param tintMode       着色模式
     */
    public static Drawable tintListDrawable(@NonNull Drawable drawable, @Nullable ColorStateList colorStateList, @NonNull PorterDuff.Mode tintMode) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource. A null colorStateList clears the tint.
        Drawable tintDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintMode(tintDrawable, tintMode);
        DrawableCompat.setTintList(tintDrawable, colorStateList);
        return tintDrawable;
    }
}
