// Stand-in for the IoT SDK's WeatherBean: the weather at a home's place (no caller reads a member).
package com.calverex.smart.home.sdk.bean;

public class WeatherBean {
}
