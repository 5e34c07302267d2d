/*
 * Keeps a web token and the time it was saved in the secure preferences file "h5_container". The
 * token sits under WEB_TOKEN_KEY, and its save time is stored under the token string itself as the
 * key. checkTokenValidated reads both back and passes the elapsed time to
 * WebContainerHelper.isTokenExpireTime. The two requestToken overloads fetch a token through
 * BrowserBusiness.getToken: one saves it and reports a Boolean to a Consumer, the other sends it
 * to a JavaScript CompletionHandler without saving.
 */
package com.calverex.smart.jsbridge.jscomponent.util;

import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.jsbridge.business.BrowserBusiness;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.utils.SecuritySharePreferencesUtil;
import com.calverex.smart.jsbridge.utils.WebContainerHelper;
import com.calverex.smart.sdk.ThingSdk;

import java.util.HashMap;
import java.util.Map;

public class TokenUtil {
    public static final String H5_CONTAINER = "h5_container";
    public static final String WEB_TOKEN_KEY = "web_token_key";

    public static boolean checkTokenValidated() {
        SecuritySharePreferencesUtil util = SecuritySharePreferencesUtil.getInstance(ThingSdk.getApplication(),
                H5_CONTAINER);
        String token = util.getStringValue(WEB_TOKEN_KEY, "");
        // A missing timestamp defaults to 0, which makes diff equal to the current epoch
        // milliseconds.
        long lastLoadHtmlTime = util.getLongValue(token, 0L);
        long curTime = System.currentTimeMillis();
        long diff = curTime - lastLoadHtmlTime;
        // True only when a token is stored and the helper accepts the elapsed time. For example, a
        // token saved at 1,000 ms and checked at 61,000 ms passes a diff of 60,000.
        if (!TextUtils.isEmpty(token) && WebContainerHelper.isTokenExpireTime(diff)) {
            return true;
        }
        return false;

    }

    public static void clean() {
        SecuritySharePreferencesUtil util = SecuritySharePreferencesUtil.getInstance(ThingSdk.getApplication(),
                H5_CONTAINER);
        // Clears the whole file, removing the token and every timestamp entry.
        util.clear();
    }

    public static void requestToken(final Consumer<Boolean> c) {
        BrowserBusiness business = new BrowserBusiness();
        Business.ResultListener<JSONObject> resultListener = new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                // A failure reports false and saves nothing.
                c.accept(false);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                // A null body is reported to the consumer as a failure.
                if (jsonObject == null) {
                    c.accept(false);
                    return;
                }
                String token = jsonObject.getString("token");
                // A body without a usable token still reports true, but nothing is saved.
                if (!TextUtils.isEmpty(token)) {
                    saveToken(token);
                }
                c.accept(true);
            }
        };
        business.getToken(resultListener);
    }

    public static void saveToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            SecuritySharePreferencesUtil util = SecuritySharePreferencesUtil.getInstance(ThingSdk.getApplication(),
                    H5_CONTAINER);
            util.putStringValue(WEB_TOKEN_KEY, token);
            // The save time is keyed by the token value, so timestamp entries for earlier tokens
            // remain until clean() runs.
            util.putLongValue(token, System.currentTimeMillis());
        }
    }

    /**
     * Uses the caller's BrowserBusiness instance. Every branch of the listener completes the
     * handler exactly once.
     */
    public static void requestToken(BrowserBusiness business, final CompletionHandler<Object> handler, final boolean needWrap) {
        Business.ResultListener<JSONObject> resultListener = new Business.ResultListener<JSONObject>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                ErrorResponseData errorData = new ErrorResponseData();
                errorData.setErrorCode(ErrorResponseData.REQUEST_SERVER_FAIL);
                // The failure path completes with a JSON string from toJSONString, while the other
                // branches pass the object from toJSON.
                errorData.setErrorMsg(businessResponse.getErrorMsg());
                handler.complete(JSON.toJSONString(errorData));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                // A null body becomes REQUEST_SERVER_NO_DATA, carrying the response's error
                // message.
                if (jsonObject == null) {
                    ErrorResponseData errorData = new ErrorResponseData();
                    errorData.setErrorCode(ErrorResponseData.REQUEST_SERVER_NO_DATA);
                    errorData.setErrorMsg(businessResponse.getErrorMsg());
                    handler.complete(JSON.toJSON(errorData));
                    return;
                }
                String token = jsonObject.getString("token");
                // Only null is rejected here, so an empty token is still returned as a success,
                // unlike the Consumer overload's isEmpty check.
                if (token != null) {
                    ResponseData data = new ResponseData();
                    data.setSuccess(true);
                    if (needWrap) {
                        Map<String, String> dataMap = new HashMap<>();
                        dataMap.put("token", token);
                        data.setData(dataMap);
                        // With wrapping, the data becomes a map {"token": value}, and the handler
                        // receives the text JSON.stringify(...) around the serialised response.
                        // For example, token "abc" is wrapped inside that expression.
                        handler.complete(String.format("JSON.stringify(%s)", JSON.toJSON(data)));
                    } else {
                        // Without wrapping, the data is the bare token string.
                        data.setData(token);
                        handler.complete(JSON.toJSON(data));
                    }
                } else {
                    // A body with no "token" key is reported as REQUEST_SERVER_NO_DATA, with
                    // success set to false and an empty message.
                    ErrorResponseData errorData = new ErrorResponseData();
                    errorData.setSuccess(false);
                    errorData.setErrorCode(ErrorResponseData.REQUEST_SERVER_NO_DATA);
                    errorData.setErrorMsg("");
                    handler.complete(JSON.toJSON(errorData));
                }
            }
        };
        business.getToken(resultListener);
    }
}
