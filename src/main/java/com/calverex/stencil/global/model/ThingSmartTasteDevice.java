/*
 * Holds the one shared in-memory lookup of DeviceBean objects keyed by device id, which
 * getInstance creates lazily. resetData replaces the whole contents and getDev reads a single
 * entry.
 */
package com.calverex.stencil.global.model;

import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThingSmartTasteDevice {
    private static ThingSmartTasteDevice mThingSmartDevice;
    public Map<String, DeviceBean> mDeviceBeanMap;

    private ThingSmartTasteDevice() {
        mDeviceBeanMap = new ConcurrentHashMap<>(5);
    }

    public static synchronized ThingSmartTasteDevice getInstance() {
        if (mThingSmartDevice == null) {
            mThingSmartDevice = new ThingSmartTasteDevice();
        }
        return mThingSmartDevice;
    }

    public DeviceBean getDev(String devId) {
        return mDeviceBeanMap.get(devId);
    }

    /**
     * The new map is fully built before the old entries are cleared. A null device id throws
     * during the build and leaves the previous data untouched. With duplicate ids, the later bean
     * wins. Between clear and putAll, a reader can briefly see an empty map.
     */
    public void resetData(List<DeviceBean> deviceBeanList) {
        Map<String, DeviceBean> deviceBeanMap = new ConcurrentHashMap<>();
        for (DeviceBean bean : deviceBeanList) {
            deviceBeanMap.put(bean.getDevId(), bean);
        }
        mDeviceBeanMap.clear();
        mDeviceBeanMap.putAll(deviceBeanMap);
    }
}
