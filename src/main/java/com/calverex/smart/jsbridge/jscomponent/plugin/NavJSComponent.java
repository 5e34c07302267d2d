/*
 * Lets web pages configure the native navigation bar: title, right-hand item, toolbar visibility
 * and background color. The setters return a ResponseData at once. setRightItem and
 * setRightItemAndBadge keep the page's CompletionHandler inside a click listener, so each tap on
 * the right item reports success back to the page. The work goes through NavUtil, PageUtil or the
 * navigator component of the hybrid context.
 */
package com.calverex.smart.jsbridge.jscomponent.plugin;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.jscomponent.util.NavUtil;
import com.calverex.smart.jsbridge.jscomponent.util.PageUtil;
import com.calverex.smart.jsbridge.jscomponent.util.SuccessUtil;
import com.calverex.smart.jsbridge.runtime.HybridContext;

import org.json.JSONObject;

/**
 * 导航栏设置
 */
public class NavJSComponent extends JSComponent {
    public NavJSComponent(HybridContext hybridContext) {
        super(hybridContext);
    }

    @Override
    public String getName() {
        return "plugin.nav";
    }

    @JavascriptInterface
    public ResponseData setTitle(Object param) {
        ResponseData res = new ResponseData();
        // A null or empty title returns args-invalid and leaves the bar unchanged.
        String title = (String) param;
        if (!TextUtils.isEmpty(title)) {
            NavUtil.setTitle(mContext, title);
            res.setSuccess(true);
        } else {
            res = new ErrorResponseData();
            ((ErrorResponseData) res).setErrorCode(ErrorResponseData.RESPONSE_ARGS_INVALID);
        }
        return res;
    }

    @JavascriptInterface
    public void setRightItem(Object param, final CompletionHandler complete) {
        // The handler is not called when the item is set, only each time the item is clicked.
        NavUtil.setRightTitleWithAction(mContext, (String) param, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuccessUtil.success(new ResponseData(), null, complete, false);
            }
        });
    }

    @JavascriptInterface
    public ResponseData setHidden(Object param) {
        ResponseData res = new ResponseData();
        if (param != null) {
            if (mContext != null) {
                res.setSuccess(true);
                // param must be a Boolean: true hides the toolbar and false shows it, chosen by
                // which navigator action id is passed to PageUtil.
                boolean hidden = (boolean) param;
                PageUtil.setHidden(mContext, hidden ? R.id.navigator_hide_toolbar_action : R.id.navigator_show_toolbar_action);
            } else {
                res = new ErrorResponseData();
                ((ErrorResponseData) res).setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
            }
        } else {
            res = new ErrorResponseData();
            ((ErrorResponseData) res).setErrorCode(ErrorResponseData.RESPONSE_ARGS_INVALID);
        }
        return res;
    }

    @JavascriptInterface
    public ResponseData setBgColor(Object param) {
        ResponseData res = new ResponseData();
        // Success is reported for any param, null included; the value is passed as a String to
        // NavUtil unchanged.
        res.setSuccess(true);
        if (mContext != null) {
            NavUtil.setToolbarBgColor(mContext, (String) param);
        } else {
            res = new ErrorResponseData();
            ((ErrorResponseData) res).setErrorCode(ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID);
        }
        return res;
    }

    @JavascriptInterface
    public void setRightItemAndBadge(final Object data, final CompletionHandler handler){
        if (mContext != null){
            // The navigator action runs on the UI thread. With no context nothing happens, and the
            // handler is never called.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String title = "";
                    boolean badge = false;
                    // Parse failures are swallowed and the defaults stay. For example,
                    // {"title":"Help"} with no badge gives title "Help" and badge false, because
                    // title was assigned before getBoolean threw.
                    if (data != null){
                        try {
                            JSONObject jsonObject = (JSONObject) data;
                            title = jsonObject.getString("title");
                            badge = jsonObject.getBoolean("badge");
                        }catch (Exception e){}
                    }
                    // The navigator action receives its arguments as an Object array in the order
                    // title, badge, click listener.
                    mContext.getComponentManager().doAction(R.id.navigator_component,R.id.navigator_set_righturl_notification_clickurl_action,
                            new Object[]{title, badge, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SuccessUtil.success(new ResponseData(),null,handler,false);
                        }
                    }});
                }
            });
        }
    }
}
