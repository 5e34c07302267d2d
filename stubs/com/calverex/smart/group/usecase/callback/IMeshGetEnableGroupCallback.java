// Stand-in for the IoT SDK group module's IMeshGetEnableGroupCallback: a free local id for a new
// group of a mesh.
package com.calverex.smart.group.usecase.callback;

public interface IMeshGetEnableGroupCallback {
    void onSuccess(String localId);

    void onFail(String code, String msg);
}
