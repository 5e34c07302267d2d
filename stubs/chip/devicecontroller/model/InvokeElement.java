// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller.model;

import androidx.annotation.Nullable;

public class InvokeElement {
    private final int endpointId;
    private final long clusterId;
    private final long commandId;
    private final byte[] tlv;
    private final String json;

    private InvokeElement(int endpointId, long clusterId, long commandId, byte[] tlv, String json) {
        this.endpointId = endpointId;
        this.clusterId = clusterId;
        this.commandId = commandId;
        this.tlv = tlv;
        this.json = json;
    }

    public static InvokeElement newInstance(int endpointId, long clusterId, long commandId, @Nullable byte[] tlv, @Nullable String json) {
        return new InvokeElement(endpointId, clusterId, commandId, tlv, json);
    }
}
