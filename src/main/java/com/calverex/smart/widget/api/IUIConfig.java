package com.calverex.smart.widget.api;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;

/**
 * Fluent setters that return T so calls can be chained; sizes are in pixels.
 */
public interface IUIConfig<T> {

    /**
     * 描边粗细
     *
     * @param borderWidth 单位Px
     */
    T setBorderWidth(@Px int borderWidth);

    /**
     * 圆角半径
     *
     * @param radius 单位Px
     */
    T setCornerRadius(@Px int radius);

    /**
     * 描边颜色
     *
     * @param color 十六进制的颜色
     */
    T setBorderColor(@ColorInt int color);

}
