// Stand-in for the IoT SDK's detail of a user that shared devices (passed through whole).
package com.calverex.smart.home.sdk.bean;

import java.io.Serializable;

public class ShareReceivedUserDetailBean implements Serializable {
}
