// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller.model;

public class ChipAttributePath {
    private final ChipPathId endpointId;
    private final ChipPathId clusterId;
    private final ChipPathId attributeId;

    private ChipAttributePath(long endpointId, long clusterId, long attributeId) {
        this.endpointId = new ChipPathId(endpointId);
        this.clusterId = new ChipPathId(clusterId);
        this.attributeId = new ChipPathId(attributeId);
    }

    public static ChipAttributePath newInstance(int endpointId, long clusterId, long attributeId) {
        return new ChipAttributePath(endpointId, clusterId, attributeId);
    }

    public ChipPathId getEndpointId() {
        return endpointId;
    }

    public ChipPathId getClusterId() {
        return clusterId;
    }

    public ChipPathId getAttributeId() {
        return attributeId;
    }
}
