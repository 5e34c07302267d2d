// Stand-in for the IoT SDK's ThingGeoFence: a geofence the cloud holds; no caller reads a member.
package com.calverex.smart.sdk.bean;

public class ThingGeoFence {
}
