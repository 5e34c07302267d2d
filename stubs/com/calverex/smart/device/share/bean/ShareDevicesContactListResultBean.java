// Stand-in for the IoT SDK's page of share contacts (passed through whole).
package com.calverex.smart.device.share.bean;

import java.io.Serializable;

public class ShareDevicesContactListResultBean implements Serializable {
}
