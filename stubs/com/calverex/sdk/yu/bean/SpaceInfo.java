// Stand-in for the IoT SDK's space (home) info of the channel (passed through whole).
package com.calverex.sdk.yu.bean;

public class SpaceInfo {
}
