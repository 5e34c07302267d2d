// Stand-in for the SDK pipeline library's BaseUtils: small collection checks.
package com.calverex.smart.pipelinemanager.core.utils;

import java.util.Collection;

public class BaseUtils {
    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
