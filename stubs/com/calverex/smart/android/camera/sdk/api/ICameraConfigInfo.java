// Stand-in for the camera SDK's ICameraConfigInfo: a camera's video configuration; the camera
// part gives it the members it calls.
package com.calverex.smart.android.camera.sdk.api;

public interface ICameraConfigInfo {
}
