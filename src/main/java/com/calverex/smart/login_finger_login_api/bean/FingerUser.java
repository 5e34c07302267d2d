/*
 * A Keep-annotated plain holder for a user's uid, country code and head URL. It is filled either
 * through the no-argument constructor and setters or all at once by the three-argument
 * constructor.
 */
package com.calverex.smart.login_finger_login_api.bean;

import androidx.annotation.Keep;

@Keep
public class FingerUser {
    public FingerUser() {
        super();
    }

    /**
     * The fields are package-private, so classes in this package can set them directly without the
     * setters.
     */
    String uid;
    String countryCode;
    String headUrl;

    public String getCountryCode() {
        return countryCode;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public FingerUser(String uid, String countryCode, String headUrl) {
        this.uid = uid;
        this.countryCode = countryCode;
        this.headUrl = headUrl;
    }
}
