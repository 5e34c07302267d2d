/*
 * Exposes page-level operations to web-page JavaScript: closing pages, moving through history,
 * opening links and routes, reloading, and tagging the current page. Every method that returns a
 * ResponseData first checks the container context mContext and falls back to an ErrorResponseData
 * when the check fails. History moves, URL loads and reloads are handed to the webview component
 * through the component manager's doAction, posted to the UI thread. goBackOrForward answers
 * through a CompletionHandler instead of a return value.
 */
package com.calverex.smart.jsbridge.jscomponent.plugin;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.anno.ThingWebPlugin;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.event.WebPageCloseEventModel;
import com.calverex.smart.jsbridge.jscomponent.util.PageUtil;
import com.calverex.smart.jsbridge.jscomponent.util.TokenUtil;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.sdk.ThingSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ThingWebPlugin(pluginName = PageJSComponent.WEB_PLUGIN_PAGE_NAME)
public class PageJSComponent extends JSComponent {
    public static final String WEB_PLUGIN_PAGE_NAME = "plugin.page";

    /**
     * Error code that goBackOrForward reports when the webview go-page action returns false.
     */
    private static final int OUT_OF_PAGES_INDEX = 2011;

    public PageJSComponent(HybridContext hybridContext) {
        super(hybridContext);
    }

    @JavascriptInterface
    public ResponseData batchClose(Object object) {
        ResponseData responseData = new ResponseData();
        if (mContext != null) {
            // The cast assumes the bridge passes an org.json JSONObject. getJSONArray throws
            // JSONException when "flags" is missing or is not an array; the catch below then
            // returns the response without setSuccess(true) ever being called.
            JSONObject jsonObject = (JSONObject) object;
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("flags");
                if (jsonArray != null && jsonArray.length() > 0) {
                    // Success is set before posting. An empty flags array skips this block, so
                    // success is never set. For flags ["a","","b"], two close events are posted,
                    // for "a" and "b"; the empty string is skipped.
                    responseData.setSuccess(true);
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        String tag = jsonArray.getString(i);
                        if (!TextUtils.isEmpty(tag)) {
                            ThingSdk.getEventBus().post(new WebPageCloseEventModel(tag));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            responseData = errorResponseData;
        }
        return responseData;
    }

    @JavascriptInterface
    public ResponseData close(Object object) {
        ResponseData responseData = new ResponseData();
        if (mContext != null) {
            responseData.setSuccess(true);
            // The argument is ignored; the hosting activity is finished through PageUtil.
            PageUtil.finishActivity(mContext);
        } else {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            responseData = errorResponseData;
        }
        return responseData;
    }

    /**
     * Returns the same constant used in the ThingWebPlugin annotation, so the annotated plugin
     * name and getName agree.
     */
    @Override
    public String getName() {
        return WEB_PLUGIN_PAGE_NAME;
    }

    @JavascriptInterface
    public void goBackOrForward(final Object object, final CompletionHandler<Object> handler) {
        if (mContext != null) {
            // JavascriptInterface methods are called off the UI thread, so the webview action is
            // posted here. The result reaches JavaScript later through handler.complete. When
            // mContext is null, nothing is posted and the handler is never completed.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The argument is passed to the action unchanged. The cast assumes the action
                    // returns a non-null Boolean.
                    boolean result = (Boolean) mContext.getComponentManager().doAction(R.id.webview_component, R.id.webview_go_page_action, object);
                    ResponseData responseData = new ResponseData();
                    if (result) {
                        responseData.setSuccess(true);
                    } else {
                        ErrorResponseData errorResponseData = new ErrorResponseData();
                        errorResponseData.setErrorCode(OUT_OF_PAGES_INDEX);
                        responseData = errorResponseData;
                    }
                    // fastjson's JSON.toJSON converts the response bean into a JSON structure
                    // before it is handed to the handler.
                    handler.complete(JSON.toJSON(responseData));
                }
            });
        }
    }

    @JavascriptInterface
    public ResponseData openExternalLink(final Object object) {
        ResponseData responseData = new ResponseData();
        // The casts assume the argument is a String. Success requires both a container context and
        // a non-empty URL.
        if (mContext != null && object != null && !TextUtils.isEmpty((String) object)) {
            String url = (String) object;
            PageUtil.openExternalLink(mContext, url);
            responseData.setSuccess(true);
        } else {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            int errorCode = ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID;
            // Argument errors take precedence. With a null context and a null URL the code is
            // RESPONSE_ARGS_INVALID; only a non-empty URL with a missing context yields
            // RESPONSE_WEB_CONTAINER_INVALID.
            if (object == null || TextUtils.isEmpty((String) object)) {
                errorCode = ErrorResponseData.RESPONSE_ARGS_INVALID;
            }
            errorResponseData.setErrorCode(errorCode);
            responseData = errorResponseData;
        }
        return responseData;
    }

    @JavascriptInterface
    public ResponseData openRouter(Object object) {
        ResponseData responseData = new ResponseData();
        if (mContext != null) {
            responseData.setSuccess(true);
            // Unlike openExternalLink, the URL is not checked. A null or empty value goes straight
            // to PageUtil.openRouter, and success has already been set.
            String url = (String) object;
            PageUtil.openRouter(mContext, url);
        } else {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            responseData = errorResponseData;
        }
        return responseData;
    }

    @JavascriptInterface
    public ResponseData openUrl(final Object object) {
        ResponseData responseData = new ResponseData();
        if (mContext != null) {
            // The load is only queued on the UI thread. Success is returned at once, so it means
            // the request was posted, not that the page loaded.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContext.getComponentManager().doAction(R.id.webview_component, R.id.webview_load_url_action, object);
                }
            });
            responseData.setSuccess(true);
        } else {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            responseData = errorResponseData;
        }
        return responseData;
    }

    @JavascriptInterface
    public ResponseData reload(Object object) {
        ResponseData responseData = new ResponseData();
        if (mContext != null) {
            responseData.setSuccess(true);
            // Tokens are cleared on the calling thread before the reload is posted. The argument
            // is ignored, and null is passed to the reload action.
            TokenUtil.clean();
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContext.getComponentManager().doAction(R.id.webview_component, R.id.webbview_reload_action, null);
                }
            });
        } else {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            responseData = errorResponseData;
        }
        return responseData;
    }

    @JavascriptInterface
    public ResponseData setFlag(final Object object) {
        ResponseData responseData = new ResponseData();
        if (mContext != null) {
            // String.valueOf turns a null argument into the text "null", so setFlag cannot fail on
            // its argument and stores that text as the page tag.
            String tag = String.valueOf(object);
            mContext.setPageTag(tag);
            responseData.setSuccess(true);
        } else {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            responseData = errorResponseData;
        }
        return responseData;
    }
}
