// Stand-in for the IoT SDK's MatterDeviceCache: the Matter devices that the phone knows, by device id.
package com.calverex.sdk.matterlib;

import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MatterDeviceCache implements com.calverex.smart.sdk.api.IThingMatterDeviceCacheManager {
    private static final MatterDeviceCache INSTANCE = new MatterDeviceCache();

    private final Map<String, ThingMatterDeviceBean> devices = new ConcurrentHashMap<>();

    public static MatterDeviceCache getInstance() {
        return INSTANCE;
    }

    @Override
    public ThingMatterDeviceBean getMatterDeviceBean(String devId) {
        return devId == null ? null : devices.get(devId);
    }

    public ThingMatterDeviceBean getMatterDeviceBean(long fabricId, long nodeId) {
        for (ThingMatterDeviceBean bean : devices.values()) {
            if (bean.getFabricId() == fabricId && bean.getNodeId() == nodeId) {
                return bean;
            }
        }
        return null;
    }

    public void put(ThingMatterDeviceBean bean) {
        if (bean != null && bean.getDevId() != null) {
            devices.put(bean.getDevId(), bean);
        }
    }

    public void remove(String devId) {
        if (devId != null) {
            devices.remove(devId);
        }
    }
}
