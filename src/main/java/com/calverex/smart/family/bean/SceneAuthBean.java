/*
 * Plain bean, not Serializable unlike the room beans beside it. It carries one scene rule's name,
 * genre code, id, display colour, background and an auth flag, with only getters, setters and a
 * toString.
 */
package com.calverex.smart.family.bean;

public class SceneAuthBean {
    /**
     * A primitive boolean, so it is false until setAuth(true) is called. Its getter is isAuth,
     * following the JavaBean naming for boolean properties.
     */
    private boolean auth;
    //名字
    private String name;
    //规则类型
    private int ruleGenre;
    //场景ID
    private String ruleId;
    //显示颜色 色值
    private String displayColor;
    // 背景
    private String background;

    public String getBackground() {
        return background;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads 0 when never set, since the field is a primitive int.
     */
    public int getRuleGenre() {
        return ruleGenre;
    }

    public String getRuleId() {
        return ruleId;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleGenre(int ruleGenre) {
        this.ruleGenre = ruleGenre;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    @Override
    public String toString() {
        return "SceneAuthBean{" +
                "auth=" + auth +
                ", name='" + name + '\'' +
                ", ruleGenre=" + ruleGenre +
                ", ruleId='" + ruleId + '\'' +
                ", displayColor='" + displayColor + '\'' +
                ", background='" + background + '\'' +
                '}';
    }
}
