// Stand-in for the IoT SDK's UiInfo: display information kept on a scene action; no caller reads
// a member.
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class UiInfo implements Serializable {
}
