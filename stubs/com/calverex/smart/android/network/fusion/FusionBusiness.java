// Stand-in for the IoT SDK's FusionBusiness: the base of RESTful ("fusion") cloud requests; like
// Business, whose answers it shares.
package com.calverex.smart.android.network.fusion;

import com.calverex.smart.android.network.Business;

public class FusionBusiness extends Business {
}
