// Stand-in for the IoT SDK's IThingHomeDataLocalCache: the homes kept on the phone.
package com.calverex.smart.interior.home;

import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.List;

public interface IThingHomeDataLocalCache {
    List<HomeBean> getHomeListLocalCache();

    /** Forgets the homes kept on the phone. */
    default void clearHomeCache() {
    }

    /** The products' reference data kept on the phone; the stand-in cloud keeps none. */
    default void getProductRefList(java.util.ArrayList<String> productIds, long homeId,
            com.calverex.smart.sdk.api.IThingDataCallback<java.util.ArrayList<com.calverex.smart.home.sdk.bean.ProductRefBean>> callback) {
        callback.onSuccess(new java.util.ArrayList<>());
    }

    /** The products' standard functions kept on the phone; the stand-in cloud keeps none. */
    default void getStandardProductConfigList(long homeId,
            com.calverex.smart.sdk.api.IThingDataCallback<java.util.ArrayList<com.calverex.smart.sdk.bean.ProductStandardConfig>> callback) {
        callback.onSuccess(new java.util.ArrayList<>());
    }

    /** Keeps a device of the home and its product on the phone. */
    default void saveHomeDevToLocalCache(long homeId, com.calverex.smart.interior.device.bean.DeviceRespBean deviceBean,
            com.calverex.smart.sdk.bean.ProductBean productBean) {
    }

    /** The home's hidden devices and groups; null when none are kept. */
    default java.util.ArrayList<com.calverex.smart.home.sdk.bean.DeviceAndGroupInHomeBean> getHidedDeviceGroupListCache(Long homeId) {
        return null;
    }

    default Boolean isHidedDeviceGroupByCache(Long homeId, String groupId) {
        return false;
    }
}
