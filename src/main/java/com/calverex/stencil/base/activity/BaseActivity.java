/*
 * Base screen that, on each creation, routes an "onAppStart" action, sends a logged-out user to
 * re-login when the subclass requires login, and applies the configured theme unless the subclass
 * opts out.
 */
package com.calverex.stencil.base.activity;

import android.content.Context;
import android.os.Bundle;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.user.api.IBaseUser;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.commonbiz.api.login.AbsLoginEventService;
import com.calverex.stencil.app.ThingResConfig;

public abstract class BaseActivity extends InternalActivity {
    private static final String TAG = "BaseActivity";

    /**
     * Acts only when needLogin() is true and the user is logged out; without a registered login
     * event service it just logs locally and the screen stays open.
     */
    private void checkLogin() {
        boolean isUserLogin = PluginManager.service(IBaseUser.class).isLogin();
        if (needLogin() && !isUserLogin) {
            AbsLoginEventService loginEventService = (AbsLoginEventService) MicroContext.findServiceByInterface(AbsLoginEventService.class.getName());
            if (loginEventService != null) {
                loginEventService.reLogin(this);
            } else {
                L.logInLocal(TAG, "No login event service found");
            }
        }
    }



    /**
     * The "umengAction" route gets a Bundle whose "action" extra is "onAppStart".
     */
    private void onAppStart(Context mContext) {
        UrlBuilder mUrlBuilder = new UrlBuilder(mContext, "umengAction");
        Bundle bundle = new Bundle();
        bundle.putString("action", "onAppStart");
        mUrlBuilder.putExtras(bundle);
        UrlRouter.execute(mUrlBuilder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAppStart(BaseActivity.this);
        checkLogin();
        //允许替换主题，并且 传过来不为空
        if (!isUseCustomTheme() && (ThingResConfig.getThemeId() != 0)) {
            setTheme(ThingResConfig.getThemeId());
        }
    }
}
