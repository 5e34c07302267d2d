// Stand-in for the IoT SDK's OkHttp DNS: host names are looked up with the system's resolver
// (OkHttp's Dns.SYSTEM), as the SDK's DnsLookupManager does.
package com.calverex.smart.android.network.http.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class ThingOKHttpDNS implements Dns {
    private static final ThingOKHttpDNS INSTANCE = new ThingOKHttpDNS();

    public static ThingOKHttpDNS getInstance() {
        return INSTANCE;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
