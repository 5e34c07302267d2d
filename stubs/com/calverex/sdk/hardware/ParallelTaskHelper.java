// Stand-in for the IoT SDK's cloud requests of parallel pairing: the product of a device found by
// a scan; the stand-in cloud answers it as Business does.
package com.calverex.sdk.hardware;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean;

public class ParallelTaskHelper extends Business {
    public void queryProductInfo(String productId, String uuid, String mac,
                                 ResultListener<ConfigProductInfoBean> listener) {
        ThingApiParams params = new ThingApiParams("thing.m.product.info.get", "1.0");
        params.setSessionRequire(true);
        params.putPostData("productId", productId);
        params.putPostData("uuid", uuid);
        params.putPostData("mac", mac);
        asyncRequest(params, ConfigProductInfoBean.class, listener);
    }
}
