/*
 * Lets web pages subscribe to page show and hide events. onShow and onHide store the page's
 * handler on the UI thread and answer at once if the page is already in that state. The
 * constructor registers this component as a lifecycle listener and onHostDestroy removes it; in
 * between, each host resume or stop pushes progress data to the stored handler. The initial flag
 * tells the page whether this is its first show, as tracked by the lifecycle status component.
 */
package com.calverex.smart.jsbridge.jscomponent.plugin;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.LifecycleEventListener;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.jscomponent.util.InvalidUtil;
import com.calverex.smart.jsbridge.jscomponent.util.SuccessUtil;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.runtime.PageStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * 生命周期
 */
public class LifecycleJSComponent extends JSComponent implements LifecycleEventListener {

    /**
     * Only the latest onShow and onHide handlers are kept; a later call replaces the earlier one.
     */
    private CompletionHandler mOnShowHandler;
    private CompletionHandler mOnHideHandler;
    public LifecycleJSComponent(HybridContext hybridContext) {
        super(hybridContext);
        mContext.addLifecycleEventListener(this);
    }

    @Override
    public String getName() {
        return "plugin.lifecycle";
    }

    /**
     * Reads the first-show flag and switches it off when it was true, so only one caller sees
     * initial=true. For example, if onShow replies at once with true, the next onHostResume
     * reports false.
     */
    private boolean isFirstInitial() {
        boolean isFirstShow = (boolean) mContext.getComponentManager().getComponent(R.id.lifecycle_status_component).doAction(mContext, R.id.lifecycle_status_is_first_show_action, null);
        if (isFirstShow) {
            mContext.getComponentManager().getComponent(R.id.lifecycle_status_component).doAction(mContext, R.id.lifecycle_status_first_show_off_action, null);
        }
        return isFirstShow;
    }

    @JavascriptInterface
    public void onShow(Object param, final CompletionHandler complete) {
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the page is already shown, the page gets a reply right away instead of
                    // waiting for the next resume; the handler is stored either way.
                    if (mContext.getPageStatus() == PageStatus.ON_SHOW) {
                        ResponseData res = new ResponseData();
                        Map<String, Object> data = new HashMap<>();
                        data.put("initial", isFirstInitial());
                        SuccessUtil.success(res, data, complete, false);
                    }
                    mOnShowHandler = complete;
                }
            });

        } else {
            InvalidUtil.invalidate(new ErrorResponseData(), ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID, complete, true);
        }
    }

    @JavascriptInterface
    public void onHide(Object param, final CompletionHandler complete) {
        if (mContext != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mContext.getPageStatus() == PageStatus.ON_HIDE) {
                        SuccessUtil.success(new ResponseData(), null, complete, false);
                    }
                    mOnHideHandler = complete;
                }
            });

        } else {
            InvalidUtil.invalidate(new ErrorResponseData(), ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID, complete, true);
        }
    }

    @Override
    public void onHostResume() {
        if (mOnShowHandler != null) {
            ResponseData responseData = new ResponseData();
            responseData.setSuccess(true);
            Map<String, Object> data = new HashMap<>();
            data.put("initial", isFirstInitial());
            responseData.setData(data);
            // Each resume sends the stored handler a success payload with the current initial
            // flag, converted by fastjson's JSON.toJSON.
            mOnShowHandler.setProgressData(JSON.toJSON(responseData));
        }
    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostStop() {
        if (mOnHideHandler != null) {
            // Hide events carry no payload; the stored handler gets null as its progress data.
            mOnHideHandler.setProgressData(null);
        }
    }

    @Override
    public void onHostDestroy() {
        mContext.removeLifecycleEventListener(this);
    }
}
