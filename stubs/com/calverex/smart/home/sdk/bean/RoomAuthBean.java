// Stand-in for the IoT SDK's RoomAuthBean: a room that a home member may be given access to.
package com.calverex.smart.home.sdk.bean;

public class RoomAuthBean {
}
