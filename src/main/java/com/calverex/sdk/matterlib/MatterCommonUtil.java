/*
 * Static helpers for Matter pairing. They check whether a Base64 X.509 certificate is valid at the
 * current time, test discovery results for gateway, node-id reuse and active mDNS cases, and
 * decide whether a Thread device has a usable gateway by scanning the cached device list. The rest
 * converts between bytes and hex, joins byte arrays, encodes UTF-8 and formats longs as
 * zero-padded upper-case hex.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;
import android.util.Base64;

import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.discover.bean.DiscoveryBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;

public class MatterCommonUtil {

    public static final String TAG = "thing_matter MatterCommonUtil";

    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 校验证书是否过期
     * @param base64Certificate 证书内容
     * @return 如果证书有效返回true，否则返回false
     */
    public static boolean isCertificateValid(String base64Certificate) {
        if (TextUtils.isEmpty(base64Certificate)) {
            return false;
        }
        try {
            // 解码 Base64 字符串为字节数组
            byte[] certificateBytes = Base64.decode(base64Certificate, Base64.DEFAULT);

            // 构造证书工厂和证书对象
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            InputStream inputStream = new ByteArrayInputStream(certificateBytes);
            X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);

            // 检查证书是否过期
            certificate.checkValidity(new Date());
            return true;
        } catch (CertificateException e) {
            // 证书无效
            L.i(TAG, "Certificate is invalid: " + e.getMessage());
            return false;
        }
    }


    /**
     * True when a BLE result with an establish result is flagged as a BLE gateway, or when an MDNS
     * result's uuid info sets nodeIdReuseFlag.
     */
    public static boolean isBleGatewayOrNodeReuse(DiscoveryResult discoveryResult) {
        boolean isBleGateway = false;
        if (discoveryResult.bleResult != null
                && discoveryResult.bleResult.establishResult != null
                && discoveryResult.isBLEGateway) {
            isBleGateway = true;
        }
        boolean isNodeIdReuse = discoveryResult.discoveryType == DiscoveryResult.DiscoveryType.MDNS
                && discoveryResult.mdnsResult.uuidInfo != null
                && discoveryResult.mdnsResult.uuidInfo.nodeIdReuseFlag;
        return isBleGateway || isNodeIdReuse;
    }


    /**
     * Example: "12" gives 12. null, "", "abc" and the overflowing "9223372036854775808" all give
     * defaultValue.
     */
    public static long parseLongOrDefault(String str, long defaultValue) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Long.parseLong(str);
            } catch (Exception e) {
                // ignore
            }
        }
        return defaultValue;
    }

    /**
     * Returns true only for a Thread device flagged isThingMatter that has no gateway online on
     * the LAN. Every other device returns false.
     */
    public static boolean isThreadGatewayUnavailable(String gwId, long spaceId, DiscoveryBean bean) {
        L.i(TAG, "isThreadDeviceGatewayNotAvailable() called with: gwId = [" + gwId
                + "], homeId = [" + spaceId + "], isThingMatter = [" + bean.isThingMatter()
                + "], type:" + bean.getDeviceType());
        if (bean.isThingMatter()
                && bean.getDeviceType() == MatterDeviceTypeEnum.THREAD) {
            // When feature flag 3 is set, the device is logged as Thread plus BLE and is treated
            // as not needing a gateway.
            if (bean.featureInfo.isFlagValueEnable(3)) {
                L.w(TAG, "isThreadDeviceGatewayNotAvailable: device is thread + ble ");
                return false;
            }
            String availableGwId = null;
            if (!TextUtils.isEmpty(gwId)) {
                DeviceBean gwDeviceBean = ModuleBusiness.INSTANCE.getDeviceBean(gwId);
                // Owner ids are parsed, and an unparsable id becomes -1, so it matches only a
                // spaceId of -1.
                if (gwDeviceBean != null
                        && parseLongOrDefault(gwDeviceBean.getOwnerId(), -1L) == spaceId
                        && gwDeviceBean.isMatter()
                        && gwDeviceBean.getProtocolAttribute() > 0) {
                    // A matching named gateway decides the result alone: if it is LAN-offline the
                    // answer is true, with no fallback scan of other gateways.
                    return !gwDeviceBean.getCommunicationOnline(CommunicationEnum.LAN);
                }
            }

            // Falls back to the first Matter device in the same space with protocolAttribute above
            // 0 that is LAN-online. With none found, availableGwId stays null and the method
            // returns true.
            List<DeviceBean> devList = ModuleBusiness.INSTANCE.getDeviceBeanList();
            if (devList != null && devList.size() > 0) {
                for (DeviceBean deviceBean : devList) {
                    if (parseLongOrDefault(deviceBean.getOwnerId(), -1L) == spaceId
                            && deviceBean.isMatter()
                            && deviceBean.getProtocolAttribute() > 0) {
                        boolean isLanOnline = deviceBean.getCommunicationOnline(CommunicationEnum.LAN);
                        if (isLanOnline) {
                            availableGwId = deviceBean.getDevId();
                            break;
                        }
                    }
                }
            }
            return TextUtils.isEmpty(availableGwId);
        }
        return false;
    }

    /**
     * 输入一个字节数组，返回其对应的16进制字符串。
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return sb.toString();
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns a negative byte such as -1 into 255, so toHexString yields "ff" rather
            // than a sign-extended int.
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * 输入一个16进制的字符串，返回其对应的字节数组。
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.equals("")) {
            return null;
        }
        hex = hex.toUpperCase();
        int len = hex.length() / 2;
        char[] chars = hex.toCharArray();
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            bytes[i] = (byte) (hexDigitValue(chars[pos]) << 4 | hexDigitValue(chars[pos + 1]));
        }
        return bytes;
    }

    /**
     * 输入一个16进制的字符，返回其对应的字节。
     */
    public static byte hexDigitValue(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * A null varargs array gives an empty result. A first pass sums the lengths and a second
     * copies each array in order. Example: {1,2} and {3} give {1,2,3}.
     */
    public static byte[] concatBytes(byte[]... arrays) {
        if (arrays == null) {
            return new byte[0];
        }
        int totalLength = 0;
        for (int i = 0; i < arrays.length; i++) {
            totalLength += arrays[i].length;
        }
        byte[] result= new byte[totalLength];
        int startIndex = 0;
        for (int i = 0; i < arrays.length; i++) {
            System.arraycopy(arrays[i], 0, result, startIndex, arrays[i].length);
            startIndex += arrays[i].length;
        }
        return result;
    }

    /**
     * True only for an MDNS result that is both flagged active and flagged isThingMatter.
     */
    public static boolean isMatterMdnsActive(DiscoveryResult discoveryResult) {
        return discoveryResult.discoveryType == DiscoveryResult.DiscoveryType.MDNS
                && discoveryResult.thingActive
                && discoveryResult.isThingMatter;
    }

    /**
     * Requires the caller's flag, the active flag and a set nodeIdReuseFlag in non-null uuid info.
     */
    public static boolean isActiveWithNodeIdReuse(boolean isThingMdnsDevice, MatterDiscoveryInfo discoveryDeviceInfo) {
        return isThingMdnsDevice
                && discoveryDeviceInfo.thingActive
                && discoveryDeviceInfo.uuidInfo != null
                && discoveryDeviceInfo.uuidInfo.nodeIdReuseFlag;
    }

    /**
     * null becomes an empty array rather than an exception.
     */
    public static byte[] toUtf8Bytes(String dName) {
        if (dName == null) return new byte[0];
        return dName.getBytes(UTF8);
    }

    public static String formatLongHex(long value) {
        // Always 16 digits. Example: 255 gives "00000000000000FF", and -1 gives "FFFFFFFFFFFFFFFF"
        // because %x prints a long's two's-complement bits.
        return String.format("%016x", value).toUpperCase();
    }

    public static String formatHexPair(long high, long low) {
        // %16x pads with spaces, and the replace turns them into zeros. Example: high 1 and low
        // 255 give "0000000000000001-00000000000000FF".
        return String.format("%16x-%16x", high, low).replace(" ", "0").toUpperCase();
    }

}
