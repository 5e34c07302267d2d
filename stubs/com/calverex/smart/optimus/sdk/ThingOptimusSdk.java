// Stand-in for the SDK's ThingOptimusSdk: starts the SDK module managers that are in the build
// (listed by class name, as the SDK's generated module list does) and hands them out by the
// interface they provide (ThingOptimusService).
package com.calverex.smart.optimus.sdk;

import android.content.Context;
import android.util.Log;

import com.calverex.smart.optimus.annotation.ThingOptimusService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThingOptimusSdk {
    private static final String TAG = "ThingOptimusSdk";
    private static final String[] MANAGERS = {
            "com.calverex.smart.home.sdk.OptimusManager",
    };
    private static final Map<Class<?>, AbstractOptimusManager> SERVICES = new ConcurrentHashMap<>();

    public static synchronized void init(Context context) {
        if (!SERVICES.isEmpty()) {
            return;
        }
        for (String name : MANAGERS) {
            try {
                Class<?> clazz = Class.forName(name);
                AbstractOptimusManager manager = (AbstractOptimusManager) clazz.newInstance();
                manager.init(context);
                ThingOptimusService service = clazz.getAnnotation(ThingOptimusService.class);
                if (service != null) {
                    for (Class<?> api : service.value()) {
                        SERVICES.put(api, manager);
                    }
                }
            } catch (Throwable e) {
                Log.e(TAG, "cannot start " + name, e);
            }
        }
    }

    public static <T> T getManager(Class<T> api) {
        return (T) SERVICES.get(api);
    }
}
