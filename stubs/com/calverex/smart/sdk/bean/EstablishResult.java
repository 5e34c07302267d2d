// Stand-in for the IoT SDK's EstablishResult: the outcome of a Matter PASE session (the device's
// network type, the Wi-Fi networks and the Thread network it found).
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

import java.io.Serializable;
import java.util.List;

public class EstablishResult implements Serializable {
    public MatterDeviceTypeEnum typeEnum;
    public List<Object> wiFiScanResultList;
    public ThreadNetworkScanResult threadNetworkScanResult;
}
