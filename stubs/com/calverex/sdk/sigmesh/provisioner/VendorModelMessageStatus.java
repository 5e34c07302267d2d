// Stand-in for the IoT SDK's SIG mesh VendorModelMessageStatus: the status of a vendor model
// message, holding the access message it came in and its parameter bytes, which a subclass parses.
package com.calverex.sdk.sigmesh.provisioner;

import com.calverex.sdk.sigmesh.bean.AccessMessage;

public abstract class VendorModelMessageStatus {
    protected final AccessMessage mMessage;
    protected final int mSource;
    protected byte[] mParameters;

    public VendorModelMessageStatus(AccessMessage message, int source) {
        this.mMessage = message;
        this.mSource = source;
        this.mParameters = message.getParameters();
        parseStatusParameters();
    }

    public void parseStatusParameters() {
    }

    public abstract int getOpCode();
}
