// Stand-in for the IoT SDK's MessageEncryptImageKeyBean: the key of one encrypted message picture,
// as getMessageEncryptImageKeyList answers it (no caller reads its fields).
package com.calverex.smart.sdk.bean.message;

public class MessageEncryptImageKeyBean {
}
