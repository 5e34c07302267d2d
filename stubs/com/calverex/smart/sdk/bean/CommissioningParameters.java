// Stand-in for the IoT SDK's CommissioningParameters: a Matter pairing bean that the activator interface and
// beans carry (nothing in the build reads its members).
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class CommissioningParameters implements Serializable {
}
