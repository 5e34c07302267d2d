/*
 * Reports whether Bluetooth is available and which Bluetooth-related permissions the app holds.
 * checkSelfPermission and isBluetoothOpened each answer a single question and return false rather
 * than failing when input or hardware is missing. putBluetoothPermissionLogStat calls both to
 * record the adapter state and six permission results into a map that the caller supplies.
 */
package com.calverex.smart.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Map;

public class BluetoothPermissionUtil {

    public static final String BLUETOOTH = "android.permission.BLUETOOTH";

    public static final String BLUETOOTH_ADVERTISE = "android.permission.BLUETOOTH_ADVERTISE";

    public static final String BLUETOOTH_ADMIN = "android.permission.BLUETOOTH_ADMIN";

    public static final String ACCESS_FINE_LOCATION
            = "android.permission.ACCESS_FINE_LOCATION";

    public static final String BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN";

    public static final String BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT";

    /**
     * Returns false for a null context or a null or empty permission name without asking the
     * system. Otherwise it compares the Context.checkSelfPermission result with
     * PERMISSION_GRANTED.
     */
    public static boolean checkSelfPermission(Context context, String permission) {
        if (context == null) return false;
        if (TextUtils.isEmpty(permission)) return false;
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isBluetoothOpened() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth, and that case is reported
        // as not opened.
        if (bluetoothAdapter == null) return false;
        return bluetoothAdapter.isEnabled();
    }

    /**
     * Adds eight Boolean entries to map, overwriting any existing values under the same keys.
     * bleState and bluetoothOpened both receive the adapter state, and the other six hold the
     * permission grants. A null context or map leaves everything untouched.
     */
    public static void putBluetoothPermissionLogStat(Context context,
                                                     Map<String, Object> map) {
        if (context == null || map == null) return;
        boolean bluetoothOpened = isBluetoothOpened();
        boolean checkSelfPermission = checkSelfPermission(context, BLUETOOTH);
        boolean checkSelfPermission2 = checkSelfPermission(context, BLUETOOTH_ADVERTISE);
        boolean checkSelfPermission3 = checkSelfPermission(context, BLUETOOTH_ADMIN);
        boolean checkSelfPermission4 = checkSelfPermission(context, BLUETOOTH_SCAN);
        boolean checkSelfPermission5 = checkSelfPermission(context, BLUETOOTH_CONNECT);
        boolean checkSelfPermission6 = checkSelfPermission(context, ACCESS_FINE_LOCATION);
        map.put("bleState", bluetoothOpened);
        map.put("bluetoothOpened", bluetoothOpened);
        map.put("bluetooth", checkSelfPermission);
        map.put("bluetooth_advertise", checkSelfPermission2);
        map.put("bluetooth_admin", checkSelfPermission3);
        map.put("bluetooth_scan", checkSelfPermission4);
        map.put("bluetooth_connect", checkSelfPermission5);
        map.put("access_fine_location", checkSelfPermission6);
    }

}
