// Stand-in for the IoT SDK's ProductRefBean: a product's reference data as the cloud lists it.
package com.calverex.smart.home.sdk.bean;

import java.io.Serializable;

public class ProductRefBean implements Serializable {
}
