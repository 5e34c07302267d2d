// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller.model;

import org.json.JSONObject;

public class AttributeState {
    private final Object value;
    private final JSONObject json;

    public AttributeState(Object value, JSONObject json) {
        this.value = value;
        this.json = json;
    }

    public Object getValue() {
        return value;
    }

    public JSONObject getJson() {
        return json;
    }
}
