// Stand-in for the IoT SDK family module's IResponse: the answer of a room-tag request.
package com.calverex.smart.family.base;

public interface IResponse<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
