// Stand-in for the IoT SDK's MatterCommandUtils: builds the "matter_command" requests that the pipelines
// send (attribute reads of the standard Matter clusters, commissioning-window and fabric commands) and
// reads their answers.
package com.calverex.sdk.matter.presenter.pipeline;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.matter.presenter.pipeline.bean.MatterFabricAttributeBean;
import com.calverex.sdk.matterlib.OnboardingPayload;
import com.calverex.sdk.matterlib.PayloadCodec;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.bean.OperationalFabricInfo;
import com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matter.onboardingpayload.DiscoveryCapability;

public enum MatterCommandUtils {
    INSTANCE;

    static final long BASIC_INFORMATION = 0x28;
    static final long NETWORK_COMMISSIONING = 0x31;
    static final long ADMINISTRATOR_COMMISSIONING = 0x3C;
    static final long OPERATIONAL_CREDENTIALS = 0x3E;

    public static volatile String currentSeqStr;
    private static int seq;

    /** A new sequence tag of a device's command (kept as the current one). */
    public static synchronized String getSeqString(String devId) {
        seq++;
        currentSeqStr = devId + "_" + seq;
        return currentSeqStr;
    }

    static JSONObject path(int endpointId, long clusterId, long attributeId) {
        JSONObject path = new JSONObject();
        path.put("endpointId", endpointId);
        path.put("clusterId", clusterId);
        path.put("attributeId", attributeId);
        return path;
    }

    public Map<String, Object> createReadCommand(JSONArray attributes) {
        Map<String, Object> command = new HashMap<>();
        command.put("command", "read_attributes");
        command.put("attributes", attributes);
        return command;
    }

    public Map<String, Object> readFabricInfoAttr() {
        return path(0, OPERATIONAL_CREDENTIALS, 1);
    }

    public Map<String, Object> readFabricInfo(boolean isFabricFiltered) {
        JSONArray attributes = new JSONArray();
        attributes.add(path(0, OPERATIONAL_CREDENTIALS, 1));
        attributes.add(path(0, OPERATIONAL_CREDENTIALS, 5));
        attributes.add(path(0, BASIC_INFORMATION, 2));
        attributes.add(path(0, BASIC_INFORMATION, 4));
        Map<String, Object> command = createReadCommand(attributes);
        command.put("fabricFiltered", isFabricFiltered);
        return command;
    }

    public Map<String, Object> readCurrentFabricIndex() {
        JSONArray attributes = new JSONArray();
        attributes.add(path(0, OPERATIONAL_CREDENTIALS, 5));
        return createReadCommand(attributes);
    }

    public Map<String, Object> getEnhancedData() {
        JSONArray attributes = new JSONArray();
        attributes.add(path(0, OPERATIONAL_CREDENTIALS, 2));
        attributes.add(path(0, OPERATIONAL_CREDENTIALS, 3));
        attributes.add(path(0, ADMINISTRATOR_COMMISSIONING, 0));
        attributes.add(path(0, NETWORK_COMMISSIONING, 1));
        return createReadCommand(attributes);
    }

    public Map<String, Object> removeFabricIndex(Integer fabricIndex) {
        Map<String, Object> command = new HashMap<>();
        command.put("command", "remove_fabric");
        command.put("fabricIndex", fabricIndex);
        return command;
    }

    public Map<String, Object> closePairWindowCommand() {
        Map<String, Object> command = new HashMap<>();
        command.put("command", "revoke_commissioning");
        return command;
    }

    public Map<String, Object> getOpenParingWindowCommand(String devId, IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode, int vendorId, int fabricIndex) {
        Map<String, Object> command = new HashMap<>();
        command.put("command", "open_commissioning_window");
        command.put("duration", passcode.duration);
        command.put("iterations", passcode.iteration);
        command.put("discriminator", passcode.discriminator);
        command.put("passcode", passcode.passcode);
        command.put("vendorId", vendorId);
        command.put("fabricIndex", fabricIndex);
        return command;
    }

    /** The basic information attributes (vendor, product, versions, serial number). */
    public JSONArray getBasicInfoData() {
        JSONArray attributes = new JSONArray();
        for (long attributeId : new long[]{1, 2, 3, 4, 7, 8, 9, 10, 15}) {
            attributes.add(path(0, BASIC_INFORMATION, attributeId));
        }
        return attributes;
    }

    public List<JSONArray> groupJSONArray(JSONArray array, int size) {
        List<JSONArray> groups = new ArrayList<>();
        for (int i = 0; i < array.size(); i += size) {
            JSONArray group = new JSONArray();
            group.addAll(array.subList(i, Math.min(i + size, array.size())));
            groups.add(group);
        }
        return groups;
    }

    public ThingMatterAttributeBasicInfo warpBaseAttributes(JSONArray attributes) {
        if (attributes == null || attributes.isEmpty()) {
            return null;
        }
        ThingMatterAttributeBasicInfo info = new ThingMatterAttributeBasicInfo();
        for (int i = 0; i < attributes.size(); i++) {
            JSONObject attribute = attributes.getJSONObject(i);
            info.attributes.put(attribute.getString("clusterId") + ":" + attribute.getString("attributeId"), attribute.get("payload"));
        }
        return info;
    }

    public MatterFabricAttributeBean parseAttributesCommand(String result, String devId) {
        MatterFabricAttributeBean bean = new MatterFabricAttributeBean();
        JSONObject data = JSON.parseObject(result).getJSONObject("data");
        JSONArray attributes = data == null ? null : data.getJSONArray("attributes");
        if (attributes == null) {
            return bean;
        }
        for (int i = 0; i < attributes.size(); i++) {
            JSONObject attribute = attributes.getJSONObject(i);
            long clusterId = attribute.getLongValue("clusterId");
            long attributeId = attribute.getLongValue("attributeId");
            Object payload = attribute.get("payload");
            if (clusterId == OPERATIONAL_CREDENTIALS && attributeId == 1 && payload instanceof JSONArray) {
                JSONArray fabrics = (JSONArray) payload;
                for (int j = 0; j < fabrics.size(); j++) {
                    JSONObject fabric = fabrics.getJSONObject(j);
                    OperationalFabricInfo info = new OperationalFabricInfo();
                    info.vendorId = fabric.getIntValue("2");
                    info.fabricId = fabric.getLongValue("3");
                    info.nodeId = fabric.getLongValue("4");
                    info.label = fabric.getString("5");
                    info.fabricIndex = fabric.getIntValue("254");
                    bean.fabricInfoList.add(info);
                }
            } else if (clusterId == OPERATIONAL_CREDENTIALS && attributeId == 2) {
                bean.supportedFabrics = toInt(payload);
            } else if (clusterId == OPERATIONAL_CREDENTIALS && attributeId == 3) {
                bean.supportedFabricsUsed = toInt(payload);
            } else if (clusterId == OPERATIONAL_CREDENTIALS && attributeId == 5) {
                bean.currentFabricIndex = toInt(payload);
            } else if (clusterId == ADMINISTRATOR_COMMISSIONING && attributeId == 0) {
                bean.windowStatus = toInt(payload) != 0;
            } else if (clusterId == BASIC_INFORMATION && attributeId == 2) {
                bean.currentDevVendorId = toInt(payload);
            } else if (clusterId == BASIC_INFORMATION && attributeId == 4) {
                bean.currentProductId = toInt(payload);
            } else if (clusterId == NETWORK_COMMISSIONING && attributeId == 1 && payload instanceof JSONArray
                    && !((JSONArray) payload).isEmpty()) {
                bean.ssidName = ((JSONArray) payload).getJSONObject(0).getString("0");
            }
        }
        return bean;
    }

    static int toInt(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The QR code of an open commissioning window. */
    public IThingMatterMultipleFabricDevice.SetupCodePayload generateSetupCodePayload(IThingMatterMultipleFabricDevice.MultipleFabricPasscode passcode) {
        OnboardingPayload payload = new OnboardingPayload();
        payload.setVendorId(passcode.vendorId);
        payload.setProductId(passcode.pid);
        payload.setVersion(passcode.version);
        payload.setCommissioningFlow(0);
        payload.setDiscoveryCapabilities(EnumSet.of(DiscoveryCapability.ON_NETWORK));
        payload.setSetupPasscode(passcode.passcode);
        payload.setDiscriminator(passcode.discriminator);
        IThingMatterMultipleFabricDevice.SetupCodePayload setupCodePayload = new IThingMatterMultipleFabricDevice.SetupCodePayload();
        setupCodePayload.qrCode = new PayloadCodec().encode(payload);
        setupCodePayload.duration = passcode.duration;
        return setupCodePayload;
    }
}
