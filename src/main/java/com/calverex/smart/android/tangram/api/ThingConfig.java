/*
 * Resolves typed config values for a colon-separated path from a ConfigManager and lets callers
 * subscribe to changes. The static path factories take the manager from the application context
 * and, on the main thread, a path register tied to the given activity or fragment, otherwise a
 * context-wide one. Each read queries the manager with this path and a key (the path's last
 * segment by default) and converts the raw text. Conversion failures go to reportState, which
 * throws in debuggable apps and records a statistics event otherwise.
 */
package com.calverex.smart.android.tangram.api;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.calverex.smart.android.tangram.impl.TangramCoreDependence;
import com.calverex.smart.android.tangram.inner.ConfigToken;
import com.calverex.smart.android.tangram.manager.ConfigManager;
import com.calverex.smart.android.tangram.model.ConfigKey;
import com.calverex.smart.android.tangram.model.ConfigPath;
import com.calverex.smart.android.tangram.model.ConfigValue;
import com.calverex.smart.android.tangram.reflect.ValueConvert;
import com.calverex.smart.android.tangram.utils.AppUtils;
import com.calverex.smart.android.tangram.utils.Util;
import com.calverex.smart.thingtangramapi.TangramCoreDependenceInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * ThingTangram
 *
 */
@Keep
final public class ThingConfig extends ConfigToken implements ConfigValueGetter {

    /**
     * Where change listeners are registered: lifecycle-scoped when built on the main thread with
     * an activity or fragment, otherwise taken from the context-wide register.
     */
    private ConfigManager.PathRegister mPathRegister;
    private ConfigManager mImpl;
    private String path;
    /**
     * Last colon-separated segment of path, used by every overload that takes no key.
     */
    private String defaultKey;

    @Deprecated
    public static ThingConfig path(String path) {
        ConfigManager impl = ConfigManager.get(AppUtils.getApplication());
        return new ThingConfig(path,impl);
    }

    public static ThingConfig path(String path, Context context) {
        ConfigManager impl = ConfigManager.get(context.getApplicationContext());
        return new ThingConfig(path,impl);
    }

    public static ThingConfig path(Activity activity,String path) {
        ConfigManager impl = ConfigManager.get(activity.getApplicationContext());
        return new ThingConfig(path,impl,activity);
    }

    public static ThingConfig path(Fragment fragment,String path) {
        // Requires an attached fragment: getActivity() is dereferenced here, before the
        // constructor's own attach check runs.
        ConfigManager impl = ConfigManager.get(fragment.getActivity().getApplicationContext());
        return new ThingConfig(path,impl,fragment);
    }

    public static ThingConfig path(FragmentActivity activity,String path) {
        ConfigManager impl = ConfigManager.get(activity.getApplicationContext());
        return new ThingConfig(path,impl,activity);
    }

    public static ThingConfig path(androidx.fragment.app.Fragment fragment, String path) {
        ConfigManager impl = ConfigManager.get(fragment.getActivity().getApplicationContext());
        return new ThingConfig(path, impl, fragment);
    }

    private ThingConfig(String path, ConfigManager config) {
        initForContextLifecycle(path, config);
    }

    private void initForContextLifecycle(String path, ConfigManager config) {
        // Needs TangramDepedeceStartUp.init to have installed the context interface first.
        init(path,config, TangramCoreDependence.getInstance().getMicroContextInterface().getContext());
        mPathRegister = config.getPathRegister();
    }

    private ThingConfig(String path, ConfigManager config, Activity activity) {
        // Lifecycle-bound registers are requested only on the main thread; from a background
        // thread the config falls back to the context-wide register, and the activity is not
        // checked for destruction.
        if (Util.isOnMainThread()) {
            assertNotDestroyed(activity);
            this.mPathRegister = config.getPathRegister(activity);
            init(path,config,activity.getApplicationContext());
        } else {
            initForContextLifecycle(path, config);
        }
    }

    @TargetApi(17)
    private static void assertNotDestroyed(@NonNull Activity activity) {
        if (activity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a config for a destroyed activity");
        }
    }

    private ThingConfig(String path, ConfigManager config, FragmentActivity activity) {
        if (Util.isOnMainThread()) {
            assertNotDestroyed(activity);
            this.mPathRegister = config.getPathRegister(activity);
            init(path,config,activity.getApplicationContext());
        } else {
            initForContextLifecycle(path, config);
        }
    }

    private ThingConfig(String path, ConfigManager config, Fragment fragment) {
        if (Util.isOnMainThread()) {
            if (fragment.getActivity() == null) {
                throw new IllegalArgumentException("You cannot get a ThingConfig on a fragment before it is attached or after it is destroyed");
            }
            this.mPathRegister = config.getPathRegister(fragment);
            init(path,config,fragment.getActivity().getApplicationContext());
        } else {
            initForContextLifecycle(path, config);
        }
    }

    private ThingConfig(String path, ConfigManager config, androidx.fragment.app.Fragment fragment) {
        if (Util.isOnMainThread()) {
            if (fragment.getActivity() == null) {
                throw new IllegalArgumentException("You cannot get a ThingConfig on a fragment before it is attached or after it is destroyed");
            }
            this.mPathRegister = config.getPathRegister(fragment);
            init(path,config,fragment.getActivity().getApplicationContext());
        } else {
            initForContextLifecycle(path, config);
        }
    }

    private void init(String path, ConfigManager config,Context context) {
        this.mImpl = config;
        this.path = path;
        // Example: "home:banner:enabled" gives keys of length 3 and defaultKey "enabled". A path
        // with no colon, or one like "home:" whose trailing empty segment split drops, leaves a
        // single element and throws.
        String[] keys = path.split(":");
        if (keys == null || keys.length < 2) {
            throw new IllegalArgumentException("The path is illegal");
        }
        defaultKey = keys[keys.length - 1];
    }

    public void loadContent() {
        this.mImpl.loadByPath(this, this.path);
    }

    private void reportState(String key,Exception e) {
        // Debuggable builds rethrow the wrapped exception, so bad config values fail fast during
        // development; other builds report the path and key, and the typed reads in this class
        // then return their default.
        if(isAppInDebugMode(mImpl.getCtx())) {
            throw new RuntimeException(e);
        }else {
            TangramCoreDependenceInterface.StatServiceInterface statServiceInterface = TangramCoreDependence.getInstance().getStatServiceInterface();
            // If no statistics interface is set, the failure is dropped silently.
            if(statServiceInterface!=null) {
                Map<String,String> args = new HashMap<>();
                args.put("path",path);
                args.put("key",key);
                statServiceInterface.event("thing_i0zroga2hwchfxbvxvcwyhuwek30i4qi",args);
            }
        }
    }

    public static boolean isAppInDebugMode(Context context) {
        if (context == null) {
            return false;
        }
        // Tests the FLAG_DEBUGGABLE bit of the application flags; a null context counts as not
        // debuggable.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public String toString() {
        Object token = getToken();
        return token != null ? token.toString() : "{}";
    }

    @Override
    public <T> T value(final String key,T defaultsValue, @NonNull final ValueChanged<T> changed) {
        // Reads the current value first, then registers changed for this path and key so later
        // updates reach it. The generic type captured by changed drives the conversion, and
        // failures reach reportState through ReportCallback.
        ConfigValue valueString = mImpl.queryConfigValue(this, this.path, key);
        mPathRegister.registerValueChange(new ConfigKey(ConfigPath.parse(path), key),changed);
        return ValueConvert.convert(valueString, changed.typeGetter.getGenericType(),defaultsValue,new ReportCallback(key));
    }

    @Override
    public <T> T value(T defaultValue,@NonNull ValueChanged<T> changed) {
        return this.value(this.defaultKey, defaultValue, changed);
    }

    @Override
    public <T> T value(String key,T defaultsValue,TypeWrapper<T> typeWrapper) {
        ConfigValue valueString = mImpl.queryConfigValue(this, this.path, key);
        // Same conversion as the listener overload, but it registers nothing.
        return ValueConvert.convert(valueString, typeWrapper.typeGetter.getGenericType(),defaultsValue,new ReportCallback(key));
    }

    @Override
    public <T> T value(T defaultsValue,TypeWrapper<T> typeWrapper) {
        String key = this.defaultKey;
        return value(key,defaultsValue,typeWrapper);
    }

    @Override
    public int valueInt(String key , int defaultsValue) {
        ConfigValue valueString = mImpl.queryConfigValue(this, this.path, key);
        // Missing or empty values return the default without any report. Only the text before the
        // first dot is parsed: "12.7" gives 12 and ".5" gives 0. "abc", or a number beyond int
        // range, throws NumberFormatException, which is reported and leaves the default.
        if (!valueString.exist() || TextUtils.isEmpty(valueString.rawData())) { return defaultsValue; }
        try {
            String[] val = valueString.rawData().split("\\.");
            // A value made only of dots splits to an empty array, so reading val[0] throws and
            // goes to reportState like any parse error.
            if (TextUtils.isEmpty(val[0])) {
                defaultsValue = 0;
            } else {
                defaultsValue = Integer.parseInt(val[0]);
            }
        } catch (Exception exception) {
            reportState(key,exception);
        }
        return defaultsValue;
    }

    @Override
    public int valueInt(int defaultsValue) {
        return valueInt(defaultKey,defaultsValue);
    }

    @Override
    public float valueFloat(String key, float defaultsValue) {
        ConfigValue valueString = mImpl.queryConfigValue(this, this.path, key);
        if (!valueString.exist() || TextUtils.isEmpty(valueString.rawData())) { return defaultsValue; }
        try {
            // The whole text is parsed, so "1.5" gives 1.5f; unparsable text is reported and the
            // default is returned.
            defaultsValue = Float.parseFloat(valueString.rawData());
        } catch (Exception exception) {
            reportState(key,exception);
        }
        return defaultsValue;
    }

    @Override
    public float valueFloat(float defaultsValue) {
        return valueFloat(defaultKey,defaultsValue);
    }

    @Override
    public Double valueDouble(String key, Double defaultsValue) {
        ConfigValue valueString = mImpl.queryConfigValue(this, this.path, key);
        if (!valueString.exist() || TextUtils.isEmpty(valueString.rawData())) { return defaultsValue; }
        try {
            defaultsValue = Double.parseDouble(valueString.rawData());
        } catch (Exception exception) {
            reportState(key,exception);
        }
        return defaultsValue;
    }

    @Override
    public Double valueDouble(Double defaultsValue) {
        return valueDouble(defaultKey,defaultsValue);
    }

    @Override
    public long valueLong(String key, long defaultValue) {
        ConfigValue valueString = mImpl.queryConfigValue(this, this.path, key);
        if (!valueString.exist() || TextUtils.isEmpty(valueString.rawData())) { return defaultValue; }
        try {
            // Same truncation rules as valueInt but with long range: "9000000000.9" gives
            // 9000000000.
            String[] val = valueString.rawData().split("\\.");
            if (TextUtils.isEmpty(val[0])) {
                defaultValue = 0;
            } else {
                defaultValue = Long.parseLong(val[0]);
            }
        } catch (Exception exception) {
            reportState(key,exception);
        }
        return defaultValue;
    }

    @Override
    public long valueLong(long defaultsValue) {
        return valueLong(defaultKey, defaultsValue);
    }

    @Override
    public boolean valueBoolean(String key, boolean defalutsValue) {
        ConfigValue valueString = mImpl.queryConfigValue(this, this.path, key);
        // Unlike the numeric reads, an existing empty value is parsed too. parseBoolean gives true
        // only for "true" in any letter case and false for anything else, so "yes" or "" returns
        // false, not the default.
        if (valueString.exist()) {
            try {
                defalutsValue = Boolean.parseBoolean(valueString.rawData());
            } catch (Exception exception) {
                reportState(key,exception);
            }
        }
        return defalutsValue;
    }

    @Override
    public boolean valueBoolean(boolean defaultsValue) {
        return valueBoolean(defaultKey,defaultsValue);
    }

    @Override
    public String valueString(String key, String defaultsValue) {
        ConfigValue valueString = mImpl.queryConfigValue(this, this.path, key);
        // An existing value is returned as stored, even when empty; the default is used only when
        // the key is absent.
        if (valueString.exist()) {
            defaultsValue = valueString.rawData();
        }
        return defaultsValue;
    }

    @Override
    public String valueString(String defaultValue) {
        return valueString(defaultKey,defaultValue);
    }


    /**
     * Inner class, so reportState uses the owning config's path together with the key captured
     * here.
     */
    public class ReportCallback implements ValueConvert.ExceptionCallback{
        private String key;
        public ReportCallback(String key) {
            this.key=key;
        }
        @Override
        public void exception(Exception e) {
           reportState(key,e);
        }
    }
}
