// Stand-in for the IoT SDK's AuthorizationType: the kinds of privacy authorization of an account.
package com.calverex.smart.sdk.bean.privacy;

public enum AuthorizationType {
    MARKETING_PUSH
}
