/*
 * Requests a storage upload signature from the thing.m.storage.upload.sign API, version 3.0. It
 * sends the file name, suffix, method and business type as post data and hands the parsed
 * StorageSign to the listener through the asynchronous request of Business. The second overload
 * also sends device and device-group ids, each only when it is non-empty.
 */
package com.calverex.smart.rpc.business;

import android.text.TextUtils;

import com.calverex.sdk.user.bean.StorageSign;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

public class UploadBusiness extends Business {
    private static final String API_STORAGE_UPLOAD_SIGN = "thing.m.storage.upload.sign";

    public void getStorageUploadSign(String fileName, String suffix,
                                     String method, String bizType,
                                     ResultListener<StorageSign> listener) {
        ThingApiParams apiParams = new ApiParams(API_STORAGE_UPLOAD_SIGN, "3.0");
        // The call is marked as needing a user session.
        apiParams.setSessionRequire(true);
        apiParams.putPostData("uploadFileName", fileName);
        apiParams.putPostData("type", suffix);
        apiParams.putPostData("method", method);
        apiParams.putPostData("biz", bizType);
        // The response is parsed into StorageSign before the listener receives it.
        asyncRequest(apiParams, StorageSign.class, listener);
    }

    public void getStorageUploadSign(String fileName, String suffix,
                                     String method, String bizType, String devId, String devGroupId,
                                     ResultListener<StorageSign> listener) {
        ThingApiParams apiParams = new ApiParams(API_STORAGE_UPLOAD_SIGN, "3.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("uploadFileName", fileName);
        apiParams.putPostData("type", suffix);
        apiParams.putPostData("method", method);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the devId key out
        // of the request entirely.
        if (!(TextUtils.isEmpty(devId))) {
            apiParams.putPostData("devId", devId);
        }
        // The same rule applies to devGroupId: it is sent only when non-empty.
        if (!(TextUtils.isEmpty(devGroupId))) {
            apiParams.putPostData("devGroupId", devGroupId);
        }
        apiParams.putPostData("biz", bizType);

        asyncRequest(apiParams,StorageSign.class,listener);
    }
}
