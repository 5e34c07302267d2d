// Stand-in for the camera SDK's TimePieceBean: a piece of a camera's time line (seconds), the base of
// the committed AITimePieceBean.
package com.calverex.smart.camera.middleware.cloud.bean;

public class TimePieceBean {
    private int startTime;
    private int endTime;
    private int playTime;
    private int type;
    private boolean event;

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getPlayTime() {
        return playTime;
    }

    public int getType() {
        return type;
    }

    public boolean isEvent() {
        return event;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    /** The cloud storage's prefix of the piece's files. */
    private Integer prefix;

    public Integer getPrefix() {
        return prefix;
    }

    public void setPrefix(Integer prefix) {
        this.prefix = prefix;
    }

    /** The size of the piece's stored segments (s). */
    private Integer segmentSize;

    public Integer getSegmentSize() {
        return segmentSize;
    }

    public void setSegmentSize(Integer segmentSize) {
        this.segmentSize = segmentSize;
    }

    /** The read authority and the secret key that the player plays the piece with. */
    private String authorityJson;
    private String encrypt;

    public String getAuthorityJson() {
        return authorityJson;
    }

    public void setAuthorityJson(String authorityJson) {
        this.authorityJson = authorityJson;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }
}
