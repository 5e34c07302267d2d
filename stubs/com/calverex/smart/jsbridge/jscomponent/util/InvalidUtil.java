// Stand-in for the JS bridge's helper that answers a JS call with an error code: complete ends the
// call, otherwise the answer goes as progress.
package com.calverex.smart.jsbridge.jscomponent.util;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;

public class InvalidUtil {
    public static void invalidate(ErrorResponseData res, int errorCode, CompletionHandler handler) {
        invalidate(res, errorCode, handler, true);
    }

    public static void invalidate(ErrorResponseData res, int errorCode, CompletionHandler handler, boolean complete) {
        res.setSuccess(false);
        res.setErrorCode(errorCode);
        if (complete) {
            handler.complete(JSON.toJSON(res));
        } else {
            handler.setProgressData(JSON.toJSON(res));
        }
    }
}
