/*
 * Resolves route targets to ModuleApp instances and event keys to their module lists, using one of
 * two lookup sources picked in the constructor by the class-cache flag. With the class cache,
 * targets map straight to Class objects. Otherwise targets map to class names, which are loaded
 * through the app class loader. Created instances go into two LRU caches of 20 entries each, so
 * repeated lookups reuse one object until it is evicted.
 */
package com.calverex.smart.framework.app;

import android.text.TextUtils;
import android.util.LruCache;

import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.framework.config.EventModule;
import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.config.ModuleConfigClazzCache;
import com.calverex.smart.framework.config.ModuleConfigLoader;
import com.calverex.smart.framework.util.AppUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ModuleAppManager {
    private static final String TAG = "ModuleAppManager";
    /**
     * Instances keyed by Class, filled by getModuleAppByClazz.
     */
    private LruCache<Class<?>, ModuleApp> moduleClazzApps = new LruCache<>(20);
    /**
     * Instances keyed by class name, filled only by getModuleAppByClass in loader mode.
     */
    private LruCache<String, ModuleApp> moduleApps = new LruCache<>(20);


    /**
     * In class-cache mode moduleMap stays empty and eventMap null. In loader mode moduleClazzMap
     * stays empty and eventClazzMap null.
     */
    private Map<String, Class<?>> moduleClazzMap = new HashMap<>();
    private Map<String, String> moduleMap = new HashMap<>();
    private Map<String, List<EventModule>> eventMap;
    private Map<String, List<EventModuleModel>> eventClazzMap;

    private ModuleAppManager() {
        if(ModuleConfigClazzCache.getInstance().useClassCache()){
            moduleClazzMap = ModuleConfigClazzCache.getInstance().getModuleMap();
            eventClazzMap = ModuleConfigClazzCache.getInstance().getEventMap();
        }else{
            //以target作为key、模块类名作为value存入缓存
            Map<String, List<String>> modulemap = ModuleConfigLoader.getInstance().getModuleApps();
            if (modulemap != null) {
                // Inverts the loader map: each string in an entry's list becomes a key whose value
                // is that entry's key. A string listed under two entries keeps the later one.
                for (Map.Entry<String, List<String>> entry : modulemap.entrySet()) {
                    String key = entry.getKey();
                    List<String> modules = entry.getValue();
                    if (modules != null)
                        for (String module : modules) {
                            moduleMap.put(module, key);
                        }
                }
            }
            eventMap = ModuleConfigLoader.getInstance().getEventMap();
        }
    }

    private static volatile ModuleAppManager sAppManager;

    /**
     * Double-checked locking. The volatile field lets threads that skip the lock see a fully built
     * manager.
     */
    public static ModuleAppManager getInstance() {
        if (sAppManager == null) {
            synchronized (ModuleAppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new ModuleAppManager();
                }
            }
        }
        return sAppManager;
    }

    /**
     * Returns null for a null key or an unknown key. It also returns null in class-cache mode,
     * where eventMap is never set.
     */
    public List<EventModule> getEventApps(String key) {
        if (key != null && eventMap != null) {
            return eventMap.get(key);
        }
        return null;
    }

    /**
     * Returns null in loader mode, for an empty map, or for an unknown key.
     */
    public List<EventModuleModel> getEventClazzApps(String key) {
        if (key != null && eventClazzMap != null) {
            if(!eventClazzMap.isEmpty()){
                return eventClazzMap.get(key);
            }
        }
        return null;
    }

    /**
     * In loader mode the instance is cached by class name. In class-cache mode the map is scanned
     * for a class with that name, and a new, uncached instance is made on every call. A failure to
     * load or instantiate is logged and gives null.
     */
    @Deprecated
    public ModuleApp getModuleAppByClass(String className) {
        if (TextUtils.isEmpty(className)){
            return null;
        }
        if(!ModuleConfigClazzCache.getInstance().useClassCache()){
            ModuleApp moduleApp = moduleApps.get(className);
            if (moduleApp != null) {
                return moduleApp;
            }
            try {
                Class<?> cla = AppUtils.getClassLoader().loadClass(className);
                moduleApp = (ModuleApp) cla.newInstance();
                moduleApps.put(className, moduleApp);
                return moduleApp;
            } catch (Exception e) {
                LogUtil.w(TAG, "get module failed: " + className, e);
            }
        }else{
            // If a matching class fails to instantiate, the scan goes on to later entries.
            Iterator<Map.Entry<String,Class<?>>> it = moduleClazzMap.entrySet().iterator();
            while (it.hasNext()){
                Map.Entry<String, Class<?>> entry = it.next();
                if(entry.getValue().getName().equals(className)){
                    try {
                        return (ModuleApp) entry.getValue().newInstance();
                    } catch (Exception e) {
                        LogUtil.w(TAG, "get module failed: " + className, e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * The class needs a public no-argument constructor and must be a ModuleApp. Otherwise the
     * error is logged, null is returned and nothing is cached.
     */
    public ModuleApp getModuleAppByClazz(Class<?> clazz) {
        ModuleApp moduleApp = moduleClazzApps.get(clazz);
        if (moduleApp != null) {
            return moduleApp;
        }
        try {
            moduleApp = (ModuleApp) clazz.newInstance();
            moduleClazzApps.put(clazz, moduleApp);
            return moduleApp;
        } catch (Exception e) {
            LogUtil.w(TAG, "get module failed: " + clazz, e);
        }
        return null;
    }

    public ModuleApp getModuleAppByTarget(String target) {
        // A target missing from the class map falls through to moduleMap, which is empty in
        // class-cache mode, so the result is then null.
        if(ModuleConfigClazzCache.getInstance().useClassCache() && moduleClazzMap.containsKey(target)){
            Class cla = moduleClazzMap.get(target);
            if(null == cla) {
                LogUtil.w(TAG, "module not existed: " + target);
                return null;
            }
            return getModuleAppByClazz(cla);
        }else{
            if (moduleMap.containsKey(target)) {
                String className = moduleMap.get(target);
                if (TextUtils.isEmpty(className)) {
                    LogUtil.w(TAG, "module not existed: " + target);
                    return null;
                }
                return getModuleAppByClass(className);
            }
        }
        return null;
    }

    /**
     * Unlike getModuleAppByTarget, this picks its source by whether moduleClazzMap is non-empty
     * and holds the target, not by the cache flag. It returns null when neither map knows the
     * target.
     */
    public String getModuleClassByTarget(String target) {
        String className = null;
        if(null != moduleClazzMap && !moduleClazzMap.isEmpty() && moduleClazzMap.containsKey(target)){
            Class clazz = moduleClazzMap.get(target);
            if(null != clazz){
                className = clazz.getName();
            }
        }else{
            if(null != moduleMap && !moduleMap.isEmpty()){
                className = moduleMap.get(target);
            }
        }
        return className;
    }
}
