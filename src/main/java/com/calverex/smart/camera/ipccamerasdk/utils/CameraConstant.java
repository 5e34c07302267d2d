/*
 * Holds the constant codes shared by the IPC camera layer, plus static helpers that read a device
 * bean from the home SDK data and derive camera settings from it. The central path is
 * getSdkProvider. It classes a device as a sub-device, a virtual device or a direct device, and
 * for a direct device it reads the p2pType entry of its skills map to pick a provider code.
 * getDeviceP2PType and getsdkProvider each parse that same entry, with different fallbacks.
 * isNvrDVRSubDevice builds on isSubDevice by looking up the parent device's category.
 */
package com.calverex.smart.camera.ipccamerasdk.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

@Keep
public final class CameraConstant {

    /**
     * Private, so the class is used only through its static members.
     */
    private CameraConstant() {
    }

    private static final String TAG = "[IPC] CameraConstant";

    /**
     * Provider codes: getSdkProvider returns V1, V2, V3, V4 or VIRTUAL, and 0 when it cannot
     * decide.
     */
    public static final int SDK_PROVIDER_V1 = 1;
    public static final int SDK_PROVIDER_V2 = 2;
    public static final int SDK_PROVIDER_V3 = 3;
    public static final int SDK_PROVIDER_V4 = 4;
    /**
     * Same value as SDK_PROVIDER_V4, so a provider code of 4 matches both names.
     */
    public static final int SDK_PROVIDER_EAPIL = 4;

    /**
     * virtual
     */
    public static final int SDK_PROVIDER_VIRTUAL = 9;

    public static final String IPC_CAMERA_VERSION = "3.0.8";
    public static final String IPC_SDK_THREAD_TAG = "ipcsdk-";

    public static final String ERROR_MSG_TIMEOUT = "request timeout.";
    public static final String ERROR_MSG_DATA_BROKEN = "parse data error.";
    /**
     * Error codes are strings; the timeout and broken-data codes pair with the two messages above.
     */
    public static final String ERROR_CODE_TIMEOUT = "11012";
    public static final String ERROR_CODE_DATA_BROKEN = "11011";
    public static final String ERROR_QUERY_NONE_DAY = "11013";
    public static final String ERROR_QUERY_ZERO_DAY = "11014";
    //无音对讲默认值
    public static final String ERROR_AUDIO_TALK_DEFAULT = "-1";
    public static final int SDK_PROVIDER_V6 = 6;

    // sdcard status

    /**
     * 正常
     */
    public static final String SDCARD_STATUS_NORMAL = "1";
    /**
     * 异常
     */
    public static final String SDCARD_STATUS_ABNORMAL = "2";
    /**
     * 空间不足
     */
    public static final String SDCARD_STATUS_NOTENOUGH = "3";
    /**
     * 格式化
     */
    public static final String SDCARD_STATUS_FORMATTING = "4";
    /**
     * 连续录像的起始码
     */
    public static final int RECORD_SLICE_START_CODE_NORMAL = 0x14;
    /**
     * AOV录像的起始码
     */
    public static final int RECORD_SLICE_START_CODE_AOV = 0x15;

    /**
     * 普通录像类型
     */
    public static final int RECORD_SLICE_TYPE_NORMAL = 0;
    /**
     * AOV录像的类型
     */
    public static final int RECORD_SLICE_TYPE_AOV = 1;

    public static final int RECORD_SLICE_TYPE_UNKNOWN = -1;

    /**
     * Key read from the skills map by both parsers below; getSdkProvider uses the same text as a
     * literal.
     */
    public static final String P2PTYPE = "p2pType";
    public static final int P2P_1 = 1;
    public static final int P2P_2 = 2;
    public static final int P2P_4 = 4;
    public static final int P2P_6 = 6;

    /**
     * Reads fun.rotatePicture from the device's panel config and returns it as a float. A missing
     * device or a missing fun key returns 0. Any exception, such as unboxing a missing
     * rotatePicture, is swallowed and also gives 0.
     */
    public static float getCameraRotateAngle(String devId) {
        DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            Map<String, Object> fun = null;
            try {
                fun = deviceBean.getPanelConfig();
                JSONObject jsonObject = new JSONObject(fun);
                if (jsonObject.containsKey("fun")) {
                    JSONObject jsonO = jsonObject.getJSONObject("fun");
                    return jsonO.getInteger("rotatePicture");
                }
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * 四舍五入保留2位小数
     *
     * @param value
     * @return
     */
    public static float m2(double value) {
        // new BigDecimal(double) keeps the exact binary value of the double before rounding half
        // up to two places; for example 12.3456 becomes 12.35, which is then narrowed to float.
        BigDecimal bd = new BigDecimal(value);
        return bd.setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 获取设备的 p2pType
     *
     * @param skills 直连设备的能力集
     * @return info.p2pType
     */
    public static int getDeviceP2PType(Map<String, Object> skills) {
        // Starts at P2P_1, which is kept when skills is null or when parsing fails.
        int p2pType = P2P_1;
        try {
            if (skills != null) {
                Object deviceValue = skills.get(CameraConstant.P2PTYPE);
                // JSON numbers may arrive as Double or Float and are truncated, so 2.0 gives 2.
                // Any other value is cast to Integer, so a missing key or another type throws and
                // is caught.
                if (deviceValue instanceof Double) {
                    p2pType = ((Double) deviceValue).intValue();
                } else if (deviceValue instanceof Float) {
                    p2pType = ((Float) deviceValue).intValue();
                } else {
                    p2pType = ((Integer) deviceValue).intValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return p2pType;
    }

    /**
     * 请使用{@link #getSdkProvider(DeviceBean)}
     *
     * @param skills 直连设备的能力集
     * @return sdk provider
     */
    public static int getsdkProvider(Map<String, Object> skills) {
        int p2pType = CameraConstant.P2P_1;
        try {
            if (skills != null) {
                Object deviceValue = skills.get(CameraConstant.P2PTYPE);
                if (deviceValue instanceof Double) {
                    p2pType = ((Double) deviceValue).intValue();
                } else if (deviceValue instanceof Float) {
                    p2pType = ((Float) deviceValue).intValue();
                } else {
                    p2pType = ((Integer) deviceValue).intValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike getDeviceP2PType, a parse failure becomes 0 here, which the line below maps
            // to V2; a null skills map keeps 1 and maps to V1.
            p2pType = 0;
        }

        return p2pType == CameraConstant.P2P_1 ? CameraConstant.SDK_PROVIDER_V1 : CameraConstant.SDK_PROVIDER_V2;
    }

    /**
     * Checks run in a fixed order: a null bean gives 0, a sub-device gives V3 even when it is
     * virtual, a virtual device gives 9, and direct devices are judged from their skills.
     */
    public static int getSdkProvider(DeviceBean deviceBean) {
        if (null == deviceBean) {
            log("deviceBean is null");
            return 0;
        }

        if (isSubDevice(deviceBean)) {
            return SDK_PROVIDER_V3;
        }

        if (deviceBean.isVirtual()) {
            return SDK_PROVIDER_VIRTUAL;
        }
        // 如果直连设备的 skills 字段为空，默认走 P2P2 模式
        Map<String, Object> skills = deviceBean.getSkills();
        if (null == skills) {
            log("getSdkProvider skills is null");
            try {
                // isLocalDevice is called inside a Throwable guard; if it throws, the message is
                // logged and the category check runs.
                if (deviceBean.isLocalDevice()) {
                    return SDK_PROVIDER_V2;
                }
            } catch (Throwable throwable) {
                L.e(TAG, "new api,please upgrade home sdk");
            }


            // Without skills, only category sp selects V1; everything else falls back to V2.
            if (null != deviceBean.getProductBean() && "sp".equals(deviceBean.getProductBean().getCategory())) {
                return SDK_PROVIDER_V1;
            }
            return SDK_PROVIDER_V2;
        }
        try {
            Object deviceValue = skills.get("p2pType");
            int p2pType;
            if (deviceValue instanceof Double) {
                p2pType = ((Double) deviceValue).intValue();
            } else if (deviceValue instanceof Float) {
                p2pType = ((Float) deviceValue).intValue();
            } else {
                // A missing p2pType or a non-numeric value throws here and ends in the 0 result
                // below.
                p2pType = ((Integer) deviceValue).intValue();
            }

            if (p2pType == CameraConstant.P2P_1) {
                return SDK_PROVIDER_V1;
            } else {
                // Any p2pType other than 1 gives V2, except that the ui name
                // singleHalfFisheyeCamera selects V4.
                if (!TextUtils.isEmpty(deviceBean.getUiName())) {
                    if ("singleHalfFisheyeCamera".equals(deviceBean.getUiName())) {
                        return SDK_PROVIDER_V4;
                    }
                }

                return SDK_PROVIDER_V2;
            }

        } catch (Exception e) {
            log("getSdkProvider exception: " + e.toString());
        }
        log("getSdkProvider error");
        return 0;
    }

    /**
     * 返回设备是否是子设备
     *
     * @param deviceBean bean
     * @return 是否是子设备
     */
    public static boolean isSubDevice(DeviceBean deviceBean) {
        // devId 与 communicationId 不一致即为子设备
        return deviceBean != null && !deviceBean.getDevId().equals(deviceBean.getCommunicationId());
    }

    /**
     * Messages are dropped when the camera instance is not available.
     */
    private static void log(String msg) {
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            cameraInstance.getBuilderInstance().getLog().e(TAG, msg);
        }
    }

    public static boolean isNvrDVRSubDevice(DeviceBean deviceBean) {
        // NVR/DVR Sub Device
        if (!isSubDevice(deviceBean)) {
            return false;
        }
        DeviceBean parent = null;
        try {
            // A failed lookup is logged and treated like a missing parent, which gives false.
            parent = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(deviceBean.getParentDevId());
        } catch (Exception e) {
            log(e.toString());
        }
        if (parent == null || parent.getProductBean() == null) {
            return false;
        }
        // A parent with no product bean or no category gives false.
        String category = parent.getProductBean().getCategory();
        // The category must match nvr or dvr exactly, case included.
        if ("nvr".equals(category) || "dvr".equals(category)) {
            return true;
        }
        return false;
    }

}
