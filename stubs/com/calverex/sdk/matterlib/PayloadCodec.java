// Stand-in for the IoT SDK's PayloadCodec: decodes a Matter QR code ("MT:" and base-38 text: the
// 88-bit packed fields, then the optional TLV fields) and encodes a payload as its manual pairing
// code (11 digits, or 21 with vendor and product for a custom commissioning flow, and a Verhoeff
// check digit), as the Matter specification lays them out.
package com.calverex.sdk.matterlib;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import matter.onboardingpayload.DiscoveryCapability;
import matter.onboardingpayload.OptionalQRCodeInfoType;

public class PayloadCodec {
    static final String BASE38 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-.";
    static final int STANDARD_FLOW = 0;
    private static final int PACKED_BITS = 88;

    public OnboardingPayload decode(String qrCode) {
        if (!qrCode.startsWith("MT:")) {
            throw new IllegalArgumentException("not a Matter QR code");
        }
        byte[] bytes = base38Decode(qrCode.substring(3));
        if (bytes.length * 8 < PACKED_BITS) {
            throw new IllegalArgumentException("QR code too short");
        }
        int[] at = {0};
        OnboardingPayload payload = new OnboardingPayload();
        payload.version = (int) bits(bytes, at, 3);
        payload.vendorId = (int) bits(bytes, at, 16);
        payload.productId = (int) bits(bytes, at, 16);
        payload.commissioningFlow = (int) bits(bytes, at, 2);
        int rendezvous = (int) bits(bytes, at, 8);
        for (DiscoveryCapability capability : DiscoveryCapability.values()) {
            if ((rendezvous >> capability.ordinal() & 1) != 0) {
                payload.discoveryCapabilities.add(capability);
            }
        }
        payload.discriminator = (int) bits(bytes, at, 12);
        payload.setupPinCode = bits(bytes, at, 27);
        readOptionalFields(bytes, PACKED_BITS / 8, payload);
        return payload;
    }

    public String encode(OnboardingPayload payload) {
        int shortDiscriminator = payload.hasShortDiscriminator ? payload.discriminator & 0xF
                : (payload.discriminator >> 8) & 0xF;
        boolean vendorAndProduct = payload.commissioningFlow != STANDARD_FLOW;
        long pin = payload.setupPinCode;
        StringBuilder code = new StringBuilder();
        code.append(((vendorAndProduct ? 1 : 0) << 2) | (shortDiscriminator >> 2));
        code.append(String.format("%05d", ((shortDiscriminator & 0x3) << 14) | (pin & 0x3FFF)));
        code.append(String.format("%04d", pin >> 14));
        if (vendorAndProduct) {
            code.append(String.format("%05d%05d", payload.vendorId, payload.productId));
        }
        return code.append(checkDigit(code)).toString();
    }

    static int checkDigit(CharSequence digits) {
        int c = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(digits.length() - 1 - i) - '0';
            c = dihedral(c, permutation(i + 1, digit));
        }
        return c < 5 ? (5 - c) % 5 : c;
    }

    private static int dihedral(int j, int k) {
        if (j < 5) {
            return k < 5 ? (j + k) % 5 : 5 + (j + k) % 5;
        }
        return k < 5 ? 5 + (j - k + 5) % 5 : (j - k + 5) % 5;
    }

    private static int permutation(int times, int digit) {
        final int[] step = {1, 5, 7, 6, 2, 8, 3, 0, 9, 4};
        for (int i = 0; i < times % 8; i++) {
            digit = step[digit];
        }
        return digit;
    }

    private static byte[] base38Decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int start = 0; start < text.length(); start += 5) {
            int end = Math.min(start + 5, text.length());
            int length = end - start;
            int byteCount = length == 5 ? 3 : length == 4 ? 2 : length == 2 ? 1 : -1;
            if (byteCount < 0) {
                throw new IllegalArgumentException("bad base-38 length");
            }
            long value = 0;
            for (int i = end - 1; i >= start; i--) {
                int digit = BASE38.indexOf(text.charAt(i));
                if (digit < 0) {
                    throw new IllegalArgumentException("bad base-38 character");
                }
                value = value * 38 + digit;
            }
            for (int i = 0; i < byteCount; i++) {
                out.write((int) (value >> (8 * i)) & 0xFF);
            }
        }
        return out.toByteArray();
    }

    private static long bits(byte[] bytes, int[] at, int count) {
        long value = 0;
        for (int i = 0; i < count; i++, at[0]++) {
            int bit = (bytes[at[0] / 8] >> (at[0] % 8)) & 1;
            value |= (long) bit << i;
        }
        return value;
    }

    /** The optional fields: an anonymous TLV structure of context-tagged strings and integers. */
    private static void readOptionalFields(byte[] bytes, int at, OnboardingPayload payload) {
        if (at >= bytes.length || bytes[at] != 0x15) {
            return;
        }
        at++;
        while (at < bytes.length && bytes[at] != 0x18) {
            int control = bytes[at++] & 0xFF;
            int type = control & 0x1F;
            // Only a context tag (tag control 0x20) has its tag byte read. The other tagged forms
            // of Matter TLV carry 2 to 8 tag bytes, and this stub reads those bytes as the
            // element's value. Anonymous elements are stored under tag 0.
            int tag = (control & 0xE0) == 0x20 ? bytes[at++] & 0xFF : 0;
            if (type <= 0x07) {
                int size = 1 << (type & 0x3);
                long value = 0;
                for (int i = 0; i < size; i++) {
                    // In Matter TLV, types 0x00–0x03 are signed integers. This stub reads every
                    // integer without sign extension, and the cast below keeps only the low 32
                    // bits of an 8-byte value. So a one-byte 0xFF gives 255 here, not -1.
                    value |= (long) (bytes[at + i] & 0xFF) << (8 * i);
                }
                at += size;
                payload.optionalQrInfoMap.put(tag, new OptionalQrInfo(tag, OptionalQRCodeInfoType.TYPE_INT32, null, (int) value));
            } else if (type == 0x0C || type == 0x0D) {
                int length = bytes[at++] & 0xFF;
                if (type == 0x0D) {
                    length |= (bytes[at++] & 0xFF) << 8;
                }
                String data = new String(bytes, at, length, StandardCharsets.UTF_8);
                at += length;
                payload.optionalQrInfoMap.put(tag, new OptionalQrInfo(tag, OptionalQRCodeInfoType.TYPE_STRING, data, 0));
            } else {
                return;
            }
        }
    }
}
