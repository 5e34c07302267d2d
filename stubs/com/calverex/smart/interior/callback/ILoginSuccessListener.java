// Stand-in for the IoT SDK's listener of a user's sign-in.
package com.calverex.smart.interior.callback;

public interface ILoginSuccessListener {
    void loginSuccess();
}
