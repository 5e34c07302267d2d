// Stand-in for the IoT SDK's object-storage upload signature: the URL to upload to, its signed
// headers, and where the file ends up.
package com.calverex.sdk.user.bean;

import java.io.Serializable;
import java.util.Map;

public class StorageSign implements Serializable {

    // The signed upload: the URL to PUT the file to with the headers that the signature covers,
    // and where the file ends up with its cloud key.
    private String url;
    private Map<String, String> headers;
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
