/*
 * Opens the native image or video picker for web pages. Each method parses the parameter as JSON
 * with fastjson, reads needCrop and, where used, bizCode, and hands them to ImagePickerUtil with
 * the completion handler, which receives the result later. A null parameter makes a method return
 * without ever calling the handler.
 */
package com.calverex.smart.jsbridge.jscomponent.plugin;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.utils.ImagePickerUtil;

/**
 * 选择图片/视频
 */
public class ImagePickerJSComponent extends JSComponent {

    /**
     * Passed to every picker call as the code to use when the user cancels.
     */
    private static final int USER_CANCEL_CODE = 2003;

    public ImagePickerJSComponent(HybridContext hybridContext) {
        super(hybridContext);
    }

    @Override
    public String getName() {
        return "plugin.imagePicker";
    }

    @JavascriptInterface
    public void imageAndVideo(Object param, final CompletionHandler<Object> complete) {
        if (param != null) {
            JSONObject data = JSON.parseObject(param.toString());
            String bizCode = data.getString("bizCode");
            // getBooleanValue treats a missing "needCrop" key as false.
            boolean needCrop = data.getBooleanValue("needCrop");
            // imageAndVideo and single make the same call and differ only in this first argument:
            // true here and false in single.
            ImagePickerUtil.pickImageAndVideo(true, bizCode, needCrop, false, mContext, USER_CANCEL_CODE, complete);
        }
    }

    @JavascriptInterface
    public void origin(Object param, final CompletionHandler<Object> complete) {
        if (param != null) {
            JSONObject data = JSON.parseObject(param.toString());
            boolean needCrop = data.getBooleanValue("needCrop");
            // origin reads no bizCode, only needCrop, and goes through pickImageOrigin instead of
            // pickImageAndVideo.
            ImagePickerUtil.pickImageOrigin(mContext, needCrop, false, USER_CANCEL_CODE, complete);
        }
    }

    @JavascriptInterface
    public void single(Object param, final CompletionHandler<Object> complete) {
        if (param != null) {
            JSONObject data = JSON.parseObject(param.toString());
            String bizCode = data.getString("bizCode");
            boolean needCrop = data.getBooleanValue("needCrop");
            ImagePickerUtil.pickImageAndVideo(false, bizCode, needCrop, false, mContext, USER_CANCEL_CODE, complete);
        }
    }
}
