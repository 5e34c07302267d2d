/*
 * Pairs the text of an invitation message with its invitation code. It is filled either through
 * the two-argument constructor or through the setters after using the empty constructor.
 */
package com.calverex.smart.family.bean;

public class InvitationMessageBean {

    /**
     * 邀请消息内容
     */
    String invitationMsgContent;

    /**
     * 邀请码
     */
    String invitationCode;

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getInvitationMsgContent() {
        return invitationMsgContent;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setInvitationMsgContent(String invitationMsgContent) {
        this.invitationMsgContent = invitationMsgContent;
    }

    /**
     * Takes the message content first and the code second; both are Strings, so swapped arguments
     * compile without any error.
     */
    public InvitationMessageBean(String invitationMsgContent, String invitationCode) {
        this.invitationMsgContent = invitationMsgContent;
        this.invitationCode = invitationCode;
    }

    public InvitationMessageBean() {
    }
}
