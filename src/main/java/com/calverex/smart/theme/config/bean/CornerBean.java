/*
 * Carries three corner-type strings, for alerts, cards and buttons, under snake_case JSON keys;
 * ThemeBean and ThemeConfigBean each hold one of these under the key corner.
 */
package com.calverex.smart.theme.config.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CornerBean {

    /**
     * Values are kept as raw strings and are never checked against a fixed set, so any text in the
     * JSON passes through unchanged.
     */
    @JSONField(name = "alert_corner_type")
    private String alertCornerType;
    @JSONField(name = "card_corner_type")
    private String cardCornerType;
    @JSONField(name = "button_corner_type")
    private String buttonCornerType;

    public String getAlertCornerType() {
        return alertCornerType;
    }

    public String getButtonCornerType() {
        return buttonCornerType;
    }

    public String getCardCornerType() {
        return cardCornerType;
    }

    public void setAlertCornerType(String alertCornerType) {
        this.alertCornerType = alertCornerType;
    }

    public void setButtonCornerType(String buttonCornerType) {
        this.buttonCornerType = buttonCornerType;
    }

    public void setCardCornerType(String cardCornerType) {
        this.cardCornerType = cardCornerType;
    }

    public CornerBean() {
    }

    /**
     * The order is alert, card, button. All three are String, so mixing them up compiles without
     * error.
     */
    public CornerBean(String alertCornerType, String cardCornerType, String buttonCornerType) {
        this.alertCornerType = alertCornerType;
        this.cardCornerType = cardCornerType;
        this.buttonCornerType = buttonCornerType;
    }
}
