// Stand-in for the SDK's plugin registry: hands out the SDK plugins by their API; the user plugin
// answers from the stand-in cloud's session.
package com.calverex.sdk.core;

import com.calverex.smart.android.user.api.IBaseUser;
import com.calverex.smart.home.sdk.StandInCloud;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(IBaseUser.class, new IBaseUser() {
            @Override
            public boolean isLogin() {
                return StandInCloud.getInstance().isLogin();
            }
        });
    }

    public static <T> T service(Class<T> api) {
        return api.cast(SERVICES.get(api));
    }
}
