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

    /** The phone's Bluetooth stack's knowledge of devices. */
    public interface Manager {
        /** How the device is reached: 1 through a gateway, 2 the phone, 0 both. */
        int getBleConnectAbility(String devId);
    }

    /** The stand-in's phone holds no Bluetooth link to any device: each one's reach is unknown (-1). */
    public static Manager manager() {
        return devId -> -1;
    }
}
