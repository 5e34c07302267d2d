// Stand-in for the JS bridge's helper that answers a JS call with success and its data: complete
// ends the call, otherwise the answer goes as progress and the page's callback stays.
package com.calverex.smart.jsbridge.jscomponent.util;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;

public class SuccessUtil {
    public static void success(ResponseData res, Object data, CompletionHandler handler, boolean complete) {
        res.setSuccess(true);
        res.setData(data);
        if (complete) {
            handler.complete(JSON.toJSON(res));
        } else {
            handler.setProgressData(JSON.toJSON(res));
        }
    }
}
