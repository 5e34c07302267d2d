// Stand-in for the JS bridge's builder of the request headers of a web page: the web token that
// TokenUtil keeps, when there is one.
package com.calverex.smart.jsbridge.utils;

import android.text.TextUtils;

import com.calverex.smart.jsbridge.jscomponent.util.TokenUtil;
import com.calverex.smart.sdk.ThingSdk;

import java.util.HashMap;
import java.util.Map;

public class RequestHeaderUtil {
    public static Map<String, String> generateHeader() {
        Map<String, String> header = new HashMap<>();
        String token = SecuritySharePreferencesUtil.getInstance(ThingSdk.getApplication(), TokenUtil.H5_CONTAINER)
                .getStringValue(TokenUtil.WEB_TOKEN_KEY, "");
        if (!TextUtils.isEmpty(token)) {
            header.put("token", token);
        }
        return header;
    }
}
