/*
 * A singleton that serves configuration values from local storage and passes remote change pushes
 * on to registered callbacks. Reads go through a ConfigToken that holds the ThingJson for a path:
 * a held object is reused while its valid flag is set, and otherwise LocalTangram is queried
 * again. Callbacks live in two maps keyed by ConfigKey. App-wide callbacks are held by weak
 * reference, while region callbacks are held strongly and tied to a headless tag fragment that
 * removes them when it is destroyed. Construction registers this object as the RemoteWorker's push
 * target.
 */
package com.calverex.smart.android.tangram.manager;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.util.Pair;

import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calverex.smart.android.tangram.api.ValueChanged;
import com.calverex.smart.android.tangram.impl.TangramCoreDependence;
import com.calverex.smart.android.tangram.inner.ConfigToken;
import com.calverex.smart.android.tangram.inner.Push;
import com.calverex.smart.android.tangram.local.LocalTangram;
import com.calverex.smart.android.tangram.model.ChangeType;
import com.calverex.smart.android.tangram.model.ConfigKey;
import com.calverex.smart.android.tangram.model.ConfigPath;
import com.calverex.smart.android.tangram.model.ConfigValue;
import com.calverex.smart.android.tangram.model.ThingJson;
import com.calverex.smart.android.tangram.remote.RemoteWorker;
import com.calverex.smart.android.tangram.utils.AppUtils;
import com.calverex.smart.android.tangram.utils.Util;
import com.calverex.smart.thingtangramapi.TangramCoreDependenceInterface;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ConfigManager implements Push {

    /**
     * Volatile so that the double-checked locking in get publishes a fully constructed instance to
     * other threads.
     */
    private static volatile ConfigManager sManager;

    private final TangramCoreDependenceInterface.MicroContextInterface microContextInterface;


    /**
     * The first caller's context is kept for the life of the singleton; later calls ignore ctx and
     * return the same instance.
     */
    public static ConfigManager get(Context ctx) {
        if (sManager == null) {
            synchronized (ConfigManager.class) {
                if (sManager == null) {
                    sManager = new ConfigManager(ctx);
                }
            }
        }
        return sManager;
    }

    private ConfigManager(Context ctx) {
        this.mCtx = ctx;
        AppUtils.setContext(ctx);
        microContextInterface = TangramCoreDependence.getInstance().getMicroContextInterface();
        RemoteWorker worker = RemoteWorker.get(ctx);
        // Makes this instance the remote worker's Push receiver, so remote changes reach push
        // below.
        worker.setPush(this);

    }

    private Context mCtx;

    public Context getCtx() {
        return mCtx;
    }

    /**
     * Shared register for app-wide callbacks that are not bound to any fragment or activity
     * lifecycle.
     */
    private PathRegister mAppPathRegister = new AppPathRegister();


    public PathRegister getPathRegister() {
        return mAppPathRegister;
    }


    // 从本地加载指定数据
    public void loadByPath(ConfigToken token, String path) {
        // A still-valid cached object ends the load early. A null or invalidated token falls
        // through to a fresh local query, whose result may itself be null.
        ThingJson json = (ThingJson) token.getToken();
        if (json != null && json.valid) {
            return;
        }
        token.setToken(LocalTangram.get(mCtx).queryByPath(ConfigPath.parse(path)));
    }


    /**
     * Holds callbacks by weak reference, so a callback with no other strong reference can be
     * collected; push then prunes its entry.
     */
    public class AppPathRegister implements PathRegister {

        private AppPathRegister() {}

        @Override
        public void registerValueChange(ConfigKey key, ValueChanged<?> valueChanged) {
            ConcurrentMap<WeakReference<ValueChanged<?>>, Boolean> pathKeyMap = mGlobalCallbacks.get(key);
            // WeakReference compares by identity, so registering the same callback twice adds two
            // entries and it is notified twice per push.
            WeakReference<ValueChanged<?>> weakValueChanged = new WeakReference<>(valueChanged);
            if (pathKeyMap != null) {
                pathKeyMap.put(weakValueChanged, new Boolean(true));
            } else {
                pathKeyMap = new ConcurrentHashMap<>();
                // putIfAbsent covers two threads registering the first callback for a key at once:
                // the thread that loses adds its callback into the winning map instead of its own
                // discarded one.
                ConcurrentMap<WeakReference<ValueChanged<?>>, Boolean> old = mGlobalCallbacks.putIfAbsent(key, pathKeyMap);
                if (old != null) {
                    old.put(weakValueChanged, new Boolean(true));
                } else {
                    pathKeyMap.put(weakValueChanged, new Boolean(true));
                }
            }
        }
    }

    /**
     * The Boolean values carry no meaning; these maps act as concurrent sets of callbacks per key.
     */
    private ConcurrentMap<ConfigKey, ConcurrentMap<WeakReference<ValueChanged<?>>, Boolean>> mGlobalCallbacks = new ConcurrentHashMap<>();
    /**
     * Region callbacks are held strongly until the destroy listener of their tag fragment removes
     * them.
     */
    private ConcurrentMap<ConfigKey, ConcurrentMap<ValueChanged<?>, Boolean>> mRegionCallbacks = new ConcurrentHashMap<>();


    // 接收远程订阅推送
    @Override
    public void push(ChangeType type, ConfigPath path, Map<String, Pair<ConfigValue, ConfigValue>> keyvalue) {
        // For each changed key, region callbacks are notified before app-wide ones, and each
        // receives the pair's first and second values along with the change type.
        for (String key : keyvalue.keySet()) {
            Pair<ConfigValue, ConfigValue> kv = keyvalue.get(key);
            ConfigKey cKey = new ConfigKey(path, key);

            ConcurrentMap<ValueChanged<?>, Boolean> regionMap = mRegionCallbacks.get(cKey);
            if (regionMap != null) {
                for (ValueChanged<?> value : regionMap.keySet()) {
                    if (value != null) {
                        value.callChanged(kv.first, kv.second, type);
                    }
                }
            }

            ConcurrentMap<WeakReference<ValueChanged<?>>, Boolean> appMap = mGlobalCallbacks.get(cKey);
            if (appMap != null) {
                List<WeakReference<ValueChanged<?>>> gcCallbacks = new LinkedList<>();
                for (WeakReference<ValueChanged<?>> value : appMap.keySet()) {
                    // Cleared references are gathered and removed after the loop, so collected
                    // callbacks drop out of the map.
                    ValueChanged<?> valueChanged = value == null ? null : value.get();
                    if (valueChanged != null) {
                        valueChanged.callChanged(kv.first, kv.second, type);
                    } else if (value != null) {
                        gcCallbacks.add(value);
                    }
                }
                if (!gcCallbacks.isEmpty()) {
                    for (WeakReference<ValueChanged<?>> gcCallback : gcCallbacks) {
                        appMap.remove(gcCallback);
                    }
                }
            }
        }
    }

    // 获取数据，在token里记录path下所有的值
    public ConfigValue queryConfigValue(ConfigToken token, String path, String key) {
        // The path argument is ignored while the token is valid, so a token should serve a single
        // path. Example: the first query finds an empty token, loads the path's ThingJson into it
        // and returns the key's data value. Later queries for other keys read that same object
        // until it is marked invalid. A missing key gives a value whose exist() is false, and a
        // missing path gives NONE.
        ThingJson json = (ThingJson) token.getToken();
        if (json != null && json.valid) {
            return new ConfigValue(json.getInData(key));
        }
        ThingJson nJson = LocalTangram.get(mCtx).queryByPath(ConfigPath.parse(path));
        token.setToken(nJson);
        return nJson == null ? ConfigValue.NONE : new ConfigValue(nJson.getInData(key));
    }


    @UiThread
    public PathRegister getPathRegister(Fragment fr) {
        // Each call adds a headless tag fragment to the fragment, or reuses an existing one, to tie
        // callbacks to its lifecycle. Annotated for the UI thread because it touches the
        // FragmentManager.
        return new SupportFragmentPath(fr.getChildFragmentManager());
    }

    /**
     * Same as the support variant but uses the framework child FragmentManager.
     */
    @UiThread
    public PathRegister getPathRegister(android.app.Fragment fr) {
        return new NativeFragmentPath(fr.getChildFragmentManager());
    }

    /**
     * Attaches the framework tag fragment to the activity itself, so callbacks live until the
     * activity is destroyed.
     */
    @UiThread
    public PathRegister getPathRegister(Activity activity) {
        return new NativeFragmentPath(activity.getFragmentManager());
    }

    /**
     * Overload resolution picks this method for a FragmentActivity, so such activities get the
     * support tag fragment rather than the framework one.
     */
    @UiThread
    public PathRegister getPathRegister(FragmentActivity activity) {
        return new SupportFragmentPath(activity.getSupportFragmentManager());
    }

    public interface PathRegister {
        void registerValueChange(ConfigKey key, ValueChanged<?> valueChanged);
    }

    /**
     * Registration always completes on the UI thread, checks the tag fragment first, and silently
     * drops the callback if that fragment is already destroyed.
     */
    public abstract class BasePathRegister implements PathRegister {
        public static final String FRAGMENT_TAG = "THING_TANGRAN_FG";

        private BasePathRegister() {}

        private void runOnMainThread(final ConfigKey key, final ValueChanged<?> valueChanged) {
            if (isDestroy()) {
                return;
            }
            // Reached only through registerValueChange, which routes it to the UI thread, so a
            // plain get-then-put is used here.
            ConcurrentMap<ValueChanged<?>, Boolean> pathKeyMap = mRegionCallbacks.get(key);
            if (pathKeyMap == null) {
                pathKeyMap = new ConcurrentHashMap<>();
                mRegionCallbacks.put(key, pathKeyMap);
            }
            pathKeyMap.put(valueChanged, new Boolean(true));

            // Each registration adds its own listener. Because the map is keyed by the callback
            // object, destroying any lifecycle that registered this callback under this key
            // removes it for all of them.
            getLifecycle().addListener(new LifecycleListener() {
                @Override
                public void onDestroy() {
                    ConcurrentMap<ValueChanged<?>, Boolean> pathKeyMap = mRegionCallbacks.get(key);
                    if (pathKeyMap != null) {
                        pathKeyMap.remove(valueChanged);
                    }
                }
            });

        }

        @Override
        public void registerValueChange(final ConfigKey key, final ValueChanged<?> valueChanged) {
            // Off the UI thread the registration is posted and completes later, so a push that
            // arrives in the meantime does not reach this callback.
            if (Util.isOnMainThread()) {
                runOnMainThread(key, valueChanged);
            } else {
                microContextInterface.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runOnMainThread(key, valueChanged);
                    }
                });
            }
        }

        public abstract boolean isDestroy();
        
        public abstract Lifecycle getLifecycle();
    }

    public class NativeFragmentPath extends BasePathRegister {

        LifecycleFragment fragment;

        public NativeFragmentPath(FragmentManager fm) {
            // Reuses an attached tag fragment so that registers for the same manager share one
            // lifecycle; commitAllowingStateLoss lets the add go through even after state has been
            // saved.
            fragment = (LifecycleFragment) fm.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            }
        }

        @Override
        public boolean isDestroy() {
            return fragment.isDestroy();
        }

        @Override
        public Lifecycle getLifecycle() {
            return fragment.getLifecycleManager();
        }
    }

    public class SupportFragmentPath extends BasePathRegister {

        SupportLifecycleFragment fragment;

        @Override
        public boolean isDestroy() {
            return fragment.isDestroy();
        }

        @Override
        public Lifecycle getLifecycle() {
            return fragment.getLifecycleManager();
        }

        public SupportFragmentPath(androidx.fragment.app.FragmentManager fm) {
            // Mirrors NativeFragmentPath, but for the AndroidX FragmentManager.
            fragment = (SupportLifecycleFragment) fm.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new SupportLifecycleFragment();
                fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            }
        }
    }


}
