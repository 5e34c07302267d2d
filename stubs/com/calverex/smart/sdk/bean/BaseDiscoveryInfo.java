// Stand-in for the IoT SDK's BaseDiscoveryInfo: what a BLE or DNS-SD discovery of a Matter device
// keeps (its uuid info and the PASE session's outcome).
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class BaseDiscoveryInfo implements Serializable {
    public UuidInfo uuidInfo;
    public EstablishResult establishResult;
}
