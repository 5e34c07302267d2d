// Stand-in for the IoT SDK's IDevModel: a device's model as the device plug-in hands it out.
package com.calverex.smart.home.sdk.api;

public interface IDevModel {
}
