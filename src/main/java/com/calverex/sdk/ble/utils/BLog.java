/*
 * Static logging facade that forwards five levels to one shared ILogPrinter. setLogPrinter also
 * installs the same printer into BluetoothLog; until a printer is set, every call is dropped
 * silently.
 */
package com.calverex.sdk.ble.utils;

import androidx.annotation.Keep;

import com.calverex.sdk.blelib.utils.BluetoothLog;
import com.calverex.sdk.blelib.utils.ILogPrinter;

@Keep
public class BLog {

    /**
     * Shared by all threads without synchronization; null means logging is off.
     */
    private static ILogPrinter sLogPrinter;

    /**
     * Passing null turns logging off here and hands null to BluetoothLog as well.
     */
    public static void setLogPrinter(ILogPrinter logPrinter) {
        sLogPrinter = logPrinter;
        BluetoothLog.setLogPrinter(logPrinter);
    }

    public static void v(String tag, String msg) {

        if (null != sLogPrinter) {
            sLogPrinter.level_v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {

        if (null != sLogPrinter) {
            sLogPrinter.level_d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {

        if (null != sLogPrinter) {
            sLogPrinter.level_i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {

        if (null != sLogPrinter) {
            sLogPrinter.level_w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {

        if (null != sLogPrinter) {
            sLogPrinter.level_e(tag, msg);
        }
    }
}
