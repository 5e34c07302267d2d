// Stand-in for the IoT SDK's IAddGroupCallback: the id of a group made in a mesh.
package com.calverex.smart.sdk.api.bluemesh;

public interface IAddGroupCallback {
    void onSuccess(long groupId);

    void onError(String code, String error);
}
