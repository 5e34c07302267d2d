// Stand-in for the IoT SDK's NocRequest: asks the cloud to sign a node's operational certificate (through
// Business, which the stand-in cloud does not serve).
package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.bean.FabricInfo;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

public class NocRequest extends Business {
    public void generateNoc(long ownerId, long nodeId, int type, String csr, boolean useCat, ResultListener<FabricInfo> listener) {
        ThingApiParams params = new ThingApiParams("matter.fabric.noc.generate", "1.0");
        params.putPostData("ownerId", ownerId);
        params.putPostData("nodeId", nodeId);
        params.putPostData("type", type);
        params.putPostData("csr", csr);
        params.putPostData("useCat", useCat);
        asyncRequest(params, FabricInfo.class, listener);
    }
}
