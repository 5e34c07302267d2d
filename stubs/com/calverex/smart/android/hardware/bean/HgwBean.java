// Stand-in for the IoT SDK's LAN gateway bean (a gateway found on the local network): the
// activator beans only hold it; no gateway is searched.
package com.calverex.smart.android.hardware.bean;

public class HgwBean {
}
