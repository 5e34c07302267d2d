// Stand-in for the IoT SDK's InvokeCommandBuilder: writes a Matter command's fields as TLV (an anonymous
// structure of context-tagged octet strings).
package com.calverex.sdk.matterlib;

import java.io.ByteArrayOutputStream;

public class InvokeCommandBuilder {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private long commandId;

    public InvokeCommandBuilder() {
        out.write(0x15);
    }

    public void setCommand(long commandId) {
        this.commandId = commandId;
    }

    public void addArgument(TlvContextTag tag, byte[] value) {
        if (value.length < 0x100) {
            out.write(0x30);
            out.write(tag.tagNumber);
            out.write(value.length);
        } else {
            out.write(0x31);
            out.write(tag.tagNumber);
            out.write(value.length & 0xFF);
            out.write((value.length >> 8) & 0xFF);
        }
        out.write(value, 0, value.length);
    }

    public void finish() {
        out.write(0x18);
    }

    public byte[] build() {
        return out.toByteArray();
    }
}
