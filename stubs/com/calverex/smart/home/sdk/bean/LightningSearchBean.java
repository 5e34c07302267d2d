// Stand-in for the IoT SDK's "lightning" pairing search result: the activator beans only hold it.
package com.calverex.smart.home.sdk.bean;

public class LightningSearchBean {
}
