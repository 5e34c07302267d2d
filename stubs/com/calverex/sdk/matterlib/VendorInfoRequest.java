// Stand-in for the IoT SDK's VendorInfoRequest: asks the cloud for Matter vendors' names (through Business,
// which the stand-in cloud does not serve).
package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.model.bean.VendorInfo;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

import java.util.ArrayList;

public class VendorInfoRequest extends Business {
    public void getVendorInfo(ArrayList<Integer> vendorIds, ResultListener<ArrayList<VendorInfo>> listener) {
        ThingApiParams params = new ThingApiParams("matter.vendor.info", "1.0");
        params.putPostData("vendorIds", vendorIds);
        asyncArrayList(params, VendorInfo.class, listener);
    }
}
