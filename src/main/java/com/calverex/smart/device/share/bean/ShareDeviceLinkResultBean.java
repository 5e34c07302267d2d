/*
 * Serializable result of creating a share link, holding a short URL, a code and a content string
 * with plain accessors.
 */
package com.calverex.smart.device.share.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ShareDeviceLinkResultBean implements Serializable {

    /**
     * A fixed serial version keeps stored or passed instances deserializing as long as the field
     * layout stays compatible.
     */
    public static final long serialVersionUID = 6588687021480583524L;

    public String shortUrl;

    public String code;

    public String content;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

}
