/*
 * Drives Matter commissioning through a shared ChipDeviceController and passes its results to one
 * CommissioningListener. initController fetches the controller from MatterControllerManager and
 * registers this object as its completion listener. setCallback then installs the attestation
 * delegate and stores the listener, so the two must run in that order for attestation results to
 * arrive. The PASE, pairing and commissioning methods call the controller, and PASE and pairing
 * first set PairStatus. Each turns a missing controller or a thrown exception into reportError
 * with a string code. Controller callbacks that carry results are forwarded to the listener, and
 * the others are only logged.
 */
package com.calverex.sdk.matterlib;

import chip.devicecontroller.AttestationInfo;
import chip.devicecontroller.ChipDeviceController;
import chip.devicecontroller.DeviceAttestationDelegate;
import chip.devicecontroller.ICDDeviceInfo;
import chip.devicecontroller.NetworkCredentials;

import com.calverex.sdk.matter.util.CertifiedUtil;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;

/**
 * Implements CompletionListener so the controller calls back into the single shared instance.
 * Every forward to the listener is skipped while callback is null.
 */
public class MatterCommissioningService implements ChipDeviceController.CompletionListener {
    public static final String TAG = "thing_matter MatterService";

    /**
     * Set by initController and used by every controller call except continueCommissioning, which
     * fetches its own. It stays null until a controller is obtained.
     */
    public ChipDeviceController controller;
    /**
     * Receives forwarded results and every reportError. While it is null, results and errors are
     * dropped.
     */
    public CommissioningListener callback;

    /**
     * The controller calls this once device attestation ends. It does nothing while no listener is
     * set, so in that case commissioning is not resumed from here.
     */
    public DeviceAttestationDelegate attestationDelegate = new DeviceAttestationDelegate() {
        @Override
        public void onDeviceAttestationCompleted(long devicePtr, AttestationInfo attestationInfo, int errorCode) {
            if (callback != null) {
                //The device attestation failed.
                if (errorCode != 0) {
                    L.w(TAG, "device attestation failed: errorCode=" + errorCode);
                    // A failure is handled on ThingExecutor. When the certified plugin is present
                    // and a commission has started, commissioning resumes with false. Otherwise
                    // the listener is told of the failure, with 0L as its first argument.
                    ThingExecutor.getInstance().excutorCallerRunsPolicy(new Runnable() {
                        @Override
                        public void run() {
                            if (CertifiedUtil.hasCertifiedPlugin() && CertifiedUtil.isCommissionStarted()) {
                                controller.continueCommissioning(devicePtr, false);
                            } else {
                                callback.onDeviceAttestationFailed(0L, devicePtr, errorCode);
                            }
                        }
                    });

                } else {
                    L.i(TAG, "device attestation success");
                    // On success, resuming commissioning with true is posted to the main thread
                    // through MainThreadPoster.
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            controller.continueCommissioning(devicePtr, true);
                        }
                    };
                    MainThreadPoster.INSTANCE.post(runnable);
                }

            }
        }
    };

    /**
     * Java class initialisation loads the holder class, and so builds the instance, only on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        public static final MatterCommissioningService INSTANCE = new MatterCommissioningService();
    }

    public static MatterCommissioningService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * After this, the forwards and reportError do nothing until setCallback is called again.
     */
    public void clearCallback() {
        if (callback != null) {
            callback = null;
        }
    }


    /**
     * Only logged. Nothing is forwarded to the listener, and the same holds for the other
     * callbacks that only log.
     */
    @Override
    public void onCloseBleComplete() {
        L.d(TAG, "onCloseBleComplete");
    }

    @Override
    public void onCommissioningComplete(long nodeId, int errorCode) {
        L.i(TAG, "onCommissioningComplete nodeId: " + nodeId + " errorCode: " + errorCode);
        if (callback != null) {
            callback.onCommissioningComplete(nodeId, errorCode);
        }
    }



    @Override
    public void onCommissioningStatusUpdate(long nodeId, String stage, int errorCode) {
        L.i(TAG, "onCommissioningStatusUpdate nodeId: " + nodeId + " stage: " + stage + " errorCode: " + errorCode);
        if (callback != null) {
            callback.onCommissioningStatusUpdate(nodeId, stage, errorCode);
        }
    }

    @Override
    public void onConnectDeviceComplete() {
        L.d(TAG, "onConnectDeviceComplete");
    }


    @Override
    public void onConnectNetworkResponse(long nodeId, int networkStatus, String debugText) {
        L.i(TAG, "onConnectNetworkResponse nodeId: " + nodeId + " networkStatus: " + networkStatus + " debugText: " + debugText);
        if (callback != null) {
            callback.onConnectNetworkResponse(nodeId, networkStatus, debugText);
        }
    }

    /**
     * Any controller error reaches the listener as code 3013, with the throwable's text as the
     * message.
     */
    @Override
    public void onError(Throwable error) {
        L.i(TAG, "onError " + error);
        reportError("3013", error.toString());
    }

    @Override
    public void onICDRegistrationComplete(int errorCode, ICDDeviceInfo icdDeviceInfo) {
        L.d(TAG, "onICDRegistrationComplete");
    }

    @Override
    public void onICDRegistrationInfoRequired() {
        L.d(TAG, "onICDRegistrationInfoRequired");
    }


    @Override
    public void onNotifyChipConnectionClosed() {
        L.d(TAG, "onNotifyChipConnectionClosed");
    }

    @Override
    public void onOpCSRGenerationComplete(byte[] bytes) {
        L.d(TAG, "onOpCSRGenerationComplete");
    }

    @Override
    public void onPairingComplete(int errorCode) {
        L.i(TAG, "onPairingComplete " + errorCode);
        if (callback != null) {
            callback.onPairingComplete(errorCode);
        }
    }


    @Override
    public void onPairingDeleted(int errorCode) {
        L.i(TAG, "onPairingDeleted " + errorCode);
    }



    @Override
    public void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId) {
        L.i(TAG, "onReadCommissioningInfo vendorId: " + vendorId + " productId: " + productId + " wifiEndpointId: " + wifiEndpointId + " threadEndpointId: " + threadEndpointId);
        if (callback != null) {
            callback.onReadCommissioningInfo(vendorId, productId, wifiEndpointId, threadEndpointId);
        }
    }

    @Override
    public void onStatusUpdate(int status) {
        L.d(TAG, "onStatusUpdate " + status);
    }


    /**
     * Example: if the manager returns null every time, the count goes 1, 2, 3, 4 over four
     * fetches. The fifth call sees 4 > 3, resets the count and returns, leaving controller null.
     * On success the count is reset and this object is registered.
     */
    public void initController() {
        // The call recurses until a controller is returned or the count exceeds the limit, which
        // gives four attempts in all. The count is reset on give-up, so a later call starts a
        // fresh round of attempts.
        if (controllerRetryCount > MAX_CONTROLLER_RETRIES) {
            L.w(TAG, "The execute getMainDeviceController three times");
            controllerRetryCount = 0;
            return;
        }
        L.w(TAG, "getMainDeviceController");
        ChipDeviceController localController = MatterControllerManager.getInstance().getController();
        this.controller = localController;
        if (localController != null) {
            controllerRetryCount = 0;
            // Registering this object routes the controller's completion callbacks to the methods
            // above.
            controller.setCompletionListener(this);
        }else{
            controllerRetryCount++;
            initController();
        }
    }

    /**
     * Shared by the recursive calls of initController, and reset to 0 both on success and on
     * give-up.
     */
    public volatile int controllerRetryCount = 0;
    public volatile int MAX_CONTROLLER_RETRIES = 3;

    /**
     * The delegate is registered only when initController has already produced a controller. The
     * listener is stored either way.
     */
    public void setCallback(CommissioningListener callback) {
        if (controller != null) {
            // Attestation results are delivered to the delegate; fail-safe expiry is 600 seconds
            controller.setDeviceAttestationDelegate(600, attestationDelegate);
        } else {
            reportError("3028", "Device controller uninitialized.");
        }
        this.callback = callback;
    }

    /**
     * Sets the admin vendor ID, then opens a PASE session over BLE using the connection id and
     * setup PIN. PairStatus becomes PASE_CONNECTING even when the controller is missing.
     * Exceptions are reported as 3011.
     */
    public void establishBlePaseConnection(int vendorId, int connId, long deviceId, long setupPinCode) {
        try {
            L.i(TAG, "[BLE]start establish PASE connection device id is: " + deviceId + ",vendorId " + vendorId);
            PairStatus.currentStatus = PairStatus.PASE_CONNECTING;
            L.i(TAG, "[PAIR_MATTER_ ] current status is: " + PairStatus.PASE_CONNECTING);
            CertifiedUtil.logTimeConsumed(TAG, "PASE start");
            if (controller != null) {
                controller.updateAdminVendorID(vendorId);
                controller.establishPaseConnection(deviceId, connId, setupPinCode);
            }else{
                reportError("3028", "Device controller uninitialized.");
            }
        } catch (Exception e) {
            L.w(TAG, "establishPaseConnection exception" + e.getMessage());
            reportError("3011", e.getMessage());
        }

    }


    /**
     * Does the same PASE setup as the BLE path, but to an address and port, and any Throwable is
     * reported as 3011.
     */
    public void establishMdnsPaseConnection(int vendorId, long deviceId, String deviceAddr, int port, long setupPinCode) {
        try {
            L.i(TAG, "[MDNS]start establish PASE connection device id is: " + deviceId + ",vendorId " + vendorId);
            PairStatus.currentStatus = PairStatus.PASE_CONNECTING;
            L.i(TAG, "[PAIR_MATTER_ ] current status is: " + PairStatus.PASE_CONNECTING);
            if (controller != null) {
                controller.updateAdminVendorID(vendorId);
                controller.establishPaseConnection(deviceId, deviceAddr, port, setupPinCode);
            }else{
                reportError("3028", "Device controller uninitialized.");
            }
        } catch (Throwable e) {
            L.w(TAG, "establishPASEConnection: ", e);
            String msg = e.getMessage();
            reportError("3011", msg);
            if (msg != null) {
                // For an unreachable IPv6 address a ping is run. Its result is only logged, and
                // the connection is not retried.
                if (msg.contains("Network is unreachable") && NetworkUtil2.isIpv6Address(deviceAddr)) {
                    L.i(TAG, "establishPASEConnection ipv6 address is unreachable, try ping this ip: " + deviceAddr);
                    String pingResult = NetworkUtil2.ping(deviceAddr);
                    L.i(TAG, "establishPASEConnection ping result : " + pingResult);
                }
            }
        }
    }


    /**
     * Marks ACTIVATOR_PAIRING, then pairs by address using the discriminator and PIN, passing null
     * as the last argument. Failures are reported as 3013.
     */
    public void pairDeviceWithAddress(Long deviceId, String peerAddress, int peerPort, int discriminator, long setupPinCode) {
        try {
            PairStatus.currentStatus = PairStatus.ACTIVATOR_PAIRING;
            L.i(TAG, "[PAIR_MATTER_ ] current activator status is: " + PairStatus.currentStatus);
            if (controller != null) {
                controller.pairDeviceWithAddress(deviceId, peerAddress, peerPort, discriminator, setupPinCode, null);
            }else{
                reportError("3028", "Device controller uninitialized.");
            }
        } catch (Throwable e) {
            L.w(TAG, "pair device address with device attestation exception: ", e);
            reportError("3013", e.toString());
        }
    }



    /**
     * Starts commissioning of the given node with the given network credentials. Any exception
     * ends in code 3005.
     */
    public void commissionDevice(NetworkCredentials params, long deviceId) {
        try {
            CertifiedUtil.logTimeConsumed(TAG, "commissionDevice start");
            L.i(TAG, " start connecting device ... nodeId: " + deviceId);
            if (controller != null) {
                controller.commissionDevice(deviceId, null, params);
            } else {
                reportError("3028", "Device controller uninitialized.");
            }

        } catch (Exception e) {
            L.w(TAG, "commission fail: ", e);
            String errorMsg = e.toString();
            // An error text containing 0x00000003 is logged as a duplicate call, but is still
            // reported as 3005.
            if (errorMsg.contains("0x00000003")) {
                L.w(TAG, "commissionDevice duplicate invoke");
            }
            reportError("3005", "Device commission failed");
        }
    }



    /**
     * Takes the controller from MatterControllerManager on each call instead of using the field,
     * so it does not depend on initController having run. A missing controller reports 3028, and
     * an exception reports 3005.
     */
    public void continueCommissioning(long devicePtr, boolean ignoreAttestationFailure) {
        try {
            L.i(TAG, "continue commissioning " + ignoreAttestationFailure);
            ChipDeviceController chipDeviceController = MatterControllerManager.getInstance().getController();
            if (chipDeviceController != null) {
                chipDeviceController.continueCommissioning(devicePtr, ignoreAttestationFailure);
            } else {
                L.w(TAG, "ChipDeviceController is empty , continue commissioning after attestation failure exception");
                reportError("3028", "ChipDeviceController is empty!");
            }
        } catch (Exception e) {
            L.w(TAG, "continue commissioning after attestation failure exception: ", e);
            reportError("3005", "Device commission failed");
        }
    }


    /**
     * The single path by which errors reach the listener. Codes are plain strings, for example
     * 3028 for a missing controller.
     */
    public final void reportError(String code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
        }
    }
}
