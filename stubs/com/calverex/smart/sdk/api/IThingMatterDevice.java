// Stand-in for the IoT SDK's IThingMatterDevice: one Matter device as the plug-in hands it out (no member is
// called in the build).
package com.calverex.smart.sdk.api;

public interface IThingMatterDevice {
}
