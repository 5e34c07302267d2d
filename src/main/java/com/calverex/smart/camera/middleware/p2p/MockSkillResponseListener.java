/*
 * Handles the device's reply to a LAN skill query for one ThingSmartCameraP2PSync session. It
 * builds a CameraInfoBean from a fixed JSON template, then adds the reply's skill, the device id
 * and the logged-in user's uid. It then posts an ExecuteTask through the session's execute, which
 * caches the config and continues the connect through processCameraInfo. A reply that reaches the
 * parse step removes this listener's weak reference from the observer list afterwards, and any
 * exception while building the bean reports -1391 to the callback.
 */
package com.calverex.smart.camera.middleware.p2p;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.middleware.DeviceResponseCenter;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;
import com.calverex.smart.interior.enums.FrameTypeEnum;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * 局域网设备使用：根据设备返回的技能构造 CameraInfoBean
 */
public final class MockSkillResponseListener implements IDeviceHardwareResponseListener {
    /**
     * Gets the final connect result from processCameraInfo, or -1391 when building the bean
     * throws; may be null, so each failure path checks it first.
     */
    private final OperationDelegateCallBack callback;
    /**
     * Owning session: its devId filters replies, its weakReferenceListener is the entry removed
     * after handling, and its execute, getSpUtil, saveIPCConfigInfo and processCameraInfo carry
     * the connect forward.
     */
    private final ThingSmartCameraP2PSync sync;

    public MockSkillResponseListener(ThingSmartCameraP2PSync sync, OperationDelegateCallBack callback) {
        this.sync = sync;
        this.callback = callback;
    }

    @Override
    public void onResponse(String devId, int frameType, boolean dontKnow, byte[] data) {
        try {
            // A reply for another device returns here, before the removal at the end, so this
            // listener stays registered and keeps waiting for its own device's reply.
            if (!sync.devId.equals(devId)) {
                return;
            }
            // Bytes are decoded with the platform default charset.
            String response = new String(data);
            // An empty reply also returns before the removal, so the listener stays registered for
            // a later reply.
            if (TextUtils.isEmpty(response)) {
                return;
            }
            JSONObject dataJson = JSON.parseObject(response);
            // When the reply has no data object, the next line throws; the catch then logs and
            // reports -1391, and the listener is still removed.
            JSONObject object = dataJson.getJSONObject("data");
            String skill = object.getString("skill");
            // The same uid goes into the bean's p2pId and into the session object below.
            String uid = ThingIPCSdk.getHomeProxy().getUserInstance().getUser().getUid();
            // 构建数据
            CameraInfoBean infoBean = JSON.parseObject("{\"p2pConfig\":{\"session\":{\"icePassword\":\"xxx\",\"iceUfrag\":\"xxx\",\"aesKey\":\"xxx\",\"sessionId\":\"xxx\"},\"ices\":[{\"urls\":\"stun:127.0.0.1:3478\"}]},\"p2pSpecifiedType\":4,\"p2pPolicy\":1,\"audioAttributes\":{\"hardwareCapability\":[1,2],\"callMode\":[1,2]},\"password\":\"<PASSWORD>\"}", CameraInfoBean.class);
            infoBean.setId(devId);
            infoBean.setP2pId(uid);
            // 从设备查询而来的 skill ;
            infoBean.setSkill(skill);
            // 塞入必要变量
            if (infoBean.getP2pConfig() != null) {
                // The session object from the template gets devId and uid so that the JSON
                // serialized next carries them for the connect.
                JSONObject session = infoBean.getP2pConfig().getJSONObject("session");
                session.put("devId", devId);
                session.put("uid", uid);
            }
            // Serialized after the session edits, so the cached string matches the bean that is
            // handed to the task.
            String config = JSON.toJSONString(infoBean);
            // Posted through the owner's execute, so the cache write and the connect run wherever
            // the concrete session schedules its tasks.
            sync.execute(new ExecuteTask(config, devId, infoBean));
        } catch (Exception error) {
            L.e("ThingSmartCameraP2P", "mock CameraInfoBean error");
            if (null != callback) {
                callback.onFailure(0, 0, -1391);
            }
        }
        //remove listener
        DeviceResponseCenter.SingletonHolder.instance.getOrCreateObservers(FrameTypeEnum.FRM_LAN_EXT_STREAM.type).remove(sync.weakReferenceListener);
    }

    /**
     * Runs on the owner's execute thread. It stores the device's current active time and the built
     * config, then connects. lanMode is true only when p2pPolicy is 1 and the device is locally
     * online.
     */
    private final class ExecuteTask implements Runnable {
        private final String cameraInfo;
        private final String devId;
        private final CameraInfoBean cameraInfoBean;

        ExecuteTask(final String cameraInfo, final String devId, final CameraInfoBean cameraInfoBean) {
            this.cameraInfo = cameraInfo;
            this.devId = devId;
            this.cameraInfoBean = cameraInfoBean;
        }

        public void run() {
            DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
            // Storing the device's current time as the active time keeps the next innerConnect
            // from treating this cache as stale, since it clears the cache only when the device
            // time is greater than the stored one.
            long activeTime = deviceBean.getTime();
            sync.getSpUtil().setNetworkActiveTime(devId, activeTime);
            //保存信息
            sync.saveIPCConfigInfo(devId, cameraInfo);
            boolean lanMode = false;
            if (cameraInfoBean.getP2pPolicy() == 1) {
                lanMode = deviceBean.isLocalOnline();
            }
            // The trace id is the bean's sessionTid, an underscore and the current millis; see
            // getClientTid.
            sync.processCameraInfo(devId, sync.getClientTid(cameraInfoBean.getSessionTid()), cameraInfoBean, lanMode, callback);
        }
    }
}
