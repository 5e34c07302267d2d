/*
 * Static logging shortcuts that forward each call to the logger of the current ThingIPCSdk camera
 * instance's builder. The instance is fetched anew on every call. While it is null the message is
 * dropped with no output, so anything logged before the SDK has an instance is lost.
 */
package com.calverex.smart.camera.utils.chaos;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;

public class L {

    /**
     * The instance and its logger are both read again on each call; nothing is cached here.
     */
    public static void d(String tag,String msg){
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            cameraInstance.getBuilderInstance().getLog().d(tag,msg);
        }
    }

    public static void e(String tag,String msg){
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            cameraInstance.getBuilderInstance().getLog().e(tag,msg);
        }

    }

    public static void i(String tag,String msg){
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            cameraInstance.getBuilderInstance().getLog().i(tag,msg);
        }
    }

    public static void v(String tag,String msg){
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            cameraInstance.getBuilderInstance().getLog().v(tag,msg);
        }
    }

    public static void w(String tag,String msg){
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            cameraInstance.getBuilderInstance().getLog().w(tag,msg);
        }
    }

    public static void e(String tag,String msg,Throwable e){
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            cameraInstance.getBuilderInstance().getLog().e(tag,msg);
        }
    }
}
