// Stand-in for the CHIP controller engine (a device engine with its native library): called
// members only. No radio or fabric runs here: each operation reports failure through its callback.
package chip.devicecontroller;

import androidx.annotation.Nullable;

import chip.devicecontroller.model.AttributeWriteRequest;
import chip.devicecontroller.model.ChipAttributePath;
import chip.devicecontroller.model.ChipEventPath;
import chip.devicecontroller.model.InvokeElement;

import java.util.List;

/**
 * No connection, pairing or commissioning happens here: the commissioning calls report failure to
 * the completion listener's onError, and reads, writes, invokes and device lookups fail through
 * their own callback at once, where the real controller does this work in its native library.
 */
public class ChipDeviceController {

    private static final String NO_FABRIC = "No Matter fabric runs on this machine";

    private final ControllerParams params;
    private long deviceControllerPtr;
    private CompletionListener completionListener;

    public ChipDeviceController(ControllerParams params) {
        this.params = params;
    }

    /**
     * Loads nothing here, while the real method loads the controller's native library.
     */
    public static void loadJni() {
    }

    public interface CompletionListener {
        void onConnectDeviceComplete();

        void onStatusUpdate(int status);

        void onPairingComplete(int errorCode);

        void onPairingDeleted(int errorCode);

        void onCommissioningComplete(long nodeId, int errorCode);

        void onCommissioningStatusUpdate(long nodeId, String stage, int errorCode);

        void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId);

        void onNotifyChipConnectionClosed();

        void onCloseBleComplete();

        void onError(Throwable error);

        void onOpCSRGenerationComplete(byte[] csr);

        void onConnectNetworkResponse(long nodeId, int networkStatus, String debugText);

        void onICDRegistrationInfoRequired();

        void onICDRegistrationComplete(int errorCode, ICDDeviceInfo icdDeviceInfo);
    }

    public interface NOCChainIssuer {
        void onNOCChainGenerationNeeded(CSRInfo csrInfo, AttestationInfo attestationInfo);
    }

    public interface OpenCommissioningCallback extends chip.devicecontroller.OpenCommissioningCallback {
    }

    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    public void setNOCChainIssuer(NOCChainIssuer issuer) {
    }

    public void setAttestationTrustStoreDelegate(AttestationTrustStoreDelegate delegate) {
    }

    public void setDeviceAttestationDelegate(int failSafeExpiryTimeoutSecs, DeviceAttestationDelegate delegate) {
    }

    /**
     * Returns the params' fabric id unchanged, whereas the real controller reports a compressed id
     * derived from the root public key and fabric id.
     */
    public long getCompressedFabricId() {
        return params.getFabricId();
    }

    public int getFabricIndex() {
        return 0;
    }

    public void updateAdminVendorID(int vendorId) {
    }

    public void establishPaseConnection(long deviceId, int connId, long setupPincode) {
        fail();
    }

    public void establishPaseConnection(long deviceId, String address, int port, long setupPincode) {
        fail();
    }

    public void pairDeviceWithAddress(long deviceId, String address, int port, int discriminator, long pinCode, @Nullable byte[] csrNonce) {
        fail();
    }

    public void commissionDevice(long deviceId, @Nullable byte[] csrNonce, NetworkCredentials networkCredentials) {
        fail();
    }

    public void continueCommissioning(long devicePtr, boolean ignoreAttestationFailure) {
        fail();
    }

    public int onNOCChainGeneration(ControllerParams params) {
        return -1;
    }

    public long getDeviceBeingCommissionedPointer(long nodeId) {
        return 0;
    }

    public void getConnectedDevicePointer(long nodeId, GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback callback) {
        callback.onConnectionFailure(nodeId, new IllegalStateException(NO_FABRIC));
    }

    public void releaseConnectedDevicePointer(long devicePtr) {
    }

    public void shutdownSubscriptions(int fabricIndex, long nodeId) {
    }

    public NetworkLocation getNetworkLocation(long nodeId) {
        return null;
    }

    public void openPairingWindowWithPINCallback(long devicePtr, int duration, long iteration, int discriminator, @Nullable Long setupPinCode, chip.devicecontroller.OpenCommissioningCallback callback) {
        callback.onError(-1, devicePtr);
    }

    public void readPath(ReportCallback callback, long devicePtr, List<ChipAttributePath> attributePaths, @Nullable List<ChipEventPath> eventPaths, boolean isFabricFiltered, int imTimeoutMs) {
        callback.onError(null, null, new IllegalStateException(NO_FABRIC));
    }

    public void write(WriteAttributesCallback callback, long devicePtr, List<AttributeWriteRequest> attributeList, int timedRequestTimeoutMs, int imTimeoutMs) {
        callback.onError(null, new IllegalStateException(NO_FABRIC));
    }

    public void invoke(InvokeCallback callback, long devicePtr, InvokeElement invokeElement, int timedRequestTimeoutMs, int imTimeoutMs) {
        callback.onError(new IllegalStateException(NO_FABRIC));
    }

    public void cleanSession() {
    }

    public void shutdownCommissioning() {
    }

    public void close() {
    }

    private void fail() {
        if (completionListener != null) {
            completionListener.onError(new IllegalStateException(NO_FABRIC));
        }
    }
}
