/*
 * Sends a Matter command for one device through a chain of transports, moving to the next one
 * whenever a transport cannot deliver. publishCommand2 skips a link that reports itself
 * unavailable. Otherwise it builds the request JSON, starts a ten-second TimeoutTimer and passes
 * the request to the subclass's sendCommand with a PublishCallback. A timeout or an error moves
 * the same command to nextPipeline, and the last link reports error 3027. Replies routed through
 * handleResultData are checked for a success flag, and their TLV attribute payloads are rewritten
 * as JSON when isThingWifiMatter holds for the device.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.presenter.pipeline.MatterCommandUtils;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.NocChainInfo;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.Map;

public abstract class BasePipeline {

    public static final String TAG = "matter ThingPipeline";

    public static final long TIMEOUT_MS = 10 * 1000; // 10 seconds

    public final ThingMatterDeviceBean deviceBean;
    public String deviceId;

    /**
     * Link tried when this one is unavailable, times out or fails; null marks the end of the
     * chain, where the caller gets error 3027.
     */
    public BasePipeline nextPipeline;

    /**
     * Temporary storage for publish callback
     */
    public IThingDataCallback<String> publishCallback;

    public BasePipeline(String deviceId) {
        this.deviceId = deviceId;
        this.deviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(deviceId);
    }

    public abstract int getPipelineType();

    public abstract boolean isAvailable();

    public abstract String getPipelineName();

    public abstract void sendCommand(String cmd, JSONObject data, IThingDataCallback<String> callback);

    /**
     * Formats the cached numeric node id as 16 zero-padded lowercase hex digits, e.g. 255 becomes
     * 00000000000000ff; null when the cache has no bean.
     */
    public static String getMatterNodeId(String devId) {
        ThingMatterDeviceBean matterDeviceBean;
        matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
        if (matterDeviceBean != null) {
            return String.format("%016x", matterDeviceBean.getNodeId());
        }
        return null;
    }

    /**
     * Unlike getMatterNodeId, returns the node id string from ModuleBusiness's response bean as
     * is, or null when no bean is found.
     */
    public static String getNodeId(String devId) {
        DeviceRespBean deviceRespBean;
        deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
        if (deviceRespBean != null) {
            return deviceRespBean.getNodeId();
        }
        return null;
    }

    public void publishCommand2(String command, Map<String, Object> commands, final IThingDataCallback<String> callback) {
        if (isAvailable()) {
            L.i(TAG, "publishCommand() called with: commands = [" + commands + "], pipeline = [" + getPipelineName() + "]");
            // The timer races the reply: unless a PublishCallback result cancels it within
            // TIMEOUT_MS, the same command and map go to the next link, or error 3027 is returned
            // at the end of the chain.
            TimeoutTimer timer = new TimeoutTimer();
            timer.setTimeout(TIMEOUT_MS);
            timer.setOnTimeout(new TimeoutTimer.TimeoutListener() {
                @Override
                public void onTimeout() {
                    BasePipeline nextPipeLine = nextPipeline;
                    if (nextPipeLine != null) {
                        nextPipeLine.publishCommand2(command, commands, callback);
                    } else if (callback != null) {
                        L.w(TAG, "The all pipeline unavailable");
                        callback.onError("3027", "The all pipeline unavailable.");
                    }
                }
            });
            // Kept in a field, so each publish on this instance replaces the previous callback; it
            // holds the timer so that a reply can cancel it.
            publishCallback = new PublishCallback(this, timer, command, commands, callback);

            JSONObject data = buildCommandJson(command, (Map<String, Object>) commands);

            L.i(TAG, "publishCommand: [" + getPipelineName() + "] data = " + data);

            sendCommand(command, data, publishCallback);

        } else {
            // An unavailable link forwards at once, without building JSON or starting a timer.
            L.i(TAG, "publishCommand: [" + getPipelineName() + "] not available, nextPipeLine = " + (nextPipeline != null ? nextPipeline.getPipelineName() : null));
            final BasePipeline nextPipeLine = nextPipeline;
            if (nextPipeLine != null)
                nextPipeLine.publishCommand2(command, commands, callback);
            else if (callback != null) {
                L.w(TAG, "The all pipeline unavailable. ");
                callback.onError("3027", "The all pipeline unavailable");
            }
        }
    }

    /**
     * Starts from the main controller's node id and replaces it only when MatterKVUtils holds a
     * NocChainInfo for the device whose fabricId differs from the main fabric id; a missing entry,
     * an entry that parses to null, or a matching fabric all keep the main id.
     */
    public final long getSpaceNodeId(String devId) {
        String value = MatterKVUtils.getValue(devId);
        final long mainNodeId = MatterControllerManager.getInstance().getNodeId();
        if (!TextUtils.isEmpty(value)) {
            NocChainInfo nocChainInfo = JSON.parseObject(value, NocChainInfo.class);
            if (nocChainInfo == null) {
                L.w(TAG, "NocChainInfo is empty,devId is: " + devId);
                return mainNodeId;
            } else {
                final long mainFabricId = MatterControllerManager.getInstance().getFabricId();
                L.i(TAG, "nocChainInfo.fabricId: " + nocChainInfo.fabricId + "  mainFabricId is: " + mainFabricId);
                if (nocChainInfo.fabricId == mainFabricId) {
                    return mainNodeId;
                } else {
                    return nocChainInfo.nodeId;
                }
            }
        } else {
            L.i(TAG, "MatterKVUtils not contains " + devId);
            return mainNodeId;
        }
    }

    /**
     * Writes seq, spaceNodeId and vendorId, and for sub-devices also matterNodeId and nodeId, into
     * the caller's own map, then wraps it as {reqType, data}. On fallback the next link reuses
     * that map and writes these keys again, so seq is fetched anew.
     */
    @NonNull
    public final JSONObject buildCommandJson(String command, Map<String, Object> commands) {
        if (ModuleBusiness.INSTANCE.isSubDevice(deviceId)) {
            String matterNodeId = getMatterNodeId(deviceId);
            String nodeId = getNodeId(deviceId);
            commands.put("matterNodeId", matterNodeId);
            commands.put("nodeId", nodeId);
        }
        commands.put("seq", MatterCommandUtils.getSeqString(deviceId));
        commands.put("spaceNodeId", getSpaceNodeId(deviceId));
        commands.put("vendorId", MatterControllerManager.getCsaVid());

        JSONObject data = new JSONObject();
        data.put("reqType", command);
        data.put("data", commands);
        return data;
    }

    /**
     * Expects {data: {command, success}}. An empty result or a missing data object returns without
     * calling the callback. success false gives error 3999 with the command name, and a missing
     * success key unboxes null and also ends as 3999 in the catch.
     */
    public final void handleResultData(String result, IThingDataCallback<String> callback) {
        if (TextUtils.isEmpty(result)) {
            L.i(TAG, "dealResultData result is empty");
            return;
        }
        try {
            L.i(TAG, "dealResultData result: " + result);
            JSONObject resultJson = JSON.parseObject(result);
            JSONObject dataJson = resultJson.getJSONObject("data");
            if (dataJson == null) {
                L.d(TAG, "dealResultData dataJson is null");
                return;
            }
            String command = dataJson.getString("command");
            boolean success = dataJson.getBoolean("success");
            if (!success) {
                if (callback != null) {
                    callback.onError("3999", "command error: " + command);
                }
                return;
            }
            //1.tlv to json
            DeviceRespBean bean = ModuleBusiness.INSTANCE.getDeviceRespBean(deviceId);
            if (bean != null && ModuleBusiness.INSTANCE.isThingWifiMatter(bean)) {
                result = convertTlvAttributes(result);
            }

            //2.call back
            if (callback != null) {
                callback.onSuccess(result);
            }
        } catch (Throwable e) {
            L.w(TAG, "command error " + e);
            if (callback != null) {
                callback.onError("3999", "command error " + e);
            }
        }
    }

    /**
     * Converts every entry of data.attributes and re-serializes the reply. If any entry lacks
     * payloadTLV, the original string is returned, and conversions already applied to the parsed
     * copy are dropped. A reply without attributes is only re-serialized.
     */
    public final String convertTlvAttributes(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        JSONObject dataJson = jsonObject.getJSONObject("data");

        if (dataJson.containsKey("attributes")) {
            JSONArray attributes = dataJson.getJSONArray("attributes");
            JSONArray newAttributes = new JSONArray();
            for (int i = 0; i < attributes.size(); i++) {
                JSONObject attribute = attributes.getJSONObject(i);
                if (!attribute.containsKey("payloadTLV"))
                    return result;

                convertTlvPayload(attribute);

                newAttributes.add(attribute);
            }
            dataJson.remove("attributes");
            dataJson.put("attributes", newAttributes);
        }
        return jsonObject.toJSONString();
    }

    /**
     * Turns payloadTLV into JSON and reads the list under value.1. Errors are only logged, so the
     * attribute can be left unchanged or with payloadTLV already removed.
     */
    public final void convertTlvPayload(JSONObject jsonObject) {
        try {
            String payloadTLV = jsonObject.getString("payloadTLV");
            String payloadTlvJson = ThingMatterController.INSTANCE.convertTLVToJson(payloadTLV);
            L.d(TAG, "convertTLVToJson: " + payloadTlvJson);

            JSONArray jsonArray = JSON.parseObject(payloadTlvJson)
                    .getJSONObject("value").getJSONArray("1");
            jsonObject.remove("payloadTLV");

            // A single element is either a status entry, whose code sits at 0.1.0, or a data entry
            // whose value at 1.2 becomes payload.
            if (jsonArray.size() == 1) {
                JSONObject object = jsonArray.getJSONObject(0);
                if (object.containsKey("0")) {
                    int statusCode = object.getJSONObject("0").getJSONObject("1").getIntValue("0");
                    jsonObject.put("code", statusCode);
                } else {
                    Object payload = object.getJSONObject("1").get("2");
                    jsonObject.put("payload", payload);
                }
                return;
            }

            JSONArray payloadArray = new JSONArray();
            int index = 0; // valid index
            // Several elements fold into one payload array that skips nulls and empty arrays; e.g.
            // values 7, [], 9 give [7, 9]. An empty list also takes this path and yields an empty
            // payload.
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                Object payloadValue = object.getJSONObject("1").get("2");
                if (payloadValue instanceof JSONArray && ((JSONArray) payloadValue).size() == 0)
                    continue;
                if (payloadValue != null) {
                    payloadArray.add(index, payloadValue);
                    index++;
                }
            }
            jsonObject.put("payload", payloadArray);
        } catch (Throwable e) {
            L.e(TAG, "convertTLVtoPayload: " + e);
        }
    }
}
