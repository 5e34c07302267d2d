// Stand-in for the IoT SDK's mDNS Lookup: looks up the service instances of a fully qualified
// DNS-SD name (record type and class as in DNS) through a querier.
package com.calverex.sdk.mdns;

import java.io.IOException;

public class Lookup {
    private final String name;
    private final int type;
    private final int dclass;
    private MulticastDNSService.Querier querier;

    public Lookup(String name, int type, int dclass) {
        this.name = name;
        this.type = type;
        this.dclass = dclass;
    }

    public void setQuerier(MulticastDNSService.Querier querier) {
        this.querier = querier;
    }

    public ServiceInstance[] lookupServices() throws IOException {
        if (querier == null) {
            throw new IOException("no querier for " + name);
        }
        return querier.query(name, type, dclass);
    }
}
