// Stand-in for the IoT SDK family module's IFamilyMemberDataCallback: the answer of a member use
// case that returns data.
package com.calverex.smart.family.callback;

public interface IFamilyMemberDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
