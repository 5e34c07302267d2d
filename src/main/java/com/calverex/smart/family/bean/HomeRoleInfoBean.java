/*
 * Groups a family's custom role list with the limit on how many custom roles may be created; both
 * the list and the limit are stored and returned exactly as set, with the list kept by reference.
 */
package com.calverex.smart.family.bean;

import com.calverex.smart.home.sdk.bean.CustomRoleBean;

import java.util.List;

public class HomeRoleInfoBean {
    public int getRoleCreateLimit() {
        return roleCreateLimit;
    }

    public List<CustomRoleBean> getRoleList() {
        return roleList;
    }

    public void setRoleCreateLimit(int roleCreateLimit) {
        this.roleCreateLimit = roleCreateLimit;
    }

    public void setRoleList(List<CustomRoleBean> roleList) {
        this.roleList = roleList;
    }

    /**
     * 至多可以创建的自定义角色数
     */
    private int roleCreateLimit;

    /**
     * 家庭内设置的角色列表
     */
    private List<CustomRoleBean> roleList;
}
