// Stand-in for the IoT SDK's mDNS ServiceInstance: a DNS-SD service instance that a lookup
// answers (its name, type, host address and port).
package com.calverex.sdk.mdns;

import java.net.InetAddress;

public class ServiceInstance {
    private final String name;
    private final String type;
    private final InetAddress address;
    private final int port;

    public ServiceInstance(String name, String type, InetAddress address, int port) {
        this.name = name;
        this.type = type;
        this.address = address;
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public InetAddress getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }
}
