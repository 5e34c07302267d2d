/*
 * Provides a "user" bridge call that logs the current user off. The login service is looked up
 * through MicroContext's service manager on the UI thread. If no service is registered, the call
 * does nothing.
 */
package com.calverex.smart.jsbridge.jscomponent.origin;

import android.webkit.JavascriptInterface;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.loginapi.LoginService;
import com.calverex.smart.jsbridge.base.component.JSComponent;
import com.calverex.smart.jsbridge.dsbridge.CompletionHandler;
import com.calverex.smart.jsbridge.runtime.HybridContext;

public class UserJSComponent extends JSComponent {

    public UserJSComponent(HybridContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "user";
    }

    @JavascriptInterface
    public void logoff(Object msgObj, CompletionHandler<String> handler) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The lookup uses the interface's fully qualified class name, so the service must
                // be registered under that exact name.
                LoginService loginService = (LoginService) MicroContext.getServiceManager().findServiceByInterface(LoginService.class.getName());
                if (loginService != null) {
                    loginService.logoffUser(mContext);
                }
            }
        });
    }
}
