// Stand-in for the IoT SDK's NetworkUtil2: address checks for the logs of a failed connection.
package com.calverex.sdk.matterlib;

import java.net.InetAddress;

public class NetworkUtil2 {
    public static boolean isIpv6Address(String address) {
        return address != null && address.contains(":");
    }

    public static String ping(String address) {
        try {
            return InetAddress.getByName(address).isReachable(1000) ? "reachable" : "unreachable";
        } catch (Exception e) {
            return e.toString();
        }
    }
}
