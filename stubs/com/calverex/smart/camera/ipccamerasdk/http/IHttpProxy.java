// Stand-in for the camera SDK's IHttpProxy, named by IThingSmartCameraP2P.
package com.calverex.smart.camera.ipccamerasdk.http;

public interface IHttpProxy {
}
