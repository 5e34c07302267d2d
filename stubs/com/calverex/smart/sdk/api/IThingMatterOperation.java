// Stand-in for the IoT SDK's IThingMatterOperation: the operations of one Matter device as the plug-in hands
// them out (no member is called in the build).
package com.calverex.smart.sdk.api;

public interface IThingMatterOperation {
}
