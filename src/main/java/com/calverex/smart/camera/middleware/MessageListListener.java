/*
 * Handles the reply to an alarm detection message list request. On success it parses the "datas"
 * string into CameraMessageBean objects and, for messages that need an encryption key, tags each
 * attachment reference with "@" plus the key suffix given at construction. It then passes the list
 * to the holder's callback. A failure reports either the server's code and message or a fixed
 * fallback.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;

import java.util.List;

public final class MessageListListener implements Business.ResultListener {
    public final SecretKeyCallback holder;
    public final String keySuffix;

    public MessageListListener(SecretKeyCallback holder, String keySuffix) {
        this.holder = holder;
        this.keySuffix = keySuffix;
    }

    @Override
    public final void onFailure(BusinessResponse bizResponse, Object bizResult, String apiName) {
        JSONObject jSONObject = (JSONObject) bizResult;
        String errorCode = String.valueOf(-1301);
        String errorMsg = "getAlarmDetectionMessageList error";
        // With no response object the fallback is code "-1301" and the fixed message; otherwise
        // both come from the server response, even if they are null.
        if (bizResponse != null) {
            errorCode = bizResponse.getErrorCode();
            errorMsg = bizResponse.getErrorMsg();
        }
        this.holder.callback.onError(errorCode, errorMsg);
    }

    @Override
    public final void onSuccess(BusinessResponse bizResponse, Object bizResult, String apiName) {
        JSONObject jSONObject = (JSONObject) bizResult;
        List parseArray = null;
        try {
            // A null result, a missing "datas" or bad JSON is swallowed here, leaving parseArray
            // null, and that null is still delivered to onSuccess below.
            parseArray = JSON.parseArray(jSONObject.getString("datas"), CameraMessageBean.class);
        } catch (Exception e) {
        }
        if (parseArray != null && parseArray.size() > 0) {
            for (CameraMessageBean cameraMessageBean : (List<CameraMessageBean>) parseArray) {
                // Encrypted attachments get the key suffix appended after '@'
                if (cameraMessageBean.isNeedPullEncKey()) {
                    String attachPics = cameraMessageBean.getAttachPics();
                    // A reference that already has '@' is left alone, so the suffix is never
                    // appended twice: with suffix "k1", "a.jpg" becomes "a.jpg@k1", while
                    // "a.jpg@k0" is unchanged.
                    if (!attachPics.contains("@")) {
                        cameraMessageBean.setAttachPics(attachPics + "@" + keySuffix);
                    }
                    String[] attachVideos = cameraMessageBean.getAttachVideos();
                    int i = 0;
                    if (attachVideos != null) {
                        // Entries are rewritten in the array the getter returns, with no setter
                        // call, unlike attachPics above.
                        for (int i2 = 0; i2 < attachVideos.length; i2++) {
                            if (!attachVideos[i2].contains("@")) {
                                attachVideos[i2] = attachVideos[i2] + "@" + keySuffix;
                            }
                        }
                    }
                    String[] attachAudios = cameraMessageBean.getAttachAudios();
                    if (attachAudios != null) {
                        // Reuses i, still 0 from its declaration, as the audio index; the video
                        // loop used its own counter.
                        while (i < attachAudios.length) {
                            if (!attachAudios[i].contains("@")) {
                                attachAudios[i] = attachAudios[i] + "@" + keySuffix;
                            }
                            i++;
                        }
                    }
                }
            }
        }
        // An empty list is delivered as it is, and messages without the key flag are passed on
        // untouched.
        this.holder.callback.onSuccess(parseArray);
    }
}
