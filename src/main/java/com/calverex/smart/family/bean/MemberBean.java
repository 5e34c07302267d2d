/*
 * Carries one member of a family: user id, member id, avatar, nickname, account, admin flag, home
 * id, status, role, invitation data, country code and an optional custom role. Like the family
 * bean, it defines equality through toString. Because toString prints only some fields, uid,
 * memberStatus, invitationCode, invitationId and validTime play no part in equals or hashCode.
 * Null-aware helpers read the custom role's name and id without the caller checking for null, and
 * clone gives a shallow copy.
 */
package com.calverex.smart.family.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public class MemberBean implements Serializable, Cloneable {

    /**
     * 用户id
     */
    private String uid;

    /**
     * 家庭中成员id
     */
    private long memberId;

    /**
     * 用户头像
     */
    private String headUrl;

    /**
     * 用户昵称
     */
    private String memberName;

    /**
     * 用户账号
     */
    private String account;

    /**
     * 用户是否是管理员
     */
    private boolean admin;

    /**
     * 用户加入的家庭id
     */
    private long homeId;

    /**
     * 成员状态
     */
    private int memberStatus;

    /**
     * 用户角色
     */
    private int role;


    /**
     * 邀请码
     */
    private String invitationCode;

    /**
     * 邀请id
     */
    private long invitationId;

    /**
     * 有效时间
     */
    private long validTime;

    /**
     * 国家码
     */
    private String countryCode;

    /**
     * 自定义角色
     */
    private CustomRole customRole;

    /**
     * Derived from toString so it agrees with equals; changing a printed field of a bean held in a
     * hash-based collection makes it unreachable there.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false without a separate check.
        // For example, two beans with the same printed fields but different uid values are equal.
        if (obj instanceof MemberBean) {
            return obj.toString().equals(this.toString());
        }
        return false;
    }

    public String getUid() {
        return uid;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getAccount() {
        return account;
    }

    public boolean isAdmin() {
        return admin;
    }

    public long getHomeId() {
        return homeId;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public long getInvitationId() {
        return invitationId;
    }

    public long getValidTime() {
        return validTime;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getRole() {
        return role;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setInvitationId(long invitationId) {
        this.invitationId = invitationId;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public CustomRole getCustomRole() {
        return customRole;
    }

    public void setCustomRole(CustomRole customRole) {
        this.customRole = customRole;
    }

    /**
     * Returns null when no custom role is set; otherwise returns the role's name, which may itself
     * be null.
     */
    @Nullable
    public String getCustomRoleName() {
        return null == customRole ? null : customRole.getRoleName();
    }

    /**
     * Boxes the role's primitive id into a Long so that null can signal that no custom role is
     * set.
     */
    @Nullable
    public Long getCustomRoleId() {
        return null == customRole ? null : customRole.getRoleId();
    }

    /**
     * Shallow copy through Object.clone: the clone and the original share one customRole object,
     * so renaming it through either bean is seen by both.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        // Reads the name and id from the custom role when present so they take part in equality;
        // the id prints as 0 when no custom role is set.
        String customRoleName = "";
        long customRoleId = 0;
        if (customRole != null) {
            customRoleName = customRole.getRoleName();
            customRoleId = customRole.getRoleId();
        }
        return "MemberBean{" +
                "countryCode=" + countryCode +
                ", homeId=" + homeId +
                ", admin=" + admin +
                ", memberId=" + memberId +
                ", headUrl='" + headUrl + '\'' +
                ", memberName='" + memberName + '\'' +
                ", account='" + account + '\'' +
                ", role='" + role + '\'' +
                ", customRole= {" +
                "roleName=" + customRoleName +
                ", roleId=" + customRoleId + "}'" +
                '}';
    }
}
