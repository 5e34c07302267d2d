// Stand-in for the IoT SDK's LAN gateway bean (a gateway found on the local network): the
// activator beans hold it (its gateway id and product key); no gateway is searched.
package com.calverex.smart.android.hardware.bean;

public class HgwBean {
    private String gwId;
    private String productKey;

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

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
