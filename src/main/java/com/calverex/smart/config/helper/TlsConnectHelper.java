/*
 * Opens a TLS channel to an access point through the static ThingNetworkInterface calls, then
 * sends encrypted payloads over it. The class holds no state of its own, so the channel lives in
 * ThingNetworkInterface. Both connect methods retry channel creation, where status 0 means
 * success. After a failed attempt they close the channel and wait connectDelay milliseconds.
 * sendData relies on one of them having succeeded first.
 */
package com.calverex.smart.config.helper;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.ThingNetworkInterface;

public class TlsConnectHelper {
    private static final String TAG = "AP_TlsConnectHelper";

    /**
     * 执行该方法前需先调用TlsConnectHelper.connectHelper()方法
     */
    public static boolean sendData(byte[] data, int weight) {
        // The weight argument is passed through as the type value, and the payload is encrypted
        // with GCM under LAN protocol 3.5.
        byte[] encryptData = ThingNetworkInterface.encryptGcmDataForApConfigWithType(ThingNetworkInterface.ProtocolVersion.LAN_PROTOCOL_VERSION_3_5, data, weight);
        if (encryptData == null) {
            L.w(TAG, "encryptData is null,maybe change net");
            return false;
        }
        int sendResult = ThingNetworkInterface.asyncSendOverTlsChannel(encryptData, encryptData.length);
        L.i(TAG, "sendData sendResult = " + sendResult);
        // Only a send status of 0 counts as success.
        return sendResult == 0;
    }

    /**
     * 在已连接的 AP 热点上建立 TLS 通道, 失败时最多重试 maxConnectNum 次.
     *
     * @return true：代表连接成功；false：代表连接失败
     */
    public static boolean connectHelper(String apIp, int apPort, int maxConnectNum, long connectDelay) {
        L.i(TAG, "connectHelper ip = " + apIp + ", port:" + apPort);
        int tlsStatus, tlsConnectNumCount = 0;
        while (true) {
            tlsStatus = ThingNetworkInterface.createTlsChannel(apIp, apPort, 0L);
            L.i(TAG, "connectSecureChannel tls state = " + tlsStatus);
            if (tlsStatus != 0) {
                ThingNetworkInterface.closeTlsChannel();
            }
            // The wait runs after every attempt, so even a first-try success returns only after
            // connectDelay; an interrupt ends the wait early and is only logged.
            try {
                Thread.sleep(connectDelay);
            } catch (InterruptedException e) {
                L.d(TAG, "e -> " + e.getMessage());
            }
            if (tlsStatus == 0) {
                break;
            }
            // The counter is checked before it is raised, so there are at most maxConnectNum + 1
            // attempts: with 2, attempts run at counts 0, 1 and 2 before the loop breaks, and 0 or
            // a negative value gives a single attempt.
            if (tlsConnectNumCount >= maxConnectNum) {
                break;
            }
            tlsConnectNumCount++;
        }
        if (tlsStatus != 0) {
            L.i(TAG, "connectSecureChannel tls fail");
            return false;
        } else {
            L.i(TAG, "connectSecureChannel tls success");
            return true;
        }
    }

    /**
     * 使用 pin 和 uuid 建立带秘钥的 TLS 通道, 失败时等待后最多重试 maxConnectNum 次.
     *
     * @param pin  pin
     * @param uuid uuid
     * @param apIp ap ip
     * @return true：成功
     */
    public static boolean connectHelperWithKey(String pin, String uuid, String apIp, int apPort, int maxConnectNum, long connectDelay) {
        L.i(TAG, "connectHelperWithKey ip = " + apIp + ", port:" + apPort + ",uuid:" + uuid);
        int tlsStatus, tlsConnectNumCount = 0;
        while (true) {
            tlsStatus = ThingNetworkInterface.createSecurityTlsChannel(pin, uuid, apIp, apPort, 0L);
            L.i(TAG, "connectSecureChannel tls state = " + tlsStatus);
            // Unlike connectHelper, the wait follows only a failed attempt, so success returns at
            // once, while the final failed attempt still waits before false is returned.
            if (tlsStatus != 0) {
                ThingNetworkInterface.closeTlsChannel();
                try {
                    Thread.sleep(connectDelay);
                } catch (InterruptedException e) {
                    L.d(TAG, "e -> " + e.getMessage());
                }
            }
            if (tlsStatus == 0) {
                break;
            }
            if (tlsConnectNumCount >= maxConnectNum) {
                break;
            }
            tlsConnectNumCount++;
        }
        if (tlsStatus != 0) {
            L.i(TAG, "connectSecureChannel tls fail");
            return false;
        } else {
            L.i(TAG, "connectSecureChannel tls success");
            return true;
        }
    }
}
