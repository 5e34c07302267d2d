/*
 * Mutable holder for one member a device is shared with: ids, names, icon link, share mode and end
 * time, set one field at a time by callers such as BeanConversionUtil. No setter validates, so any
 * field may stay null except shareMode, which defaults to 0.
 */
package com.tuya.smart.device.sharedevice.sdk.bean;

public class ShareMember {
    /**
     * Boxed Long, so endTime and memberId can be null when a source sets no value, unlike the
     * primitive shareMode.
     */
    private Long endTime;
    private String iconUrl;
    private Long memberId;
    private String nickName;
    private int shareMode;
    private String uid;
    private String userName;
    public Long getEndTime() {
        return endTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getShareMode() {
        return shareMode;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShareMode(int shareMode) {
        this.shareMode = shareMode;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Null fields print as null; string fields are quoted, numeric ones are not.
        return "ShareMember{" +
                "memberId=" + memberId +
                ", nickName='" + nickName + '\'' +
                ", userName='" + userName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", shareMode=" + shareMode +
                ", endTime=" + endTime +
                ", uid='" + uid + '\'' +
                '}';
    }
}
