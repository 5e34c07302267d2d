// Stand-in for the IoT SDK's BLE log printer: one method a log level.
package com.calverex.sdk.blelib.utils;

public interface ILogPrinter {
    void level_v(String tag, String msg);

    void level_d(String tag, String msg);

    void level_i(String tag, String msg);

    void level_w(String tag, String msg);

    void level_e(String tag, String msg);
}
