// Stand-in for the IoT SDK's MemberWrapperBean: what the app sends to add or change a member of a
// home of the stand-in cloud, made with its Builder.
package com.calverex.smart.home.sdk.bean;

public class MemberWrapperBean {
    private final long homeId;
    private final long memberId;
    private final String uid;
    private final String nickName;
    private final String account;
    private final String countryCode;
    private final boolean admin;
    private final boolean autoAccept;
    private final int role;

    private MemberWrapperBean(Builder builder) {
        homeId = builder.homeId;
        memberId = builder.memberId;
        uid = builder.uid;
        nickName = builder.nickName;
        account = builder.account;
        countryCode = builder.countryCode;
        admin = builder.admin;
        autoAccept = builder.autoAccept;
        role = builder.role;
    }

    public long getHomeId() {
        return homeId;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAccount() {
        return account;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isAutoAccept() {
        return autoAccept;
    }

    public int getRole() {
        return role;
    }

    public static class Builder {
        private long homeId;
        private long memberId;
        private String uid;
        private String nickName;
        private String account;
        private String countryCode;
        private boolean admin;
        private boolean autoAccept;
        /** No role given: the cloud keeps the member's role. */
        private int role = -999;

        public Builder setHomeId(long homeId) {
            this.homeId = homeId;
            return this;
        }

        public Builder setMemberId(long memberId) {
            this.memberId = memberId;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder setAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setAdmin(boolean admin) {
            this.admin = admin;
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

        public MemberWrapperBean build() {
            return new MemberWrapperBean(this);
        }
    }
}
