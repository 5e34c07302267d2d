// Stand-in for the camera SDK's CloudStatusBean: a camera's cloud-storage service status (10001 not
// opened, 10010 running, 10011 expired) and the key of its stored data.
package com.calverex.smart.android.camera.sdk.bean;

public class CloudStatusBean {
    private final int status;
    private final String key;

    public CloudStatusBean(int status) {
        this(status, null);
    }

    public CloudStatusBean(int status, String key) {
        this.status = status;
        this.key = key;
    }

    public int getStatus() {
        return status;
    }

    public String getKey() {
        return key;
    }
}
