/*
 * Holds a list item's image size in dp plus a nested ItemSubConfigBean. The size getters convert
 * to pixels with dp2px on each call, while the sub-config is passed through as is.
 */
package com.calverex.smart.widget.bean;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.Px;

import com.calverex.smart.ThingThemeUtil;
import com.calverex.smart.bean.UIBaseBean;

@Keep
public class ListItemConfigBean extends UIBaseBean {

    /**
     * 图片的宽度
     */
    private int imageWidth;
    /**
     * 图片的高度
     */
    private int imageHeight;

    /**
     * Null until setSubConfig is called; getSubConfig returns this same reference without copying
     * it.
     */
    private ItemSubConfigBean subConfig;

    @Px
    public int getImageWidth(Context context) {
        return ThingThemeUtil.dp2px(context, imageWidth);
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    @Px
    public int getImageHeight(Context context) {
        return ThingThemeUtil.dp2px(context, imageHeight);
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public ItemSubConfigBean getSubConfig() {
        return subConfig;
    }

    public void setSubConfig(ItemSubConfigBean subConfig) {
        this.subConfig = subConfig;
    }
}
