// Stand-in for the IoT SDK's MessageBean: one message of the message centre as the cloud hands it
// out (its source device or home, time, kind of alarm, text, attached picture, read or not).
package com.calverex.smart.sdk.bean.message;

public class MessageBean {
    private String id;
    private String dateTime;
    private int alarmType;
    private long time;
    private boolean hasNotRead;
    private String msgContent;
    private String msgSrcId;
    private String msgTypeContent;
    private String homeName;
    private String homeId;
    private String msgCode;
    private String icon;
    private String attachPics;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getDateTime() { return dateTime; }
    public void setDateTime(String dateTime) { this.dateTime = dateTime; }
    public int getAlarmType() { return alarmType; }
    public void setAlarmType(int alarmType) { this.alarmType = alarmType; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public boolean isHasNotRead() { return hasNotRead; }
    public boolean getHasNotRead() { return hasNotRead; }
    public void setHasNotRead(boolean hasNotRead) { this.hasNotRead = hasNotRead; }
    public String getMsgContent() { return msgContent; }
    public void setMsgContent(String msgContent) { this.msgContent = msgContent; }
    public String getMsgSrcId() { return msgSrcId; }
    public void setMsgSrcId(String msgSrcId) { this.msgSrcId = msgSrcId; }
    public String getMsgTypeContent() { return msgTypeContent; }
    public void setMsgTypeContent(String msgTypeContent) { this.msgTypeContent = msgTypeContent; }
    public String getHomeName() { return homeName; }
    public void setHomeName(String homeName) { this.homeName = homeName; }
    public String getHomeId() { return homeId; }
    public void setHomeId(String homeId) { this.homeId = homeId; }
    public String getMsgCode() { return msgCode; }
    public void setMsgCode(String msgCode) { this.msgCode = msgCode; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getAttachPics() { return attachPics; }
    public void setAttachPics(String attachPics) { this.attachPics = attachPics; }

    // The link a message opens and its kind, copied from a camera's alarm messages.
    private String actionURL;
    private int msgType;

    public String getActionURL() { return actionURL; }
    public void setActionURL(String actionURL) { this.actionURL = actionURL; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
}
