/*
 * Bean passed to IThirdSharePlugin.shareToExtraChannel, carrying the chosen channel code, text
 * content and an untyped extra object.
 */
package com.calverex.smart.sharedevice.api.bean;

import com.calverex.smart.sharedevice.api.annotation.ShareChannel;

public class ShareContentInfo {
    /**
     * Defaults to 0, matching no ShareChannel constant, if setChannel is never called.
     */
    @ShareChannel
    private int channel;
    private String content;
    //obj  取决于用户的需求.
    private Object obj;

    public int getChannel() {
        return channel;
    }

    public String getContent() {
        return content;
    }

    public void setChannel(@ShareChannel int channel) {
        this.channel = channel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
