/*
 * Fetches one home's secondary device list through HomeDeviceBusiness and exposes it through
 * Supplier.get. run starts the request. On success the response is stored in the result field. On
 * failure the error is logged and three local loads run: product references, device business
 * properties for this home, and standard product configs. In that case result keeps its previous
 * value, null on a fresh request. Both callback paths call finishRequest, so get should be read
 * only after the request has finished.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.bean.ThingSecondaryListDataBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.api.IThingDevicePlugin;

@SuppressLint("ThingCheckDestroy")
public class SecondaryHomeDetailRequest extends BaseRequest implements Runnable, Supplier<ThingSecondaryListDataBean> {

    public static final String TAG = "SecondaryHomeDetailInfoRequest";

    /**
     * Public and not final, so it can be replaced before run is called.
     */
    public HomeDeviceBusiness homeApi;
    public final long homeId;

    public SecondaryHomeDetailRequest(HomeDeviceBusiness homeApi, long homeId) {
        super();
        this.homeApi = homeApi;
        this.homeId = homeId;
    }

    /**
     * Volatile so that a value written from the callback is visible to whichever thread calls get.
     */
    @Nullable
    public volatile ThingSecondaryListDataBean result;

    @Override
    public void run() {
        L.i(TAG, " run");
        this.homeApi.getSecondaryDeviceList(this.homeId, new ApiCallback<ThingSecondaryListDataBean>() {
            @Override
            public void onSuccess(ThingSecondaryListDataBean result) {
                try {
                    L.d(TAG, "getSecondaryHomeDetail Success.");
                    // Goes through the static helper, which assigns the outer request's field
                    // rather than the callback's own result parameter.
                    setResult(SecondaryHomeDetailRequest.this, result);
                } catch (Throwable e) {
                    // Exceptions are logged and not rethrown, so the request service never sees
                    // them.
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    // Sits in finally so the request is finished whether or not storing the result
                    // throws.
                    finishRequest();
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                try {
                    final String txtMsg = String.format("getSecondaryHomeDetail error. errCode: %s, errMsg: %s",
                            errCode, errMsg);
                    L.e(TAG, txtMsg);

                    // The three loads run in this order, and their return values are discarded;
                    // none of them sets result.
                    loadProductRefListFromLocal();
                    loadDeviceBizPropListFromLocal();
                    loadStandardProductConfigsFromLocal();
                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    // Runs even if a local load throws, so the failure path also always finishes
                    // the request.
                    finishRequest();
                }
            }
        });
    }

    public final void loadProductRefListFromLocal() {
        L.d(TAG, "loadProductRefListFromLocal");
        IThingDevicePlugin service = PluginManager.service(IThingDevicePlugin.class);
        // If no device plugin is registered, the load is skipped without any log or error.
        if (null != service) {
            service.getThingSmartDeviceInstance().getAllProductRefListFromLocal();
        }
    }

    public final void loadDeviceBizPropListFromLocal() {
        L.d(TAG, "loadDeviceBizPropListFromLocal");
        // Of the three local loads, only this one is limited to this request's home id.
        DeviceBizPropCache.getInstance().getDeviceBizPropBeanListFromLocal(this.homeId);
    }

    public final void loadStandardProductConfigsFromLocal() {
        L.d(TAG, "loadStandardProductConfigsFromLocal");
        IThingDevicePlugin service = PluginManager.service(IThingDevicePlugin.class);
        if (null != service) {
            service.getThingSmartDeviceInstance().getAllStandardProductConfigsFromLocal();
        }
    }

    /**
     * Returns the stored value so the call can be used inside an expression.
     */
    public static ThingSecondaryListDataBean setResult(SecondaryHomeDetailRequest request, ThingSecondaryListDataBean value) {
        request.result = value;
        return value;
    }

    @Nullable
    @Override
    public ThingSecondaryListDataBean get() {
        return result;
    }
}
