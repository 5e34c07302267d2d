/*
 * Wraps one native NVR station from ThingNvrSDKJni behind INvrP2P and keeps two values the other
 * methods check: nativeHandle, where 0 means no station, and sessionId, where -1 means no session.
 * createNvr must run first. Until it does, connect, disConnect, destroyNvr, bindSubDevicesInfo and
 * sendAuthorization return -1 without touching native code. Session status events arrive through
 * the listener passed at creation, are forwarded to the registered camera listener, and then end
 * the session on the Java side.
 */
package com.calverex.smart.camera.ipccamerasdk.nvr;

import androidx.annotation.Keep;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.api.ThingNvrListener;
import com.calverex.smart.camera.api.ThingNvrSDKJni;
import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.middleware.ManualCodeParser;
import com.calverex.smart.camera.middleware.StringLogger;
import com.calverex.smart.camera.nvrsdk.INvrP2P;
import com.calverex.smart.camera.utils.chaos.L;

@Keep
public class ThingNvrSDKImpl implements INvrP2P {
    private static final String TAG = "ThingNvrSDKImpl";
    public static  ThingNvrSDKImpl instance = null;
    /**
     * Volatile so that a listener set by registerP2PCameraListener is seen by whichever thread
     * delivers session status events.
     */
    private volatile OnP2PCameraListener mOnP2PCameraListener;
    /**
     * Stays 0 until createNvr stores the native result, and returns to 0 after destroyNvr;
     * isCreated and every native call are gated on it.
     */
    private long nativeHandle;
    /**
     * Holds whatever connect returns, so a negative native result keeps isConnected false. It is
     * reset to -1 by disConnect and by every session status event.
     */
    private int sessionId = -1;
    private String deviceId = null;

    public ThingNvrSDKImpl() {
        ManualCodeParser.ensureInitialized();
    }

    @Override
    public long createNvr(String devId) {
        deviceId = devId;
        nativeHandle = ThingNvrSDKJni.createStation(devId, new ThingNvrListener() {
            @Override
            public void onSessionStatusChanged(int sessionStatus, int errorCode) {
                L.e(TAG,"nvr device onSessionStatusChanged= " + sessionStatus + " errorCode =" + errorCode);
                if (mOnP2PCameraListener != null) {
                    mOnP2PCameraListener.onSessionStatusChanged(ThingNvrSDKImpl.this, sessionStatus, errorCode);
                }
                // This runs after forwarding, so a listener that calls getSessionId inside
                // onSessionStatusChanged still sees the old id. Any status value clears it, not
                // only a drop, so after any event isConnected is false until connect runs again.
                sessionId = -1;


            }
        });
        L.d(TAG, "create nvr device handle=" + nativeHandle);
        return nativeHandle;
    }

    @Override
    public int initP2P(String defaultP2PId) {
        // Needs no station because it goes straight to the shared P2P module, so it can run before
        // createNvr.
        return ThingIPCSdk.getP2P().init(defaultP2PId);
    }

    @Override
    public int connect(String devId, String pwd,int version,String localKey) {
        if (nativeHandle == 0) {
            return -1;
        }
        sessionId = ThingNvrSDKJni.connect(nativeHandle, devId, pwd,version,localKey);
        L.d(TAG, "connect nvr device sessionId=" + sessionId);
        return sessionId;
    }

    @Override
    public int disConnect() {
        // Logged before the handle check, so a call with no station is still recorded along with
        // the current sessionId.
        StringLogger.appendAndLog(new StringBuilder("disconnect nvr device sessionId="), sessionId, TAG);
        if (nativeHandle == 0) {
            return -1;
        }
        int status = ThingNvrSDKJni.disconnect(nativeHandle);
        sessionId = -1;
        return status;

    }

    @Override
    public int destroyNvr() {
        L.d(TAG, "destroyStation ");
        if (nativeHandle == 0) {
            return -1;
        }
        int status = ThingNvrSDKJni.destroyStation(nativeHandle);
        // Zeroed so later calls fail fast with -1 instead of reusing a destroyed handle. sessionId
        // is left as it was, but isConnected still reads false.
        nativeHandle = 0;
        return status;
    }

    @Override
    public int bindSubDevicesInfo(String content, OperationCallBack callBack) {
        if (nativeHandle == 0) {
            return -1;
        }
        return ThingNvrSDKJni.bindSubDevicesInfo(nativeHandle, content, new ThingBaseCallback() {
            @Override
            public void onResponse(String response,int requestID) {
                if (callBack != null) {
                    // A requestID of 0 or above counts as success and passes the response on; a
                    // negative requestID is passed on as the failure code. sessionId is read when
                    // the reply arrives, so a session that ended in the meantime reports -1.
                    if (requestID>=0){
                        callBack.onSuccess(sessionId, 0, response,this);
                    }else{
                        callBack.onFailure(sessionId, 0, requestID,this);
                    }
                }
            }
        });
    }

    @Override
    public int sendAuthorization(String content, String key, OperationCallBack callBack) {
        if (nativeHandle == 0) {
            return -1;
        }
        return ThingNvrSDKJni.sendAuthorization(nativeHandle, content, key, new ThingBaseCallback() {
            @Override
            public void onResponse(String response,int requestID) {
                L.d(TAG,"nvr sendAuthorization="+requestID);
                if (callBack != null) {
                    if (requestID >=0){
                        callBack.onSuccess(sessionId, 0, response,this);
                    }else{
                        callBack.onFailure(sessionId, 0, requestID,this);
                    }

                }
            }
        });
    }

    @Override
    public int getSessionId() {
        return sessionId;
    }

    @Override
    public boolean isCreated() {
        return nativeHandle != 0;
    }

    @Override
    public boolean isConnected() {
        // Both checks are needed because sessionId alone can still hold a valid-looking number
        // after destroyNvr.
        return nativeHandle != 0 && sessionId >= 0;
    }


    /*------------------------------------register listener func( P2P channel listener ) ------------------------------------------------*/
    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener l) {
        this.mOnP2PCameraListener = l;
    }

}
