// Stand-in for the scene module's IResultCallback (not in the first commit): the result of a scene
// service call, or its error code and message.
package com.calverex.smart.scene.api;

public interface IResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
