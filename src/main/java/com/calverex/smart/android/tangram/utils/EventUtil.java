/*
 * Forwards analytics events to the stat service supplied by TangramCoreDependence, and drops them
 * when the service is absent or reports debug mode.
 */
package com.calverex.smart.android.tangram.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.smart.android.tangram.impl.TangramCoreDependence;
import com.calverex.smart.thingtangramapi.TangramCoreDependenceInterface;

import java.util.Map;

public class EventUtil {
    public static boolean debug = false;

    public static void event(@NonNull String tag, @Nullable Map<String, String> keyValues) {
        if (TangramCoreDependence.getInstance().getStatServiceInterface() == null) return;
        // The public debug flag is refreshed from the service on every call, so it reflects the
        // latest event attempt.
        debug = TangramCoreDependence.getInstance().getStatServiceInterface().debug();
        if (!debug) {
            TangramCoreDependenceInterface.StatServiceInterface stat = TangramCoreDependence.getInstance()
                    .getStatServiceInterface();
            if (stat != null) {
                // A null map sends the tag alone.
                if (keyValues == null) {
                    stat.event(tag);
                } else {
                    stat.event(tag, keyValues);
                }
            }
        }
    }
}
