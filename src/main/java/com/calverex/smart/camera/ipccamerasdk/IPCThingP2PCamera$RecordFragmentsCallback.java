/*
 * Handles the response to a request for one day's recorded fragments and turns it into a single
 * success or failure on the caller's OperationDelegateCallBack. A non-negative type means the
 * request worked; the content is then classified by its record count, and when records need
 * decryption keys the final answer is deferred to a CloudSecretsCallback. The day key is recorded
 * on the camera on success and cleared on failure, and every response is reported through
 * uploadCameraLog.
 */
package com.calverex.smart.camera.ipccamerasdk;

import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.middleware.LogAppender;
import com.calverex.smart.camera.utils.chaos.L;

import java.util.List;
import java.util.Map;

public final class IPCThingP2PCamera$RecordFragmentsCallback implements ThingBaseCallback {
    public final IPCThingP2PCamera outer;
    public final String dayKey;
    public final OperationDelegateCallBack delegateCallBack;

    public IPCThingP2PCamera$RecordFragmentsCallback(IPCThingP2PCamera iPCThingP2PCamera, String dayKey, OperationDelegateCallBack operationDelegateCallBack) {
        this.outer = iPCThingP2PCamera;
        this.dayKey = dayKey;
        this.delegateCallBack = operationDelegateCallBack;
    }

    @Override
    public final void onResponse(String content, int type) {
        if (type >= 0) {
            L.i("IPCThingP2PCamera", this.outer.mDevID + " getRecordFragmentsByDay onSuccess " + content);
            // The day key is stored even when no delegate is set, in which case the content is not
            // parsed at all.
            this.outer.mDayKey = this.dayKey;
            if (this.delegateCallBack != null) {
                try {
                    // A count of 0 passes the content through unchanged, a negative count is
                    // itself the error code, and a positive count needs the pre-parse below.
                    int ret = this.outer.parsePlaybackDataCount(content);
                    if (ret == 0) {
                        this.delegateCallBack.onSuccess(this.outer.sessionId, 0, content);
                    } else if (ret < 0) {
                        this.delegateCallBack.onFailure(this.outer.sessionId, 0, ret);
                    } else {
                        Map cloudMap = this.outer.preParsePlaybackData(content);
                        if (cloudMap == null) {
                            this.delegateCallBack.onFailure(this.outer.sessionId, 0, -1450);
                        } else {
                            // A missing uuids list or isAllDataNoEncrypt entry throws here and
                            // ends in the -1450 failure of the catch block.
                            List uuids = (List) cloudMap.get("uuids");
                            boolean isAllDataNoEncrypt = ((Boolean) cloudMap.get("isAllDataNoEncrypt")).booleanValue();
                            // Example: records referencing one uuid start the asynchronous secret
                            // lookup and return without notifying; with no uuids, the content is
                            // passed through only if every record is unencrypted, otherwise -1451
                            // is reported.
                            if (uuids.size() != 0) {
                                this.outer.getCloudSecretsByUUID(uuids, new IPCThingP2PCamera$RecordFragmentsCallback$CloudSecretsCallback(this, content));
                            } else if (!isAllDataNoEncrypt) {
                                this.delegateCallBack.onFailure(this.outer.sessionId, 0, -1451);
                            } else {
                                this.delegateCallBack.onSuccess(this.outer.sessionId, 0, content);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.delegateCallBack.onFailure(this.outer.sessionId, 0, -1450);
                }
            }
        } else {
            LogAppender.appendAndLog(new StringBuilder(), this.outer.mDevID, " getRecordFragmentsByDay onFailure ===", type,
                    "IPCThingP2PCamera");
            OperationDelegateCallBack operationDelegateCallBack = this.delegateCallBack;
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(this.outer.sessionId, 0, type);
            }
            // Cleared after notifying, so a delegate reading mDayKey inside onFailure still sees
            // the value that was there before.
            this.outer.mDayKey = null;
        }
        // Runs for both branches and before any cloud-secret request completes, so the upload
        // always carries the fragment query's own type code.
        StateServiceUtil.uploadCameraLog(type, "SDRecordFragment");
    }
}
