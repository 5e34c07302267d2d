/*
 * Holds the listeners registered for one camera object, together with an integer id derived from
 * that object's identity hash. Both listeners are kept as weak references, so this holder does not
 * keep them reachable. A caller must check each reference's get() for null before using it.
 */
package com.calverex.smart.camera.camerasdk.bean;

import androidx.annotation.Keep;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorTalkListener;

import java.lang.ref.WeakReference;

@Keep
public class ThingIOTCameraInfo {

    private WeakReference<IRegistorIOTCListener> mIRegistorListener;
    private WeakReference<IRegistorTalkListener> mIRegistorTalkListener;
    private int id;

    public WeakReference<IRegistorTalkListener> getIRegistorTalkListener() {
        return mIRegistorTalkListener;
    }

    public int getId() {
        return id;
    }

    public WeakReference<IRegistorIOTCListener> getmIRegistorListener() {
        return mIRegistorListener;
    }

    public void setIRegistorListener(WeakReference<IRegistorIOTCListener> mIRegistorListener) {
        this.mIRegistorListener = mIRegistorListener;
    }

    public void setIRegistorTalkListener(WeakReference<IRegistorTalkListener> mIRegistorTalkListener) {
        this.mIRegistorTalkListener = mIRegistorTalkListener;
    }

    public void setObjCamera(Object objCamera) {
        // The id is 0 before this is called, and also 0 for a null argument. Identity hashes can
        // coincide for distinct objects, so equal ids do not prove the same camera.
        id = System.identityHashCode(objCamera);
    }

}
