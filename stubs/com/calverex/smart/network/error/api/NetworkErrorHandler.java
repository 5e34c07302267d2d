// Stand-in for the IoT SDK's network error handler: tells the user of a failed cloud request with
// a toast of its message (its error code when it has none).
package com.calverex.smart.network.error.api;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.smart.utils.ToastUtil;

public class NetworkErrorHandler {
    public static void showErrorTip(Context context, String errorCode, String errorMsg) {
        ToastUtil.shortToast(context, TextUtils.isEmpty(errorMsg) ? errorCode : errorMsg);
    }
}
