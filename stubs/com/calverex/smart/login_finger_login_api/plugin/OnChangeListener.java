// Stand-in for the IoT SDK's fingerprint dialog listener (handed to the dialogs; none of its
// members is called here).
package com.calverex.smart.login_finger_login_api.plugin;

public interface OnChangeListener {
}
