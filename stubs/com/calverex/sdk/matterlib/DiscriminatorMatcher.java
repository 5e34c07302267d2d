// Stand-in for the IoT SDK's DiscriminatorMatcher: whether a found device's 12-bit discriminator
// is the one of the setup code. A manual code carries only the short discriminator, the upper
// four bits.
package com.calverex.sdk.matterlib;

public class DiscriminatorMatcher {

    public static boolean isMatch(int found, int origin, boolean shortDiscriminator) {
        if (shortDiscriminator) {
            return ((found >> 8) & 0xF) == (origin & 0xF);
        }
        return (found & 0xFFF) == (origin & 0xFFF);
    }

    public static boolean matches(int found, int origin, boolean shortDiscriminator) {
        return isMatch(found, origin, shortDiscriminator);
    }

    /** A BLE advertisement carries the full discriminator too. */
    public static boolean isBleMatch(int found, int origin, boolean shortDiscriminator, boolean fullInAdvertisement) {
        return isMatch(found, origin, shortDiscriminator);
    }

    public static boolean matchesBle(int found, int origin, boolean shortDiscriminator, boolean fullInAdvertisement) {
        return isBleMatch(found, origin, shortDiscriminator, fullInAdvertisement);
    }
}
