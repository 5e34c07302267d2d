/*
 * Counts frames per wall-clock second in a 60-slot ring keyed by elapsed seconds modulo 60. About
 * once a minute it logs the per-second counts and their average, then zeroes the slots. Counting
 * happens only when the Context constructor found the app debuggable.
 */
package com.calverex.smart.ipc.yuv.monitor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import com.calverex.smart.ipc.yuv.monitor.utils.log.L;

import java.util.Arrays;

public class FPSCheckHelp {

    private final static String TAG = "FPSCheckHelp";
    private int[] fpsArrays = new int[60];
    private long startSecond = -1;
    private String tag;
    private boolean isDebug = false;

    public FPSCheckHelp(String tag) {
        this.tag = tag;
    }

    public void addPer() {
        if(!isDebug){
            return;
        }
        long elapsedSecond = SystemClock.elapsedRealtime() / 1000;
        int checkSecond = (int) (elapsedSecond % 60);
        fpsArrays[checkSecond]++;

        // startSecond starts at -1, so the first call prints once uptime reaches 59 s. After that,
        // a print waits 60 s from the last one.
        if (elapsedSecond - startSecond >= 60) {
            //归零
            print();
            startSecond = elapsedSecond;
        }
    }

    public void print() {
        L.d(TAG, "print: "  + tag+ "_fpsArrays: " + Arrays.toString(fpsArrays));
        int sum = 0;
        for (int i = 0; i < fpsArrays.length; i++) {
            sum += fpsArrays[i];
            fpsArrays[i] = 0;
        }
        // Integer division over all 60 slots, so 1500 frames in a minute logs 25.
        L.d(TAG, "print: "+ tag  +"_average: " + sum / 60);
    }

    public FPSCheckHelp(Context context, String tag) {
        this.tag = tag;
        try {
            isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }catch (Exception exception){
            isDebug = false;
        }

    }
}
