/*
 * An ILog that writes to Android's Log class, gated by one public flag. Every level method returns
 * at once while logEnabled is false, which is its starting value, so nothing is printed until
 * setLogEnabled(true) is called.
 */
package com.calverex.smart.camera.p2p;

import android.annotation.SuppressLint;
import android.util.Log;

import com.calverex.smart.camera.toolkit.api.ILog;

@SuppressLint("ThingLogUse")
public class LogImpl2 implements ILog {
    /**
     * Neither volatile nor synchronized; it can be set through setLogEnabled or directly, since it
     * is public.
     */
    public boolean logEnabled = false;

    @Override
    public void d(String tag, String info) {
        if(!logEnabled){
            return;
        }
        Log.d(tag,info);
    }

    @Override
    public void e(String tag, String info) {
        if(!logEnabled){
            return;
        }
        Log.e(tag,info);
    }

    @Override
    public void i(String tag, String info) {
        if(!logEnabled){
            return;
        }
        Log.i(tag,info);
    }

    @Override
    public void setLogEnabled(boolean enable) {
        logEnabled = enable;
    }

    @Override
    public void v(String tag, String info) {
        if(!logEnabled){
            return;
        }
        Log.v(tag,info);
    }

    @Override
    public void w(String tag, String info) {
        if(!logEnabled){
            return;
        }
        Log.w(tag,info);
    }

    @Override
    public void e(String tag, String info, Throwable throwable) {
        if(!logEnabled){
            return;
        }
        Log.e(tag,info);
    }
}
