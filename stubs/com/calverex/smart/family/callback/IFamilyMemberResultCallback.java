// Stand-in for the IoT SDK family module's IFamilyMemberResultCallback: the answer of a member use
// case that returns no data.
package com.calverex.smart.family.callback;

public interface IFamilyMemberResultCallback {
    void onSuccess();

    void onError(String errorCode, String errorMessage);
}
