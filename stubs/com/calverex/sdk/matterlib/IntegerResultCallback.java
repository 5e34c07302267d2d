// Stand-in for the IoT SDK's IntegerResultCallback: hands over one result.
package com.calverex.sdk.matterlib;

public interface IntegerResultCallback<T> {
    void onResult(T result);
}
