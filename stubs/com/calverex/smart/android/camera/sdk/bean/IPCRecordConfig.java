// Stand-in for the camera SDK's IPCRecordConfig, named by IThingSmartCameraP2P.
package com.calverex.smart.android.camera.sdk.bean;

public class IPCRecordConfig {
}
