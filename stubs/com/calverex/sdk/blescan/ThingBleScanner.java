// Stand-in for the IoT SDK's BLE scanner, which runs the scan requests of its modules. No BLE
// hardware is rebuilt: a request's scan starts, finds no advertisement and stops when its length
// is over, unless it is removed before.
package com.calverex.sdk.blescan;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class ThingBleScanner {
    private static final ThingBleScanner INSTANCE = new ThingBleScanner();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<ScanRequest, Runnable> running = new HashMap<>();

    public static ThingBleScanner newInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void addScanRequest(ScanRequest request) {
        removeScanRequest(request);
        Runnable stop = () -> {
            synchronized (this) {
                running.remove(request);
            }
            request.getResponse().onScanStop();
        };
        running.put(request, stop);
        handler.post(() -> request.getResponse().onScanStart());
        handler.postDelayed(stop, request.getDuration());
    }

    public synchronized void removeScanRequest(ScanRequest request) {
        Runnable stop = running.remove(request);
        if (stop != null) {
            handler.removeCallbacks(stop);
            request.getResponse().onScanCancel();
        }
    }
}
