/*
 * Fetches the host whitelist over the network and, when asked, reloads the current page with the
 * given headers once the request ends. The first request creates the BrowserBusiness and registers
 * this component for host lifecycle events, so the business object is destroyed with the host.
 * Later requests reuse it.
 */
package com.calverex.smart.jsbridge.core;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.jsbridge.R;
import com.calverex.smart.jsbridge.base.LifecycleEventListener;
import com.calverex.smart.jsbridge.base.component.INativeComponent;
import com.calverex.smart.jsbridge.business.BrowserBusiness;
import com.calverex.smart.jsbridge.data.WhiteListData;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.utils.WhiteListDataManageUtils;

import java.util.Map;

public class WhiteListComponent implements INativeComponent, LifecycleEventListener {


    /**
     * Null until the first whitelist request; onHostDestroy checks for that case.
     */
    BrowserBusiness mBrowserBusiness;


    @Override
    public Object doAction(HybridContext containerHost, int actionID, Object obj) {

        if (actionID == R.id.whitelist_request_list_action) {
            if (obj != null) {
                Object[] params = (Object[]) obj;
                if (params.length == 2) {
                    // params[0] is the reload flag and params[1] the headers map. A null obj or an
                    // array of another length is ignored.
                    requestWhitList(containerHost, (Boolean) params[0], (Map<String, String>) params[1]);
                }
            }
        }
        return null;
    }

    @Override
    public int getId() {
        return R.id.whitelist_component;
    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {
        if (mBrowserBusiness != null) {
            mBrowserBusiness.onDestroy();
        }
    }

    @Override
    public void onHostStop() {

    }

    public void requestWhitList(final HybridContext containerHost, final boolean reload, final Map<String, String> header) {

        if (mBrowserBusiness == null) {
            mBrowserBusiness = new BrowserBusiness();
            // Registration happens only alongside creation, so the listener is added once however
            // many requests follow.
            containerHost.addLifecycleEventListener(this);
        }

        // The reload runs on both failure and success. On success the page loads against the new
        // whitelist; on failure it loads against whatever whitelist was already current.
        mBrowserBusiness.getHostWhiteList(new Business.ResultListener<WhiteListData>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, WhiteListData whiteListData, String s) {
                if (reload) {
                    containerHost.getComponentManager().doAction(R.id.webview_component, R.id.webview_load_header_action, header);
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, WhiteListData whiteListData, String s) {

                // The whitelist is replaced before the reload action, so loadHeader's host check
                // sees the new data.
                WhiteListDataManageUtils.updateWhiteListData(whiteListData);

                if (reload) {
                    containerHost.getComponentManager().doAction(R.id.webview_component, R.id.webview_load_header_action, header);
                }

            }
        });
    }
}
