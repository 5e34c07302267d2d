// Stand-in for the IoT SDK family module's RoomCheckBean: a room the cloud recommends (no caller
// reads a member).
package com.calverex.smart.family.bean;

public class RoomCheckBean {
}
