// Stand-in for the camera SDK's IThingCameraMessage: a camera's alarm messages; the messages part
// gives it the members it calls.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingCameraMessage {
}
