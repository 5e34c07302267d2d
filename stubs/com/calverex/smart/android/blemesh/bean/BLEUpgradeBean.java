// Stand-in for the IoT SDK's BLE firmware upgrade bean (passed through whole).
package com.calverex.smart.android.blemesh.bean;

import java.io.Serializable;

public class BLEUpgradeBean implements Serializable {
}
