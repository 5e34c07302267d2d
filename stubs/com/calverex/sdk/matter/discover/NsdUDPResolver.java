// Stand-in for the IoT SDK's NsdUDPResolver: the DNS-SD browser that sends mDNS queries over UDP
// multicast for a service type and resolves each answer for its listener. A network engine: this
// build sends no multicast, so a browse finds no record (the discovery then times out).
package com.calverex.sdk.matter.discover;

import com.calverex.sdk.matter.api.IHostAddressListener;

public enum NsdUDPResolver {
    INSTANCE;

    private IHostAddressListener listener;
    private String serviceType;

    public void setListener(IHostAddressListener listener) {
        this.listener = listener;
    }

    public void start(String serviceType) {
        this.serviceType = serviceType;
    }

    public void stop() {
        serviceType = null;
    }

    public void clear() {
        serviceType = null;
        listener = null;
    }
}
