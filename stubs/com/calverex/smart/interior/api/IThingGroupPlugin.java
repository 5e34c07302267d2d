// Stand-in for the IoT SDK's IThingGroupPlugin (handed out by PluginManager): the cached device
// groups and commands to one group.
package com.calverex.smart.interior.api;

import com.calverex.smart.sdk.api.IThingGroup;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

public interface IThingGroupPlugin {
    GroupCache getGroupCacheInstance();

    IThingGroup newGroupInstance(long groupId);

    /** The groups of the home and their devices. */
    interface GroupCache extends com.calverex.smart.interior.device.IThingGroupCache {
        GroupBean getGroupBean(long groupId);

        List<DeviceBean> getDeviceBeanList(long groupId);
    }
}
