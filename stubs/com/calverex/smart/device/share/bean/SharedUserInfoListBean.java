// Stand-in for the IoT SDK's list of users a device is shared with (passed through whole).
package com.calverex.smart.device.share.bean;

import java.io.Serializable;
import java.util.List;

public class SharedUserInfoListBean implements Serializable {
    public List<SharedUserInfoExtBean> list;
}
