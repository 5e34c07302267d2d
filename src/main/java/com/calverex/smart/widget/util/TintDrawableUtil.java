/*
 * Applies tints to drawables through DrawableCompat, returning a wrapped, mutated copy that
 * carries the tint.
 */
package com.calverex.smart.widget.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

public class TintDrawableUtil {

    public static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int color) {
        // Color 0 means no tint, and the input drawable is returned unwrapped.
        if (color != 0) {
            return tintListDrawable(drawable, ColorStateList.valueOf(color),
                    PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    @NonNull
    public static Drawable tintListDrawable(@NonNull Drawable drawable, @Nullable ColorStateList tint,
                                            @NonNull PorterDuff.Mode mode) {
        // mutate gives the wrapper its own state, so tinting it does not change other drawables
        // loaded from the same resource; callers must use the returned drawable, not the argument.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintMode(wrappedDrawable, mode);
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint; a null
        // list clears the tint.
        DrawableCompat.setTintList(wrappedDrawable, tint);
        return wrappedDrawable;
    }
}
