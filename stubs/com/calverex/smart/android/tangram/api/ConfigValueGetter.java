// Stand-in for the SDK's ConfigValueGetter: reads values of one config path (ThingConfig is the
// committed implementation).
package com.calverex.smart.android.tangram.api;

public interface ConfigValueGetter {
    boolean valueBoolean(String key, boolean defValue);

    String valueString(String key, String defValue);

    long valueLong(String key, long defValue);
}
