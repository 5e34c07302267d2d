/*
 * Pairs each authorization kind with its string key; from() scans values() in declaration order
 * using TextUtils.equals, so from("") returns ALL, while from(null) and unknown keys return null.
 */
package com.calverex.smart.sdk.bean.privacy;

import android.text.TextUtils;

/**
 * Thing Smart Service Authorization type
 * 授权类型
 */
public enum AuthorizationType {
    MARKETING_PUSH("marketingPush"),

    /**
     * 数据回传
     */
    DATA_AUTHORIZATION("dataAuthorization"),

    /**
     * 所有
     */
    ALL("");

    AuthorizationType(String value) {
        this.value = value;
    }

    /**
     * 从字符串还原类型
     */
    public static AuthorizationType from(String value) {
        for (AuthorizationType type : values()) {
            if (TextUtils.equals(value, type.getValue())) {
                return type;
            }
        }
        return null;
    }

    private final String value;

    public String getValue() {
        return value;
    }
}
