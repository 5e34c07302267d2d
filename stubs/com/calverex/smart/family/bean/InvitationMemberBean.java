// Stand-in for the IoT SDK family module's InvitationMemberBean: an open invitation to a home, as the
// cloud lists it (the invitee's name and role, the code and its validity, the deal status).
package com.calverex.smart.family.bean;

public class InvitationMemberBean {
    private boolean admin;
    private String name;
    private int dealStatus;
    private int role;
    private String invitationCode;
    private long invitationId;
    private long validTime;
    private long gid;
    private String uid;
    private Object customRole;

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public long getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(long invitationId) {
        this.invitationId = invitationId;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Object getCustomRole() {
        return customRole;
    }

    public void setCustomRole(Object customRole) {
        this.customRole = customRole;
    }
}
