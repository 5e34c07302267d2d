package com.calverex.smart.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Permission lint is suppressed, so callers must already hold the Bluetooth permissions these
 * calls need.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
@SuppressLint("MissingPermission")
public class BLEUtil {
    /**
     * Prompts the user to enable Bluetooth by default.
     */
    public static boolean checkBLEEnabled(Activity activity, int requestCode) {
        return checkBLEEnabled(activity, requestCode, true);
    }

    /**
     * Only checks the adapter and never prompts.
     */
    public static boolean checkBLEEnabled(Activity activity) {
        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

        // Checks if Bluetooth is supported on the device and enabled.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return false;
        }
        return true;
    }

    /**
     * @param isRequestEnableBle If True, then should the user be prompted to enable bluetooth if it is disabled
     * @return true, if the device has Bluetooth and it is enabled
     */
    public static boolean checkBLEEnabled(Activity activity, int requestCode, boolean isRequestEnableBle) {
        BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

        // Checks if Bluetooth is supported on the device and enabled.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            // Returns false straight away even if a prompt is shown. The user's choice arrives
            // later in onActivityResult with requestCode.
            if (isRequestEnableBle) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBtIntent, requestCode);
            }
            return false;
        }
        return true;
    }
}
