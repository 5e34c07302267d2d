// Stand-in for the camera SDK's CloudUrlsBean: the addresses of the files that a camera's cloud
// storage keeps for a time range.
package com.calverex.smart.camera.middleware.cloud.bean;

import java.util.List;

public class CloudUrlsBean {
    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
