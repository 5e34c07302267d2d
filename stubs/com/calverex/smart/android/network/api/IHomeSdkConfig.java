// Stand-in for the IoT SDK's IHomeSdkConfig: the SDK's settings by key, which the app answers
// (the initializer's HomeSdkConfig reads them from the tangram config).
package com.calverex.smart.android.network.api;

public interface IHomeSdkConfig {
    boolean valueBoolean(String key, boolean defValue);

    int valueInteger(String key, int defValue);

    String valueString(String key, String defValue);
}
