// Stand-in for the IoT SDK's UuidInfo: what a Matter device's rotating identifier tells (its
// uuid, counter, encrypted data and whether its node id is reused).
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class UuidInfo implements Serializable {
    public String uuid;
    public int counter;
    public String encryptedData;
    public boolean nodeIdReuseFlag;
}
