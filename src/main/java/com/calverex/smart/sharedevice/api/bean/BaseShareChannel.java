/*
 * Base bean for one share channel entry: its ShareChannel code, icon resource, title and a
 * followByTheme flag. The fields are package-private, so code in this package can read them
 * without the accessors.
 */
package com.calverex.smart.sharedevice.api.bean;

import com.calverex.smart.sharedevice.api.annotation.ShareChannel;

/**
 * description:share type
 */
public abstract class BaseShareChannel {

    /**
     * Starts at 0 until set, which matches no ShareChannel constant.
     */
    int shareChannel;

    /**
     * Starts at 0 until set.
     */
    int iconRes;

    String title;

    /**
     * if it's not set false.
     * {@link com.calverex.smart.sharedevice.api.share.IThirdSharePlugin}
     */
    boolean followByTheme;

    public boolean isFollowByTheme() {
        return followByTheme;
    }

    public void setFollowByTheme(boolean followByTheme) {
        this.followByTheme = followByTheme;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * The ShareChannel annotation has SOURCE retention, so any int is stored unchanged at runtime.
     */
    public void setShareChannel(@ShareChannel int shareChannel) {
        this.shareChannel = shareChannel;
    }

    public int getShareChannel() {
        return shareChannel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
