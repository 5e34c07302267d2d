// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller;

import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.Status;

public interface WriteAttributesCallback {
    void onError(ChipAttributePath attributePath, Exception e);

    void onResponse(ChipAttributePath attributePath, Status status);
}
