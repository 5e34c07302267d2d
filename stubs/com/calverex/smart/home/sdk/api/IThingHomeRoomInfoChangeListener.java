// Stand-in for the IoT SDK's IThingHomeRoomInfoChangeListener: hears the rooms of a home and their
// devices change (no caller of this build implements a member).
package com.calverex.smart.home.sdk.api;

public interface IThingHomeRoomInfoChangeListener {
}
