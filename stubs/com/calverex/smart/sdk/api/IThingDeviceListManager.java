// Stand-in for the IoT SDK's IThingDeviceListManager: the cached devices of the home and the
// listeners of device MQTT messages.
package com.calverex.smart.sdk.api;

import java.util.Map;

import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.interior.device.IDeviceMqttProtocolListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;

public interface IThingDeviceListManager extends com.calverex.smart.interior.device.IThingDeviceDataCacheManager {
    DeviceBean getDev(String devId);

    <T> void registerDeviceMqttListener(Class<T> type, IDeviceMqttProtocolListener<T> listener);

    <T> void unRegisterDeviceMqttListener(Class<T> type, IDeviceMqttProtocolListener<T> listener);

    Object getDp(String devId, String dpId);

    DeviceBean getSubDeviceBeanByNodeId(String devId, String nodeId);

    void queryDev(String devId, IThingDataCallback<DeviceBean> callback);

    /** The stand-in cloud keeps no product catalogue. */
    default ProductBean getProductBean(String productId) {
        return null;
    }

    /** The data point schema of the device. */
    default Map<String, SchemaBean> getSchema(String devId) {
        DeviceBean device = getDev(devId);
        return device == null ? null : device.getSchemaMap();
    }

    /** The standard functions of a product; the stand-in cloud keeps none. */
    default com.calverex.smart.sdk.bean.ProductStandardConfig getStandardProductConfig(String productId) {
        return null;
    }

    /** The product of one version; the stand-in cloud keeps one version of each. */
    default ProductBean getProductBeanByVer(String productId, String productVer) {
        return getProductBean(productId);
    }

    /** The cached device with its data points, or null for a device the cache doesn't hold. */
    default com.calverex.smart.interior.device.bean.DeviceRespBean getDevRespBean(String devId) {
        DeviceBean device = getDev(devId);
        return device == null ? null : new com.calverex.smart.interior.device.bean.DeviceRespBean(device.getDps());
    }

    /** Forgets the products' panel information; the stand-in cloud keeps none. */
    default void clearAllDeviceProductPanelInfo() {
    }

    /** Reads the products' reference data kept on the phone; the stand-in cloud keeps none. */
    default void getAllProductRefListFromLocal() {
    }

    /** Reads the products' standard functions kept on the phone; the stand-in cloud keeps none. */
    default void getAllStandardProductConfigsFromLocal() {
    }

    /** The device of a home. */
    default void queryDev(long homeId, String devId, IThingDataCallback<DeviceBean> callback) {
        queryDev(devId, callback);
    }

    /** The cached devices, as the cloud answers them; the stand-in keeps them as device beans only. */
    default java.util.List<com.calverex.smart.interior.device.bean.DeviceRespBean> getDevRespBeanList() {
        return new java.util.ArrayList<>();
    }

    /** The cached devices of all homes; the stand-in keeps devices by home only (getHomeDeviceList). */
    default java.util.List<DeviceBean> getDevList() {
        return new java.util.ArrayList<>();
    }

    /** The cached device of a uuid; the stand-in cloud's devices have no uuid. */
    default com.calverex.smart.interior.device.bean.DeviceRespBean getDevByUuid(String uuid) {
        return null;
    }

    /** The product reference of a device; the stand-in cloud keeps none. */
    default com.calverex.smart.home.sdk.bean.ProductRefBean getProductRefBean(String devId) {
        return null;
    }

    @Override
    default Map<String, Object> getDps(String devId) {
        DeviceBean device = getDev(devId);
        return device == null ? null : device.getDps();
    }

    /** Listens to gateways' answers over the LAN; the stand-in has no LAN channel. */
    default void registerDeviceHardwareResponseListener(int frameType, com.calverex.smart.interior.device.IDeviceHardwareResponseListener listener) {
    }

    /** Sends a command to a device over the LAN; the stand-in has no LAN channel, so it fails. */
    default void lanControl(String devId, com.alibaba.fastjson.JSONObject command, int frameType, IResultCallback callback) {
        if (callback != null) {
            callback.onError("-1", "no LAN channel");
        }
    }

    default void unRegisterDeviceHardwareResponseListener(com.calverex.smart.interior.device.IDeviceHardwareResponseListener listener) {
    }

    /** The device of this id, as getDev. */
    default DeviceBean getDeviceBean(String devId) {
        return getDev(devId);
    }
}
