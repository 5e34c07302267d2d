/*
 * Describes a family member through values set once on a nested Builder: home, nickname, admin
 * flag, member id, avatar, account, country code, role, auto-accept flag, invitation code,
 * authorized room and scene ids, and an optional custom role id. The class itself has only
 * getters. Its private constructor copies every Builder field at build time, so a built bean
 * cannot be changed through its own methods. Builder setters return the builder, which lets calls
 * chain before build().
 */
package com.calverex.smart.family.bean;

import java.util.List;

public class MemberWrapperBean {

    /**
     * 家庭id
     */
    private long homeId;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 是否有家庭管理员权限
     */
    private boolean admin;

    /**
     * 家庭成员id
     */
    private long memberId;

    /**
     * 用户头像url
     */
    private String headPic;

    /**
     * 用户账号名
     */
    private String account;

    /**
     * 用户对应国家码
     */
    private String countryCode;

    /**
     * 角色
     */
    private int role;

    /**
     * 是否自动接受，默认false
     */
    private boolean autoAccept;

    /**
     * 用户邀请码
     */
    private String invitationCode;

    /**
     * 授权房间id列表
     */
    private List<Long> authRoomIds;

    /**
     * 授权场景id列表
     */
    private List<String> authSceneIds;

    /**
     * 自定义角色ID
     */
    private Long customRoleId;

    public String getAccount() {
        return account;
    }

    public List<Long> getAuthRoomIds() {
        return authRoomIds;
    }

    public List<String> getAuthSceneIds() {
        return authSceneIds;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Long getCustomRoleId() {
        return customRoleId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRole() {
        return role;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isAutoAccept() {
        return autoAccept;
    }

    /**
     * Reached only through Builder.build. Scalars are copied, but the two id lists are copied as
     * references, so edits to a list passed to the builder also show in every bean built from it.
     */
    private MemberWrapperBean(Builder builder) {
        homeId = builder.homeId;
        nickName = builder.nickName;
        admin = builder.admin;
        memberId = builder.memberId;
        headPic = builder.headPic;
        account = builder.account;
        countryCode = builder.countryCode;
        role = builder.role;
        autoAccept = builder.autoAccept;
        invitationCode = builder.invitationCode;
        authRoomIds = builder.authRoomIds;
        authSceneIds = builder.authSceneIds;
        customRoleId = builder.customRoleId;
    }

    /**
     * A builder can be reused: each build call creates a new bean from the builder's current
     * values, and later setter calls do not affect beans already built.
     */
    public static final class Builder {
        private long homeId;
        private String nickName;
        private boolean admin;
        private long memberId;
        private String headPic;
        private String account;
        private String countryCode;
        /**
         * Defaults to false, as admin does, when its setter is never called.
         */
        private boolean autoAccept;
        private String invitationCode;
        private List<Long> authRoomIds;
        private List<String> authSceneIds;
        /**
         * Starts at -999 rather than 0, so a bean built without calling setRole carries -999 as
         * its role.
         */
        private int role = -999;
        /**
         * Boxed so it can stay null when no custom role is chosen; getCustomRoleId then returns
         * null.
         */
        private Long customRoleId;

        public Builder() {
        }

        /**
         * Performs no validation: any field never set keeps its default, which is null for objects
         * and 0 for homeId and memberId.
         */
        public MemberWrapperBean build() {
            return new MemberWrapperBean(this);
        }

        public Builder setAccount(String val) {
            account = val;
            return this;
        }

        public Builder setAdmin(boolean val) {
            admin = val;
            return this;
        }

        public Builder setAuthRoomIds(List<Long> val) {
            authRoomIds = val;
            return this;
        }

        public Builder setAuthSceneIds(List<String> val) {
            authSceneIds = val;
            return this;
        }

        public Builder setAutoAccept(boolean val) {
            autoAccept = val;
            return this;
        }

        public Builder setCountryCode(String val) {
            countryCode = val;
            return this;
        }

        public Builder setCustomRoleId(Long val) {
            customRoleId = val;
            return this;
        }

        public Builder setHeadPic(String val) {
            headPic = val;
            return this;
        }

        public Builder setHomeId(long val) {
            homeId = val;
            return this;
        }

        public Builder setInvitationCode(String val) {
            invitationCode = val;
            return this;
        }

        public Builder setMemberId(long val) {
            memberId = val;
            return this;
        }

        public Builder setNickName(String val) {
            nickName = val;
            return this;
        }

        public Builder setRole(int val) {
            role = val;
            return this;
        }
    }
}
