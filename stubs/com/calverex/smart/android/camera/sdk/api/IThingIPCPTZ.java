// Stand-in for the camera SDK's IThingIPCPTZ (ThingIPCSdk.getPTZInstance(devId)): a camera's data
// points by code. The cruise and collection-point members are what the committed IpcPtzManager
// implements; the stand-in camera keeps no collection points, so there each fails with
// NOT_SUPPORTED.
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.android.camera.sdk.bean.CollectionPointBean;
import com.calverex.smart.android.camera.sdk.callback.IThingIPCPTZListener;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

public interface IThingIPCPTZ {
    void addPTZListener(IThingIPCPTZListener listener);

    void removePTZListener(IThingIPCPTZListener listener);

    void publishDps(String dpCode, Object value, IResultCallback callback);

    <T> T getCurrentValue(String dpCode, Class<T> tClass);

    void getCurrentValueFromDevice(String dpCode);

    boolean querySupportByDPCode(String dpCode);

    String NOT_SUPPORTED = "NOT_SUPPORTED";

    default <T> T getSchemaProperty(String dpCode, Class<T> tClass) {
        return null;
    }

    default void setCruiseMode(String mode, IResultCallback callback) {
        callback.onError(NOT_SUPPORTED, "cruise mode");
    }

    default void setCruiseTiming(String startTime, String endTime, IResultCallback callback) {
        callback.onError(NOT_SUPPORTED, "cruise timing");
    }

    default void addCollectionPoint(String name, IResultCallback callback) {
        callback.onError(NOT_SUPPORTED, "collection points");
    }

    default void deleteCollectionPoints(List<CollectionPointBean> points, IResultCallback callback) {
        callback.onError(NOT_SUPPORTED, "collection points");
    }

    default void modifyCollectionPoint(CollectionPointBean point, String name, IResultCallback callback) {
        callback.onError(NOT_SUPPORTED, "collection points");
    }

    default void viewCollectionPoint(CollectionPointBean point, IResultCallback callback) {
        callback.onError(NOT_SUPPORTED, "collection points");
    }

    default void requestCollectionPointList(IThingResultCallback<List<CollectionPointBean>> callback) {
        callback.onError(NOT_SUPPORTED, "collection points");
    }
}
