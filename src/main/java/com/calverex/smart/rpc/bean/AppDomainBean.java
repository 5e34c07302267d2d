/*
 * Plain mutable holder for four strings (domain, port, key and uri) with no validation. Every
 * field stays null until its setter is called, and the port is kept as text rather than a number.
 */
package com.calverex.smart.rpc.bean;

public class AppDomainBean {

    private String appDomain;
    private String appPort;
    private String key;
    private String uri;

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
