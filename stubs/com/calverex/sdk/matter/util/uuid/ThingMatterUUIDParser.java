// Stand-in for the IoT SDK's ThingMatterUUIDParser: reads the uuid info out of a device's
// rotating identifier, whose layout is the maker's and is not known here: it answers no info
// (the caller then keeps an empty UuidInfo).
package com.calverex.sdk.matter.util.uuid;

import com.calverex.smart.sdk.bean.UuidInfo;

public enum ThingMatterUUIDParser {
    INSTANCE;

    public UuidInfo parseUuidInfo(String rotatingIdHex) {
        return null;
    }
}
