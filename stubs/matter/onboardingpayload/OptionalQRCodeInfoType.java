// Stand-in for the Matter onboarding payload library's OptionalQRCodeInfoType: the value type of
// an optional QR code field.
package matter.onboardingpayload;

public enum OptionalQRCodeInfoType {
    TYPE_UNKNOWN,
    TYPE_STRING,
    TYPE_INT32
}
