// Stand-in for the IoT SDK's BLE library log: the printer its lines go to.
package com.calverex.sdk.blelib.utils;

public class BluetoothLog {
    private static ILogPrinter printer;

    public static void setLogPrinter(ILogPrinter logPrinter) {
        printer = logPrinter;
    }

    public static ILogPrinter getLogPrinter() {
        return printer;
    }
}
