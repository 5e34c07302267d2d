/*
 * Takes the node id allocated for one discovered device and starts PASE with it. On success it
 * sets the CAT choice on the NOC chain issuer, stores the node id in the shared DiscoveryResult,
 * and starts the commission controller with a PairCallback attached. On an allocation failure it
 * hands the error to the connector's establish-error path.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.model.bean.MatterNodeId;
import com.calverex.sdk.matter.presenter.MatterNocChainIssuer;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matter.util.CountdownUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.PASEParameters;

import java.util.Arrays;

public class NodeIdCallback implements IThingDataCallback<MatterNodeId> {
    public final MatterDeviceConnector connector;
    public final DiscoveryResult result;
    public final SetupPayload payload;

    public NodeIdCallback(MatterDeviceConnector connector, DiscoveryResult result, SetupPayload payload) {
        this.connector = connector;
        this.result = result;
        this.payload = payload;
    }

    @Override
    public void onSuccess(MatterNodeId matterNodeId) {
        L.d("thing_matter_pair ", "matterNodeId " + matterNodeId.nodeId + " cats " + Arrays.toString(matterNodeId.cats));
        // Once the countdown has timed out the allocated id is ignored, and no PASE session is
        // started.
        if (CountdownUtil.INSTANCE.isTimeout()) {
            return;
        }
        CertifiedUtil.logTimeConsumed(MatterDeviceConnector.LOG_TAG, "apply node id success");
        // Whether CATs are used follows isBleGatewayOrNodeReuse. The CAT values are set either
        // way.
        boolean shouldUseCat = MatterCommonUtil.isBleGatewayOrNodeReuse(result);
        if (shouldUseCat) {
            L.d("thing_matter_pair ", "gateway device use CATs");
            MatterNocChainIssuer.INSTANCE.shouldUseCat();
        } else {
            L.d("thing_matter_pair ", "not gateway device not use CATs");
            MatterNocChainIssuer.INSTANCE.shouldNotUseCat();
        }
        MatterNocChainIssuer.INSTANCE.setCats(matterNodeId.cats);
        long nodeId = matterNodeId.nodeId;
        // Stored on the shared result, which PairCallback later reads and checkDevice copies into
        // the ConnectResult.
        result.nodeId = nodeId;
        String gwId = connector.builder.getGwId();
        PASEParameters paseParameters = new PASEParameters.PASEParametersBuilder()
                .setupPinCode(payload.setupPinCode).discoveryResult(result).gwId(gwId).build();
        PairCallback pairCallback = new PairCallback(this, nodeId);
        MatterCommissionController controller = MatterCommissionController.getInstance();
        // The callback is set before startPase so that the PASE outcome reaches this node id's
        // PairCallback.
        controller.setCallback(pairCallback);
        controller.startPase(paseParameters);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        L.w(MatterDeviceConnector.LOG_TAG, "[applyNodeId mNSD] Cloud distribution node id fail " + errorMessage);
        String rspThingPermissionDenied = "PERMISSION_DENIED";
        String msgThingPermissionDenied = "没权限";
        // Either a PERMISSION_DENIED code or a message containing the given text is reported as
        // 3063; every other code is passed on unchanged.
        if (TextUtils.equals(rspThingPermissionDenied, errorCode) || errorMessage.contains(msgThingPermissionDenied)) {
            errorCode = "3063";
        }
        connector.onEstablishError(errorCode, errorMessage);

    }
}
