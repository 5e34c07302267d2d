/*
 * Result listener for the cloud-secret request that RecordFragmentsCallback starts when a day's
 * playback data references records needing keys. It keeps the owning RecordFragmentsCallback and
 * the raw playback JSON, and ends that request chain by calling the same delegate with the outer
 * camera's session id. It is only constructed on a path where that delegate is non-null.
 */
package com.calverex.smart.camera.ipccamerasdk;

import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.utils.chaos.L;

public final class IPCThingP2PCamera$RecordFragmentsCallback$CloudSecretsCallback implements Business.ResultListener {
    public final IPCThingP2PCamera$RecordFragmentsCallback outer;
    public final String playbackData;

    public IPCThingP2PCamera$RecordFragmentsCallback$CloudSecretsCallback(IPCThingP2PCamera$RecordFragmentsCallback recordFragmentsCallback, String playbackData) {
        this.outer = recordFragmentsCallback;
        this.playbackData = playbackData;
    }

    @Override
    public final void onFailure(BusinessResponse businessResponse, Object bizResult, String apiName) {
        JSONArray jsonArray = (JSONArray) bizResult;
        try {
            L.i("IPCThingP2PCamera", this.outer.outer.mDevID + " getCloudSecretsByUUID onFailure");
            IPCThingP2PCamera$RecordFragmentsCallback recordFragmentsCallback = this.outer;
            // The failure code handed to the delegate is the fixed value 10006, whatever the
            // business response contained.
            recordFragmentsCallback.delegateCallBack.onFailure(recordFragmentsCallback.outer.sessionId, 0, Integer.parseInt("10006"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(BusinessResponse businessResponse, Object bizResult, String apiName) {
        JSONArray jsonArray = (JSONArray) bizResult;
        L.i("IPCThingP2PCamera", this.outer.outer.mDevID + " getCloudSecretsByUUID onSuccess " + jsonArray);
        // The delegate receives the playback data filtered against the returned secrets, not the
        // original string, and the secrets are then stored on the camera through
        // setPlaybackEncryption.
        String filteredStr = this.outer.outer.filterUsablePlaybackData(this.playbackData, jsonArray);
        this.outer.outer.setPlaybackEncryption(jsonArray);
        IPCThingP2PCamera$RecordFragmentsCallback recordFragmentsCallback = this.outer;
        recordFragmentsCallback.delegateCallBack.onSuccess(recordFragmentsCallback.outer.sessionId, 0, filteredStr);
    }
}
