// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller.model;

import java.util.HashMap;
import java.util.Map;

public class EndpointState {
    private final Map<Long, ClusterState> clusters = new HashMap<>();

    public ClusterState getClusterState(long clusterId) {
        return clusters.get(clusterId);
    }

    public Map<Long, ClusterState> getClusterStates() {
        return clusters;
    }
}
