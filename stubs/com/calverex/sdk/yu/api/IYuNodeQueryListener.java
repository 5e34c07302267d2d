// Stand-in for the IoT SDK's listener of a node query (handed on to the channel; none of its
// members is called here).
package com.calverex.sdk.yu.api;

public interface IYuNodeQueryListener {
}
