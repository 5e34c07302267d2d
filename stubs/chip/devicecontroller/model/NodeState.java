// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller.model;

import java.util.HashMap;
import java.util.Map;

public class NodeState {
    private final Map<Integer, EndpointState> endpoints = new HashMap<>();

    public EndpointState getEndpointState(int endpointId) {
        return endpoints.get(endpointId);
    }

    public Map<Integer, EndpointState> getEndpointStates() {
        return endpoints;
    }
}
