/*
 * Describes a custom family role by numeric id and name, with the list of resources bound to it;
 * each resource is a string id plus an integer type.
 */
package com.calverex.smart.family.bean;

import java.io.Serializable;
import java.util.List;

public class CustomRole implements Serializable {

    /**
     * 角色id
     */
    private long roleId;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 角色绑定资源列表
     */
    private List<RoleResource> resourceList;

    /**
     * Stores the list reference as given; a null list is kept and later returned as null.
     */
    public void setResourceList(List<RoleResource> resourceList) {
        this.resourceList = resourceList;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public List<RoleResource> getResourceList() {
        return resourceList;
    }

    public long getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * Implements Serializable so a role holding a list of these can be serialized along with its
     * resources; Java serialization fails on any element that is not serializable.
     */
    public static class RoleResource implements Serializable {
        /**
         * 资源id
         */
        private String resId;

        /**
         * 资源类型
         */
        private int resType;

        public String getResId() {
            return resId;
        }

        public int getResType() {
            return resType;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public void setResType(int resType) {
            this.resType = resType;
        }
    }
}
