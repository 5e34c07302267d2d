package com.solleza.hw.core.base;

import android.app.Application;

import com.solleza.hw.core.utils.AppManager;
import com.solleza.hw.core.utils.AppUtils;

/**
 * Base Application. It makes the application reachable from the core utilities (AppUtils,
 * SPUtils, ToastUtils) and lets AppManager track the activities, before the subclass's own
 * onCreate work runs.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    /**
     * uid of the signed-in user, "" when nobody is signed in. A field, not a getter: the framework's
     * ContextWrapper already has a getUserId().
     */
    public String userId = "";

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs.
        sInstance = this;
        AppUtils.getInstance().setApplication(this);
        // AppManager sees every activity, since none starts before Application.onCreate.
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }
}
