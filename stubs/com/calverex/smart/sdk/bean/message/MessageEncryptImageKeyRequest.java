// Stand-in for the IoT SDK's MessageEncryptImageKeyRequest: one message picture whose key the
// message API's getMessageEncryptImageKeyList is asked for (no caller sets its fields).
package com.calverex.smart.sdk.bean.message;

public class MessageEncryptImageKeyRequest {
}
