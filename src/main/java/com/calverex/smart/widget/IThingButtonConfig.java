/*
 * Button configuration that extends the label configuration with an image-position setter limited
 * to 0 through 3.
 */
package com.calverex.smart.widget;

import androidx.annotation.IntRange;

import com.calverex.smart.widget.api.IThingLabelConfig;

public interface IThingButtonConfig extends IThingLabelConfig {
    void setImagePosition(@IntRange(from = 0L, to = 3L) int pos);
}
