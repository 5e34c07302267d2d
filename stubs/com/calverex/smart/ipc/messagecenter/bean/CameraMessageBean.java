// Stand-in for the camera SDK's CameraMessageBean: one alarm message of a camera (when, what, its
// pictures and clips); the fields that the live panel reads.
package com.calverex.smart.ipc.messagecenter.bean;

public class CameraMessageBean {
    private String id;
    private String attachPics;
    private String actionURL;
    private String dateTime;
    private String[] attachVideos;
    private long time;
    private String msgTypeContent;
    private String msgContent;
    private String msgCode;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAttachPics() { return attachPics; }
    public void setAttachPics(String attachPics) { this.attachPics = attachPics; }
    public String getActionURL() { return actionURL; }
    public void setActionURL(String actionURL) { this.actionURL = actionURL; }
    public String getDateTime() { return dateTime; }
    public void setDateTime(String dateTime) { this.dateTime = dateTime; }
    public String[] getAttachVideos() { return attachVideos; }
    public void setAttachVideos(String[] attachVideos) { this.attachVideos = attachVideos; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getMsgTypeContent() { return msgTypeContent; }
    public void setMsgTypeContent(String msgTypeContent) { this.msgTypeContent = msgTypeContent; }
    public String getMsgContent() { return msgContent; }
    public void setMsgContent(String msgContent) { this.msgContent = msgContent; }
    public String getMsgCode() { return msgCode; }
    public void setMsgCode(String msgCode) { this.msgCode = msgCode; }

    // The message's kind, icon and source (the camera's device id), kept in the message list.
    private int msgType;
    private String icon;
    private String msgSrcId;

    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getMsgSrcId() { return msgSrcId; }
    public void setMsgSrcId(String msgSrcId) { this.msgSrcId = msgSrcId; }

    // Whether the message's attachments are encrypted with the storage secret, and its sound files.
    private boolean needPullEncKey;
    private String[] attachAudios;

    public boolean isNeedPullEncKey() { return needPullEncKey; }
    public void setNeedPullEncKey(boolean needPullEncKey) { this.needPullEncKey = needPullEncKey; }
    public String[] getAttachAudios() { return attachAudios; }
    public void setAttachAudios(String[] attachAudios) { this.attachAudios = attachAudios; }
}
