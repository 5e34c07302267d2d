/*
 * Wraps server API calls. Each method builds an ApiParams with an API name and version, adds post
 * fields, marks whether a session is required and hands it to the inherited asyncRequest along
 * with the expected result type. Results reach the caller through the ResultListener it passes in.
 * registerDevice is the exception: it supplies its own listener that only hands the outcome to
 * L.d. The two addVirtualDev overloads send the same request, and the second also sets gid.
 */
package com.calverex.stencil.business;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.user.bean.StorageSign;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.stencil.bean.DevVirtualAdd;
import com.calverex.stencil.bean.scan.ScanBean;

public class ClientBusiness extends Business {

    public static final String API_DEV_VIRTUAL_ADD = "s.m.dev.virtual.add";

    public static final String API_GETTIME = "atop.public.gettime";

    public static final String API_REGISTER_DEVICE = "b.m.device.register";

    private static final String API_SCAN_PARSE = "thing.m.qrcode.parse";

    private static final String API_STORAGE_UPLOAD_SIGN = "thing.m.storage.upload.sign";

    private static final String API_USER_UPDATE = "thing.m.user.update";

    /**
     * 添加虚拟设备
     *
     * @param productId 产品 id
     * @param listener fail or success
     */
    public void addVirtualDev(String productId,
                              String token,
                              ResultListener<DevVirtualAdd> listener) {
        // Both overloads use version 1.0 of this API, and this one leaves gid unset.
        ThingApiParams apiParams = new ApiParams(API_DEV_VIRTUAL_ADD, "1.0");

        apiParams.setSessionRequire(true);
        apiParams.putPostData("productId", productId);
        apiParams.putPostData("token", token);

        asyncRequest(apiParams, DevVirtualAdd.class, listener);
    }

    public void getStorageUploadSign(String uploadFileName,
                                     String type,
                                     String method,
                                     String biz,
                                     ResultListener<StorageSign> listener) {
        // Uses version 2.0, and the four values are forwarded with no local checks.
        ThingApiParams apiParams = new ApiParams(API_STORAGE_UPLOAD_SIGN, "2.0");

        apiParams.setSessionRequire(true);
        apiParams.putPostData("uploadFileName", uploadFileName);
        apiParams.putPostData("type", type);
        apiParams.putPostData("method", method);
        apiParams.putPostData("biz", biz);

        asyncRequest(apiParams, StorageSign.class, listener);
    }

    public void getTime(ResultListener<Long> listener) {
        ThingApiParams apiParams = new ApiParams(API_GETTIME, "1.0");
        // Explicitly turns the session requirement off, and uses the asyncRequest overload with an
        // extra "time" argument, while the other calls pass only a result class.
        apiParams.setSessionRequire(false);

        asyncRequest(apiParams, Long.class, "time", listener);
    }

    /**
     * 扫描深度解析
     *
     * @param code     扫码解析后的字符串
     * @param listener fail or success
     */
    public void parseScanResult(String code, ResultListener<ScanBean> listener) {
        // Never calls setSessionRequire, so whatever default ApiParams has applies.
        ThingApiParams apiParams = new ApiParams(API_SCAN_PARSE, "1.0");
        apiParams.putPostData("code", code);

        asyncRequest(apiParams, ScanBean.class, listener);
    }

    /**
     * 后台注册接口
     *
     * @param pushToken    推送 token
     * @param isEnglish    设备语言
     * @param dmToken      dmToken
     * @param pushProvider 推送服务提供商
     */
    public void registerDevice(String pushToken, int isEnglish, String dmToken, String pushProvider) {

        ThingApiParams apiParams = new ApiParams(API_REGISTER_DEVICE, "3.0");
        apiParams.putPostData("pushToken", pushToken);
        // pushVersion is fixed at 1.0 and model comes from Build.MODEL, so only the other four
        // values come from the caller.
        apiParams.putPostData("pushVersion", "1.0");
        apiParams.putPostData("isEnglish", isEnglish);
        apiParams.putPostData("model", Build.MODEL);
        apiParams.putPostData("dmToken", dmToken);
        apiParams.putPostData("pushProvider", pushProvider);
        apiParams.setSessionRequire(true);

        // Works as fire-and-forget: the caller gets nothing back, and success or failure only
        // reaches L.d under the tag "lumo".
        asyncRequest(apiParams, new ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                L.d("lumo", "register to server fail:" + businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                L.d("lumo", "register to server success:" + s);
            }
        });

    }
    /**
     * Sends the nickname under the lowercase key "nickname" with API version 2.0, and delivers the
     * response as a String.
     */
    public void userUpdate(String nickName, String headImg,ResultListener<String> updateResultListener){
        ThingApiParams apiParams=new ApiParams(API_USER_UPDATE,"2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("nickname",nickName);
        apiParams.putPostData("headImg",headImg);
        asyncRequest(apiParams,String.class,updateResultListener);
    }

    public void addVirtualDev(long gid,
                              String productId,
                              String token,
                              Business.ResultListener<DevVirtualAdd> listener) {
        ThingApiParams apiParams = new ApiParams(API_DEV_VIRTUAL_ADD, "1.0");

        apiParams.setSessionRequire(true);
        apiParams.putPostData("productId", productId);
        apiParams.putPostData("token", token);
        // This is the only difference from the other overload: gid is set on the params before
        // sending.
        apiParams.setGid(gid);

        asyncRequest(apiParams, DevVirtualAdd.class, listener);
    }
}
