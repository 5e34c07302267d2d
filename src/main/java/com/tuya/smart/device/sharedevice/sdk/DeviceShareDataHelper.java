/*
 * Static helpers that look up device, group and user data and trigger access-control-list writes
 * through plugin services from PluginManager and MicroContext. When the needed service or cached
 * object is absent, lookups return null and actions return silently, so callers must handle null.
 * getGroupBean combines two reads of the group cache into one GroupBean via mergeGroupAndDevice.
 * writeAcl picks between two fabric-manager calls from flags on the cached device and ignores
 * their outcomes. writeMatterAcl hands the device id to a share service registered separately.
 */
package com.tuya.smart.device.sharedevice.sdk;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.user.api.IThingUserAggregationPlugin;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingGroupPlugin;
import com.calverex.smart.sdk.api.IThingMatterDevicePlugin;
import com.calverex.smart.sdk.api.IThingMatterFabricManager;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sharedevice.api.AbsMatterDeviceShareService;

import java.util.ArrayList;
import java.util.List;

public class DeviceShareDataHelper {
    public static User getCurrentUser() {
        IThingUserAggregationPlugin plugin = PluginManager.service(IThingUserAggregationPlugin.class);
        if(plugin == null){
            return null;
        }
        // Only the plugin's absence is turned into null here; otherwise whatever the user core
        // manager holds is returned.
        return  plugin.getUserCoreManager().getUser();
    }

    public static DeviceBean getDeviceBean(String devId) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if(plugin == null){
            return null;
        }
        return plugin.getDevListCacheManager().getDev(devId);
    }

    public static GroupBean getGroupBean(long groupId) {
        IThingGroupPlugin iThingGroupPlugin = PluginManager.service(IThingGroupPlugin.class);
        if(iThingGroupPlugin == null){
            return null;
        }
        List<DeviceBean> deviceBeans = iThingGroupPlugin.getGroupCacheInstance().getDeviceBeanList(groupId);
        GroupBean groupBean = iThingGroupPlugin.getGroupCacheInstance().getGroupBean(groupId);
        // The device list is read before this check, but a missing group yields null regardless of
        // that list.
        if (groupBean == null) return null;
        return mergeGroupAndDevice(groupBean, deviceBeans);
    }

    private static GroupBean mergeGroupAndDevice(GroupBean bean, List<DeviceBean> deviceBeanList) {
        if (bean == null) return null;
        // A null or empty device list leaves the group's existing device beans and ids untouched.
        if (deviceBeanList != null && deviceBeanList.size() > 0) {
            // Modifies and returns the same GroupBean object it received. Example: devices with
            // ids "a" and "b" give devIds ["a", "b"] in list order.
            bean.setDeviceBeans(deviceBeanList);
            List<String> ids = new ArrayList<>();
            for (DeviceBean dev :
                    deviceBeanList) {
                ids.add(dev.getDevId());
            }
            bean.setDevIds(ids);
        }
        return bean;
    }


    public static final void writeAcl(String devId) {
        DeviceBean device = getDeviceBean(devId);
        if (device == null) return;
        IThingMatterDevicePlugin matterDevicePlugin = PluginManager.service(IThingMatterDevicePlugin.class);
        if (matterDevicePlugin == null) return;
        IThingMatterFabricManager fabricManager = matterDevicePlugin.getFabricManager();
        if (fabricManager == null) return;
        // isThingMatter is checked first, so a device with both flags takes only the notify path;
        // a device with neither flag gets no call.
        if (device.isThingMatter()) {
            // Both callbacks discard success and error alike, so callers get no signal whether the
            // list was written.
            fabricManager.notifyAccessControlList(devId, new IThingResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // no-op
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    //no-op
                }
            });
        } else if (device.isTripartiteMatter()) {
            fabricManager.writeAccessControlList(devId, new IThingResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    //no-op
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    //no-op
                }
            });
        }
    }

    public static void writeMatterAcl(String devId) {
        // Looks the service up by the abstract class's name and casts it; when nothing is
        // registered, the call does nothing.
        AbsMatterDeviceShareService matterDeviceShareService = (AbsMatterDeviceShareService) MicroContext
                .findServiceByInterface(AbsMatterDeviceShareService.class.getName());
        if (matterDeviceShareService != null) {
            matterDeviceShareService.writeMatterAcl(devId);
        }
    }



}
