// Stand-in for the IoT SDK's activator result callback: the answer of an activator request, or
// its error code and message.
package com.calverex.smart.activator.core.kit.listener;

public interface IResultResponse<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
