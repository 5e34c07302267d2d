// Stand-in for the IoT SDK's ManualCodeParser: reads a Matter manual pairing code (11 or 21
// digits with a Verhoeff check digit) into the payload: its short discriminator, setup PIN code
// and, in the long form, vendor and product (a custom commissioning flow).
package com.calverex.sdk.matterlib;

public class ManualCodeParser {
    private static final int CUSTOM_FLOW = 2;
    private final String code;

    public ManualCodeParser(String code) {
        this.code = code;
    }

    public OnboardingPayload parse() {
        int length = code.length();
        if ((length != 11 && length != 21) || !code.matches("[0-9]+")) {
            throw new IllegalArgumentException("a manual code has 11 or 21 digits");
        }
        if (PayloadCodec.checkDigit(code.substring(0, length - 1)) != code.charAt(length - 1) - '0') {
            throw new IllegalArgumentException("wrong check digit");
        }
        int first = code.charAt(0) - '0';
        int second = Integer.parseInt(code.substring(1, 6));
        long third = Long.parseLong(code.substring(6, 10));
        boolean vendorAndProduct = (first >> 2 & 1) != 0;
        if (vendorAndProduct != (length == 21)) {
            throw new IllegalArgumentException("the length does not fit the vendor and product flag");
        }
        OnboardingPayload payload = new OnboardingPayload();
        payload.hasShortDiscriminator = true;
        payload.discriminator = ((first & 0x3) << 2) | (second >> 14);
        payload.setupPinCode = (third << 14) | (second & 0x3FFF);
        if (vendorAndProduct) {
            payload.commissioningFlow = CUSTOM_FLOW;
            payload.vendorId = Integer.parseInt(code.substring(10, 15));
            payload.productId = Integer.parseInt(code.substring(15, 20));
        }
        return payload;
    }
}
