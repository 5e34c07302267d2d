// Stand-in for the IoT SDK's InviteMessageBean: an invitation code to a home and the message
// that carries it, made by the stand-in cloud.
package com.calverex.sdk.home.bean;

public class InviteMessageBean implements java.io.Serializable {
    private long invitationId;
    private String invitationCode;
    private String invitationMsgContent;
    private long validTime;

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

    public String getInvitationMsgContent() {
        return invitationMsgContent;
    }

    public void setInvitationMsgContent(String invitationMsgContent) {
        this.invitationMsgContent = invitationMsgContent;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }
}
