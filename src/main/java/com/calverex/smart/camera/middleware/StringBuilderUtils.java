/*
 * Appends str, str2, the int and str3 in that order to the given builder and returns the same
 * builder for chaining; for example "a", "b", 3, "c" appends "ab3c".
 */
package com.calverex.smart.camera.middleware;

public final class StringBuilderUtils {
    public static StringBuilder appendAll(StringBuilder builder, String str, String str2, int i, String str3) {
        builder.append(str);
        builder.append(str2);
        builder.append(i);
        builder.append(str3);
        return builder;
    }
}
