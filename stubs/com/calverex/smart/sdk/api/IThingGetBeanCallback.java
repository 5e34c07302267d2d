// Stand-in for the IoT SDK's IThingGetBeanCallback: hands on one result.
package com.calverex.smart.sdk.api;

public interface IThingGetBeanCallback<T> {
    void onResult(T bean);
}
