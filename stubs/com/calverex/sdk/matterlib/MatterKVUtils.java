// Stand-in for the IoT SDK's MatterKVUtils: values kept by device id (a device's NOC chain info).
package com.calverex.sdk.matterlib;

public class MatterKVUtils {
    public static String getValue(String key) {
        return MatterMMKVProvider.getKeyValues().getString(key, null);
    }
}
