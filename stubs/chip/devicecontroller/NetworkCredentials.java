// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller;

public class NetworkCredentials {
    public final String ssid;
    public final String password;
    public final byte[] operationalDataset;

    private NetworkCredentials(String ssid, String password, byte[] operationalDataset) {
        this.ssid = ssid;
        this.password = password;
        this.operationalDataset = operationalDataset;
    }

    public static NetworkCredentials forWiFi(String ssid, String password) {
        return new NetworkCredentials(ssid, password, null);
    }

    public static NetworkCredentials forThread(byte[] operationalDataset) {
        return new NetworkCredentials(null, null, operationalDataset);
    }
}
