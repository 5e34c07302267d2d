// Stand-in for the IoT SDK's cloud API request parameters (the base of ApiParams): the API
// name and version, the data posted with it and the session/home it runs in.
package com.calverex.smart.android.network;

import java.util.HashMap;
import java.util.Map;

public class ThingApiParams {
    private final String apiName;
    private final String apiVersion;
    private final Map<String, Object> postData = new HashMap<>();
    private final Map<String, String> params = new HashMap<>();
    private boolean sessionRequire;
    private long gid;

    public ThingApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public Map<String, Object> getPostData() {
        return postData;
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public boolean isSessionRequire() {
        return sessionRequire;
    }

    public boolean getSessionRequire() {
        return sessionRequire;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getGid() {
        return gid;
    }

    private String bizDM;
    private String ctId;

    /** Replaces the data posted with the request. */
    public void setPostData(Map<String, Object> data) {
        postData.clear();
        postData.putAll(data);
    }

    /** The business domain that the request belongs to. */
    public void setBizDM(String bizDM) {
        this.bizDM = bizDM;
    }

    /** The trace id that the request carries. */
    public void setCtId(String ctId) {
        this.ctId = ctId;
    }
}
