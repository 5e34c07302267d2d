/*
 * Implements the doorbell part of the IPC SDK. It hands out the shared doorbell manager, reports
 * whether a device has doorbell features, and sends a wake packet to a device. Both device methods
 * first look the device up through DeviceLookup, and they only log when it is missing.
 */
package com.calverex.smart.camera.middleware;

import android.text.TextUtils;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDoorBellManager;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDoorbell;
import com.calverex.smart.camera.ipccamerasdk.dp.DpStaticHelper;
import com.calverex.smart.android.common.utils.CRC32Utils;
import com.calverex.smart.camera.utils.chaos.IntToButeArray;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * 智能门铃能力接口实现类
 */
public final class ThingIPCDoorbellImpl implements IThingIPCDoorbell {


    @Override
    public final IThingIPCDoorBellManager getIPCDoorBellManagerInstance() {
        // Returns the single shared manager instance rather than creating a new one per call.
        return DoorBellManager.INSTANCE;
    }

    @Override
    public final void hasDoorbellAbility(String deviceId, IThingDataCallback<Boolean> lisenser) {
        DeviceBean bean = DeviceLookup.getDevice(deviceId);
        boolean hasDoorbellAbility = false;
        if (bean != null) {
            // Any one of the three data points, or the category ksdjml, is enough; a missing
            // device yields false. The answer is delivered synchronously through the callback,
            // which may be null.
            if (DpStaticHelper.isDPSupport(deviceId, "ipc_panel_doorbell") //门铃消息通知
                    || DpStaticHelper.isDPSupport(deviceId, "ipc_doorbell_disturb") //门铃勿扰
                    || DpStaticHelper.isDPSupport(deviceId, "doorbell_pic") // 门铃抓拍
                    || TextUtils.equals("ksdjml", bean.getCategory())) { // 智能门铃
                hasDoorbellAbility = true;
            }
        } else {
            L.e("ThingIPCDoorbell", "device bean is null");
        }
        if (lisenser != null) {
            lisenser.onSuccess(hasDoorbellAbility);
        }
    }

    /**
     * 唤醒门铃
     */
    @Override

    public final void wirelessWake(String devId) {
        DeviceBean bean = DeviceLookup.getDevice(devId);
        if (bean != null && bean.getLocalKey() != null) {
            //生成crc字节数组
            String localKey = bean.getLocalKey();
            // The wake payload is the CRC32 of the local key's bytes in the default charset,
            // turned into a byte array and published on the topic m/w/ followed by the device id.
            int crc = CRC32Utils.crc32(localKey.getBytes());
            String topic = "m/w/" + devId;
            byte[] bytes = IntToButeArray.intToByteArray(crc);
            //发包
            ThingIPCSdk.getHomeProxy().getCameraInstance().publishWirelessWake(topic, bytes);
        } else {
            L.e("ThingIPCDoorbell", "wirelessWake err");
        }
    }

}
