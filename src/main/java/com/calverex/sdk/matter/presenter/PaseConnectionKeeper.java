/*
 * Keeps a PASE session with the device being commissioned alive by reading its vendor id at
 * intervals on the main looper. startKeeper stores the device pointer and posts the first message
 * after READ_DELAY; each handled message reads the vid and, on success or error alike, schedules
 * the next after READ_INTERVAL. The handler counts messages and stops the keeper on the third, so
 * each start does at most two reads. stopKeeper clears the pointer, drops pending messages and
 * nulls the handler, which startKeeper recreates.
 */
package com.calverex.sdk.matter.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matterlib.MatterControllerManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public enum PaseConnectionKeeper {

    INSTANCE;

    private static final String TAG = "thing_matter  PaseConnectionKeeper";

    private Handler handler = null;

    private static final int WHAT = 13;
    private static final int READ_DELAY = 1000 * 10;
    /**
     * 7000 + 5000 / 10 = 7500 ms between reads.
     */
    private static final int READ_INTERVAL = 1000 * 7 + 1000 * 5 / 10;

    /**
     * Zero means no device; the handler skips the read when it sees zero.
     */
    private long deviceBeingCommissionedPointer = 0;

    /**
     * The enum constant is built once, so a handler already exists before the first start.
     */
    PaseConnectionKeeper(){
        init();
    }

    private void init(){
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()){
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // Counted for every message handled, including ones skipped because the
                    // pointer is zero.
                    count++;

                    // stop after more than two reads
                    if (count > 2) {
                        count = 0;
                        L.d(TAG, "Running times is more than 2, stop the handler");
                        // Resets count and stops on the third message, so a session started at 10
                        // s is read at about 10 s and 17.5 s and then released.
                        stopKeeper();
                        return;
                    }

                    if (msg.what == WHAT && deviceBeingCommissionedPointer != 0) {
                        L.d(TAG, "Read vid and pid, keep the PASE connection.");
                        MatterClustersOperate.readVid(
                                MatterControllerManager.getInstance().getFabricId(),
                                deviceBeingCommissionedPointer, new IThingResultCallback<Integer>() {
                                    @Override
                                    public void onSuccess(Integer integer) {
                                        // The field is read again when the callback arrives; if
                                        // stopKeeper has nulled it meanwhile, nothing is
                                        // rescheduled and the loop ends.
                                        Handler handler2 = PaseConnectionKeeper.this.handler;
                                        if (handler2 != null) {
                                            handler2.sendEmptyMessageDelayed(WHAT, READ_INTERVAL);
                                        }
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMessage) {
                                        Handler handler2 = PaseConnectionKeeper.this.handler;
                                        if (handler2 != null) {
                                            handler2.sendEmptyMessageDelayed(WHAT, READ_INTERVAL);
                                        }
                                    }
                                });
                    } else {
                        L.d(TAG,"the handler was stop, do nothing.");
                    }
                }
            };
        }
    }

    /**
     * Shared across runs; only startKeeper and the limit check in the handler reset it, not
     * stopKeeper.
     */
    private int count = 0;

    /**
     * Lets stopKeeper tell whether there is anything to tear down; stopping twice only logs the
     * second time.
     */
    private volatile boolean isStart = false;

    /**
     * Re-running init recreates the handler after a previous stop set it to null; count is
     * reset here, so each run starts its own count.
     */
    public synchronized void startKeeper(long deviceBeingCommissionedPointer) {
        isStart = true;
        count = 0;
        init();
        L.d(TAG, "startKeeper() called.");
        // Set before the first message is posted, so the first read, 10 s later, sees this
        // pointer.
        this.deviceBeingCommissionedPointer = deviceBeingCommissionedPointer;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(WHAT, READ_DELAY);
        }
    }

    public synchronized void stopKeeper() {
        // Cleared even when the keeper was never started.
        deviceBeingCommissionedPointer = 0;
        if (isStart) {
            isStart = false;
            L.d(TAG, "stopKeeper() called.");
            if (handler != null) {
                // Only pending messages are removed; a read already in flight can still call back,
                // which the null check on the handler covers.
                handler.removeMessages(WHAT);
                handler = null;
            }
        } else {
            L.d(TAG, "stopKeeper not start, no need to stop.");
        }
    }


}
