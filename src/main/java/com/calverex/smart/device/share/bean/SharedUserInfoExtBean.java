/*
 * Serializable record of a user a resource is shared with: ids, names, contact and picture
 * strings, plus an optional end time and share mode.
 */
package com.calverex.smart.device.share.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SharedUserInfoExtBean implements Serializable {
    /**
     * The pinned serial version keeps serialized copies readable while the fields remain
     * compatible.
     */
    public static final long serialVersionUID = -2781625516743500223L;

    /**
     * The primitive id and gid default to 0 when not set, unlike the boxed fields below.
     */
    public long id;

    public String headPic;

    public String name;

    public long gid;

    public String username;

    public String mobile;

    public String memberName;

    /**
     * Boxed Long, so it stays null when not set, and unboxing a null into a long throws
     * NullPointerException.
     */
    public Long endTime;

    /**
     * Boxed Integer, so the same null rule as endTime applies.
     */
    public Integer shareMode;


    public Long getEndTime() {
        return endTime;
    }

    public long getGid() {
        return gid;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public Integer getShareMode() {
        return shareMode;
    }

    public String getUsername() {
        return username;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShareMode(Integer shareMode) {
        this.shareMode = shareMode;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
