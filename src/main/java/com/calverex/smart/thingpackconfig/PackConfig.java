/*
 * Resolves configuration values by layering a service lookup over static ones. Static values come
 * from PackConfigStatic, which reads public static fields of registered classes. getBoolean and
 * getString then pass that static result as the default into the TangramApiService lookup under
 * the shared path. The service is found lazily and cached once, and a boolean resource can switch
 * the service layer off.
 */
package com.calverex.smart.thingpackconfig;

import android.content.Context;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.thingtangramapi.TangramApiService;

import java.util.concurrent.atomic.AtomicReference;

public final class PackConfig {
    private static final AtomicReference<TangramApiService> serviceRef = new AtomicReference<>();
    private static final PackConfigStatic packConfigStatic = new PackConfigStatic();

    public static TangramApiService getService() {
        AtomicReference<TangramApiService> atomicReference = serviceRef;
        TangramApiService service;
        // Looks the service up only while none is cached; a null lookup leaves the reference
        // empty, so a later call tries again.
        if (atomicReference.get() == null && (service = (TangramApiService) MicroContext.getServiceManager().findServiceByInterface(TangramApiService.class.getName())) != null) {
            // compareAndSet keeps whichever instance was stored first if two threads race, and
            // both then return that same instance.
            atomicReference.compareAndSet(null, service);
        }
        return atomicReference.get();
    }

    public static void addValueDelegate(Class<?> clz) {
        packConfigStatic.addValueDelegate(clz);
    }

    /**
     * The staticValue methods never touch the service; they read only registered classes and fall
     * back to defaultVal.
     */
    public static boolean staticValueBoolean(String name, boolean defaultVal) {
        return packConfigStatic.valueBoolean(name, defaultVal);
    }

    public static int staticValueInteger(String name, int defaultVal) {
        return packConfigStatic.valueInteger(name, defaultVal);
    }

    public static String staticValueString(String name, String defaultVal) {
        return packConfigStatic.valueString(name, defaultVal);
    }

    public static Boolean staticValueBooleanObj(String name, Boolean defaultVal) {
        return packConfigStatic.valueBooleanObj(name, defaultVal);
    }

    public static Integer staticValueIntegerObj(String name, Integer defaultVal) {
        return packConfigStatic.valueIntegerObj(name, defaultVal);
    }

    public static boolean getBoolean(String name, boolean defaultValue) {
        boolean value = packConfigStatic.valueBoolean(name, defaultValue);
        // With the service layer switched off, the static value is the result.
        if (isCloseOEMDynamic()) {
            return value;
        }
        TangramApiService service = getService();
        if (service == null) {
            return value;
        }
        return service.path(Const.PATH).valueBoolean(name, value);
    }

    public static String getString(String name, String defaultValue) {
        String value = packConfigStatic.valueString(name, defaultValue);
        if (isCloseOEMDynamic()) {
            return value;
        }
        TangramApiService service = getService();
        if (service == null) {
            return value;
        }
        return service.path(Const.PATH).valueString(name, value);
    }

    /**
     * Returns false, leaving the service lookup on, when there is no application context or the
     * resource cannot be read.
     */
    private static boolean isCloseOEMDynamic() {
        Context application = MicroContext.getApplication();
        if (application == null) {
            return false;
        }
        try {
            return application.getResources().getBoolean(R.bool.close_oem_config_dynamic_update);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
