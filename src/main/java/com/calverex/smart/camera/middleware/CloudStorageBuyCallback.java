/*
 * Handles the result of a business request whose payload is a list of CloudUrlBean entries. On
 * failure it logs the error text under the "CameraCloudManager" tag. On success it scans the list
 * for the entry keyed "ipc" and reads that entry's app domain. It then reads the device uuid, the
 * device id and the default locale's language, but stops with a log if no DeviceBean was given.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.middleware.cloud.bean.CloudUrlBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Locale;

public final class CloudStorageBuyCallback implements Business.ResultListener {
    public final DeviceBean deviceBean;

    public CloudStorageBuyCallback(DeviceBean deviceBean, String uuid) {
        this.deviceBean = deviceBean;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object bizResult, String error) {
        ArrayList<CloudUrlBean> beans;
        beans = (ArrayList<CloudUrlBean>) bizResult;
        L.e("CameraCloudManager", "getCloudStorageUrl error -"
                + error);
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object bizResult, String apiName) {
        // The cast assumes bizResult is an ArrayList of CloudUrlBean or null, and a null list does
        // nothing.
        ArrayList<CloudUrlBean> beans = (ArrayList<CloudUrlBean>) bizResult;
        if (beans != null) {
            for (CloudUrlBean bean : beans) {
                // Calling equals on the literal keeps an entry with a null key from throwing.
                if ("ipc".equals(bean.getKey())) {
                    String domain = bean.getAppDomain();
                    if (deviceBean == null) {
                        L.e("CameraCloudManager", "DeviceBean is null");
                        return;
                    }

                    String uuid = deviceBean.getUuid();
                    String devId = deviceBean.getDevId();
                    String lang = Locale.getDefault().getLanguage();
                }
            }
        }
    }
}
