// Stand-in for the IoT SDK's IThingGroupCache: the groups of the home as the phone keeps them.
package com.calverex.smart.interior.device;

import com.calverex.smart.interior.device.bean.GroupRespBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

public interface IThingGroupCache {
    GroupBean getGroupBean(long groupId);

    List<DeviceBean> getDeviceBeanList(long groupId);

    void addGroup(GroupRespBean group);
}
