// Stand-in for the camera SDK's CameraInfoBean, named by IThingSmartCameraP2P.
package com.calverex.smart.camera.ipccamerasdk.bean;

public class CameraInfoBean {
}
