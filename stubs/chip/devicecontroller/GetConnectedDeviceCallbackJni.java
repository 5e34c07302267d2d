// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller;

public class GetConnectedDeviceCallbackJni {
    public interface GetConnectedDeviceCallback {
        void onDeviceConnected(long devicePointer);

        void onConnectionFailure(long nodeId, Exception error);
    }
}
