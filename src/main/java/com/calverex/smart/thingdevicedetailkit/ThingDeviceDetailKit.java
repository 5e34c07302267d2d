/*
 * Provides one process-wide implementation of the kit, created lazily on the first getInstance
 * call. Every getter builds a new manager with new, so two calls never return the same manager
 * object, and the kit holds no state beyond its own instance.
 */
package com.calverex.smart.thingdevicedetailkit;

import com.calverex.smart.device.info.sdk.DeviceDetailInfoManager;
import com.calverex.smart.device.info.sdk.api.IDeviceDetailInfoManager;
import com.calverex.smart.group.manager.GroupInitBuilder;
import com.calverex.smart.group.manager.IThingGroupManager;
import com.calverex.smart.group.manager.ThingGroupBizManager;
import com.calverex.smart.timer.manager.ThingTimerManager;
import com.calverex.smart.timer.manager.api.IThingTimerManager;

public class ThingDeviceDetailKit implements IDeviceDetailKit {
    /**
     * volatile makes the fully built instance visible to threads that read it outside the lock.
     */
    private static volatile ThingDeviceDetailKit INSTANCE = null;

    private ThingDeviceDetailKit() {
    }

    public static ThingDeviceDetailKit getInstance() {
        if (INSTANCE == null) {
            synchronized (ThingDeviceDetailKit.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (INSTANCE == null) {
                    INSTANCE = new ThingDeviceDetailKit();
                }
            }
        }

        return INSTANCE;
    }

    @Override
    public IDeviceDetailInfoManager getDeviceInfoManager() {
        return new DeviceDetailInfoManager();
    }

    @Override
    public IThingTimerManager getDeviceTimerManager() {
        return new ThingTimerManager();
    }

    @Override
    public IThingGroupManager getGroupBizManager(long homeId, GroupInitBuilder builder) {
        return new ThingGroupBizManager(homeId, builder);
    }
}
