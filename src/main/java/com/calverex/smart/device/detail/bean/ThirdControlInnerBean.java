/*
 * Mutable holder for one entry's keys, icon strings, URLs, group, remark and two int values, with
 * public fields also reachable through getters and setters that do no checking. The @Keep
 * annotation keeps it intact when the app is shrunk.
 */
package com.calverex.smart.device.detail.bean;

import androidx.annotation.Keep;

@Keep
public class ThirdControlInnerBean {

    public String attributeKey;
    /**
     * Int fields default to 0 when never set, so an unset value cannot be told apart from an
     * explicit 0.
     */
    public int attributeSign;
    public String group;
    public String iconMini;
    public String iconShow;
    public String iconV2;
    public int id;
    /**
     * The only field with a non-default initial value: a new object reports true until
     * setIsNeedDeal(false) is called, while the other fields start as null or 0.
     */
    public boolean isNeedDeal = true;
    public String nameKey;
    public String remark;
    public String url;
    public String widgetUrl;

    public String getAttributeKey() {
        return attributeKey;
    }

    public int getAttributeSign() {
        return attributeSign;
    }

    public String getGroup() {
        return group;
    }

    public String getIconMini() {
        return iconMini;
    }

    public String getIconShow() {
        return iconShow;
    }

    public String getIconV2() {
        return iconV2;
    }

    public int getId() {
        return id;
    }

    public String getNameKey() {
        return nameKey;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    public String getWidgetUrl() {
        return widgetUrl;
    }

    /**
     * The getter is named isIsNeedDeal while the setter is setIsNeedDeal; both act on the same
     * isNeedDeal field.
     */
    public boolean isIsNeedDeal() {
        return isNeedDeal;
    }

    public void setAttributeKey(String attributeKey) {
        this.attributeKey = attributeKey;
    }

    public void setAttributeSign(int attributeSign) {
        this.attributeSign = attributeSign;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setIconMini(String iconMini) {
        this.iconMini = iconMini;
    }

    public void setIconShow(String iconShow) {
        this.iconShow = iconShow;
    }

    public void setIconV2(String iconV2) {
        this.iconV2 = iconV2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsNeedDeal(boolean isNeedDeal) {
        this.isNeedDeal = isNeedDeal;
    }

    public void setNameKey(String nameKey) {
        this.nameKey = nameKey;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidgetUrl(String widgetUrl) {
        this.widgetUrl = widgetUrl;
    }
}
