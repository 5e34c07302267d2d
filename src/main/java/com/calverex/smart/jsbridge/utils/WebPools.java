/*
 * Keeps a process-wide queue of ThingWebview instances whose context is a MutableContextWrapper,
 * so a view can be handed to an activity and later parked on the application context.
 * acquireThingWebview takes a pooled view or builds a new one, and recycle resets a view and puts
 * it back.
 */
package com.calverex.smart.jsbridge.utils;

import android.app.Activity;
import android.content.MutableContextWrapper;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.jsbridge.view.ThingWebview;
import com.calverex.smart.sdk.ThingSdk;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class WebPools {

    /**
     * Starts empty. Only recycle adds entries, and only views whose context is a
     * MutableContextWrapper, which the cast in acquire relies on.
     */
    private final Queue<ThingWebview> mThingWebviews = new LinkedBlockingQueue<>();

    public static class WebPoolsHolder {
        public static final WebPools INSTANCE = new WebPools();

        private WebPoolsHolder() {}
    }

    private static final String TAG = "WebPools";

    private WebPools() {}

    public static WebPools getInstance(){
        return  WebPoolsHolder.INSTANCE;
    }

    private ThingWebview acquireThingWebviewInternal(Activity activity){
        ThingWebview thingWebview = mThingWebviews.poll();
        L.i(TAG,"acquireThingWebviewInternal  ThingWebview:"+ thingWebview);
        if(thingWebview == null){
            MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(activity);
            return new ThingWebview(mutableContextWrapper);
        }else {
            ((MutableContextWrapper)(thingWebview.getContext())).setBaseContext(activity);
            // Taking a pooled view schedules a replacement, built on the application context 200
            // ms later on the UI thread, so the pool is refilled. A freshly built view schedules
            // no replacement.
            ThreadEnv.ui().executeDelay(new Runnable() {
                @Override
                public void run() {
                    MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(ThingSdk.getApplication().getApplicationContext());
                    ThingWebview  thingWebview1 = new ThingWebview(mutableContextWrapper);
                    recycle(thingWebview1);
                }
            },200L);
            return thingWebview;
        }
    }

    private void recycleInternal(ThingWebview thingWebview){
        try {
            if(thingWebview.getContext() instanceof MutableContextWrapper){
                MutableContextWrapper mutableContextWrapper = (MutableContextWrapper) thingWebview.getContext();
                // Rebasing onto the application context and loading about:blank detach the view
                // from the activity and its last page before reuse. If any step throws, the view
                // is not queued.
                mutableContextWrapper.setBaseContext(mutableContextWrapper.getApplicationContext());
                thingWebview.loadUrl("about:blank");
                L.i(TAG,"enqueue  ThingWebview:"+ thingWebview);
                mThingWebviews.offer(thingWebview);
            }
        }catch (Exception  e){
            e.printStackTrace();
        }
    }

    public ThingWebview  acquireThingWebview(Activity activity){
        return  acquireThingWebviewInternal(activity);
    }

    public void recycle(ThingWebview thingWebview){
        recycleInternal(thingWebview);
    }
}
