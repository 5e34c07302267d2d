// Stand-in for the IoT SDK's object-storage upload signature (passed through whole): the signed
// url to put the file to, the headers to send with it, and where the file is then found.
package com.calverex.sdk.user.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StorageSign implements Serializable {
    private String url;
    private Map<String, String> headers = new HashMap<>();
    private String endUri;
    private String cloudkey;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getEndUri() {
        return endUri;
    }

    public void setEndUri(String endUri) {
        this.endUri = endUri;
    }

    public String getCloudkey() {
        return cloudkey;
    }

    public void setCloudkey(String cloudkey) {
        this.cloudkey = cloudkey;
    }
}
