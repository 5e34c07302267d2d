// Stand-in for the IoT SDK's IMatterAttributeCallback: the answer of reading a Matter attribute.
package com.calverex.smart.sdk.api;

public interface IMatterAttributeCallback<T> {
    void onSuccess(T value);

    void onError(String code, String message);
}
