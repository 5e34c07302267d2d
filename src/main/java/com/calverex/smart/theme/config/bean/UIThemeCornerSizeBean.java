/*
 * Holds eleven optional corner sizes as boxed Floats under the JSON keys C1, C1_1 to C1_3, C2,
 * C2_2, C2_3 and C3_1 to C3_4; CustomCornerValuesBean keeps these as values in its phone and pad
 * maps. The accessors read and write fields directly with no validation, so an absent key leaves
 * its field null. Keep stops code shrinking from removing or renaming the class, which JSON
 * mapping by reflection depends on.
 */
package com.calverex.smart.theme.config.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class UIThemeCornerSizeBean {
    /**
     * Arguments follow field declaration order. All eleven are Float, so an argument shifted by
     * one position still compiles and silently fills the wrong field.
     */
    public UIThemeCornerSizeBean(Float c1, Float c1_1, Float c1_2, Float c1_3, Float c2, Float c2_2, Float c2_3, Float c3_1, Float c3_2, Float c3_3, Float c3_4) {
        this.c1 = c1;
        this.c1_1 = c1_1;
        this.c1_2 = c1_2;
        this.c1_3 = c1_3;
        this.c2 = c2;
        this.c2_2 = c2_2;
        this.c2_3 = c2_3;
        this.c3_1 = c3_1;
        this.c3_2 = c3_2;
        this.c3_3 = c3_3;
        this.c3_4 = c3_4;
    }

    /**
     * Boxed, so a missing key stays null instead of becoming 0.
     */
    @JSONField(name = "C1")
    private Float c1;

    @JSONField(name = "C1_1")
    private Float c1_1;

    @JSONField(name = "C1_2")
    private Float c1_2;

    @JSONField(name = "C1_3")
    private Float c1_3;

    @JSONField(name = "C2")
    private Float c2;

    @JSONField(name = "C2_2")
    private Float c2_2;

    @JSONField(name = "C2_3")
    private Float c2_3;

    @JSONField(name = "C3_1")
    private Float c3_1;

    @JSONField(name = "C3_2")
    private Float c3_2;

    @JSONField(name = "C3_3")
    private Float c3_3;

    @JSONField(name = "C3_4")
    private Float c3_4;

    public Float getC1() {
        return c1;
    }

    public Float getC1_1() {
        return c1_1;
    }

    public Float getC1_2() {
        return c1_2;
    }

    public Float getC1_3() {
        return c1_3;
    }

    public Float getC2() {
        return c2;
    }

    public Float getC2_2() {
        return c2_2;
    }

    public Float getC2_3() {
        return c2_3;
    }

    public Float getC3_1() {
        return c3_1;
    }

    public Float getC3_2() {
        return c3_2;
    }

    public Float getC3_3() {
        return c3_3;
    }

    public Float getC3_4() {
        return c3_4;
    }

    public void setC1(Float c1) {
        this.c1 = c1;
    }

    public void setC1_1(Float c1_1) {
        this.c1_1 = c1_1;
    }

    public void setC1_2(Float c1_2) {
        this.c1_2 = c1_2;
    }

    public void setC1_3(Float c1_3) {
        this.c1_3 = c1_3;
    }

    public void setC2(Float c2) {
        this.c2 = c2;
    }

    public void setC2_2(Float c2_2) {
        this.c2_2 = c2_2;
    }

    public void setC2_3(Float c2_3) {
        this.c2_3 = c2_3;
    }

    public void setC3_1(Float c3_1) {
        this.c3_1 = c3_1;
    }

    public void setC3_2(Float c3_2) {
        this.c3_2 = c3_2;
    }

    public void setC3_3(Float c3_3) {
        this.c3_3 = c3_3;
    }

    public void setC3_4(Float c3_4) {
        this.c3_4 = c3_4;
    }

    /**
     * The no-argument constructor lets a JSON reader create the object before it sets the fields;
     * every value starts null.
     */
    public UIThemeCornerSizeBean() {
    }
}
