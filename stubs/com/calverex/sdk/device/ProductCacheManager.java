// Stand-in for the IoT SDK's ProductCacheManager: products by id and version, read from the device
// plug-in's cache (the stand-in cloud keeps no product catalogue, so none is found there).
package com.calverex.sdk.device;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.bean.ProductBean;

public class ProductCacheManager {
    private static final String SEPARATOR = "@";
    private static final ProductCacheManager INSTANCE = new ProductCacheManager();

    public static ProductCacheManager getInstance() {
        return INSTANCE;
    }

    public static String getProductKey(String productId, String productVer) {
        return productId + SEPARATOR + productVer;
    }

    public ProductBean getProductBean(String key) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        int at = key == null ? -1 : key.lastIndexOf(SEPARATOR);
        if (plugin == null || at < 0) {
            return null;
        }
        return plugin.getThingSmartDeviceInstance().getProductBeanByVer(key.substring(0, at), key.substring(at + 1));
    }
}
