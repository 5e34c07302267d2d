/*
 * Serializable first level of the category tree, holding a name, level code, optional type and
 * card display settings; CategoryResultBean keeps a list of these.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;

public class CategoryLevelOneBean implements Serializable {

    /**
     * A fixed version id keeps already serialized instances readable while the field set stays
     * compatible; changing it makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1647115643914144664L;

    private String name;
    private String level1Code;
    /**
     * Boxed Integer, so type can be null when unset, unlike the primitive cardType, which defaults
     * to 0.
     */
    private Integer type;
    private int cardType;
    private boolean cardBackground;

    public int getCardType() {
        return cardType;
    }

    public void setCardBackground(boolean cardBackground) {
        this.cardBackground = cardBackground;
    }

    public boolean isCardBackground() {
        return cardBackground;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getLevel1Code() {
        return level1Code;
    }

    public void setLevel1Code(String level1Code) {
        this.level1Code = level1Code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "CategoryLevelOneBean{" +
                "name='" + name + '\'' +
                ", level1Code='" + level1Code + '\'' +
                ", type=" + type +
                ", cardType=" + cardType +
                ", cardBackground=" + cardBackground +
                '}';
    }
}
