// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller;

public class CSRInfo {
    private final byte[] csr;

    public CSRInfo(byte[] csr) {
        this.csr = csr;
    }

    public byte[] getCSR() {
        return csr;
    }
}
