/*
 * Builds a JSON object with one temporaryUser flag that reports whether the current user has type
 * 8, the temporary-user type.
 */
package com.calverex.smart.jsbridge.utils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.interior.api.IThingUserPlugin;

public class UserInfoUtil {

    /**
     * 临时用户的用户类型
     */
    private static final int TYPE_TEMPORARY_USER = 8;

    @NonNull
    public static JSONObject genTemporaryUser() {
        JSONObject resultObj = new JSONObject();
        // A missing user plugin, a null user or any other user type all give false, so the key is
        // always present in the result.
        IThingUserPlugin userPlugin = PluginManager.service(IThingUserPlugin.class);
        if (userPlugin != null) {
            User user = userPlugin.getUserInstance().getUser();
            //如果User不为null且用户为临时用户，则返回true，否则返回false
            if (user != null && user.getUserType() == TYPE_TEMPORARY_USER) {
                resultObj.put("temporaryUser", true);
            } else {
                resultObj.put("temporaryUser", false);
            }
        } else {
            resultObj.put("temporaryUser", false);
        }
        return resultObj;
    }
}
