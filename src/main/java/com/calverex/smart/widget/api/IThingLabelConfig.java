/*
 * Setters that a label view exposes on top of the base configuration: border colour, border width
 * and corner radius in pixels, and fill colour, with each colour given either as one int or as a
 * state list.
 */
package com.calverex.smart.widget.api;

import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

public interface IThingLabelConfig extends IThingBaseConfig {
    void setBorderColor(@ColorInt int color);

    void setBorderWidthInPx(@Px float borderWidth);

    void setCornerRadiusInPx(@Px float cornerRadius);

    void setFillColor(@ColorInt int color);

    void setBorderColor(ColorStateList colorStateList);

    void setFillColor(ColorStateList colorStateList);
}
