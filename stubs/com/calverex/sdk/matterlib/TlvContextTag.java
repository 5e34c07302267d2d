// Stand-in for the IoT SDK's TlvContextTag: a context tag of a Matter TLV element.
package com.calverex.sdk.matterlib;

public class TlvContextTag {
    public final int tagNumber;

    public TlvContextTag(int tagNumber) {
        this.tagNumber = tagNumber;
    }
}
