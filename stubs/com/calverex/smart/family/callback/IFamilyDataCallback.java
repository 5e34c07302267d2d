// Stand-in for the IoT SDK family module's IFamilyDataCallback: the answer of a family use case.
package com.calverex.smart.family.callback;

public interface IFamilyDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
