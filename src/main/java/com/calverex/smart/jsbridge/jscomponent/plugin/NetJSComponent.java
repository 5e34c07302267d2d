/*
 * Reports network connectivity changes to a web page. setStateObserver registers a
 * BroadcastReceiver for connectivity broadcasts on the UI thread. The receiver sends each change
 * to the page's handler as progress data holding WIFI, WWAN or NONE. The component registers
 * itself as a lifecycle listener so that the receiver is unregistered when the host is destroyed.
 */
package com.calverex.smart.jsbridge.jscomponent.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.jsbridge.base.LifecycleEventListener;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.data.ErrorResponseData;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.jscomponent.util.InvalidUtil;
import com.calverex.smart.jsbridge.runtime.HybridContext;

/**
 * 网络状态获取
 */
public class NetJSComponent extends JSComponent implements LifecycleEventListener {

    /**
     * These three strings are the only values the receiver puts into the data sent to the page.
     */
    private static final String WIFI = "WIFI";
    private static final String WWAN = "WWAN";
    private static final String NONE = "NONE";
    /**
     * Only one receiver exists; it reports to the handler of the latest setStateObserver call.
     */
    private NetworkConnectedChangeReceiver mReceiver;

    public NetJSComponent(HybridContext hybridContext) {
        super(hybridContext);
    }

    @Override
    public String getName() {
        return "plugin.net";
    }

    @JavascriptInterface
    public void setStateObserver(Object param, final CompletionHandler<Object> handleComplete) {
        // Without a context or a current activity the page gets a container-invalid error at once,
        // and no receiver is registered.
        if (mContext == null || mContext.getCurrentActivity() == null) {
            InvalidUtil.invalidate(new ErrorResponseData(), ErrorResponseData.RESPONSE_WEB_CONTAINER_INVALID, handleComplete, true);
        } else {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getNetworkStatusAndRegisterReceiver(handleComplete);
                }
            });
        }

    }

    private void getNetworkStatusAndRegisterReceiver(CompletionHandler<Object> handleComplete) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.addLifecycleEventListener(this);
        // An existing receiver is unregistered and registered again so it is not registered twice,
        // and reports to the later handler from then on.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver.mHandle = handleComplete;
        } else {
            mReceiver = new NetworkConnectedChangeReceiver(handleComplete);
        }
        // Status reaches the page only through onReceive; nothing is sent from here directly.
        mContext.registerReceiver(mReceiver, filter);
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

    @Override
    public void onHostDestroy() {
        if (mReceiver != null) {
            // Unregisters the single receiver that getNetworkStatusAndRegisterReceiver registered,
            // if any was ever created.
            mContext.unregisterReceiver(mReceiver);
        }
    }

    public class NetworkConnectedChangeReceiver extends BroadcastReceiver {
        /**
         * Replaced in place when setStateObserver is called again, so earlier handlers stop
         * receiving updates.
         */
        private CompletionHandler<Object> mHandle;

        public NetworkConnectedChangeReceiver(CompletionHandler<Object> handle) {
            mHandle = handle;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                doNetWorkChangeAction(context);
            }
        }

        private void doNetWorkChangeAction(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no active network. That case and a
            // present but disconnected network both report NONE.
            NetworkInfo info = manager.getActiveNetworkInfo();
            ResponseData data = new ResponseData();
            data.setSuccess(true);
            if (info != null) {
                if(info.isConnected()){
                    // A connected network that is neither Wi-Fi nor mobile still sends a success
                    // response, but with no data set.
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        data.setData(WIFI);
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        data.setData(WWAN);
                    }
                }else {
                    data.setData(NONE);
                }

                // The response is converted with fastjson's JSON.toJSON before it is handed to the
                // handler.
                mHandle.setProgressData(JSON.toJSON(data));
            } else {
                data.setData(NONE);
                mHandle.setProgressData(JSON.toJSON(data));
            }
        }
    }
}
