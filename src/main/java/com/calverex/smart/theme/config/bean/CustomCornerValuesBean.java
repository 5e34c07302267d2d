/*
 * Groups corner-size entries into two maps keyed by string, one for phone and one for pad, with
 * UIThemeCornerSizeBean values; ThemeConfigBean holds this under custom_corner_values.
 */
package com.calverex.smart.theme.config.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;

@Keep
public class CustomCornerValuesBean {
    /**
     * Stores the passed maps by reference, replacing the empty maps from the initializers, while
     * the setters copy their argument. A null argument here leaves the field null.
     */
    public CustomCornerValuesBean(HashMap<String, UIThemeCornerSizeBean> phone, HashMap<String, UIThemeCornerSizeBean> pad) {
        this.phone = phone;
        this.pad = pad;
    }
    @JSONField(name = "phone")
    private HashMap<String, UIThemeCornerSizeBean> phone = new HashMap<>();

    @JSONField(name = "pad")
    private HashMap<String, UIThemeCornerSizeBean> pad = new HashMap<>();

    public HashMap<String, UIThemeCornerSizeBean> getPad() {
        return pad;
    }

    public HashMap<String, UIThemeCornerSizeBean> getPhone() {
        return phone;
    }

    public void setPad(HashMap<String, UIThemeCornerSizeBean> pad) {
        this.pad = new HashMap<>(pad);
    }

    public void setPhone(HashMap<String, UIThemeCornerSizeBean> phone) {
        this.phone = new HashMap<>(phone);
    }
}
