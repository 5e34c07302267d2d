// Stand-in for an obfuscated helper of the IoT SDK that hands the CHIP platform one of its parts; the
// stand-in platform does not use it.
package com.calverex.sdk.matterlib;

public class qbdqpqq {
    private static final qbdqpqq INSTANCE = new qbdqpqq();

    public static qbdqpqq pdqppqb() {
        return INSTANCE;
    }
}
