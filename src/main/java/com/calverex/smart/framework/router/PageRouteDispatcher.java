/*
 * Resolves route targets to Activity or Fragment classes and opens them. The singleton's
 * constructor fills one of two maps from module config, depending on whether the class cache is in
 * use. With the cache on, the map holds target to loaded Class. With it off, the map holds target
 * to class name, and each class is loaded on first use and then kept. jump2Target moves work to
 * the ThreadEnv.ui() executor when called off the main thread, doRealJump builds the target, and
 * startActivity launches Activities with or without a request code.
 */
package com.calverex.smart.framework.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.framework.config.ModuleConfigClazzCache;
import com.calverex.smart.framework.config.ModuleConfigLoader;
import com.calverex.smart.framework.config.PageRouteModel;
import com.calverex.smart.framework.config.RoutePageModel;
import com.calverex.smart.framework.util.AppUtils;

import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class PageRouteDispatcher {

    private static final String TAG = "PageRouteDispatcher";
    private boolean isInit;
    /**
     * Target path to class name; filled only when the class cache is off, and read to load a class
     * the first time its path is used.
     */
    private HashMap<String, String> mTargetClassMap = new HashMap<>(40);

    /**
     * Target path to Class. With the class cache on it holds every configured route from
     * construction; otherwise it fills lazily, so a path mapped to "x.A" loads that class on its
     * first jump or resolve and reuses it afterwards.
     */
    private HashMap<String, Class<?>> mLoadedTargetMap = new HashMap<>(20);

    /**
     * Returns the new Fragment with the builder's params as arguments, or null when an Activity
     * was launched, nothing matched, the class is neither type, or reflection failed.
     */
    private Object doRealJump(UrlBuilder urlBuilder) {
        Context ctx = urlBuilder.context;
        String clsName = null;

        // In cache mode only preloaded classes count, so clsName stays null and nothing is loaded
        // by name below.
        if (ModuleConfigClazzCache.getInstance().useClassCache()) {
            Class<?> clz = mLoadedTargetMap.get(urlBuilder.target);
            if (clz == null) {
                LogUtil.w(TAG, " no Activity or Fragment be found to resolve this path : " + urlBuilder.target);
                return null;
            }
        } else {
            clsName = mTargetClassMap.get(urlBuilder.target);
            if (clsName == null) {
                LogUtil.w(TAG, " no Activity or Fragment be found to resolve this path : " + urlBuilder.target);
                return null;
            }
        }
        try {
            Class<?> clz = mLoadedTargetMap.get(urlBuilder.target);
            if (clz == null && clsName != null) {
                clz = AppUtils.getClassLoader().loadClass(clsName);
                mLoadedTargetMap.put(urlBuilder.target, clz);
            }
            if (clz == null) {
                LogUtil.w(TAG, " no Activity or Fragment be found to resolve this path : " + urlBuilder.target);
                return null;
            }
            // Needs a public no-arg constructor; the new instance's type decides whether an
            // Activity is launched or a Fragment is handed back.
            Object obj = clz.getConstructor().newInstance();

            if (obj instanceof Activity) {
                Intent intent = new Intent(ctx, clz);
                intent.putExtras(urlBuilder.params);
                // Starting an Activity from a non-Activity context, such as the application, needs
                // a new task.
                if (!(urlBuilder.context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                startActivity(intent, urlBuilder);
                return null;
            } else if (obj instanceof Fragment) {
                ((Fragment) obj).setArguments(urlBuilder.params);
                return obj;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException e) {
            LogUtil.d(TAG, e.toString());
        }
        return null;
    }

    public static PageRouteDispatcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Runs once from the private constructor; a null or empty config map leaves both maps empty,
     * so every path resolves to null.
     */
    private void initRouteRes() {
        if (ModuleConfigClazzCache.getInstance().useClassCache()) {
            Map<String, RoutePageModel> pageRouteMap = ModuleConfigClazzCache.getInstance().getPageRouteMap();
            if (pageRouteMap != null && !pageRouteMap.isEmpty()) {
                Iterator<Map.Entry<String, RoutePageModel>> it = pageRouteMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, RoutePageModel> pair = it.next();
                    mLoadedTargetMap.put(pair.getKey(), pair.getValue().name);
                }
            }
        } else {
            Map<String, PageRouteModel> pageRouteMap = ModuleConfigLoader.getInstance().getPageRouteMap();
            if (pageRouteMap != null && !pageRouteMap.isEmpty()) {
                Iterator<Map.Entry<String, PageRouteModel>> it = pageRouteMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, PageRouteModel> pair = it.next();
                    mTargetClassMap.put(pair.getKey(), pair.getValue().name);
                }
            }
        }
    }

    /**
     * Off the main thread the jump is queued and a fresh placeholder Object returns at once, so
     * the caller never receives a created Fragment; on the main thread the doRealJump result
     * returns directly.
     */
    public Object jump2Target(final UrlBuilder urlBuilder) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            ThreadEnv.ui().execute(() -> doRealJump(urlBuilder));
            return new Object();
        } else {
            return doRealJump(urlBuilder);
        }
    }

    /**
     * Looks only at the maps and never builds an instance; a name whose class cannot be found
     * gives null.
     */
    public Class<?> resolvePath(String path) {
        if (mLoadedTargetMap.containsKey(path)) {
            return mLoadedTargetMap.get(path);
        }
        if (!ModuleConfigClazzCache.getInstance().useClassCache() && mTargetClassMap.containsKey(path)) {
            try {
                Class<?> clz = AppUtils.getClassLoader().loadClass(mTargetClassMap.get(path));
                mLoadedTargetMap.put(path, clz);
                return clz;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void startActivity(Intent intent, UrlBuilder urlBuilder) {
        // A request code of -1 means a plain launch; any other value asks for a result and needs
        // an Activity caller.
        if (urlBuilder.requestCode != -1) {
            if (urlBuilder.context instanceof Activity) {

                Reference<Fragment> fragment = urlBuilder.getCurrentFragment();

                // Prefers the builder's current Fragment so the result returns to it; params go in
                // as the options bundle, and the reference is cleared so a later launch does not
                // reuse that Fragment.
                if (fragment == null || fragment.get() == null) {
                    ActivityCompat.startActivityForResult((Activity) urlBuilder.context, intent, urlBuilder.requestCode, null);
                } else {
                    fragment.get().startActivityForResult(intent, urlBuilder.requestCode, urlBuilder.params);
                    fragment.clear();
                }
            } else {
                // With a non-Activity context nothing is started.
                LogUtil.w(TAG, "!!! startActivityForResult caller context must be Activity");
            }
        } else {
            // jump
            ContextCompat.startActivity(urlBuilder.context, intent, null);
        }
    }

    /**
     * Holder idiom: the singleton, and with it the config read, is created on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        private static final PageRouteDispatcher INSTANCE = new PageRouteDispatcher();

        private InstanceHolder() {}
    }

    private PageRouteDispatcher() {
        initRouteRes();
    }
}
