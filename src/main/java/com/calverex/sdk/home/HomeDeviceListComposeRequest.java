/*
 * Builds a home's device list from two sub-requests that share a CountDownLatch: the device list
 * and the secondary home data. run starts both, waits on the latch for up to timeoutMillis and
 * then reads whatever each request holds. A missing device list is reported as a failure on the
 * main thread. Otherwise the composer parses the secondary data and composes the device list on
 * ThingExecutor's single thread, reporting through the callback. The builder gives every
 * recognized request the shared latch and assigns it to a field by type.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.android.common.task.ThingExecutor;
import com.calverex.smart.android.common.utils.L;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@SuppressLint("ThingCheckDestroy")
public class HomeDeviceListComposeRequest implements Runnable {

    public static final String TAG = "HomeDeviceListComposeRequest";

    public final long homeId;
    public CountDownLatch latch;

    public final long timeoutMillis;

    public HomeDataComposer composer;
    public ValueCallback<Boolean> callback;

    @NonNull
    public DeviceListRequest deviceListRequest;

    @NonNull
    public SecondaryHomeDetailRequest secondaryListRequest;

    /**
     * Bound to the main looper in both constructor branches; only failure reports are posted
     * through it.
     */
    public final Handler mainHandler;

    public HomeDeviceListComposeRequest(
            @NonNull CountDownLatch latch, long homeId, long timeoutMillis
    ) {
        this.latch = latch;
        this.homeId = homeId;
        this.timeoutMillis = timeoutMillis;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainHandler = new Handler();
        } else {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public void setCallback(ValueCallback<Boolean> callback) {
        this.callback = callback;
    }

    public void setComposer(HomeDataComposer composer) {
        this.composer = composer;
    }

    /**
     * Blocks for up to timeoutMillis inside await, so it is meant to run off the main thread.
     */
    @WorkerThread
    @Override
    public void run() {

        // run request
        try {
            deviceListRequest.run();
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        }

        try {
            secondaryListRequest.run();
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        }

        try {

            // The returned flag is only logged; after a timeout the code still goes on with any
            // results already stored.
            boolean isTimeout = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);

            L.i(TAG, "await result: " + isTimeout + ", continue running...");

            ThingListDataBean thingListDataBean = deviceListRequest.get();

            ThingSecondaryListDataBean secondaryListDataBean = secondaryListRequest.get();

            // A null callback means the failure is silently dropped.
            if (thingListDataBean == null) {

                if (callback != null) {
                    DeviceListRequest.DeviceListFailure failure =
                            deviceListRequest.getFailure();

                    mainHandler.post(() -> {
                        reportFailure(failure);
                    });
                }

                return;
            }

            // Composing is moved to ThingExecutor's single-thread executor rather than done on
            // this thread or the main thread.
            ThingExecutor.getInstance().executeSingleThread(() -> {
                deliverResult(secondaryListDataBean, thingListDataBean);
            });

        } catch (InterruptedException e) {
            L.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Without a recorded failure, for instance when the device list had not answered before the
     * timeout, fixed fallback code and message are reported.
     */
    private void reportFailure(DeviceListRequest.DeviceListFailure failure) {
        callback.onFailure(
                failure != null ? failure.errCode : "10011",
                failure != null ? failure.errMsg : "get device list failure"
        );
    }

    /**
     * Secondary data is parsed for the home before the device list is composed. With no composer
     * nothing is delivered and the callback is never called.
     */
    private void deliverResult(ThingSecondaryListDataBean secondaryListDataBean, ThingListDataBean thingListDataBean) {
        if (composer != null) {
            composer.parseSecondaryData(homeId, secondaryListDataBean);

            composer.composeDeviceList(
                    thingListDataBean,
                    secondaryListDataBean,
                    callback
            );
        }
    }

    public static class HomeDeviceListComposeRequestBuilder {

        public static final long DEFAULT_TIMEOUT = 30 * 1000;

        public CountDownLatch latch;

        public List<Runnable> requests;

        public long timeout = DEFAULT_TIMEOUT;

        public HomeDeviceListComposeRequestBuilder(@NonNull CountDownLatch latch) {
            this.latch = latch;
            this.requests = new CopyOnWriteArrayList<>();
        }

        /**
         * Null requests are ignored. Only device-list and secondary requests get the latch; any
         * other type is stored but never used.
         */
        public HomeDeviceListComposeRequestBuilder addRequest(Runnable request) {
            if (request != null) {
                requests.add(request);

                if (request instanceof DeviceListRequest) {
                    ((DeviceListRequest) request).setLatch(latch);
                } else if (request instanceof SecondaryHomeDetailRequest) {
                    ((SecondaryHomeDetailRequest) request).setLatch(latch);
                }
            }

            return this;
        }

        public HomeDeviceListComposeRequestBuilder setTimeout(long timeoutMillis) {
            // A non-positive timeout falls back to 30 seconds.
            this.timeout = timeoutMillis <= 0 ? DEFAULT_TIMEOUT : timeoutMillis;
            return this;
        }

        public HomeDeviceListComposeRequest build(long homeId) {
            HomeDeviceListComposeRequest composeRequest = new HomeDeviceListComposeRequest(
                    latch,
                    homeId,
                    timeout
            );

            // The last request of each type wins, and a type never added leaves its field null.
            for (Runnable request : requests) {
                if (request instanceof DeviceListRequest) {
                    composeRequest.deviceListRequest = (DeviceListRequest) request;
                } else if (request instanceof SecondaryHomeDetailRequest) {
                    composeRequest.secondaryListRequest = (SecondaryHomeDetailRequest) request;
                }
            }

            return composeRequest;
        }
    }

}
