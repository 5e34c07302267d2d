// Stand-in for the IoT SDK's Matter connect result: the pairing builder only holds it.
package com.calverex.smart.sdk.bean;

public class ConnectResult {
}
