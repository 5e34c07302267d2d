/*
 * Loads a JSON asset into a config bean and turns its lists of class names into cached sets of
 * loaded classes. instance() keeps one manager per asset name in a static map. The constructor
 * parses the asset once. getHybridPlugins and getRctPackageByBizType resolve names with
 * Class.forName on first use and skip names that do not load. A missing or unparsable file yields
 * empty sets rather than an exception.
 */
package com.calverex.smart.xplatform;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONReader;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlatformPluginManager {

    public static final String PLATFORM_FILE = "x_platform_config.json";

    /**
     * Stays null when the asset cannot be opened or parsed, and both getters check for this.
     */
    private XPlatformConfigBean mPlatformConfig;

    private static Map<String, PlatformPluginManager> sInstanceMap = new HashMap<>();

    private Map<String, Set<Class>> mRCTPackages;
    private Set<Class> mHybridPlugins;

    /**
     * Reads the asset as UTF-8 text and maps it onto XPlatformConfigBean, swallowing every
     * exception.
     */
    private PlatformPluginManager(Application application, String fileName) {
        JSONReader jsonReader = null;
        try {
            jsonReader = new JSONReader(new InputStreamReader(application.getAssets().open(fileName), "utf-8"));
            mPlatformConfig = jsonReader.readObject(XPlatformConfigBean.class);
        } catch (Exception e) {
            /* missing or invalid config leaves mPlatformConfig null */
        } finally {
            if (null != jsonReader) {
                try {
                    jsonReader.close();
                } catch (Exception e) {
                    /* do nothing*/
                }
            }
        }
    }

    @NonNull
    public Set<Class> getHybridPlugins() {
        // Cached after the first read of a non-empty list, even if every name failed to load and
        // the set is empty.
        if (mHybridPlugins != null) {
            return mHybridPlugins;
        }
        if (mPlatformConfig != null && mPlatformConfig.hybrid_plugins != null && mPlatformConfig.hybrid_plugins.size() > 0) {
            mHybridPlugins = new HashSet<>();
            for (String name : mPlatformConfig.hybrid_plugins) {
                try {
                    Class clz = Class.forName(name);
                    mHybridPlugins.add(clz);
                } catch (ClassNotFoundException e) {
                    /* do nothing*/
                }
            }
            return mHybridPlugins;
        }
        // With no usable list, a new empty set is returned each time and nothing is cached.
        return new HashSet<>();
    }

    @NonNull
    public Set<Class> getRctPackageByBizType(String bizType) {
        // The cache is per biz type; a type absent from the config is never stored and falls
        // through to a fresh empty set.
        if (mRCTPackages != null && mRCTPackages.containsKey(bizType)) {
            return mRCTPackages.get(bizType);
        }
        if (mPlatformConfig != null && mPlatformConfig.rct_packages != null
                && mPlatformConfig.rct_packages.containsKey(bizType)
                && mPlatformConfig.rct_packages.get(bizType).size() > 0) {
            if (mRCTPackages == null) {
                mRCTPackages = new HashMap<>();
            }
            // Stored before filling, so the loop adds to the cached instance.
            mRCTPackages.put(bizType, new HashSet<Class>());
            for (String name : mPlatformConfig.rct_packages.get(bizType)) {
                try {
                    Class clz = Class.forName(name);
                    mRCTPackages.get(bizType).add(clz);
                } catch (ClassNotFoundException e) {
                    /* do nothing*/
                }
            }
            return mRCTPackages.get(bizType);
        }
        return new HashSet<>();
    }

    public static PlatformPluginManager instance(Application application) {
        return instance(application, PLATFORM_FILE);
    }

    public static PlatformPluginManager instance(Application application, String fileName) {
        // The application is used only the first time a file name is seen; later calls return the
        // stored manager.
        if (sInstanceMap.get(fileName) == null) {
            sInstanceMap.put(fileName, new PlatformPluginManager(application, fileName));
        }
        return sInstanceMap.get(fileName);
    }
}
