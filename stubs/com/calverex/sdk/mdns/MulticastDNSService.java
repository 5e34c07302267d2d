// Stand-in for the IoT SDK's mDNS MulticastDNSService: the multicast DNS engine whose querier
// sends the lookups. A network engine, not rebuilt: its querier gets no answers in this build.
package com.calverex.sdk.mdns;

import java.io.IOException;

public class MulticastDNSService {
    private final Querier querier = new Querier();

    public MulticastDNSService() throws IOException {
    }

    public Querier getQuerier() {
        return querier;
    }

    /** Sends the queries of a lookup; answers none here. */
    public static class Querier {
        ServiceInstance[] query(String name, int type, int dclass) {
            return new ServiceInstance[0];
        }
    }
}
