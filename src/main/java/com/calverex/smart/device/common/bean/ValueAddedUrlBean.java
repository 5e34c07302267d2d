/*
 * Mutable holder for a domain, port, key and URI, all held as strings.
 */
package com.calverex.smart.device.common.bean;

import androidx.annotation.Keep;

@Keep
public class ValueAddedUrlBean {

    public String appDomain;
    /**
     * The port stays a String and is never parsed here, so no numeric or range check applies.
     */
    public String appPort;
    public String key;
    public String uri;

    public String getAppDomain() {
        return appDomain;
    }

    public String getAppPort() {
        return appPort;
    }

    public String getKey() {
        return key;
    }

    public String getUri() {
        return uri;
    }

    public void setAppDomain(String appDomain) {
        this.appDomain = appDomain;
    }

    public void setAppPort(String appPort) {
        this.appPort = appPort;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
