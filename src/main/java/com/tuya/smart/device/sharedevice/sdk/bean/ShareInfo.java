/*
 * Plain holder for a share code, its content text and a short link, filled through setters and
 * read through getters, with no checks on any value.
 */
package com.tuya.smart.device.sharedevice.sdk.bean;

public class ShareInfo {
    private String code;
    private String content;
    private String shortUrl;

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

    @Override
    public String toString() {
        // Prints content first, then code and shortUrl; a null field prints as null.
        return "ShareInfo{" +
                "content='" + content + '\'' +
                ", code='" + code + '\'' +
                ", shortUrl='" + shortUrl + '\'' +
                '}';
    }
}
