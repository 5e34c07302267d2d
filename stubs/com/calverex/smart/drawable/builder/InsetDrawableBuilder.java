// Stand-in for the SDK's inset drawable builder: insets in pixels or as fractions of the bounds.
package com.calverex.smart.drawable.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public class InsetDrawableBuilder extends DrawableWrapperBuilder<InsetDrawableBuilder> {

    private int left, top, right, bottom;
    private float leftFraction, topFraction, rightFraction, bottomFraction;
    private boolean fraction;

    public InsetDrawableBuilder inset(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        fraction = false;
        return this;
    }

    public InsetDrawableBuilder insetFraction(float left, float top, float right, float bottom) {
        leftFraction = left;
        topFraction = top;
        rightFraction = right;
        bottomFraction = bottom;
        fraction = true;
        return this;
    }

    @Override
    public Drawable build() {
        if (fraction) {
            return new InsetDrawable(drawable, leftFraction, topFraction, rightFraction, bottomFraction);
        }
        return new InsetDrawable(drawable, left, top, right, bottom);
    }
}
