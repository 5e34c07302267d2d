/*
 * Home member data that can only be made through the nested Builder. The private constructor
 * copies every builder field, and the bean has getters but no setters, so its values are fixed
 * once build() runs. Fields never set keep Java defaults (null, false, 0), except role, which
 * starts at -999.
 */
package com.calverex.smart.home.sdk.bean;

import androidx.annotation.Nullable;

public class MemberWrapperBean {

    private String account;
    private boolean admin;
    private String countryCode;
    
    /**
     * Use custom role id.
     */
    @Nullable
    private Long customRoleId;
    private String invitationCode;
    private long memberId;
    private long homeId;
    private String nickName;
    private boolean autoAccept;
    private int role;

    private String headPic;
    private String uid;


    public String getAccount() {
        return account;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Nullable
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

    public String getUid() {
        return uid;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isAutoAccept() {
        return autoAccept;
    }

    /**
     * Copies each field one by one, so a new field must be assigned here as well as added to the
     * Builder, or it stays at its default.
     */
    private MemberWrapperBean(Builder builder) {
        homeId = builder.homeId;
        nickName = builder.nickName;
        admin = builder.admin;
        memberId = builder.memberId;
        headPic = builder.headPic;
        account = builder.account;
        uid = builder.uid;
        countryCode = builder.countryCode;
        role = builder.role;
        autoAccept = builder.autoAccept;
        invitationCode = builder.invitationCode;
        customRoleId = builder.customRoleId;
    }

    /**
     * Each setter stores its value and returns the same builder for chaining; no value is checked.
     */
    public static final class Builder {
        private String account;
        private boolean admin;
        private String countryCode;
        /**
         * Use custom role id.
         */
        private Long customRoleId;
        private String invitationCode;
        private long memberId;
        private long homeId;
        private String nickName;
        private boolean autoAccept;
        /**
         * When setRole is never called, the built bean reports role -999 rather than 0.
         */
        private int role = -999;

        private String headPic;
        private String uid;

        public Builder setAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder setAdmin(boolean admin) {
            this.admin = admin;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        /**
         * Accepts null, which leaves the built bean's custom role id null.
         */
        public Builder setCustomRoleId(Long customRoleId) {
            this.customRoleId = customRoleId;
            return this;
        }

        public Builder setHeadPic(String headPic) {
            this.headPic = headPic;
            return this;
        }

        public Builder setHomeId(long homeId) {
            this.homeId = homeId;
            return this;
        }

        public Builder setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
            return this;
        }

        public Builder setMemberId(long memberId) {
            this.memberId = memberId;
            return this;
        }

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder setAutoAccept(boolean autoAccept) {
            this.autoAccept = autoAccept;
            return this;
        }

        public Builder setRole(int role) {
            this.role = role;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        /**
         * Each call makes a new bean from the builder's current values, so one builder can produce
         * several beans.
         */
        public MemberWrapperBean build() {
            return new MemberWrapperBean(this);
        }
    }
}
