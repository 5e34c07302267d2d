// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller.model;

public class Status {
    public enum Code {
        Success, Failure
    }

    private final Code status;

    public Status(Code status) {
        this.status = status;
    }

    public Code getStatus() {
        return status;
    }
}
