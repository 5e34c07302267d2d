// Stand-in for the SDK framework's AppUtils: the class loader that pipeline classes are loaded
// with.
package com.calverex.smart.framework.util;

public class AppUtils {
    public static ClassLoader getClassLoader() {
        return AppUtils.class.getClassLoader();
    }
}
