/*
 * Pairs an integer permission type with an integer permission state, and is Serializable so it can
 * be passed in serialized form.
 */
package com.calverex.smart.family.bean;

import java.io.Serializable;

public class FamilyPermissionBean implements Serializable {

    /**
     * 权限类型
     */
    private int permType;

    /**
     * 权限状态
     */
    private int permState;

    public int getPermState() {
        return permState;
    }

    public int getPermType() {
        return permType;
    }

    public void setPermState(int permState) {
        this.permState = permState;
    }

    public void setPermType(int permType) {
        this.permType = permType;
    }
}
