// Stand-in for the camera SDK's IQueryDpsCallback, named by the committed IThingIPCDpHelper: the
// answer of a data point asked of the device (DpHelper.queryDpValueFromRemote).
package com.calverex.smart.android.camera.sdk.callback;

public interface IQueryDpsCallback<T> {
    void onQueryDpsSuccess(String dpCode, T value);

    void onQueryDpsFail(String dpCode, String errorCode, String errorMessage);
}
