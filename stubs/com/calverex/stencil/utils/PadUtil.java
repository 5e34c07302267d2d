// Stand-in for the SDK's page helper: whether the app runs as on a pad, handed on to ThingPadUtil.
package com.calverex.stencil.utils;

import com.calverex.basic.pad.ThingPadUtil;

public class PadUtil {
    public static boolean isPad() {
        return ThingPadUtil.isPad();
    }
}
