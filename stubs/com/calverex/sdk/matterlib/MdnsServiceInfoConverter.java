// Stand-in for the IoT SDK's MdnsServiceInfoConverter: turns a service instance that an mDNS
// lookup answered into Android's NsdServiceInfo (name, type, host, port).
package com.calverex.sdk.matterlib;

import android.net.nsd.NsdServiceInfo;

import com.calverex.sdk.mdns.ServiceInstance;

public class MdnsServiceInfoConverter {

    public static NsdServiceInfo toNsdServiceInfo(ServiceInstance instance) {
        if (instance == null || instance.getAddress() == null) {
            return null;
        }
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(instance.getName());
        info.setServiceType(instance.getType());
        info.setHost(instance.getAddress());
        info.setPort(instance.getPort());
        return info;
    }
}
