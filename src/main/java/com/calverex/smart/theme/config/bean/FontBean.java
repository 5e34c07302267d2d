/*
 * Holds the names of a regular and a bold app font as plain strings under app_font and
 * app_bold_font; ThemeBean and ThemeConfigBean each hold one under font.
 */
package com.calverex.smart.theme.config.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class FontBean {

    @JSONField(name = "app_font")
    private String appFont;
    @JSONField(name = "app_bold_font")
    private String appBoldFont;

    public String getAppBoldFont() {
        return appBoldFont;
    }

    public String getAppFont() {
        return appFont;
    }

    public void setAppBoldFont(String appBoldFont) {
        this.appBoldFont = appBoldFont;
    }

    public void setAppFont(String appFont) {
        this.appFont = appFont;
    }

    public FontBean() {
    }

    public FontBean(String appFont, String appBoldFont) {
        this.appFont = appFont;
        this.appBoldFont = appBoldFont;
    }
}
