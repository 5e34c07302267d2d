// Stand-in for the IoT SDK's Bluetooth mesh network bean: the pairing builder only holds it; no
// mesh hardware is rebuilt.
package com.calverex.smart.sdk.bean;

public class BlueMeshBean {
}
