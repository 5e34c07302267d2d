/*
 * Holds connection details for a cloud endpoint as strings: key, domain, port, uri, mapped domain
 * and path. getAppDomain returns path when it is non-empty and appDomain otherwise, and since path
 * has no getter it is read only there.
 */
package com.calverex.smart.camera.middleware.cloud.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class CloudUrlBean {

    private String key;
    private String appDomain;
    private String appPort;
    private String uri;
    private String mappedDomain;
    private String path;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAppPort() {
        return appPort;
    }

    public void setAppPort(String appPort) {
        this.appPort = appPort;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getMappedDomain() {
        return mappedDomain;
    }

    public void setMappedDomain(String mappedDomain) {
        this.mappedDomain = mappedDomain;
    }


    public void setPath(String path) {
        this.path = path;
    }

    public void setAppDomain(String appDomain) {
        this.appDomain = appDomain;
    }


    /**
     * Example: with path null or "" the stored appDomain comes back; any non-empty path wins even
     * when appDomain is set.
     */
    public String getAppDomain() {
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        return appDomain;
    }


}
