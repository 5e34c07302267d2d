/*
 * Turns a Matter setup code into the SDK's SetupPayload; the code is either a QR string starting
 * with MT: or a numeric manual pairing code. parseSetupCode checks the format and picks
 * parseQrCode or parseManualCode. Both decode the code to an OnboardingPayload and re-encode it
 * with PayloadCodec to get the stored manualCode. Both then copy the fields through
 * buildSetupPayload, which also converts the optional QR info map. Parse failures are logged and
 * give a null result.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.sdk.matter.util.RecordPairLog;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.MatterQrCodeInfo;
import com.calverex.smart.sdk.enums.DiscoveryCapability;
import com.calverex.smart.sdk.enums.OptionalQRCodeInfoTypeEnum;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SetupPayloadParser {
    public static final String TAG = "matter_SetupPayload";

    /**
     * Manual codes must be 11 or 21 digits long. Any other length is rejected before parsing.
     */
    public static final int LONG_CODE_LENGTH = 21;

    public static final int SHORT_CODE_LENGTH = 11;

    @Nullable
    public static SetupPayload parseSetupCode(String setupCode) {
        SetupPayload setupPayload = null;

        try {

            if (TextUtils.isEmpty(setupCode)) {
                L.w(TAG, "Setup code string is empty.");
                return null;
            }

            // Trimming first stops surrounding spaces from failing the prefix, regex or digit
            // checks. The trimmed text is what gets recorded.
            setupCode = setupCode.trim();
            if (setupCode.startsWith("MT:")) {
                CertifiedUtil.logInfo("thing-matter", "Parsing QRCode: " + setupCode);

                // After MT: the code needs at least 19 characters, each an uppercase letter,
                // digit, dot or dash. For example, MT: followed by 18 such characters returns
                // null, and so does lowercase input.
                String regex = "MT:[A-Z0-9.-]{19,}";
                if (!setupCode.matches(regex)) {
                    L.w(TAG, "Invalid Matter setup code");
                    return null;
                }
                L.i(TAG, "Parsing Matter QR code");
                setupPayload = parseQrCode(setupCode);
            } else {
                L.i(TAG, "Parsing manual paring code");
                CertifiedUtil.logInfo("thing-matter", "Parsing decimalRepresentation: " + setupCode);

                int length = setupCode.length();
                // Example: an 11-digit or 21-digit string passes. A 12-digit string, or one
                // containing a dash, returns null without being parsed.
                if (!TextUtils.isDigitsOnly(setupCode) || (length != SHORT_CODE_LENGTH && length != LONG_CODE_LENGTH)) {
                    L.w(TAG, "Invalid Matter setup code");
                    return null;
                }
                setupPayload = parseManualCode(setupCode);
            }

            L.i(TAG, "parseSetupCode ---: " + setupPayload);

            // Field logging is skipped when the chosen parser returned null.
            if (setupPayload != null) {
                CertifiedUtil.logInfo("thing-matter", "CommissioningFlow: " + setupPayload.commissioningFlow);
                CertifiedUtil.logInfo("thing-matter", "VendorID: " + setupPayload.vendorId);
                CertifiedUtil.logInfo("thing-matter", "Version: " + setupPayload.version);
                CertifiedUtil.logInfo("thing-matter", "ProductID: " + setupPayload.productId);
                CertifiedUtil.logInfo("thing-matter", "Discriminator: " + setupPayload.discriminator.value);
                CertifiedUtil.logInfo("thing-matter", "SetUpPINCode: " + setupPayload.setupPinCode);
                CertifiedUtil.logInfo("thing-matter", "discoveryCapabilities: " + setupPayload.discoveryCapabilities);
            }

            // Recorded only after the format checks pass, even if parsing then gave null.
            RecordPairLog.INSTANCE.payloadString = setupCode;

        } catch (Throwable throwable) {
            L.w(TAG, "parseSetupCode Throwable: " + throwable);
        }
        return setupPayload;
    }


    @Nullable
    public static SetupPayload parseQrCode(@NonNull String setupPayLoadInfo) {
        SetupPayload setupPayload = null;
        try {
            // The QR string is decoded and then re-encoded, and the re-encoded string becomes the
            // payload's manualCode.
            OnboardingPayload onboardingPayload = new PayloadCodec().decode(setupPayLoadInfo);
            String manualCode = new PayloadCodec().encode(onboardingPayload);

            setupPayload = buildSetupPayload(manualCode, onboardingPayload);
            // Under the Matter standard, a QR code carries the full discriminator and a manual
            // code only a shortened one. So QR results get false here and manual results get true.
            setupPayload.discriminator.shortDiscriminator = false;
        } catch (Exception e) {
            L.w(TAG, "The content of the QR code does not conform to the matter specification", e);
        }
        return setupPayload;
    }


    @Nullable
    public static SetupPayload parseManualCode(@NonNull String manualCodeStr) {
        SetupPayload setupPayload = null;
        try {
            // The digits are parsed by ManualCodeParser, then re-encoded by PayloadCodec as in the
            // QR path.
            OnboardingPayload onboardingPayload = new ManualCodeParser(manualCodeStr).parse();
            String manualCode = new PayloadCodec().encode(onboardingPayload);

            L.e(TAG, "parseManualCode:manualCodeStr: " + "  " + manualCodeStr + ", manualCode : " + manualCode);

            setupPayload = buildSetupPayload(manualCode, onboardingPayload);

            setupPayload.discriminator.shortDiscriminator = true;

        } catch (Exception e) {
            L.w(TAG, "The content of the QR code does not conform to the matter specification", e);
        }
        return setupPayload;
    }

    /**
     * Returns null for a null payload. Both callers then fail on the discriminator line, and their
     * catch turns that into a null result.
     */
    public static SetupPayload buildSetupPayload(String manualCode, OnboardingPayload onboardingPayload) {
        if (onboardingPayload != null) {
            Map<Integer, MatterQrCodeInfo> matterQrCodeInfoMap = toMatterQrCodeInfoMap(onboardingPayload.getOptionalQrInfoMap());
            Set<DiscoveryCapability> discoveryCapabilityEnumSet = new CopyOnWriteArraySet<>();

            // Each capability is converted by its ordinal, so the mapping depends on the constant
            // order of the library enum. A new set is built for each payload.
            for (matter.onboardingpayload.DiscoveryCapability d : onboardingPayload.getDiscoveryCapabilities()) {
                discoveryCapabilityEnumSet.add(DiscoveryCapability.to(d.ordinal()));
            }

            SetupPayload payload = new SetupPayload();
            payload.commissioningFlow = onboardingPayload.getCommissioningFlow();
            payload.version = onboardingPayload.getVersion();
            payload.vendorId = onboardingPayload.getVendorId();
            payload.productId = onboardingPayload.getProductId();
            payload.setupPinCode = onboardingPayload.getSetupPinCode();

            payload.manualCode = manualCode;
            payload.discoveryCapabilities = discoveryCapabilityEnumSet;
            payload.optionalQrCodeInfoMap = matterQrCodeInfoMap;

            // Only the value is set here, and shortDiscriminator is left for the caller to set.
            SetupPayload.Discriminator discriminator = new SetupPayload.Discriminator();
            discriminator.value = onboardingPayload.getDiscriminator();
            payload.discriminator = discriminator;

            return payload;
        }
        return null;
    }

    /**
     * Copies each non-null entry into a new HashMap under the same key. Null entries are dropped,
     * and an empty input gives an empty map.
     */
    public static Map<Integer, MatterQrCodeInfo> toMatterQrCodeInfoMap(Map<Integer, OptionalQrInfo> optionalQrCodeInfoMap) {
        Map<Integer, MatterQrCodeInfo> copyOnWriteArraySet = new HashMap<>();

        for (Integer integer : optionalQrCodeInfoMap.keySet()) {
            OptionalQrInfo optionalQrCodeInfo = optionalQrCodeInfoMap.get(integer);
            if (optionalQrCodeInfo != null) {
                MatterQrCodeInfo matterQrCodeInfo =  new MatterQrCodeInfo();
                matterQrCodeInfo.setData(optionalQrCodeInfo.getData());
                matterQrCodeInfo.setTag(optionalQrCodeInfo.getTag());
                matterQrCodeInfo.setIntDataValue(optionalQrCodeInfo.getIntDataValue());
                // The type is mapped by ordinal, as the discovery capabilities are.
                matterQrCodeInfo.setType(OptionalQRCodeInfoTypeEnum.to(optionalQrCodeInfo.getType().ordinal()));
                copyOnWriteArraySet.put(integer, matterQrCodeInfo);
            }
        }
        return copyOnWriteArraySet;
    }


}
