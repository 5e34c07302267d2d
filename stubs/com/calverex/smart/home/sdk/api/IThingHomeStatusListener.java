// Stand-in for the IoT SDK's IThingHomeStatusListener: hears a home's devices and groups change
// (no caller of this build implements a member).
package com.calverex.smart.home.sdk.api;

public interface IThingHomeStatusListener {
}
