// Stand-in for the IoT SDK's LAN gateway bean (a gateway found on the local network): the
// activator beans only hold it; no gateway is searched.
package com.calverex.smart.android.hardware.bean;

public class HgwBean {

    /** The gateway's abilities, one bit each (bit 0: it runs a Thread network). */
    public long proAbility;
    private int active;
    private String version;

    public int getActive() {
        return active;
    }

    public String getVersion() {
        return version;
    }
}
