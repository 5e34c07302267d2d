// Stand-in for the IoT SDK's ThingOSBLE: the phone's Bluetooth state, as Android reports it.
package com.calverex.sdk.os;

import android.bluetooth.BluetoothAdapter;

public class ThingOSBLE {
    public interface Operator {
        boolean isBleSupported();

        boolean isBluetoothOpened();
    }

    public static Operator operator() {
        return new Operator() {
            @Override
            public boolean isBleSupported() {
                return BluetoothAdapter.getDefaultAdapter() != null;
            }

            @Override
            public boolean isBluetoothOpened() {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                return adapter != null && adapter.isEnabled();
            }
        };
    }
}
