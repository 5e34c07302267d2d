// Stand-in for the IoT SDK's MemberBean: a member of a home (or an invitation to it) as the
// stand-in cloud reports it.
package com.calverex.smart.home.sdk.bean;

public class MemberBean implements java.io.Serializable {
    private long homeId;
    private long memberId;
    private String uid;
    private String nickName;
    private String account;
    private String headPic;
    private String countryCode;
    private boolean admin;
    private int role;
    private int memberStatus;
    private long invitationId;
    private String invitationCode;

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public long getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(long invitationId) {
        this.invitationId = invitationId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    private Object customRole;

    /** The member's custom role, as JSON the caller parses; none here. */
    public Object getCustomRole() {
        return customRole;
    }

    public void setCustomRole(Object customRole) {
        this.customRole = customRole;
    }
}
