/*
 * Reads and writes the system clipboard for web pages through ClipboardUtil, returning the text or
 * an error code in a ResponseData.
 */
package com.calverex.smart.jsbridge.jscomponent.plugin;

import android.webkit.JavascriptInterface;

import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.jscomponent.util.ClipboardUtil;
import com.calverex.smart.jsbridge.runtime.HybridContext;

/**
 * 剪切板读写
 */
public class ClipboardJSComponent extends JSComponent {
    public ClipboardJSComponent(HybridContext hybridContext) {
        super(hybridContext);
    }

    @Override
    public String getName() {
        return "plugin.clipboard";
    }

    @JavascriptInterface
    public ResponseData read(Object param) {
        ResponseData res = new ResponseData();
        res.setSuccess(true);
        // Starts empty so that a failed read still carries "" as data; the data is set after the
        // catch, on whichever response object is current.
        String data = "";
        try {
            data = ClipboardUtil.readFromClipBoard(mContext);
        } catch (Exception e) {
            // The error message is taken from the exception, and the data set below stays the
            // empty string.
            res = new ErrorResponseData();
            ((ErrorResponseData) res).setErrorMsg(e.getMessage());
        }
        res.setData(data);
        return res;
    }

    @JavascriptInterface
    public ResponseData write(Object param) {
        ResponseData res = new ResponseData();
        res.setSuccess(true);
        // A null param yields RESPONSE_ARGS_INVALID with success false. Otherwise param is treated
        // as the String to copy.
        if (param != null) {
            String copyStr = (String) param;
            ClipboardUtil.writeToClipboard(mContext, copyStr);
        } else {
            res = new ErrorResponseData();
            res.setSuccess(false);
            ((ErrorResponseData) res).setErrorCode(ErrorResponseData.RESPONSE_ARGS_INVALID);
        }
        return res;
    }
}
