// Stand-in for the IoT SDK's Bluetooth mesh network bean: the pairing builder only holds it; no
// mesh hardware is rebuilt.
package com.calverex.smart.sdk.bean;

public class BlueMeshBean {
    private long resptime;

    /** When the cloud answered. */
    public long getResptime() {
        return resptime;
    }

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }
}
