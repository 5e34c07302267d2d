// Stand-in for the IoT SDK's object-storage upload signature (passed through whole).
package com.calverex.sdk.user.bean;

import java.io.Serializable;

public class StorageSign implements Serializable {
}
