// Stand-in for the IoT SDK's ILocalQueryGroupDevCallback: the node ids of a mesh group's devices.
package com.calverex.smart.android.blemesh.callback;

import java.util.List;

public interface ILocalQueryGroupDevCallback {
    void onSuccess(List<String> nodeList);

    void onError(String code, String error);
}
