// Stand-in for the camera SDK's OpenApi marker, which the committed camera interfaces carry.
package com.calverex.smart.android.camera.sdk.annotation;

public @interface OpenApi {
}
