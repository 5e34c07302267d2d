// Stand-in for the IoT SDK's UserExtraPropertyBean: one extra property of the account.
package com.calverex.sdk.personal.bean;

public class UserExtraPropertyBean {
    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
