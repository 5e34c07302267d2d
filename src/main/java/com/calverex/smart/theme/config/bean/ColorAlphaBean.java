/*
 * Holds nine optional alpha values, one boxed Float per JSON key from N1 to N9; ThemeBean and
 * ThemeConfigBean each carry one of these under the key color_alpha. Every getter and setter reads
 * or writes its field directly, with no range check or default, so a key that is absent from the
 * JSON leaves its field null.
 */
package com.calverex.smart.theme.config.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ColorAlphaBean {
    /**
     * Boxed Float rather than float, so a missing key leaves null, which callers can tell apart
     * from an explicit 0.
     */
    @JSONField(name = "N1")
    private Float n1;

    @JSONField(name = "N2")
    private Float n2;

    @JSONField(name = "N3")
    private Float n3;

    @JSONField(name = "N4")
    private Float n4;

    @JSONField(name = "N5")
    private Float n5;

    @JSONField(name = "N6")
    private Float n6;

    @JSONField(name = "N7")
    private Float n7;

    @JSONField(name = "N8")
    private Float n8;

    @JSONField(name = "N9")
    private Float n9;

    public Float getN1() {
        return n1;
    }

    public Float getN2() {
        return n2;
    }

    public Float getN3() {
        return n3;
    }

    public Float getN4() {
        return n4;
    }

    public Float getN5() {
        return n5;
    }

    public Float getN6() {
        return n6;
    }

    public Float getN7() {
        return n7;
    }

    public Float getN8() {
        return n8;
    }

    public Float getN9() {
        return n9;
    }

    public void setN1(Float n1) {
        this.n1 = n1;
    }

    public void setN2(Float n2) {
        this.n2 = n2;
    }

    public void setN3(Float n3) {
        this.n3 = n3;
    }

    public void setN4(Float n4) {
        this.n4 = n4;
    }

    public void setN5(Float n5) {
        this.n5 = n5;
    }

    public void setN6(Float n6) {
        this.n6 = n6;
    }

    public void setN7(Float n7) {
        this.n7 = n7;
    }

    public void setN8(Float n8) {
        this.n8 = n8;
    }

    public void setN9(Float n9) {
        this.n9 = n9;
    }

    /**
     * The no-argument constructor lets a JSON reader create the object before it fills the fields;
     * all nine values start null.
     */
    public ColorAlphaBean() {
    }

    /**
     * Arguments are positional in key order N1 to N9. All of them are Float, so a swapped pair
     * compiles and fills the wrong field.
     */
    public ColorAlphaBean(Float n1, Float n2, Float n3, Float n4, Float n5, Float n6, Float n7, Float n8, Float n9) {
        this.n1 = n1;
        this.n2 = n2;
        this.n3 = n3;
        this.n4 = n4;
        this.n5 = n5;
        this.n6 = n6;
        this.n7 = n7;
        this.n8 = n8;
        this.n9 = n9;
    }
}
