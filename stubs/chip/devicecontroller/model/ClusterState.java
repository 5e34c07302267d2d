// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller.model;

import java.util.HashMap;
import java.util.Map;

public class ClusterState {
    private final Map<Long, AttributeState> attributes = new HashMap<>();

    public AttributeState getAttributeState(long attributeId) {
        return attributes.get(attributeId);
    }

    public Map<Long, AttributeState> getAttributeStates() {
        return attributes;
    }
}
