// Stand-in for the IoT SDK's IThingGateway, which the camera's home proxy hands out; no file of this build
// calls a member of it.
package com.calverex.smart.sdk.api;

public interface IThingGateway {
}
