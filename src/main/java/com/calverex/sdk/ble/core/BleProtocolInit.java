/*
 * Process-wide settings for the BLE layer, reached through a static nested holder that creates one
 * instance when it is loaded. debugLog either removes the BLog printer or installs one, which is
 * either the caller's printer from debugLogWithLogPrinter or a default that forwards each level to
 * android.util.Log. getContext returns the context given to setContext, or falls back to
 * ThingBaseSdk's application and keeps that.
 */
package com.calverex.sdk.ble.core;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.calverex.sdk.ble.utils.BLog;
import com.calverex.sdk.blelib.utils.ILogPrinter;
import com.calverex.smart.sdk.ThingBaseSdk;

@Keep
public class BleProtocolInit {
    private Context context;

    private ILogPrinter logPrinter;

    public static BleProtocolInit getInstance() {
        return SingletonHolder.getInstance();
    }

    public void debugLog(boolean enable) {
        if (!enable) {
            BLog.setLogPrinter(null);
            return;
        }
        // The default Log-backed printer is built only when the field is empty, so a printer
        // passed earlier through debugLogWithLogPrinter is reused by later debugLog(true) calls.
        if (this.logPrinter == null) {
            this.logPrinter = new ILogPrinter() {
                @Override
                public void level_d(String tag, String msg) {
                    Log.d(tag, msg);
                }

                @Override
                public void level_e(String tag, String msg) {
                    Log.e(tag, msg);
                }

                @Override
                public void level_i(String tag, String msg) {
                    Log.i(tag, msg);
                }

                @Override
                public void level_v(String tag, String msg) {
                    Log.v(tag, msg);
                }

                @Override
                public void level_w(String tag, String msg) {
                    Log.w(tag, msg);
                }
            };
        }
        BLog.setLogPrinter(this.logPrinter);
    }

    public void debugLogWithLogPrinter(boolean enable, ILogPrinter logPrinter) {
        // Stored before debugLog runs, so passing null with enable true makes debugLog build and
        // install the default Log-backed printer.
        this.logPrinter = logPrinter;
        debugLog(enable);
    }

    public Context getContext() {
        // The fallback is cached in the field, so later calls return the same application context
        // until setContext replaces it.
        if (this.context == null)
            this.context = ThingBaseSdk.getApplication();
        return this.context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static class SingletonHolder {
        public static final BleProtocolInit instance = new BleProtocolInit();

        public static BleProtocolInit getInstance() {
            return instance;
        }
    }
}
