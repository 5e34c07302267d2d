/*
 * Opens native media previews for web pages. media reads url and type from a JSON object and
 * forwards them to MediaPreviewUtil. images parses an ImageData list and routes to the
 * video_or_pic page with a bundle holding the URLs and the selected index. Both return a
 * ResponseData at once: success, args-invalid or container-invalid.
 */
package com.calverex.smart.jsbridge.jscomponent.plugin;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.data.ImageData;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.jscomponent.util.MediaPreviewUtil;
import com.calverex.smart.jsbridge.runtime.HybridContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 媒体预览
 */
public class MediaPreviewJSComponent extends JSComponent {
    public MediaPreviewJSComponent(HybridContext hybridContext) {
        super(hybridContext);
    }

    @Override
    public String getName() {
        return "plugin.preview";
    }

    @JavascriptInterface
    public ResponseData media(Object param) {
        // param must be an org.json JSONObject; a missing url or type raises JSONException and
        // returns args-invalid.
        final JSONObject data = (JSONObject) param;
        ResponseData res = new ResponseData();
        res.setSuccess(true);
        try {
            String url = data.getString("url");
            String type = data.getString("type");
            // "2" previews a video, "1" an image
            if (!"image".equals(type)) {
                if ("video".equals(type)) {
                    type = "2";
                } else {
                    type = "1";
                }
            } else {
                type = "1";
            }

            MediaPreviewUtil.previewMedia(mContext, url, type);
        } catch (JSONException e) {
            res = new ErrorResponseData();
            ((ErrorResponseData) res).setErrorCode(ErrorResponseData.RESPONSE_ARGS_INVALID);
        }
        return res;
    }

    @JavascriptInterface
    public ResponseData images(Object param) {

        ResponseData res = new ResponseData();
        res.setSuccess(true);
        try {
            // Any failure while parsing lands in the catch below as args-invalid, including a null
            // param, whose toString throws.
            ImageData imageData = JSON.parseObject(param.toString(), ImageData.class);
            // An empty list or an out-of-range start index returns plain success without showing
            // anything. With 3 images, initialIndex 3 is refused while 2 is accepted.
            if (imageData.images == null ||
                    imageData.images.size() <= 0 ||
                    (imageData.initialIndex >= imageData.images.size())) {
                return res;
            }
            final Bundle bundle = new Bundle();
            Map<String, Object> urlMap = new HashMap<>();
            urlMap.put("urls", imageData.images);
            urlMap.put("selectIndex", imageData.initialIndex);
            // The URL list and the start index travel together as one JSON string under
            // message_media_url.
            bundle.putString("message_media_url", JSON.toJSONString(urlMap));
            bundle.putString("message_media_type", "3");
            if (mContext != null) {
                // Routing is posted to the UI thread, so the success returned here means the
                // request was queued, not that the preview opened.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UrlRouter.execute(UrlRouter.makeBuilder(mContext, "video_or_pic", bundle));
                    }
                });
            } else {
                res = new ErrorResponseData();
                ((ErrorResponseData) res).setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            }
        } catch (Exception e) {
            res = new ErrorResponseData();
            ((ErrorResponseData) res).setErrorCode(ErrorResponseData.RESPONSE_ARGS_INVALID);
        }

        return res;
    }
}
