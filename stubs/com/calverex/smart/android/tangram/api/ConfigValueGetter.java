// Stand-in for the SDK's ConfigValueGetter: reads values of one config path (ThingConfig is the
// committed implementation).
package com.calverex.smart.android.tangram.api;

public interface ConfigValueGetter {
    boolean valueBoolean(String key, boolean defValue);

    String valueString(String key, String defValue);

    <T> T value(String key, T defaultsValue, ValueChanged<T> changed);

    <T> T value(T defaultValue, ValueChanged<T> changed);

    <T> T value(String key, T defaultsValue, TypeWrapper<T> typeWrapper);

    <T> T value(T defaultsValue, TypeWrapper<T> typeWrapper);

    int valueInt(String key, int defaultsValue);

    int valueInt(int defaultsValue);

    float valueFloat(String key, float defaultsValue);

    float valueFloat(float defaultsValue);

    Double valueDouble(String key, Double defaultsValue);

    Double valueDouble(Double defaultsValue);

    long valueLong(String key, long defaultValue);

    long valueLong(long defaultsValue);

    boolean valueBoolean(boolean defaultsValue);

    String valueString(String defaultValue);
}
