// Stand-in for the IoT SDK's share-source bean of a device or group (passed through whole).
package com.calverex.smart.device.detail.bean;

import java.io.Serializable;

public class ShareInfoBean implements Serializable {
    /** The sharer's name, mobile number and e-mail. */
    public String name;
    public String mobile;
    public String email;
}
