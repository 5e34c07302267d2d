// Stand-in for the IoT SDK's home loader PanelInfoLoader: asks the cloud for the control-panel
// information of a home's products (HomeDeviceBusiness.getProductPanelInfos).
package com.calverex.sdk.home;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PanelInfoLoader {

    public void loadPanelInfo(long homeId, List<ProductBean> products,
                              IThingDataCallback<List<ProductPanelInfoBean>> callback) {
        List<String> productIds = new ArrayList<>();
        for (ProductBean product : products) {
            productIds.add(product.getId());
        }
        new HomeDeviceBusiness().getProductPanelInfos(homeId, productIds,
                new Business.ResultListener<ArrayList<ProductPanelInfoBean>>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, ArrayList<ProductPanelInfoBean> result, String apiName) {
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, ArrayList<ProductPanelInfoBean> result, String apiName) {
                        callback.onSuccess(result);
                    }
                });
    }
}
