/*
 * Declares the entry point that hands out three managers: device detail info, device timers, and
 * group business logic, the last bound to a home id and a GroupInitBuilder.
 */
package com.calverex.smart.thingdevicedetailkit;

import com.calverex.smart.device.info.sdk.api.IDeviceDetailInfoManager;
import com.calverex.smart.group.manager.GroupInitBuilder;
import com.calverex.smart.group.manager.IThingGroupManager;
import com.calverex.smart.timer.manager.api.IThingTimerManager;

public interface IDeviceDetailKit {
    IDeviceDetailInfoManager getDeviceInfoManager();

    IThingTimerManager getDeviceTimerManager();

    IThingGroupManager getGroupBizManager(long homeId, GroupInitBuilder builder);
}
