/*
 * Base record shared by config requests and responses, holding type (default "android"),
 * appVersion and module. Each String getter goes through nonNull, so callers get an empty string
 * instead of null.
 */
package com.calverex.smart.android.tangram.remote.bean;

public class BeanItem {
    protected String type = "android";
    protected String appId;
    protected String appVersion;
    protected String module;

    @Deprecated
    public String getAppId() {
        return nonNull(appId);
    }

    public String getAppVersion() {
        return nonNull(appVersion);
    }

    public String getModule() {
        return nonNull(module);
    }

    public String getType() {
        return nonNull(type);
    }

    public String nonNull(String value) {
        return value == null ? "" : value;
    }

    @Deprecated
    public void setAppId(String appId) {

    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
