/*
 * Error codes and matching messages for empty inputs: each code is a negative number kept as a
 * string and is paired with a _DESC text naming what was missing.
 */
package com.tuya.smart.device.sharedevice.sdk.utils;

/**
 * @Desc 常量
 */

public class Constant {

    public static final String USER_ACCOUNT_IS_NULL_ERROR_CODE = "-10061";
    public static final String USER_ACCOUNT_IS_NULL_ERROR_DESC = "user account is null";

    public static final String SPACE_ID_IS_NULL_ERROR_CODE = "-10062";
    public static final String SPACE_ID_IS_NULL_ERROR_DESC = "space id is null";

    public static final String DEVICE_IS_NULL_ERROR_CODE = "-10011";
    public static final String DEVICE_IS_NULL_ERROR_DESC = "device is null";

    public static final String GROUP_IS_NULL_ERROR_CODE = "-10021";
    public static final String GROUP_IS_NULL_ERROR_DESC = "group is null";

}
