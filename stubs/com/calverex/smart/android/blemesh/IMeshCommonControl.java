// Stand-in for the IoT SDK's IMeshCommonControl: common commands to a mesh device (none called).
package com.calverex.smart.android.blemesh;

public interface IMeshCommonControl {
}
