// Stand-in for the IoT SDK's ConfigErrorBean: the cloud's reason a pairing was refused (its code
// and message, and the device that is already bound elsewhere).
package com.calverex.smart.android.ble.api;

public class ConfigErrorBean {
    public String errorCode;
    public String errorMsg;
    public String devId;
    public String name;
    public String iconUrl;
    public boolean relyCloud;
}
