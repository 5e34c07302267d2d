/*
 * Holds one EnvUtil instance in a nested holder class, created when that class initializes.
 */
package com.calverex.loguploader.util;

class EnvUtil {

    public EnvUtil() {
    }

    public static final class InstanceHold {
        private static final EnvUtil instance = new EnvUtil();

        private InstanceHold() {
        }
    }
}
