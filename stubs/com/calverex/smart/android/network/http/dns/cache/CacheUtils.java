// Stand-in for the IoT SDK's DNS cache store: values kept under a key in the app's preferences.
package com.calverex.smart.android.network.http.dns.cache;

import com.calverex.smart.android.base.mmkv.manager.MMKVManager;
import com.calverex.smart.sdk.ThingSdk;

public class CacheUtils {
    private static MMKVManager store;

    private static synchronized MMKVManager store() {
        if (store == null) {
            store = new MMKVManager(ThingSdk.getApplication(), "thing_dns_cache");
        }
        return store;
    }

    public static String getString(String key, String defValue) {
        return store().getString(key, defValue);
    }
}
