/*
 * Gives web pages an "Image" bridge for picking and previewing media. Both methods parse the
 * message object's toString() as a JSON object, so a null message or non-JSON text fails before
 * any native work starts. openAlbum passes the page's handler on to ImagePickerUtil, which
 * delivers the pick result. previewImage completes its handler right after starting the preview.
 */
package com.calverex.smart.jsbridge.jscomponent.origin;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.jscomponent.util.MediaPreviewUtil;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.utils.ImagePickerUtil;

public class ImageJSComponent extends JSComponent {

    private static final int USER_CANCEL = 2001;

    public ImageJSComponent(HybridContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "Image";
    }


    @JavascriptInterface
    public void openAlbum(Object msgObj, CompletionHandler<Object> handler) {
        String msgStr = msgObj.toString();
        JSONObject msg = JSON.parseObject(msgStr);
        String bizId = msg.getString("bizCode");
        // The cancel code given to the picker is ErrorResponseData.REQUEST_SERVER_USER_CANCEL,
        // which is 5000.
        ImagePickerUtil.pickImageAndVideo(false, bizId, true, true, mContext, ErrorResponseData.REQUEST_SERVER_USER_CANCEL, handler);
    }

    @JavascriptInterface
    public void previewImage(Object msgObj, CompletionHandler<String> handler) {
        String msgStr = msgObj.toString();
        JSONObject msg = JSON.parseObject(msgStr);
        String url = msg.getString("cloudUrl");

        MediaPreviewUtil.previewMedia(mContext, url, "1");
        handler.complete();

    }


}
