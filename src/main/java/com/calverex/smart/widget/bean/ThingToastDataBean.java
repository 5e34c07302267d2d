/*
 * Public-field data for a toast, with dimming off and tap-to-cancel on unless changed; dismissTime
 * starts at 0.
 */
package com.calverex.smart.widget.bean;

public class ThingToastDataBean {
    public String thingThemeID;

    /**
     * 是否让 整个activity变灰, 默认是false
     */
    public boolean dimBehind = false;

    /**
     * 是否可点击取消, 默认是true
     */
    public boolean cancelable = true;

    public String tips;

    public int dismissTime;
}
