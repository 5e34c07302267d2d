/*
 * Gathers the lookups the Matter module needs from other SDK plugins: device and product caches,
 * hardware gateway state, schemas and device removal. It also classifies a device as a Thing
 * gateway, a Wi-Fi Matter device or a sub-device. Each lookup fetches its plugin from
 * PluginManager on every call and returns null or false when that plugin is not registered. The
 * classification checks read the device's Matter flag, protocol attribute and communication node.
 * isSupportMultipleFabricPipelines combines them, first resolving a sub-device to its gateway.
 */
package com.calverex.sdk.matter.business;

import android.text.TextUtils;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.api.IDevModel;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.enums.ActiveEnum;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;

import java.util.List;
import java.util.Map;

/**
 * Used to get the module responsible for the module
 */
public enum ModuleBusiness {
    INSTANCE;

    /**
     * Returns false both when the device plugin is absent and when the server reports no
     * connection.
     */
    public boolean isServiceConnect() {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.getServerInstance().isServerConnect();
        }
        return false;
    }

    public ProductRefBean getProductRefBean(String devId) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.getThingSmartDeviceInstance().getProductRefBean(devId);
        }
        return null;
    }

    public boolean isLowPower(String devId) {
        ProductRefBean productRefBean = getProductRefBean(devId);

        // A device counts as low power only when its config metas hold low_power_sub_device whose
        // text form is "1". String.valueOf lets a non-string value that prints as 1 match as well.
        // A missing key prints as "null", which gives false.
        if (productRefBean != null && productRefBean.getConfigMetas() != null
                && "1".equals(String.valueOf(productRefBean.getConfigMetas().get("low_power_sub_device")))) {
            return true;
        }
        return false;

    }

    /**
     * Returns null when the device plugin is absent. The cache, product, schema and model
     * accessors below follow the same pattern.
     */
    public IThingDeviceListManager getThingDeviceInstance() {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.getThingSmartDeviceInstance();
        }
        return null;
    }

    /**
     * A Thing gateway is a Matter device with a protocol attribute above zero. The DeviceBean
     * overload below applies the same rule.
     */
    public boolean isThingGateway(DeviceRespBean deviceRespBean) {
        return deviceRespBean.isThingMatter() && deviceRespBean.getProtocolAttribute() > 0;
    }

    public boolean isThingGateway(DeviceBean deviceRespBean) {
        return deviceRespBean.isThingMatter() && deviceRespBean.getProtocolAttribute() > 0;
    }

    public boolean isThingWifiMatter(DeviceRespBean deviceRespBean) {
        String communicationNode = null;
        if (deviceRespBean.getCommunication() != null) {
            communicationNode = deviceRespBean.getCommunication().getCommunicationNode();
        }

        // Wi-Fi Matter means the device is its own communication node and has protocol attribute
        // 0. With no communication info the node is null, so the check fails unless devId is null
        // too.
        return deviceRespBean.isThingMatter() && TextUtils.equals(communicationNode, deviceRespBean.getDevId())
                && deviceRespBean.getProtocolAttribute() == 0;
    }

    /**
     * Tells whether the Matter network is online
     */
    public boolean isMatterOnline(String devId) {
        return ThingMatterDeviceConnectManager.INSTANCE.isOnline(devId);
    }

    /**
     * Get device online status
     */
    public boolean isLocalOnline(String devId) {
        IThingHardwarePlugin plugin = PluginManager.service(IThingHardwarePlugin.class);
        HgwBean mHgwBean = null;
        if (plugin != null) {
            mHgwBean = plugin.getHardwareInstance().getDevId(devId);
        }
        if (mHgwBean == null) {
            return false;
        }
        // Counts as locally online when the hardware cache has the device and its active state is
        // ACTIVED, LOCAL_ACTIVED or LOCAL_UNACTIVE. Any other state, or a missing entry, gives
        // false.
        if (ActiveEnum.ACTIVED.getType() == mHgwBean.getActive()
                || ActiveEnum.LOCAL_ACTIVED.getType() == mHgwBean.getActive()
                || ActiveEnum.LOCAL_UNACTIVE.getType() == mHgwBean.getActive()) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same hardware lookup as isLocalOnline but skips the state check. Returns null when
     * the plugin or the entry is absent.
     */
    public HgwBean getCacheHgwBeanByDevId(String devId) {
        IThingHardwarePlugin plugin = PluginManager.service(IThingHardwarePlugin.class);
        HgwBean mHgwBean = null;
        if (plugin != null) {
            mHgwBean = plugin.getHardwareInstance().getDevId(devId);
        }
        return mHgwBean;
    }

    public DeviceRespBean getDeviceRespBean(String devId) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.getDevListCacheManager().getDevRespBean(devId);
        }
        return null;
    }

    public DeviceRespBean getDeviceRespBeanByUuid(String uuid) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.getDevListCacheManager().getDevByUuid(uuid);
        }
        return null;
    }

    public DeviceBean getDeviceBean(String devId) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.getDevListCacheManager().getDev(devId);
        }
        return null;
    }

    public List<DeviceRespBean> getDeviceRespBeanList() {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.getDevListCacheManager().getDevRespBeanList();
        }
        return null;
    }

    public List<DeviceBean> getDeviceBeanList() {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.getDevListCacheManager().getDevList();
        }
        return null;
    }

    public ProductBean getProductBean(String devId) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.getThingDeviceDataInstance().getProductBean(devId);
        }
        return null;
    }

    public Map<String, SchemaBean> getSchema(String devId) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.getThingSmartDeviceInstance().getSchema(devId);
        }
        return null;
    }

    public IThingDevice newWiFiDeviceIntance(String devId) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.newWiFiDeviceInstance(devId);
        }
        return null;
    }

    public IDevModel getDevModel(String devId) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.getDevModel(ThingBaseSdk.getApplication(), devId);
        }
        return null;
    }

    public void removeDevice(String devId, IResultCallback callback){
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            plugin.newWiFiDeviceInstance(devId).removeDevice(callback);
        } else {
            // Without the device plugin, the failure is reported through the callback rather than
            // thrown.
            callback.onError("error", "something wrong");
        }
    }

    /**
     * Joins unsigned hex bytes with colons, without zero padding. For {0x0A, 0xFF} the loop builds
     * ":a:ff", and substring(1) drops the leading colon to give "a:ff".
     */
    public String getNacString(byte[] nac) {
        StringBuilder nacString = new StringBuilder();
        for (int i = 0; i < nac.length; ++i) {
            nacString.append(":");
            nacString.append(Integer.toHexString(nac[i] & 0xFF));
        }
        return nacString.substring(1);
    }

    /**
     * Thing gateways support multiple fabric pipelines only when protocol attribute bit 0x200 is set;
     * other devices support them
     *
     * @param id id
     */
    public boolean isSupportMultipleFabricPipelines(String id) {
        // A sub-device is replaced by its communication node, so the answer reflects that node's
        // capability.
        if (isSubDevice(id)) {
            DeviceRespBean bean = getDeviceRespBean(id);
            if (bean != null && bean.getCommunication() != null) {
                id = bean.getCommunication().getCommunicationNode();
            }
        }

        DeviceRespBean thingMatterDevice = getDeviceRespBean(id);
        if (thingMatterDevice == null) {
            return false;
        }

        // Thing gateways need bit 0x200 of the protocol attribute: 0x201 & 0x200 = 0x200 gives
        // true, while 0x001 gives false. Any other known device returns true, and an unknown id
        // returns false.
        if (isThingGateway(thingMatterDevice)) {
            return (thingMatterDevice.getProtocolAttribute() & 0x200) > 0;
        }

        return true;
    }

    public boolean isSubDevice(String devId) {
        DeviceRespBean deviceBean = getDeviceRespBean(devId);
        if (deviceBean == null) {
            return false;
        }

        String gwId = null;

        if (deviceBean.getCommunication() != null) {
            gwId = deviceBean.getCommunication().getCommunicationNode();
        }

        String findHgw = gwId;
        // A sub-device is one whose communication node differs from its own id. A device with no
        // communication info has a null node, so it counts as a sub-device when its id is
        // non-null. Unknown ids return false.
        return !TextUtils.equals(findHgw, deviceBean.getDevId());
    }
}
