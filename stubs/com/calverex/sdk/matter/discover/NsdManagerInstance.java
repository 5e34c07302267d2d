// Stand-in for the IoT SDK's NsdManagerInstance: the one system DNS-SD manager, and the service browser
// that the CHIP platform is given.
package com.calverex.sdk.matter.discover;

import android.content.Context;
import android.net.nsd.NsdManager;

public enum NsdManagerInstance {
    INSTANCE;

    private NsdManager nsdManager;

    public synchronized NsdManager getNsdManager(Context context) {
        if (nsdManager == null) {
            nsdManager = (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
        }
        return nsdManager;
    }

    public NsdManager getNsdManagerServiceBrowser(Context context) {
        return getNsdManager(context);
    }
}
