// Stand-in for the IoT SDK's CommissioningDriver: runs a Matter commissioning through
// MatterCommissioningService (pair by address, commission onto Wi-Fi or Thread, continue after
// attestation) and tells its listener the stages.
package com.calverex.sdk.matterlib;

import chip.devicecontroller.NetworkCredentials;

import com.calverex.sdk.matter.api.ICompletionListener;
import com.calverex.smart.android.common.utils.L;

public class CommissioningDriver {
    private static final String TAG = "thing_matter CommissioningDriver";
    private static final CommissioningDriver INSTANCE = new CommissioningDriver();

    private ICompletionListener listener;

    public static CommissioningDriver getInstance() {
        return INSTANCE;
    }

    public void startCommissioning(ICompletionListener listener) {
        this.listener = listener;
        MatterCommissioningService service = MatterCommissioningService.getInstance();
        service.initController();
        service.setCallback(new CommissioningListener() {
            @Override
            public void onDeviceAttestationFailed(long nodeId, long devicePtr, int errorCode) {
                ICompletionListener current = CommissioningDriver.this.listener;
                if (current != null) {
                    current.onDeviceAttestationFailed(devicePtr, errorCode, (int) nodeId);
                }
            }

            @Override
            public void onCommissioningComplete(long nodeId, int errorCode) {
                ICompletionListener current = CommissioningDriver.this.listener;
                if (current == null) {
                    return;
                }
                if (errorCode == 0) {
                    current.onCommissioningComplete(nodeId, errorCode);
                } else {
                    current.onError("3005", "Device commission failed: " + errorCode);
                }
            }

            @Override
            public void onCommissioningStatusUpdate(long nodeId, String stage, int errorCode) {
                ICompletionListener current = CommissioningDriver.this.listener;
                if (current != null && errorCode == 0 && "SendNOC".equals(stage)) {
                    current.onSendNOC(nodeId);
                }
            }

            @Override
            public void onConnectNetworkResponse(long nodeId, int networkStatus, String debugText) {
            }

            @Override
            public void onPairingComplete(int errorCode) {
                ICompletionListener current = CommissioningDriver.this.listener;
                if (current != null && errorCode != 0) {
                    current.onError("3011", "PASE connection failed: " + errorCode);
                }
            }

            @Override
            public void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId) {
                ICompletionListener current = CommissioningDriver.this.listener;
                if (current != null) {
                    current.onReadCommissioningInfo(vendorId, productId, wifiEndpointId, threadEndpointId);
                }
            }

            @Override
            public void onError(String code, String msg) {
                ICompletionListener current = CommissioningDriver.this.listener;
                if (current != null) {
                    current.onError(code, msg);
                }
            }
        });
    }

    public void commissionByIp(Long nodeId, String ipAddress, int port, int discriminator, long setupPinCode) {
        MatterCommissioningService.getInstance().pairDeviceWithAddress(nodeId, ipAddress, port, discriminator, setupPinCode);
    }

    public void commissionByWifi(String ssid, String password, Long nodeId) {
        MatterCommissioningService.getInstance().commissionDevice(NetworkCredentials.forWiFi(ssid, password), nodeId);
    }

    public void commissionByThread(String dataSet, Long nodeId) {
        MatterCommissioningService.getInstance().commissionDevice(NetworkCredentials.forThread(MatterCommonUtil.hexToBytes(dataSet)), nodeId);
    }

    public void continueCommissioning(long devicePtr, boolean ignoreAttestationFailure) {
        MatterCommissioningService.getInstance().continueCommissioning(devicePtr, ignoreAttestationFailure);
    }

    /** Names the home on the device's fabric; the stand-in controller engine writes no attribute. */
    public void writeFabricName(long nodeId) {
        L.i(TAG, "writeFabricName nodeId: " + nodeId);
    }
}
