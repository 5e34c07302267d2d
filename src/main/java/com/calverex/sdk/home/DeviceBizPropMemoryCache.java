/*
 * Keeps each home's device business property beans in memory in two matching views, both keyed by
 * home id: a copy-on-write list in the order supplied and a map keyed by device id. put replaces
 * both views for a home together. The per-home getters read one view directly, while findBean,
 * removeBean without a home id and updateOtaStatus scan every home's list and stop at the first
 * home holding the device. Removals and OTA updates change the list first and then the same home's
 * map, so the two views stay in step. One shared instance is reached through getInstance.
 */
package com.calverex.sdk.home;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 设备业务属性内存缓存
 */
@Deprecated
public class DeviceBizPropMemoryCache {

    public static final String TAG = "ThingDeviceBizPropMemoryCache";

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed cache.
     */
    public static volatile DeviceBizPropMemoryCache instance;

    /**
     * Key：家庭ID；Value：<Key：设备ID；Value：DeviceBizPropBean>
     */
    public final ConcurrentHashMap<Long, Map<String, DeviceBizPropBean>> mapsByHome =
            new ConcurrentHashMap<>();

    /**
     * Key：家庭ID；Value：List<DeviceBizPropBean>
     */
    public final ConcurrentHashMap<Long, List<DeviceBizPropBean>> listsByHome =
            new ConcurrentHashMap<>();

    /**
     * Double-checked locking: the unlocked null test avoids taking the class lock once the
     * instance exists, and the second test inside the lock stops two racing threads from each
     * creating one.
     */
    public static DeviceBizPropMemoryCache getInstance() {
        if (instance == null) {
            synchronized (DeviceBizPropMemoryCache.class) {
                if (instance == null) {
                    instance = new DeviceBizPropMemoryCache();
                }
            }
        }
        return instance;
    }

    /**
     * 添加或更新缓存
     *
     * @param homeId  家庭ID
     * @param beans   业务属性
     */
    public void put(Long homeId, List<DeviceBizPropBean> beans) {
        // A null home, a null list or an empty list leaves any cached data for the home untouched,
        // so put can never be used to clear a home; removeHome does that.
        if (homeId == null || beans == null || beans.isEmpty()) {
            L.d(TAG, String.format(Locale.ENGLISH,
                    "illegalParams, homeId: %d, beans == null || beans.isEmpty(): %b",
                    homeId, beans == null || beans.isEmpty()));
            return;
        }

        // Null beans and beans with an empty device id are skipped for the map. With duplicate ids
        // the later bean replaces the earlier one, so for beans A then B with the same id the map
        // holds B.
        Map<String, DeviceBizPropBean> deviceMap = new ConcurrentHashMap<>();
        beans.forEach(deviceBizPropBean -> {
            if (deviceBizPropBean == null || TextUtils.isEmpty(deviceBizPropBean.getDevId())) {
                L.e(TAG, "illegal deviceBizPropBean.");
                return;
            }
            deviceMap.put(deviceBizPropBean.getDevId(), deviceBizPropBean);
        });
        // The list copies every bean reference, including the null or id-less ones skipped above,
        // so the list can hold more entries than the map.
        listsByHome.put(homeId, new CopyOnWriteArrayList<>(beans));

        // 判断是更新还是新建
        Map<String, DeviceBizPropBean> oldMap = mapsByHome.put(homeId, deviceMap);
        // A non-null old map means the home was cached before; its whole map is replaced, not
        // merged, so devices absent from the new beans disappear.
        if (oldMap != null) {
            L.i(TAG, "put -> UPDATE.");
        } else {
            L.i(TAG, "put -> NEW.");
        }
    }

    /**
     * 通过家庭ID获取业务属性
     *
     * @param homeId  家庭ID
     */
    @Nullable
    public List<DeviceBizPropBean> getBeanList(Long homeId) {
        // Returns the cached list itself rather than a copy, so removals made later by removeBean
        // show up in it.
        if (homeId == null) {
            return null;
        }
        return listsByHome.get(homeId);
    }

    /**
     * 通过家庭ID获取业务属性集合
     *
     * @param homeId  家庭ID
     */
    @Nullable
    public Map<String, DeviceBizPropBean> getBeanMap(Long homeId) {
        if (homeId == null) {
            return null;
        }
        return mapsByHome.get(homeId);
    }

    /**
     * 移除业务属性
     *
     * @param homeId  家庭ID
     * @param devId   设备ID
     */
    public void removeBean(Long homeId, String devId) {
        // An empty device id passes this check; it simply finds no bean because put never maps
        // id-less beans.
        if (devId == null) {
            L.w(TAG, "illegal params devId.");
            return;
        }
        // Without a home id every home is searched in the concurrent map's iteration order, which
        // has no defined sequence.
        if (homeId == null) {
            // 遍历所有的家庭
            for (Map.Entry<Long, List<DeviceBizPropBean>> entry : listsByHome.entrySet()) {
                List<DeviceBizPropBean> deviceBizPropBeans = entry.getValue();
                DeviceBizPropBean result = findBeanIn(devId, deviceBizPropBeans);
                if (result != null) {
                    L.d(TAG, String.format(Locale.ENGLISH,
                            "found deviceBizPropBean{devId=%s} in homeId: %d)",
                            result.getDevId(), entry.getKey()));

                    // The list is changed first and the map second, keeping both views of the same
                    // home consistent.
                    deviceBizPropBeans.remove(result);
                    // 更新map
                    Map<String, DeviceBizPropBean> deviceBizPropBeanMap =
                            mapsByHome.get(entry.getKey());
                    if (deviceBizPropBeanMap != null) {
                        deviceBizPropBeanMap.remove(result.getDevId());
                    }
                    // Only the first home found loses the device; if the same id is cached under
                    // several homes, the others keep it.
                    break;
                }
            }
        } else {
            // With a home id only that home is searched; an unknown home does nothing.
            List<DeviceBizPropBean> deviceBizPropBeans = listsByHome.get(homeId);
            if (deviceBizPropBeans != null) {
                DeviceBizPropBean result = findBeanIn(devId, deviceBizPropBeans);
                if (result != null) {
                    L.d(TAG, String.format(Locale.ENGLISH,
                            "found deviceBizPropBean{devId=%s} in homeId: %d)",
                            result.getDevId(), homeId));

                    deviceBizPropBeans.remove(result);
                    // 更新map
                    Map<String, DeviceBizPropBean> deviceBizPropBeanMap =
                            mapsByHome.get(homeId);
                    if (deviceBizPropBeanMap != null) {
                        deviceBizPropBeanMap.remove(result.getDevId());
                    }
                }
            }
        }
    }

    /**
     * 获取业务属性
     *
     * @param homeId  家庭ID
     * @param devId   设备ID
     */
    @Nullable
    public DeviceBizPropBean getBean(Long homeId, String devId) {
        // A null home id yields a null map through getBeanMap, so both a null home and an empty
        // device id give null.
        Map<String, DeviceBizPropBean> deviceMap = getBeanMap(homeId);
        if (deviceMap == null || TextUtils.isEmpty(devId)) {
            return null;
        }
        return deviceMap.get(devId);
    }

    /**
     * 查找业务属性
     *
     * @param devId   设备ID
     */
    @Nullable
    public DeviceBizPropBean findBean(String devId) {
        DeviceBizPropBean result = null;
        if (devId == null) {
            L.w(TAG, "illegal params devId.");
            return null;
        }
        // 遍历所有的家庭
        for (Map.Entry<Long, List<DeviceBizPropBean>> entry : listsByHome.entrySet()) {
            List<DeviceBizPropBean> deviceBizPropBeans = entry.getValue();
            result = findBeanIn(devId, deviceBizPropBeans);
            if (result != null) {
                L.d(TAG, String.format(Locale.ENGLISH,
                        "found deviceBizPropBean{devId=%s} in homeId: %d)",
                        result.getDevId(), entry.getKey()));
                break;
            }
        }
        return result;
    }

    /**
     * 更新ota状态
     *
     * @param devId   设备ID
     * @param otaStatus   OTA升级状态
     */
    public void updateOtaStatus(String devId, int otaStatus) {
        if (devId == null) {
            L.w(TAG, "illegal params devId.");
            return;
        }

        // 遍历所有的家庭
        for (Map.Entry<Long, List<DeviceBizPropBean>> entry : listsByHome.entrySet()) {
            List<DeviceBizPropBean> deviceBizPropBeans = entry.getValue();
            // Stops at the first home where a bean was updated, so other homes caching the same
            // device keep their old OTA status.
            if (updateOtaStatusIn(devId, otaStatus, entry.getKey(), deviceBizPropBeans)) {
                // 已更新则不继续了
                break;
            }
        }
    }

    /**
     * 查找业务属性
     *
     * @param devId   设备ID
     * @param beans   业务属性集合
     */
    public final DeviceBizPropBean findBeanIn(String devId, List<DeviceBizPropBean> beans) {
        // Scans in list order, skips null entries and returns the first bean whose id equals
        // devId. With duplicates it returns the earliest one, while the map holds the latest.
        if (devId == null || beans == null) {
            L.w(TAG, "illegal params devId or deviceBizPropBeans.");
            return null;
        }
        DeviceBizPropBean result = null;
        for (DeviceBizPropBean deviceBizPropBean : beans) {
            if (deviceBizPropBean == null) {
                continue;
            }

            String targetDevId = deviceBizPropBean.getDevId();
            if (devId.equals(targetDevId)) {
                L.i(TAG, "find devId: " + devId + ", with bean: " + deviceBizPropBean);
                result = deviceBizPropBean;
                break;
            }
        }
        return result;
    }

    /**
     * 更新OTA状态
     *
     * @param devId   设备ID
     * @param otaStatus   OTA升级状态
     * @param homeId 家庭ID
     * @param beans 业务属性集合
     */
    public final boolean updateOtaStatusIn(String devId, int otaStatus, Long homeId, List<DeviceBizPropBean> beans) {
        if (devId == null || homeId == null || beans == null) {
            L.w(TAG, "illegal params devId or homeId or deviceBizPropBeans.");
            return false;
        }
        boolean update = false;
        L.d(TAG, "findBeanAndUpdate, traverse homeId: " + homeId);
        // No break here: every bean in the list with a matching id gets the new status, and the
        // method returns true if at least one matched.
        for (DeviceBizPropBean deviceBizPropBean : beans) {
            if (deviceBizPropBean == null) {
                continue;
            }
            String targetDevId = deviceBizPropBean.getDevId();
            if (devId.equals(targetDevId)) {
                L.i(TAG, "find devId: " + devId + ", with bean: " + deviceBizPropBean);
                // 更新list
                deviceBizPropBean.setOtaUpgradeStatus(otaStatus);
                // 更新map
                Map<String, DeviceBizPropBean> deviceBizPropBeanMap = mapsByHome.get(homeId);
                // After put the map and the list share the same bean objects, so this usually sets
                // the status on an already updated bean. It reaches a different object only when
                // duplicate ids left the map holding a later bean.
                if (deviceBizPropBeanMap != null) {
                    DeviceBizPropBean needToUpdate = deviceBizPropBeanMap.get(devId);
                    if (needToUpdate != null) {
                        needToUpdate.setOtaUpgradeStatus(otaStatus);
                    }
                }
                L.d(TAG, "updated devId: " + devId + " with new ota status: " + otaStatus +
                        " successfully");
                update = true;
            }
        }
        return update;
    }

    /**
     * 移除家庭
     *
     * @param homeId  家庭ID
     */
    public void removeHome(Long homeId) {
        if (homeId == null) {
            return;
        }
        // Removes both views so that no lookup can still find the home's beans.
        listsByHome.remove(homeId);
        mapsByHome.remove(homeId);
    }

    /**
     * 清除所有业务属性
     */
    public void clear() {
        // Empties both views.
        listsByHome.clear();
        mapsByHome.clear();
    }

}
