/*
 * Serves the home-data local cache by forwarding each call to one of three stores. A composer
 * built from the SDK application handles product references, standard configs and per-device saves
 * and clears. The home cache manager supplies the home list, which is converted to home beans. The
 * hidden-device cache answers hidden-group queries. One shared instance is created lazily with
 * double-checked locking.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;

import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.home.IThingHomeDataLocalCache;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ThingCheckDestroy")
public class HomeLocalCacheImpl implements IThingHomeDataLocalCache {

    /**
     * Built when the instance is constructed, so the SDK application is read on the first
     * getInstance call, not at class load.
     */
    public final HomeDataComposer localRequest = new HomeDataComposer(ThingBaseSdk.getApplication());
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    public static volatile HomeLocalCacheImpl instance;

    public static HomeLocalCacheImpl getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops a second
        // thread that waited on the lock from creating another instance.
        if (instance == null) {
            synchronized (HomeLocalCacheImpl.class) {
                if (null == instance) {
                    instance = new HomeLocalCacheImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized List<HomeBean> getHomeListLocalCache() {
        List<HomeResponseBean> homeList = HomeCacheManager.getInstance().getHomeList();
        // Both a null and an empty cached list give null rather than an empty list, so callers
        // must null-check; for example, zero cached homes returns null.
        if (homeList != null && homeList.size() > 0) {
            return HomeBeanConverter.toHomeBeans(homeList);
        } else {
            return null;
        }
    }

    @Override
    public void clearHomeCache() {
        HomeCacheManager.getInstance().clear();
    }

    @Override
    @Deprecated
    public void getProductRefList(ArrayList<String> productIds, long homeId,
                                  IThingDataCallback<ArrayList<ProductRefBean>> callback) {
        localRequest.getProductRefList(productIds, homeId, callback);
    }

    @Override
    @Deprecated
    public void getStandardProductConfigList(long homeId,
                                             IThingDataCallback<ArrayList<ProductStandardConfig>> callback) {
        localRequest.getStandardProductConfigList(homeId, callback);
    }

    @Override
    public void saveHomeDevToLocalCache(long homeId, DeviceRespBean deviceBean,
            ProductBean productBean) {
        localRequest.saveHomeDevToLocalCache(homeId, deviceBean, productBean);
    }

    /**
     * The only public operation not declared by the cache interface; it is scoped to one device
     * within one home.
     */
    public void clearDeviceCache(long homeId, String devId) {
        localRequest.clearDeviceCache(homeId, devId);
    }

    /**
     * 查询缓存的隐藏设备列表
     */
    @Override
    public ArrayList<DeviceAndGroupInHomeBean> getHidedDeviceGroupListCache(Long homeId) {
        List<DeviceAndGroupInHomeBean> hidedList = HiddenDeviceCache.getInstance().getHidedDeviceGroupList(homeId);
        if (null != hidedList) {
            // Copied into a new ArrayList to match the declared return type; changing the returned
            // list does not alter the cached list itself.
            return new ArrayList<>(hidedList);
        }
        return null;
    }

    /**
     * 缓存设备是否隐藏
     */
    @Override
    public Boolean isHidedDeviceGroupByCache(Long homeId, String groupId) {
        return HiddenDeviceCache.getInstance().isHidedDeviceGroup(homeId, groupId);
    }

}
