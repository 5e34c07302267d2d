/*
 * Provides a virtual camera on top of ThingSmartCameraP2P that gets a stream URL and key from a
 * server API. connect sends that request asynchronously; on success it passes them in a
 * ConfigCameraBean to the ICameraP2P built by createCameraP2P. Meanwhile connect writes fixed
 * capability values and a fixed camera config into the getSpUtil store. requestCameraInfo never
 * contacts the server and answers its listener synchronously from embedded JSON.
 * destroyCameraBusiness calls onDestroy on the request object from the latest connect.
 */
package com.calverex.smart.camera.middleware.p2p;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.calverex.smart.camera.middleware.StringLogger;
import com.calverex.smart.camera.utils.chaos.L;

import java.lang.reflect.Constructor;

public final class VirtualCameraP2P extends ThingSmartCameraP2P {

    /**
     * Each connect call replaces this, and it stays null until the first one, so only the latest
     * instance is destroyed.
     */
    public Business business;

    public VirtualCameraP2P(int handleTag, String sdkProvider) {
        super(handleTag, sdkProvider);
    }

    @Override
    public void connectWithDevId(String p2pId, OperationDelegateCallBack callBack) {
        // The p2pId is used as the devId of the virtual video request.
        connect(p2pId, callBack);
    }

    @Override
    public void connect(String devId, OperationDelegateCallBack callback) {
        business = new Business();
        // The server returns the playback URL and secret key for this devId. The lines after
        // asyncRequest do not wait for that result.
        ApiParams apiParams = new ApiParams("thing.m.ipc.virtual.video.get", "1.0");
        apiParams.putPostData("devId", devId);
        business.asyncRequest(apiParams, new Business.ResultListener<Object>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Object data, String apiName) {
                JSONObject dataObj;
                try {
                    // If data is not a JSONObject, the cast throws and the catch below ends the
                    // handler without calling the callback.
                    dataObj = (JSONObject) data;
                    String url = dataObj.getString("url");
                    String encryptKey = dataObj.getString("secretKey");
                    // A missing URL or key ends the connect, and the callback receives a failure.
                    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(encryptKey)) {
                        L.i("ThingSmartVirtualCameraP2P", "playUrl or encryptKey is null");
                        if (callback != null)
                            callback.onFailure(0, 0, -10001);
                        return;
                    }

                    // mCameraP2P is null if createCameraP2P did not run or its reflection failed;
                    // that also reports -10001.
                    if (null == mCameraP2P || devId == null) {
                        if (callback != null)
                            callback.onFailure(0, 0, -10001);
                        return;
                    }

                    // The bean carries only the URL, key and devId into createDevice. The "this"
                    // passed to VirtualDeviceCreateListener is the anonymous result listener, not
                    // the VirtualCameraP2P.
                    ConfigCameraBean cameraBean = new ConfigCameraBean();
                    cameraBean.setVirtualCameraUrl(url);
                    cameraBean.setVirtualCameraEncryptKey(encryptKey);
                    cameraBean.setDevId(devId);

                    mCameraP2P.createDevice(new VirtualDeviceCreateListener(this), cameraBean);
                } catch (Exception e) {
                    // 解析异常时忽略
                }

            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Object data, String apiName) {
                // Any server failure gets the same -10001 code as a missing URL or key.
                if (callback != null)
                    callback.onFailure(0, 0, -10001);
            }
        });

        // 写入虚拟摄像头的默认能力配置
        getSpUtil().putIntValue("hardwareCapability", 4);
        getSpUtil().putIntValue("hardwareCapability_count", 2);
        getSpUtil().putIntValue("callmode", 1);
        getSpUtil().putIntValue("callmode_count", 2);
        getSpUtil().putIntValue("camera_video_clarity", 4);
        getSpUtil().putIntValue("video_num", 2);

        // If parsing the embedded JSON throws, this default bean is kept, so the stored config is
        // built from it with clarity 4.
        CameraInfoBean mCameraInfoBean = new CameraInfoBean();
        try {
            mCameraInfoBean = JSON.parseObject("{\"maxZoomInTimes\":12,\"vedioClarity\":4,\"id\":\"6c3a42121c0e631ff7hum3\",\"skill\":\"{\\\"cloudGW\\\":1,\\\"videos\\\":[{\\\"streamType\\\":2,\\\"codecType\\\":4,\\\"sampleRate\\\":90000,\\\"profileId\\\":\\\"\\\",\\\"width\\\":1920,\\\"height\\\":1080},{\\\"streamType\\\":4,\\\"codecType\\\":4,\\\"width\\\":640,\\\"height\\\":360}],\\\"audios\\\":[{\\\"codecType\\\":101,\\\"sampleRate\\\":8000,\\\"dataBit\\\":16,\\\"channels\\\":1}],\\\"p2p\\\":3,\\\"cloudStorage\\\":1,\\\"doorbellStorage\\\":1,\\\"aiDetect\\\":1,\\\"localStorage\\\":16777217,\\\"cascade\\\":1,\\\"sdk_version\\\":\\\"5.0.1\\\",\\\"cloudStorage\\\":1,\\\"webrtc\\\":3,\\\"video_num\\\": 2}\",\"upgradeRelay\":true,\"p2pSpecifiedType\":4,\"password\":\"<password>\",\"p2pPolicy\":0,\"p2pId\":\"6c3a42121c0e631ff7hum3\",\"p2pType\":4,\"isLowPower\":false,\"timeZoneId\":\"Asia\\/Shanghai\",\"audioAttributes\":{\"hardwareCapability\":[1,2],\"callMode\":[1,2]}}", CameraInfoBean.class);
        } catch (Exception e) {
            L.e("ThingSmartVirtualCameraP2P", "config JSON parseObject error");
        }
        mCameraInfoBean.setVedioClarity(4);

        // The config is stored before requestCameraInfo runs. Because the override below answers
        // synchronously, the per-device config is written before connect returns, possibly before
        // the server request has completed.
        getSpUtil().putStringValue("camera_config_info", JSON.toJSONString(mCameraInfoBean));
        requestCameraInfo(devId, new Business.ResultListener() {

            @Override
            public void onFailure(BusinessResponse bizResponse, Object bizResult, String apiName) {
                CameraInfoBean cameraInfoBean = (CameraInfoBean) bizResult;
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object bizResult, String apiName) {
                CameraInfoBean cameraInfoBean = (CameraInfoBean) bizResult;

                // The raw response string is saved per device only when devId is non-empty.
                if (!TextUtils.isEmpty(devId) && bizResponse != null) {
                    getSpUtil().setConfigInfoByDevice(devId, bizResponse.getResult());
                }
            }
        });
    }

    @Override
    public void destroyCameraBusiness() {
        // The superclass teardown runs first; business is null if connect was never called.
        super.destroyCameraBusiness();
        if (business != null) {
            business.onDestroy();
        }
    }

    @Override
    public void createCameraP2P(String sdkProvider) {
        // setDeviceFeatures runs before the camera is built. The class comes from the sdkProvider
        // field, not the argument, and must have a public no-argument constructor.
        try {
            setDeviceFeatures();
            Class furtureCls = CameraStrategy.getCamera(this.sdkProvider);
            Constructor<ICameraP2P> cam = furtureCls.getConstructor();
            mCameraP2P = cam.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            StringLogger.appendAndLog(new StringBuilder("generateCamera failed, provider: "), this.sdkProvider,
                    "ThingSmartVirtualCameraP2P");
        }
    }

    // 虚拟摄像头直接返回本地固定配置
    @Override
    public void requestCameraInfo(String devId, Business.ResultListener resultListener) {
        // With a null listener, the call only writes the capability values below. Otherwise,
        // before returning, the listener gets a response holding the embedded JSON text and a bean
        // parsed from that same text.
        if (null != resultListener) {
            BusinessResponse response = new BusinessResponse();
            response.setResult("{\"maxZoomInTimes\":12,\"vedioClarity\":4,\"id\":\"6c3a42121c0e631ff7hum3\",\"skill\":\"{\\\"cloudGW\\\":1,\\\"videos\\\":[{\\\"streamType\\\":2,\\\"codecType\\\":4,\\\"sampleRate\\\":90000,\\\"profileId\\\":\\\"\\\",\\\"width\\\":1920,\\\"height\\\":1080},{\\\"streamType\\\":4,\\\"codecType\\\":4,\\\"width\\\":640,\\\"height\\\":360}],\\\"audios\\\":[{\\\"codecType\\\":101,\\\"sampleRate\\\":8000,\\\"dataBit\\\":16,\\\"channels\\\":1}],\\\"p2p\\\":3,\\\"cloudStorage\\\":1,\\\"doorbellStorage\\\":1,\\\"aiDetect\\\":1,\\\"localStorage\\\":16777217,\\\"cascade\\\":1,\\\"sdk_version\\\":\\\"5.0.1\\\",\\\"cloudStorage\\\":1,\\\"webrtc\\\":3,\\\"video_num\\\": 2}\",\"upgradeRelay\":true,\"p2pSpecifiedType\":4,\"password\":\"<password>\",\"p2pPolicy\":0,\"p2pId\":\"6c3a42121c0e631ff7hum3\",\"p2pType\":4,\"isLowPower\":false,\"timeZoneId\":\"Asia\\/Shanghai\",\"audioAttributes\":{\"hardwareCapability\":[1,2],\"callMode\":[1,2]}}");
            CameraInfoBean mCameraInfoBean = new CameraInfoBean();
            try {
                mCameraInfoBean = JSON.parseObject("{\"maxZoomInTimes\":12,\"vedioClarity\":4,\"id\":\"6c3a42121c0e631ff7hum3\",\"skill\":\"{\\\"cloudGW\\\":1,\\\"videos\\\":[{\\\"streamType\\\":2,\\\"codecType\\\":4,\\\"sampleRate\\\":90000,\\\"profileId\\\":\\\"\\\",\\\"width\\\":1920,\\\"height\\\":1080},{\\\"streamType\\\":4,\\\"codecType\\\":4,\\\"width\\\":640,\\\"height\\\":360}],\\\"audios\\\":[{\\\"codecType\\\":101,\\\"sampleRate\\\":8000,\\\"dataBit\\\":16,\\\"channels\\\":1}],\\\"p2p\\\":3,\\\"cloudStorage\\\":1,\\\"doorbellStorage\\\":1,\\\"aiDetect\\\":1,\\\"localStorage\\\":16777217,\\\"cascade\\\":1,\\\"sdk_version\\\":\\\"5.0.1\\\",\\\"cloudStorage\\\":1,\\\"webrtc\\\":3,\\\"video_num\\\": 2}\",\"upgradeRelay\":true,\"p2pSpecifiedType\":4,\"password\":\"<password>\",\"p2pPolicy\":0,\"p2pId\":\"6c3a42121c0e631ff7hum3\",\"p2pType\":4,\"isLowPower\":false,\"timeZoneId\":\"Asia\\/Shanghai\",\"audioAttributes\":{\"hardwareCapability\":[1,2],\"callMode\":[1,2]}}", CameraInfoBean.class);
            } catch (Exception e) {
                L.e("ThingSmartVirtualCameraP2P", "config JSON parseObject error");
            }
            // Clarity is set to 4 even when parsing failed, matching the camera_video_clarity
            // value written below.
            mCameraInfoBean.setVedioClarity(4);
            resultListener.onSuccess(response, mCameraInfoBean, "");
        }

        // These six writes repeat those in connect, so a connect call writes the same values
        // twice.
        getSpUtil().putIntValue("hardwareCapability", 4);
        getSpUtil().putIntValue("hardwareCapability_count", 2);
        getSpUtil().putIntValue("callmode", 1);
        getSpUtil().putIntValue("callmode_count", 2);
        getSpUtil().putIntValue("camera_video_clarity", 4);
        getSpUtil().putIntValue("video_num", 2);
    }

    @Override
    public void startPreview(final int videoClarity, final OperationDelegateCallBack opterationDelegateCallBack) {
        // setDeviceFeatures runs before every preview; without an ICameraP2P instance, nothing is
        // started.
        setDeviceFeatures();
        if (null != mCameraP2P)
            mCameraP2P.startPreview(videoClarity, opterationDelegateCallBack);
    }
}
