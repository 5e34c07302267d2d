/*
 * Builds a complete HomeBean for one home from three sub-requests that share a CountDownLatch:
 * home detail, secondary home data and the local device list. run starts each sub-request in turn,
 * then waits on the latch for up to timeoutMillis, and afterwards works with whatever results
 * exist. It folds the secondary relation and the local devices and products into the detail
 * result, then hands everything to the composer, which builds the home and reports through the
 * callback. A missing detail result is reported as a failure on the main thread. The builder gives
 * every recognized request the same latch and assigns each to its field by type.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.sdk.home.bean.ThingLocalDeviceListDataBean;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.ProductPanelInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@SuppressLint("ThingCheckDestroy")
public class HomeDetailInfoComposeRequest implements Runnable {

    public static final String TAG = "HomeDetailInfoComposeRequest";

    public final long homeId;
    /**
     * Counted down by the sub-requests as they finish; its starting count is set by whoever
     * creates it, and await only returns early once it reaches zero.
     */
    public CountDownLatch latch;

    public final long timeoutMillis;

    public HomeDataComposer composer;
    public ValueCallback<HomeBean> callback;

    @NonNull
    public HomeDetailInfoRequest detailInfoRequest;

    @NonNull
    public SecondaryHomeDetailRequest secondaryListRequest;

    @NonNull
    public LocalDeviceListRequest localDeviceListRequest;

    public final Handler mainHandler;

    public HomeDetailInfoComposeRequest(
            @NonNull CountDownLatch latch, long homeId, long timeoutMillis
    ) {
        this.latch = latch;
        this.homeId = homeId;
        this.timeoutMillis = timeoutMillis;
        // Either branch binds the handler to the main looper: on the main thread the no-argument
        // Handler takes the current looper, which is the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainHandler = new Handler();
        } else {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public void setCallback(ValueCallback<HomeBean> callback) {
        this.callback = callback;
    }

    public void setComposer(HomeDataComposer composer) {
        this.composer = composer;
    }

    @Override
    public void run() {

        // run request
        try {
            // Each sub-request runs in its own try block, so an exception from one is logged and
            // the others still start.
            detailInfoRequest.run();
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        }

        try {
            secondaryListRequest.run();
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        }

        try {
            localDeviceListRequest.run();
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        }

        try {

            // The boolean is only logged; whether the latch reached zero or the wait timed out,
            // the code goes on to read each request's current result.
            boolean isTimeout = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);

            L.i(TAG, "await result: " + isTimeout + ", continue running...");

            ThingListDataBean thingListDataBean = detailInfoRequest.get();

            ThingSecondaryListDataBean secondaryListDataBean = secondaryListRequest.get();

            ThingLocalDeviceListDataBean localDeviceListDataBean = localDeviceListRequest.get();

            // Without a detail result there is nothing to compose. A null callback means the
            // failure is silently dropped.
            if (thingListDataBean == null) {

                if (callback != null) {
                    HomeDetailInfoRequest.HomeDetailInfoFailure failure =
                            detailInfoRequest.getFailure();

                    // The failure is read on this thread and the report is posted to the main
                    // looper.
                    mainHandler.post(() -> {
                        reportFailure(failure);
                    });
                }

                return;
            }

            // A missing secondary result is tolerated; the detail bean then keeps its own
            // relation.
            if (secondaryListDataBean != null) {
                thingListDataBean.setRelation(secondaryListDataBean.getRelation());
            }

            // Local devices are added to the detail result before composing. The product list is
            // copied into a new ArrayList before it is handed over.
            if (localDeviceListDataBean != null) {
                thingListDataBean.addDevices(localDeviceListDataBean.getDeviceList());
                if (localDeviceListDataBean.getProductList() != null) {
                    thingListDataBean.addProducts(new ArrayList<>(localDeviceListDataBean.getProductList()));
                }
                // Product refs and standard configs from the local list can only be attached when
                // a secondary result exists to hold them.
                if (secondaryListDataBean != null) {
                    secondaryListDataBean.addProductRef(localDeviceListDataBean.getProductExtList());
                    secondaryListDataBean.addProductConfig(localDeviceListDataBean.getProductStandardConfigs());
                }
            }

            // Without a composer nothing is built and the callback is never called on the success
            // path.
            if (composer != null) {
                IThingDevicePlugin pluginManagerService = PluginManager.service(IThingDevicePlugin.class);
                if (pluginManagerService != null) {
                    // Cached product panel info is cleared before composing, whether or not new
                    // panel info is loaded afterwards.
                    pluginManagerService.getThingSmartDeviceInstance().clearAllDeviceProductPanelInfo();
                }
                boolean pullPanelInfo = PluginManager.service(IThingHomePlugin.class).getDataInstance().shouldAutoLoadPanelInfo();
                // Panel info is loaded first only when auto-load is on and there is at least one
                // product; otherwise composing happens at once on this thread.
                if (pullPanelInfo && thingListDataBean.getProductBeen() != null && !thingListDataBean.getProductBeen().isEmpty()) {
                    @SuppressLint("ThingCheckDestroy") PanelInfoLoader panelInfoLoader = new PanelInfoLoader();
                    panelInfoLoader.loadPanelInfo(homeId, thingListDataBean.getProductBeen(), new IThingDataCallback<List<ProductPanelInfoBean>>() {
                        @Override
                        public void onSuccess(List<ProductPanelInfoBean> result) {
                            // Composing runs only after panel info loads, on whatever thread the
                            // loader calls back on, not through the main handler.
                            composer.parseSecondaryData(homeId, secondaryListDataBean);

                            L.d(TAG, "parse data " + 1);
                            composer.composeHomeBean(
                                    thingListDataBean,
                                    secondaryListDataBean,
                                    callback
                            );
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            // A panel info error ends the request with that error, and no home
                            // bean is composed.
                            callback.onFailure(errorCode, errorMessage);
                        }
                    });
                } else {
                    composer.parseSecondaryData(homeId, secondaryListDataBean);

                    L.d(TAG, "parse data " + 1);
                    composer.composeHomeBean(
                            thingListDataBean,
                            secondaryListDataBean,
                            callback
                    );
                }

            }

        } catch (InterruptedException e) {
            L.e(TAG, e.getMessage(), e);
        }

    }

    /**
     * Runs on the main thread. When no failure was recorded, for example because the detail call
     * had not answered before the timeout, fixed fallback code and message are reported.
     */
    private void reportFailure(HomeDetailInfoRequest.HomeDetailInfoFailure failure) {
        callback.onFailure(
                failure != null ? failure.errCode : "1203431",
                failure != null ? failure.errMsg : "get home failure"
        );
    }

    public static class HomeDetailInfoComposeRequestBuilder {

        /**
         * 30 * 1000 ms, which is 30 seconds.
         */
        public static final long DEFAULT_TIMEOUT = 30 * 1000;

        public CountDownLatch latch;

        public List<Runnable> requests;

        public long timeout = DEFAULT_TIMEOUT;

        public HomeDetailInfoComposeRequestBuilder(@NonNull CountDownLatch latch) {
            this.latch = latch;
            this.requests = new CopyOnWriteArrayList<>();
        }

        /**
         * Null requests are ignored. Requests of other types are stored but get no latch and are
         * never assigned a field by build.
         */
        public HomeDetailInfoComposeRequestBuilder addRequest(Runnable request) {
            if (request != null) {
                requests.add(request);

                if (request instanceof HomeDetailInfoRequest) {
                    ((HomeDetailInfoRequest) request).setLatch(latch);
                } else if (request instanceof SecondaryHomeDetailRequest) {
                    ((SecondaryHomeDetailRequest) request).setLatch(latch);
                } else if (request instanceof LocalDeviceListRequest) {
                    ((LocalDeviceListRequest) request).setLatch(latch);
                }
            }

            return this;
        }

        public HomeDetailInfoComposeRequestBuilder setTimeout(long timeoutMillis) {
            // Zero or negative values fall back to the default; setTimeout(-5) gives 30000 ms.
            this.timeout = timeoutMillis <= 0 ? DEFAULT_TIMEOUT : timeoutMillis;
            return this;
        }

        public HomeDetailInfoComposeRequest build(long homeId) {
            HomeDetailInfoComposeRequest composeRequest = new HomeDetailInfoComposeRequest(
                    latch,
                    homeId,
                    timeout
            );

            // If several requests share a type, the last one added wins. Types never added leave
            // their field null, while run expects all three to be set.
            for (Runnable request : requests) {
                if (request instanceof HomeDetailInfoRequest) {
                    composeRequest.detailInfoRequest = (HomeDetailInfoRequest) request;
                } else if (request instanceof SecondaryHomeDetailRequest) {
                    composeRequest.secondaryListRequest = (SecondaryHomeDetailRequest) request;
                } else if (request instanceof LocalDeviceListRequest) {
                    composeRequest.localDeviceListRequest = (LocalDeviceListRequest) request;
                }
            }

            return composeRequest;
        }
    }

}
