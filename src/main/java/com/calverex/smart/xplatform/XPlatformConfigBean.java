package com.calverex.smart.xplatform;

import java.util.List;
import java.util.Map;

/**
 * bean that for parsing x_platform_config.json configurations
 */
class XPlatformConfigBean {

    /**
     *  hybrid_plugin configurations
     * e.g.
     * <pre>
     * {@code
     *   "hybrid_plugins": [
     *     "one.thing.android.hybrid.plugin.HybridDebugPlugin"
     *   ]
     * }
     * </pre>
     */
    public List<String> hybrid_plugins;

    /**
     *  RCT func packages configurations
     *  key is biz type,value list of it's package
     * e.g.
     * <pre>
     * {@code
     *    "rct_packages": {
     *     "biz_1": [
     *     	  "one.thing.reactnative.plugin.RCTBiz1Package"
     *     ],
     *     "biz_2": [
     *        "one.thing.reactnative.plugin.RCTBiz2Package"
     *     ]
     *   }
     * }
     * </pre>
     */
    public Map<String, List<String>> rct_packages;

    /**
     * fastjson needs this no-arg constructor to create the bean. Field names must match the JSON
     * keys exactly, for example "hybrid_plugins".
     */
    public XPlatformConfigBean() {
    }
}
