// Stand-in for the IoT SDK's native network interface of devices (its LAN protocol and the TLS
// channel to a device in AP mode). A device engine is not rebuilt: there is no device to reach,
// so no channel opens, nothing is encrypted for it and nothing is sent.
package com.calverex.smart.android.device;

public class ThingNetworkInterface {
    /** The device's LAN protocol version. */
    public enum ProtocolVersion {
        LAN_PROTOCOL_VERSION_3_5
    }

    public static byte[] encryptGcmDataForApConfigWithType(ProtocolVersion version, byte[] data, int type) {
        return null;
    }

    /** 0 when the data was sent. */
    public static int asyncSendOverTlsChannel(byte[] data, int length) {
        return -1;
    }

    /** 0 when the channel opened. */
    public static int createTlsChannel(String ip, int port, long timeout) {
        return -1;
    }

    public static int createSecurityTlsChannel(String pin, String uuid, String ip, int port, long timeout) {
        return -1;
    }

    public static void closeTlsChannel() {
    }
}
