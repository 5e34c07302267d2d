// Stand-in for the IoT SDK's log interception callback: receives the SDK's log lines from the
// level set with ThingHomeSdk.setLogInterception.
package com.calverex.smart.android.common.utils;

public interface ILogInterception {
    void log(int priority, String tag, String msg);
}
