/*
 * Parsed content of a share short link: which resource it points at, who shared it and through
 * which channel. The int constants list the values that resType and shareSource take. toString
 * prints every field, including groupId, which has no accessor.
 */
package com.calverex.smart.device.share.bean;

import androidx.annotation.Keep;

/**
 * @Description : share short link parse result
 */
@Keep
public class ShareShortLinkResult {
    /**
     * Channel codes for shareSource run from 0 to 6 with no gaps, and nothing here checks an
     * incoming value against that range.
     */
    public final static int SHARE_TYPE_ACCOUNT = 0;  //account share
    public final static int SHARE_TYPE_QQ = 1;       // qq share
    public final static int SHARE_TYPE_WECHAT = 2;   // wechat share
    public final static int SHARE_TYPE_SMS = 3;      // message
    public final static int SHARE_TYPE_MAILBOX = 4;  //  mail
    public final static int SHARE_TYPE_COPY = 5;     // copy link
    public final static int SHARE_TYPE_OTHERS = 6;   // others

    /**
     * Codes for resType start at 1, so an unset resType of 0 matches neither constant.
     */
    public final static int RESOURCE_TYPE_DEVICE = 1;
    public final static int RESOURCE_TYPE_GROUP = 2;


    /**
     * resId : 11 short link built on the object short linked Id
     */
    public String resId;

    /**
     * appid : 1 share initial app id
     */
    public String appId;

    /**
     * resType : 0 /1 shtorklinkId's resource type 1.device 2.group
     */
    public int resType;

    /**
     * resIcon : 234
     */
    public String resIcon;

    /**
     * resName : acc
     */
    public String resName;

    public String nickName;

    /**
     * shareSource : 6 source of share
     */
    public int shareSource;
    /**
     * Can only be read or written through the public field, since no getter or setter is declared
     * for it.
     */
    public String groupId;


    public String getAppId() {
        return appId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getResIcon() {
        return resIcon;
    }

    public String getResId() {
        return resId;
    }

    public String getResName() {
        return resName;
    }

    public int getResType() {
        return resType;
    }

    public int getShareSource() {
        return shareSource;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setResIcon(String resIcon) {
        this.resIcon = resIcon;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setShareSource(int shareSource) {
        this.shareSource = shareSource;
    }

    @Override
    public String toString() {
        // Quotes string fields and prints ints bare, so a null string shows as null and an unset
        // int shows as 0.
        return "ShareShortLinkResult{" +
                "resId='" + resId + '\'' +
                ", appId='" + appId + '\'' +
                ", resType=" + resType +
                ", resIcon='" + resIcon + '\'' +
                ", resName='" + resName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", shareSource=" + shareSource +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
