/*
 * Exposes user actions to web pages under the name "plugin.user". getUserInfo answers at once with
 * the object built by UserInfoUtil.genTemporaryUser. logout looks up the user plugin service
 * through PluginManager and completes the handler through SuccessUtil once logout succeeds. The
 * component registers itself for host lifecycle events in its constructor, and each lifecycle
 * callback is empty.
 */
package com.calverex.smart.jsbridge.jscomponent.plugin;

import android.webkit.JavascriptInterface;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.interior.api.IThingUserPlugin;
import com.calverex.smart.jsbridge.anno.ThingWebPlugin;
import com.calverex.smart.jsbridge.base.LifecycleEventListener;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.data.ResponseData;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.jscomponent.util.SuccessUtil;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.smart.jsbridge.utils.UserInfoUtil;

/**
 * 用户模块Java实现
 */
@ThingWebPlugin(pluginName = UserJSComponent.WEB_PLUGIN_PAGE_NAME)
public class UserJSComponent extends JSComponent implements LifecycleEventListener {
    static final String WEB_PLUGIN_PAGE_NAME = "plugin.user";

    public UserJSComponent(HybridContext context) {
        super(context);
        // Registration happens at construction, so every instance receives the host's resume,
        // pause, stop and destroy events.
        context.addLifecycleEventListener(this);
    }

    @Override
    public String getName() {
        return WEB_PLUGIN_PAGE_NAME;
    }

    @JavascriptInterface
    public ResponseData getUserInfo(Object args) {
        ResponseData result = new ResponseData();
        result.setSuccess(true);
        result.setData(UserInfoUtil.genTemporaryUser());
        return result;
    }

    @JavascriptInterface
    public void logout(Object args, final CompletionHandler<Object> handle) {
        // When the service lookup returns null, the method returns without calling the handler.
        IThingUserPlugin mUserPlugin = PluginManager.service(IThingUserPlugin.class);
        if (mUserPlugin != null) {
            mUserPlugin.getUserInstance().logout(new ILogoutCallback() {
                @Override
                public void onSuccess() {
                    ResponseData result = new ResponseData();
                    // Completes the handler with an empty ResponseData and null data.
                    SuccessUtil.success(result, null, handle, true);
                }

                @Override
                public void onError(String code, String error) {

                }

            });
        }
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

    }
}
