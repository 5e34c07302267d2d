/*
 * Lets page script create, show, close and destroy popup web views shown inside dialog fragments.
 * The create method builds a web view on the UI thread, stores it under a generated popup id and
 * returns that id at once. The show method later wraps the stored view in a dialog fragment tagged
 * with the same id, close dismisses that dialog, and destroy removes the view and tears it down. A
 * shared data bus, keyed by popup id, links the popup page's web view client to the progress
 * handler passed to show. The create method must run before show, because show does nothing for an
 * id that has no stored view.
 */
package com.calverex.smart.jsbridge.jscomponent.plugin;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.jsbridge.base.Callback;
import com.calverex.smart.jsbridge.base.LifecycleEventListener;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.data.CreateData;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.data.ShowData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.jscomponent.databus.SimpleDataBus;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.uikit.nestedwebview.NestedContextWrap;
import com.calverex.smart.jsbridge.uikit.nestedwebview.NestedWebViewClient;
import com.calverex.smart.jsbridge.uikit.nestedwebview.WebViewDialogFragment;
import com.calverex.smart.jsbridge.utils.RequestHeaderUtil;
import com.calverex.smart.jsbridge.view.ThingWebview;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class PopupJSComponent extends JSComponent implements LifecycleEventListener {
    /**
     * Joined with the counter to form popup ids; for example, the third create call yields
     * "popId3".
     */
    public static final String POP_ID_PREFIX = "popId";

    /**
     * Counter behind popup ids. It is incremented before use, so the first id is "popId1", and it
     * is never reset, so ids are not reused for the lifetime of this component.
     */
    private AtomicInteger mIndex = new AtomicInteger();

    /**
     * Popup web views keyed by popup id. The create method adds entries, show reads them and
     * destroy removes them one at a time.
     */
    private HashMap<String, ThingWebview> mPopWebViewMap = new HashMap<>();
    /**
     * Shared between the nested web view clients built in create and the callbacks registered in
     * show, which are matched by popup id.
     */
    private SimpleDataBus mSimpleDataBus = new SimpleDataBus();

    public PopupJSComponent(HybridContext hybridContext) {
        super(hybridContext);

        // This registration is what makes onHostDestroy run when the host goes away.
        hybridContext.addLifecycleEventListener(this);
    }

    /**
     * The argument is JSON text such as {"popupId":"popId1"}. Success is returned before the
     * UI-thread dismissal runs, so an empty or unknown id still reports success.
     */
    @JavascriptInterface
    public ResponseData close(Object object) {
        ResponseData responseData = new ResponseData();
        responseData.setSuccess(true);

        if (mContext == null || mContext.getCurrentActivity() == null || object == null) {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            // A missing context gives the container error. Otherwise, a null argument or a missing
            // activity gives the argument error.
            errorResponseData.setErrorCode(mContext == null ? ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID : ErrorResponseData.RESPONSE_ARGS_INVALID);
            responseData = errorResponseData;
        } else {
            JSONObject jsonObject = JSON.parseObject(object.toString());
            final String popupId = jsonObject.getString("popupId");
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(popupId)) {
                        DialogFragment popupDialogFragment = (DialogFragment) mContext.getCurrentActivity().getFragmentManager()
                                .findFragmentByTag(popupId);
                        if (popupDialogFragment != null) {
                            popupDialogFragment.dismiss();
                        }
                    }
                }
            });
        }

        return responseData;
    }

    /**
     * The argument is parsed into CreateData for its url and data. The popup id is returned in the
     * response data right away, while the web view itself is built later on the UI thread.
     */
    @JavascriptInterface
    public ResponseData create(final Object object) {
        ResponseData responseData = new ResponseData();
        responseData.setSuccess(true);

        if (object == null || mContext == null) {
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setErrorCode(mContext == null ? ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID : ErrorResponseData.RESPONSE_ARGS_INVALID);
            responseData = errorResponseData;
        } else {
            final CreateData createData = JSON.parseObject(object.toString(), CreateData.class);
            mIndex.incrementAndGet();
            // The id comes from the counter after it is incremented, so each create call gets a
            // fresh id.
            final String finalIndexId = POP_ID_PREFIX + mIndex;
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ThingWebview webView = new ThingWebview(mContext);
                    // The client receives the popup id, the page's initial data, the current
                    // activity and the shared bus, so the popup page's client works with the same
                    // bus that show registers callbacks on.
                    webView.setWebViewClient(new NestedWebViewClient(new NestedContextWrap(finalIndexId, createData.data,
                            mContext.getCurrentActivity(), mSimpleDataBus)));
                    // Returning false from onConsoleMessage leaves console messages to the default
                    // handling.
                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                            return false;
                        }
                    });
                    webView.loadUrl(createData.url, RequestHeaderUtil.generateHeader());
                    // The view is stored only when this task runs, so a destroy call made before
                    // then finds no entry for the id.
                    mPopWebViewMap.put(finalIndexId, webView);
                }
            });
            Map map = new HashMap();
            map.put("popupId", finalIndexId);
            responseData.setData(map);
        }

        return responseData;
    }

    /**
     * Removes the stored web view for the given popupId and destroys it on the UI thread. An empty
     * or unknown id is ignored, and success is still reported.
     */
    @JavascriptInterface
    public ResponseData destroy(Object object) {
        ResponseData responseData = new ResponseData();
        responseData.setSuccess(true);

        if (object == null) {
            int errorCode = mContext == null ? ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID : ErrorResponseData.RESPONSE_ARGS_INVALID;
            ErrorResponseData errorResponseData = new ErrorResponseData();
            errorResponseData.setErrorCode(errorCode);
            responseData = errorResponseData;
        } else {
            JSONObject jsonObject = JSON.parseObject(object.toString());
            final String popId = jsonObject.getString("popupId");
            // Membership is checked on the calling thread, and the removal repeats the lookup on
            // the UI thread. The null check covers an entry that is already gone by the time the
            // task runs.
            if (!TextUtils.isEmpty(popId) && mPopWebViewMap.containsKey(popId)) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ThingWebview webView = mPopWebViewMap.remove(popId);
                        if (webView != null) {
                            webView.destroy();
                        }
                    }
                });
            }
        }

        return responseData;
    }

    @Override
    public String getName() {
        return "plugin.popup";
    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostStop() {

    }

    /**
     * Destroys every popup web view still stored when the host activity is destroyed.
     */
    @Override
    public void onHostDestroy() {
        if (mPopWebViewMap.size() > 0) {
            Set<Map.Entry<String, ThingWebview>> entries = mPopWebViewMap.entrySet();
            for (Map.Entry<String, ThingWebview> entry : entries) {
                entry.getValue().destroy();
            }
        }
    }

    /**
     * The result is delivered through the handler, not a return value. A null argument, missing
     * context or activity, or an empty popupId returns without touching the handler. The width and
     * height fields are fractions of the screen, and position, mask, maskClosable and transparent
     * are passed to the dialog builder.
     */
    @JavascriptInterface
    public void show(Object object, final CompletionHandler handler) {
        if (object == null) {
            return;
        }

        final ShowData showData = JSON.parseObject(object.toString(), ShowData.class);

        if (mContext == null || mContext.getCurrentActivity() == null || showData == null || TextUtils.isEmpty(showData.popupId)) {
            return;
        }
        // Only the first argument of each bus invocation is forwarded as progress data, and
        // invocations with no arguments are dropped.
        mSimpleDataBus.registerCallback(showData.popupId, new Callback() {
            @Override
            public void invoke(Object... args) {
                if (args == null || args.length <= 0) {
                    return;
                }
                handler.setProgressData(args[0]);
            }
        });

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The show call ends here if create has not stored a view for this id, for example
                // after destroy.
                if (!mPopWebViewMap.containsKey(showData.popupId)) {
                    return;
                }

                // An existing dialog with the same tag is dismissed first, so a popup id never has
                // two dialogs showing at once.
                FragmentManager fragmentManager = mContext.getCurrentActivity().getFragmentManager();
                DialogFragment popupDialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(showData.popupId);
                if (popupDialogFragment != null) {
                    popupDialogFragment.dismiss();
                }
                WebViewDialogFragment webViewDialogFragment = new WebViewDialogFragment();
                // A value of 0 means the full screen size. On a screen 1080 pixels wide, a width
                // of 0.5 gives 540 and a width of 0 gives 1080; height works the same way.
                int width = 0;
                if (showData.width == 0) {
                    width = mContext.getResources().getDisplayMetrics().widthPixels;
                } else {
                    width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * showData.width);
                }
                int height = 0;
                if (showData.height == 0) {
                    height = mContext.getResources().getDisplayMetrics().heightPixels;
                } else {
                    height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * showData.height);
                }
                webViewDialogFragment.showPopup(fragmentManager,
                        new WebViewDialogFragment.Builder()
                                .setGravity(showData.position)
                                .setHeight(height)
                                .setWidth(width)
                                .setMask(showData.mask)
                                .setMaskClosable(showData.maskClosable)
                                .setTransparent(showData.transparent)
                                .setPopupId(showData.popupId)
                                .setWebView(mPopWebViewMap.get(showData.popupId)));
                // Dismissing the dialog unregisters the bus callback, which ends progress delivery
                // to this show call's handler. The web view stays stored, so it can be shown
                // again.
                webViewDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        mSimpleDataBus.removeCallBack(showData.popupId);
                    }
                });
            }
        });
    }
}
