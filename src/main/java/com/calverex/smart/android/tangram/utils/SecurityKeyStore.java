/*
 * Lazily loads the global preferences key for this product using double-checked locking on a
 * volatile field. A null result is not cached, so the load repeats on later calls.
 */
package com.calverex.smart.android.tangram.utils;

import com.calverex.smart.android.base.utils.PreferencesUtil;

public class SecurityKeyStore {
    private static final String PRODUCT = "com.calverex.smart.android.tangram";
    private static volatile String runtimeKey;

    public static String loadRuntimeKey() {
        if (runtimeKey == null) {
            synchronized (SecurityKeyStore.class) {
                if (runtimeKey == null) {
                    runtimeKey = PreferencesUtil.getGlobalPrefrencesKey(PRODUCT);
                }
            }
        }
        return runtimeKey;
    }
}
