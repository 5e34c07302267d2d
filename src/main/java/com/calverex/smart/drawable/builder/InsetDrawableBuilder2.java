package com.calverex.smart.drawable.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * description : A builder for creating a new {@link InsetDrawable }.
 */
public final class InsetDrawableBuilder2 {

    /**
     * Inset values are passed through as fractions of the wrapped drawable's size, not as pixels.
     */
    public static InsetDrawable createInsetDrawable(Drawable drawable, float left, float top, float right, float bottom) {
        return new InsetDrawable(drawable, left, top, right, bottom);
    }
}
