// Stand-in for the IoT SDK's ICancelAccountListener: hears the user's account deleted.
package com.calverex.smart.interior.callback;

public interface ICancelAccountListener {
    void onCancelAccountSuccess();
}
