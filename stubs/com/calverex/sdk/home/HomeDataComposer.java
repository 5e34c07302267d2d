// Stand-in for the IoT SDK's home loader HomeDataComposer: keeps what the home requests answered
// (each home's devices, products, product reference data and standard functions; the devices'
// business properties go to DeviceBizPropMemoryCache, the home to HomeCacheManager) and composes a
// home from it.
package com.calverex.sdk.home;

import android.content.Context;

import com.calverex.sdk.home.bean.HomeResponseBean;
import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HomeDataComposer {
    private final Map<Long, Map<String, DeviceRespBean>> devices = new ConcurrentHashMap<>();
    private final Map<String, ProductBean> products = new ConcurrentHashMap<>();
    private final Map<Long, List<ProductRefBean>> productRefs = new ConcurrentHashMap<>();
    private final Map<Long, List<ProductStandardConfig>> standardConfigs = new ConcurrentHashMap<>();

    /** The context is the application's; all that the composer keeps is in memory. */
    public HomeDataComposer(Context context) {
    }

    public void parseSecondaryData(long homeId, ThingSecondaryListDataBean secondary) {
        if (secondary == null) {
            return;
        }
        productRefs.put(homeId, new ArrayList<>(secondary.getProductRefBeans()));
        standardConfigs.put(homeId, new ArrayList<>(secondary.getProductStandardConfigs()));
        DeviceBizPropMemoryCache.getInstance().put(homeId, secondary.getDeviceBizPropBeans());
    }

    public void composeHomeBean(ThingListDataBean list, ThingSecondaryListDataBean secondary,
                                ValueCallback<HomeBean> callback) {
        HomeResponseBean response = list.getHomeResponseBean();
        long homeId = response == null ? 0 : response.getGid();
        keep(homeId, list);
        HomeBean home = response == null ? new HomeBean() : HomeBeanConverter.toHomeBean(response);
        if (response != null) {
            HomeCacheManager.getInstance().put(response);
        }
        List<DeviceBean> deviceBeans = new ArrayList<>();
        for (DeviceRespBean device : list.getDeviceRespBeen()) {
            deviceBeans.add(toDeviceBean(device));
        }
        home.setDeviceList(deviceBeans);
        if (callback != null) {
            callback.onSuccess(home);
        }
    }

    public void composeDeviceList(ThingListDataBean list, ThingSecondaryListDataBean secondary,
                                  ValueCallback<Boolean> callback) {
        HomeResponseBean response = list.getHomeResponseBean();
        keep(response == null ? 0 : response.getGid(), list);
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void saveHomeDevToLocalCache(long homeId, DeviceRespBean device, ProductBean product) {
        if (device != null && device.getDevId() != null) {
            homeDevices(homeId).put(device.getDevId(), device);
        }
        if (product != null && product.getId() != null) {
            products.put(product.getId(), product);
        }
    }

    public void clearDeviceCache(long homeId, String devId) {
        if (devId != null) {
            homeDevices(homeId).remove(devId);
        }
    }

    /** The home's product reference data of the products asked for (all with none asked for). */
    public void getProductRefList(ArrayList<String> productIds, long homeId,
                                  IThingDataCallback<ArrayList<ProductRefBean>> callback) {
        ArrayList<ProductRefBean> result = new ArrayList<>();
        List<ProductRefBean> refs = productRefs.get(homeId);
        if (refs != null) {
            for (ProductRefBean ref : refs) {
                if (productIds == null || productIds.isEmpty() || productIds.contains(ref.getProductId())) {
                    result.add(ref);
                }
            }
        }
        callback.onSuccess(result);
    }

    public void getStandardProductConfigList(long homeId, IThingDataCallback<ArrayList<ProductStandardConfig>> callback) {
        List<ProductStandardConfig> configs = standardConfigs.get(homeId);
        callback.onSuccess(configs == null ? new ArrayList<>() : new ArrayList<>(configs));
    }

    private Map<String, DeviceRespBean> homeDevices(long homeId) {
        return devices.computeIfAbsent(homeId, id -> new ConcurrentHashMap<>());
    }

    private void keep(long homeId, ThingListDataBean list) {
        Map<String, DeviceRespBean> home = homeDevices(homeId);
        home.clear();
        for (DeviceRespBean device : list.getDeviceRespBeen()) {
            if (device.getDevId() != null) {
                home.put(device.getDevId(), device);
            }
        }
        for (ProductBean product : list.getProductBeen()) {
            if (product.getId() != null) {
                products.put(product.getId(), product);
            }
        }
    }

    private DeviceBean toDeviceBean(DeviceRespBean device) {
        DeviceBean bean = new DeviceBean();
        bean.setDevId(device.getDevId());
        bean.setProductId(device.getProductId());
        bean.setProductVer(device.getProductVer());
        bean.setOwnerId(device.getOwnerId());
        bean.setCloudOnline(device.isCloudOnline());
        bean.setDeviceBizPropBean(device.getDeviceBizPropBean());
        if (device.getProductId() != null) {
            bean.setProductBean(products.get(device.getProductId()));
        }
        return bean;
    }
}
