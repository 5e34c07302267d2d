// Stand-in for the IoT SDK's list of users a device is shared with (passed through whole).
package com.calverex.smart.device.share.bean;

import java.io.Serializable;

public class SharedUserInfoListBean implements Serializable {
}
