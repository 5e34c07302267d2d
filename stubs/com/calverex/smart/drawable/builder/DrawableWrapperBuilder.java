// Stand-in for the SDK's drawable builder base class: builders that wrap one drawable
// (bitmap, clip, inset, ripple, rotate, scale, transition) keep it here.
package com.calverex.smart.drawable.builder;

import android.graphics.drawable.Drawable;

public abstract class DrawableWrapperBuilder<T extends DrawableWrapperBuilder<T>> {

    protected Drawable drawable;

    @SuppressWarnings("unchecked")
    public T drawable(Drawable drawable) {
        this.drawable = drawable;
        return (T) this;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public abstract Drawable build();
}
