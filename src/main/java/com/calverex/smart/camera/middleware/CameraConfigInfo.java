/*
 * Supplies a device's camera capabilities from a CameraInfoBean cached as JSON in per-device
 * shared preferences. The constructor parses that cached JSON once into cameraInfo. Most getters
 * answer from that snapshot and fall back to -1, 0, an empty string, null or false when nothing
 * could be parsed. The playback flags instead read the separately stored localStorage integer from
 * preferences. queryCameraConfig gets a config from the server, or a built-in one for SDK provider
 * 9, and saveCameraInfo writes it to preferences. Because cameraInfo is final, a save reaches the
 * snapshot-based getters only in instances created afterwards, while the playback flags see it at
 * once.
 */
package com.calverex.smart.camera.middleware;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.ICameraConfigInfo;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.base.log.ThingCameraL;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoSplitInfo;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.calverex.smart.camera.ipccamerasdk.utils.CameraConstant;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.SDKSharePreferencesUtil;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public final class CameraConfigInfo implements ICameraConfigInfo {
    public final CameraInfoBean cameraInfo;
    public final String deviceId;
    /**
     * Preferences scoped to deviceId. They hold camera_config_info, the call-mode and
     * hardware-capability entries, camera_video_clarity, video_num and localStorage.
     */
    public final SDKSharePreferencesUtil sharedPrefs;

    public CameraConfigInfo(String deviceId) {
        this.deviceId = deviceId;
        this.sharedPrefs = new SDKSharePreferencesUtil(MiddlewareUtils.getContext(), deviceId);
        CameraInfoBean cameraInfoBean = null;
        // Any failure in reading, parsing or logging is caught and leaves cameraInfoBean null, so
        // construction does not throw for a missing or corrupt cache.
        try {
            String stringValue = this.sharedPrefs.getStringValue("camera_config_info", "");
            cameraInfoBean = JSON.parseObject(stringValue, CameraInfoBean.class);
            L.e("CameraConfigInfo", stringValue + " " + cameraInfoBean.toString());
        } catch (Exception e) {
            L.e("CameraConfigInfo", e.toString());
        }
        // Assigned once after the try, so the final field is set on every path.
        this.cameraInfo = cameraInfoBean;
    }

    public void saveCameraInfo(CameraInfoBean cameraInfoBean) {
        int callMode;
        int hardwareCapability;
        int hardwareCapabilityCount;
        // Null input is ignored and nothing is written.
        if (cameraInfoBean == null) {
            return;
        }
        // This reads the stored first call mode, not a count. A value of -1, whether the entry is
        // absent or was written for an empty list, lets the block below run again.
        int callModeCount = this.sharedPrefs.getIntValue("callmode", -1);
        // Hardware capability is saved only together with call modes. A bean whose audio
        // attributes lack a call-mode list leaves all four entries untouched.
        if (callModeCount == -1 && cameraInfoBean.getAudioAttributes() != null && cameraInfoBean.getAudioAttributes().getCallMode() != null) {
            // For callMode [1, 2] this stores callmode 1 and callmode_count 2. An empty list
            // stores -1 for both.
            if (cameraInfoBean.getAudioAttributes().getCallMode().size() > 0) {
                int firstCallMode = cameraInfoBean.getAudioAttributes().getCallMode().get(0).intValue();
                callModeCount = cameraInfoBean.getAudioAttributes().getCallMode().size();
                callMode = firstCallMode;
            } else {
                callModeCount = -1;
                callMode = -1;
            }
            // Same first-element-plus-size scheme, with -1 for both when the list is missing or
            // empty. For example, [1] gives hardwareCapability 1 and count 1.
            if (cameraInfoBean.getAudioAttributes().getHardwareCapability() != null && cameraInfoBean.getAudioAttributes().getHardwareCapability().size() > 0) {
                int capabilityCount = cameraInfoBean.getAudioAttributes().getHardwareCapability().size();
                hardwareCapability = cameraInfoBean.getAudioAttributes().getHardwareCapability().get(0).intValue();
                hardwareCapabilityCount = capabilityCount;
            } else {
                hardwareCapability = -1;
                hardwareCapabilityCount = -1;
            }
            this.sharedPrefs.putIntValue("callmode", callMode);
            this.sharedPrefs.putIntValue("callmode_count", callModeCount);
            this.sharedPrefs.putIntValue("hardwareCapability", hardwareCapability);
            this.sharedPrefs.putIntValue("hardwareCapability_count", hardwareCapabilityCount);
        }
        // Clarity is seeded only once, so a value already stored is not replaced by the bean's
        // clarity. video_num, localStorage and the full JSON below are overwritten on every call.
        if (this.sharedPrefs.getIntValue("camera_video_clarity", -1) == -1) {
            this.sharedPrefs.putIntValue("camera_video_clarity", cameraInfoBean.getVedioClarity());
        }
        this.sharedPrefs.putIntValue("video_num", cameraInfoBean.getVideoNum());
        this.sharedPrefs.putIntValue("localStorage", cameraInfoBean.getLocalStorage());
        // This JSON is what the constructor of a later instance for this device reads back.
        this.sharedPrefs.putStringValue("camera_config_info", JSON.toJSONString(cameraInfoBean));
    }

    @Override
    public ThingVideoSplitInfo getCameraVideoSegmentationModel() {
        try {
            // A null anywhere along this chain (unknown device, missing product reference or
            // config metas) or a non-String value throws here and is caught below, giving null.
            String str = (String) ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(this.deviceId).getProductRefBean().getConfigMetas().get("ipc_video_split");
            L.i("CameraConfigInfo", "ipc_split_video_info :" + str);
            if (!TextUtils.isEmpty(str)) {
                // The ipc_split_video_info field of the meta JSON is read as a string and parsed a
                // second time into ThingVideoSplitInfo.
                return JSON.parseObject(JSON.parseObject(str).getString("ipc_split_video_info"), ThingVideoSplitInfo.class);
            }
        } catch (Exception e) {
            L.e("CameraConfigInfo", "ipc_split_video_info invalid");
            e.printStackTrace();
        }
        L.d("CameraConfigInfo", "parseVideoSplitInfo null");
        return null;
    }

    @Override
    public int getDefaultDefinition() {
        CameraInfoBean cameraInfoBean = this.cameraInfo;
        if (cameraInfoBean != null) {
            return cameraInfoBean.getVedioClarity();
        }
        return -1;
    }

    /**
     * Returns -1 when the config, audio attributes or call-mode list is missing or empty; otherwise the
     * first listed mode.
     */
    @Override
    public int getDefaultTalkBackMode() {
        CameraInfoBean cameraInfoBean = this.cameraInfo;
        if (cameraInfoBean == null) {
            return -1;
        }
        CameraInfoBean.AudioAttributes audioAttributes = cameraInfoBean.getAudioAttributes();
        if (audioAttributes == null || audioAttributes.getCallMode() == null || audioAttributes.getCallMode().isEmpty()) {
            return -1;
        }
        return audioAttributes.getCallMode().get(0).intValue();
    }

    @Override
    public int getMaxScaleFactor() {
        CameraInfoBean cameraInfoBean = this.cameraInfo;
        if (cameraInfoBean != null) {
            // Falls back to 0 rather than the -1 used by the other numeric getters.
            return cameraInfoBean.getMaxZoomInTimes();
        }
        return 0;
    }

    @Override
    public String getRawDataJsonStr() {
        // Re-serialises the snapshot, so the text can differ in field order from what was cached.
        return this.cameraInfo != null ? JSON.toJSONString(this.cameraInfo) : "";
    }

    @Override
    public List<Integer> getSupportPlaySpeedList() {
        // Returns null, not an empty list, when no config was loaded.
        ArrayList<Integer> arrayList = null;
        if (this.cameraInfo != null) {
            arrayList = new ArrayList<>();
            int localStorage = this.cameraInfo.getLocalStorage();
            // Each set bit of localStorage adds one value in ascending order, and 1 is always
            // present. For example, localStorage 0x300 gives [0, 1, 3] and 0 gives [1].
            if ((0x100 & localStorage) != 0) {
                arrayList.add(0);
            }
            arrayList.add(1);
            if ((0x200 & localStorage) != 0) {
                arrayList.add(3);
            }
            if ((0x400 & localStorage) != 0) {
                arrayList.add(7);
            }
            if ((0x800 & localStorage) != 0) {
                arrayList.add(8);
            }
            if ((0x1000 & localStorage) != 0) {
                arrayList.add(9);
            }
            if ((localStorage & 0x2000) != 0) {
                arrayList.add(10);
            }
        }
        return arrayList;
    }

    @Override
    public int getVideoNum() {
        CameraInfoBean cameraInfoBean = this.cameraInfo;
        if (cameraInfoBean != null) {
            return cameraInfoBean.getVideoNum();
        }
        return -1;
    }

    @Override
    public boolean isSupportChangeTalkBackMode() {
        // True only when two or more call modes are listed.
        return this.cameraInfo != null && this.cameraInfo.getAudioAttributes() != null && this.cameraInfo.getAudioAttributes().getCallMode() != null && this.cameraInfo.getAudioAttributes().getCallMode().size() >= 2;
    }

    @Override
    public boolean isSupportPickup() {
        CameraInfoBean.AudioAttributes audioAttributes;
        List<Integer> hardwareCapability;
        if (this.cameraInfo == null || (audioAttributes = this.cameraInfo.getAudioAttributes()) == null || (hardwareCapability = audioAttributes.getHardwareCapability()) == null) {
            return false;
        }
        // Two or more capabilities count as support for both pickup and speaker. A single entry
        // must be 1 here and 2 in isSupportSpeaker, so [1] means pickup only and [2] means speaker
        // only.
        if (hardwareCapability.size() >= 2) {
            return true;
        }
        return !hardwareCapability.isEmpty() && hardwareCapability.get(0).intValue() == 1;
    }

    @Override
    public boolean isSupportPlaybackDelete() {
        // These four flags read localStorage from preferences, so they reflect the latest
        // saveCameraInfo. The default of 1 for a missing entry has none of the tested bits
        // (0x10000, 0x20000, 2, 4) set, so all four return false then.
        return (this.sharedPrefs.getIntValue("localStorage", 1) & 0x10000) != 0;
    }

    @Override
    public boolean isSupportPlaybackDeleteBySlice() {
        return (this.sharedPrefs.getIntValue("localStorage", 1) & 0x20000) != 0;
    }

    @Override
    public boolean isSupportPlaybackDownload() {
        return (this.sharedPrefs.getIntValue("localStorage", 1) & 2) != 0;
    }

    @Override
    public boolean isSupportPlaybackEncryption() {
        return (this.sharedPrefs.getIntValue("localStorage", 1) & 4) != 0;
    }

    @Override
    public boolean isSupportSpeaker() {
        CameraInfoBean.AudioAttributes audioAttributes;
        List<Integer> hardwareCapability;
        if (this.cameraInfo == null || (audioAttributes = this.cameraInfo.getAudioAttributes()) == null || (hardwareCapability = audioAttributes.getHardwareCapability()) == null) {
            return false;
        }
        if (hardwareCapability.size() >= 2) {
            return true;
        }
        return !hardwareCapability.isEmpty() && hardwareCapability.get(0).intValue() == 2;
    }

    @Override
    public boolean isSupportVideoSegmentation() {
        ThingVideoSplitInfo cameraVideoSegmentationModel = getCameraVideoSegmentationModel();
        // Re-reads and re-parses the device meta on each call. At least two splits are required.
        return cameraVideoSegmentationModel != null && cameraVideoSegmentationModel.getTotal_split_num() >= 2;
    }

    @Override
    public void queryCameraConfig(String devId, OperationDelegateCallBack operationDelegateCallBack) {
        DeviceBean device = DeviceLookup.getDevice(devId);
        // A device that cannot be found is also routed to the server request, because its provider
        // cannot be checked.
        if (device == null || CameraConstant.getSdkProvider(device) != 9) {
            new CameraBusiness().requestCameraInfo(devId, "", new Business.ResultListener() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Object result, String apiName) {
                    try {
                        // The error code string is passed on as an int when it parses. A null
                        // response or a null or non-numeric code throws, and -1301 is reported
                        // instead.
                        operationDelegateCallBack.onFailure(0, 0, Integer.parseInt(businessResponse.getErrorCode()));
                    } catch (Exception e) {
                        operationDelegateCallBack.onFailure(0, 0, -1301);
                        L.e("CameraConfigInfo", "requestCameraInfo onFailure");
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Object result, String apiName) {
                    CameraInfoBean cameraInfoBean = (CameraInfoBean) result;
                    // A success without a response or bean is reported through onFailure with
                    // -1302, and nothing is stored.
                    if (businessResponse == null || cameraInfoBean == null) {
                        ThingCameraL.i("CameraConfigInfo", "requestCameraInfo cameraInfoBean is null:-10001");
                        operationDelegateCallBack.onFailure(0, 0, -1302);
                        return;
                    }
                    L.i("CameraConfigInfo", "getP2pConfig request success");
                    // The raw result string is stored per device, then the bean is saved, then the
                    // same string is handed to the caller.
                    CameraConfigInfo.this.sharedPrefs.setConfigInfoByDevice(devId, businessResponse.getResult());
                    CameraConfigInfo.this.saveCameraInfo(cameraInfoBean);
                    if (operationDelegateCallBack != null) {
                        operationDelegateCallBack.onSuccess(0, 0, businessResponse.getResult());
                    }
                }
            });
            return;
        }
        // SDK provider 9 uses a fixed built-in configuration instead of a server request
        String builtInConfig = "{\"maxZoomInTimes\":12,\"vedioClarity\":4,\"id\":\"6c3a42121c0e631ff7hum3\",\"skill\":\"{\\\"cloudGW\\\":1,\\\"videos\\\":[{\\\"streamType\\\":2,\\\"codecType\\\":4,\\\"sampleRate\\\":90000,\\\"profileId\\\":\\\"\\\",\\\"width\\\":1920,\\\"height\\\":1080},{\\\"streamType\\\":4,\\\"codecType\\\":4,\\\"width\\\":640,\\\"height\\\":360}],\\\"audios\\\":[{\\\"codecType\\\":101,\\\"sampleRate\\\":8000,\\\"dataBit\\\":16,\\\"channels\\\":1}],\\\"p2p\\\":3,\\\"cloudStorage\\\":1,\\\"doorbellStorage\\\":1,\\\"aiDetect\\\":1,\\\"localStorage\\\":16777217,\\\"cascade\\\":1,\\\"sdk_version\\\":\\\"5.0.1\\\",\\\"cloudStorage\\\":1,\\\"webrtc\\\":3,\\\"video_num\\\": 2}\",\"upgradeRelay\":true,\"p2pSpecifiedType\":4,\"password\":\"PASSWORD_PLACEHOLDER\",\"p2pPolicy\":0,\"p2pId\":\"6c3a42121c0e631ff7hum3\",\"p2pType\":4,\"isLowPower\":false,\"timeZoneId\":\"Asia\\/Shanghai\",\"audioAttributes\":{\"hardwareCapability\":[1,2],\"callMode\":[1,2]}}";
        // Stored and saved the same way as a server reply. The success callback fires before this
        // method returns.
        this.sharedPrefs.setConfigInfoByDevice(devId, builtInConfig);
        saveCameraInfo(JSON.parseObject(builtInConfig, CameraInfoBean.class));
        operationDelegateCallBack.onSuccess(0, 0, builtInConfig);
    }
}
