// Stand-in for the IoT SDK's PluginManager: hands out the component that serves a plug-in
// interface. The components are the classes of this build marked @ThingComponentsService (the
// list below stands for the config that the SDK's build generates); one is created on first
// use, after the plug-ins it depends on. A plug-in that no class of the build serves is the
// stand-in cloud where it implements the plug-in interface, else null.
package com.calverex.sdk.core;

import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.home.sdk.StandInCloud;
import com.calverex.smart.sdk.ThingSdk;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private static final String[] COMPONENTS = {
            "com.calverex.smart.dp.parser.DeviceDpParserPlugin",
            "com.calverex.smart.call.module.ThingCallModuleServiceImpl",
            "com.calverex.smart.p2p.impl.ThingP2PPlugin",
            "com.calverex.sdk.matter.ThingMatterPlugin",
            "com.calverex.sdk.yu.YuPlugin",
            "timer.TimerProxy",
            "com.calverex.smart.android.camera.sdk.StandInIPCPlugin",
            "com.calverex.smart.home.sdk.StandInDevicePlugin",
            "com.calverex.smart.home.sdk.StandInDeviceSharePlugin",
    };
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T service(Class<T> plugin) {
        if (SERVICES.containsKey(plugin)) {
            return (T) SERVICES.get(plugin);
        }
        SERVICES.put(plugin, null);
        for (String name : COMPONENTS) {
            try {
                Class<?> type = Class.forName(name);
                ThingComponentsService mark = type.getAnnotation(ThingComponentsService.class);
                if (mark == null || mark.value() != plugin) {
                    continue;
                }
                java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object component = constructor.newInstance();
                if (component instanceof AbstractComponentService) {
                    ((AbstractComponentService) component).dependencies();
                    ((AbstractComponentService) component).init(ThingSdk.getApplication());
                }
                SERVICES.put(plugin, component);
                return (T) component;
            } catch (ClassNotFoundException e) {
                // not in this build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't create " + name, e);
            }
        }
        // The stand-in cloud is kept where it serves the plug-in, else asked again on the next call.
        SERVICES.remove(plugin);
        Object cloud = StandInCloud.getInstance();
        if (plugin.isInstance(cloud)) {
            SERVICES.put(plugin, cloud);
        }
        return plugin.isInstance(cloud) ? plugin.cast(cloud) : null;
    }
}
