/*
 * Loads one home's device list through HomeDeviceBusiness and keeps the outcome for a composing
 * request to read afterwards. A success stores the list bean, after filling an empty owner id on
 * each device with the home id; a failure stores its code and message. Both are kept in volatile
 * fields. Each callback calls countDown in a finally block, so a waiting composer is released
 * whether the call succeeds, fails or the handling throws.
 */
package com.calverex.sdk.home;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.calverex.sdk.home.bean.ThingListDataBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.device.bean.DeviceRespBean;

@SuppressLint("ThingCheckDestroy")
public class HomeDetailInfoRequest extends BaseRequest implements Runnable, Supplier<ThingListDataBean> {

    public static final String TAG = "HomeDetailInfoRequest";

    public final long homeId;
    public HomeDeviceBusiness api;

    /**
     * Stays null until a success has been fully processed; get exposes it to the composing
     * request.
     */
    @Nullable
    public volatile ThingListDataBean result;

    @Nullable
    public volatile HomeDetailInfoFailure failure;

    public HomeDetailInfoRequest(HomeDeviceBusiness api, long homeId) {
        this.api = api;
        this.homeId = homeId;
    }

    @Nullable
    @Override
    public ThingListDataBean get() {
        return result;
    }

    @Nullable
    public final HomeDetailInfoFailure getFailure() {
        return failure;
    }

    @Override
    public void run() {
        L.i(TAG, " run");
        // Returns once the call is issued; the result arrives later through this callback and is
        // only visible after countDown.
        api.getHomeDeviceList(homeId, new ApiCallback<ThingListDataBean>() {

            @Override
            public void onSuccess(ThingListDataBean result) {
                try {
                    L.d(TAG, "getHomeDetailInfo Success.");
                    //这边需要处理一下字段 ownerId 如果为空则需要为 homeId
                    for (DeviceRespBean deviceRespBean : result.getDeviceRespBeen()) {
                        // A device with a null or empty owner id gets the home id as text; for
                        // homeId 42 the owner id becomes "42".
                        if (TextUtils.isEmpty(deviceRespBean.getOwnerId())) {
                            deviceRespBean.setOwnerId(homeId + "");
                        }
                    }
                    // Assigned only after the owner-id loop, so if the loop throws, result stays
                    // null and the composer treats the request as failed.
                    HomeDetailInfoRequest.this.result = result;
                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    // In finally so the latch is released even when processing throws, sparing the
                    // waiter the full timeout.
                    countDown();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                try {
                    L.e(TAG, String.format("getHomeDetailInfo error. errCode: %s, errMsg: %s", errorCode, errorMessage));
                    // Recorded before countDown, so a composer released by the latch can read it.
                    HomeDetailInfoRequest.this.failure = new HomeDetailInfoFailure(errorCode, errorMessage);
                    // On a permission-denied error, PermissionHandler is also told which home it
                    // concerns.
                    if (TextUtils.equals(errorCode, "PERMISSION_DENIED")) {
                        PermissionHandler.onPermissionDenied(homeId);
                    }
                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    countDown();
                }
            }
        });
    }

    public static class HomeDetailInfoFailure {
        public String errCode;
        public String errMsg;

        public HomeDetailInfoFailure(String errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }
    }
}
