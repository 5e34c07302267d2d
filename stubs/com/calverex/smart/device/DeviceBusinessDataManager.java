// Stand-in for src/main/java's device/DeviceBusinessDataManager.java, which stays out of the build
// with the device business managers it hands out that the first commit lacks: the device share
// manager, whose share count and share check the stand-in cloud answers (StandInDeviceDetail); its
// other calls go to the SDK's DeviceShareManager; and the SDK's device timer manager. It goes when
// the real file comes in.
package com.calverex.smart.device;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.device.share.DeviceShareManager;
import com.calverex.smart.device.share.IDeviceShareManager;
import com.calverex.smart.device.share.bean.AcceptShareRequestBean;
import com.calverex.smart.device.share.bean.ShareDeviceLinkResultBean;
import com.calverex.smart.device.share.bean.ShareDevicesContactListResultBean;
import com.calverex.smart.device.share.bean.ShareShortLinkResult;
import com.calverex.smart.device.share.bean.SharedUserInfoListBean;
import com.calverex.smart.device.share.bean.ShortLinkScanBean;
import com.calverex.smart.device.timer.DeviceTimerManager;
import com.calverex.smart.device.timer.IDeviceTimerManager;
import com.calverex.smart.home.sdk.StandInDeviceDetail;

public class DeviceBusinessDataManager {
    private static final DeviceBusinessDataManager INSTANCE = new DeviceBusinessDataManager();

    public static DeviceBusinessDataManager getInstance() {
        return INSTANCE;
    }

    public IDeviceShareManager getDeviceShareManager() {
        return new ShareManager();
    }

    public IDeviceTimerManager getDeviceTimerManager() {
        return new DeviceTimerManager();
    }

    /** Shares of a device or a device group (share type 1 or 2). */
    private static class ShareManager implements IDeviceShareManager {
        private final DeviceShareManager sdk = new DeviceShareManager();

        @Override
        public void querySharedCount(String resId, int shareType, Business.ResultListener<Long> listener) {
            StandInDeviceDetail.getInstance().sharedCount(resId,
                    count -> listener.onSuccess(new BusinessResponse(null, null), count, "querySharedCount"),
                    (code, error) -> listener.onFailure(new BusinessResponse(code, error), null, "querySharedCount"));
        }

        @Override
        public void checkDeviceIsSupportShare(String resId, int shareType, Business.ResultListener<Boolean> listener) {
            StandInDeviceDetail.getInstance().supportsShare(resId,
                    ok -> listener.onSuccess(new BusinessResponse(null, null), ok, "checkDeviceIsSupportShare"),
                    (code, error) -> listener.onFailure(new BusinessResponse(code, error), null, "checkDeviceIsSupportShare"));
        }

        @Override
        public void queryDeviceSharedUserList(String resId, int shareType, int page, int pageSize,
                                              Business.ResultListener<SharedUserInfoListBean> listener) {
            sdk.queryDeviceSharedUserList(resId, shareType, page, pageSize, listener);
        }

        @Override
        public void createShareLink(String resId, int shareType, long groupId, int shareSource, int shareCount,
                                    Business.ResultListener<ShareDeviceLinkResultBean> listener) {
            sdk.createShareLink(resId, shareType, groupId, shareSource, shareCount, listener);
        }

        @Override
        public void acceptSharedDevice(AcceptShareRequestBean request, Business.ResultListener<Boolean> listener) {
            sdk.acceptSharedDevice(request, listener);
        }

        @Override
        public void parseShortLinkScanResult(String code, Business.ResultListener<ShortLinkScanBean> listener) {
            sdk.parseShortLinkScanResult(code, listener);
        }

        @Override
        public void queryShareDeviceContactListByPage(int page, int pageSize,
                                                      Business.ResultListener<ShareDevicesContactListResultBean> listener) {
            sdk.queryShareDeviceContactListByPage(page, pageSize, listener);
        }

        @Override
        public void parseSharedDeviceLinkResult(String shortCode, Business.ResultListener<ShareShortLinkResult> listener) {
            sdk.parseSharedDeviceLinkResult(shortCode, listener);
        }

        @Override
        public void updateSharedDeadline(long relationId, String resId, int shareType, int shareMode, long shareEndTime,
                                         Business.ResultListener<Boolean> listener) {
            sdk.updateSharedDeadline(relationId, resId, shareType, shareMode, shareEndTime, listener);
        }

        @Override
        public void deleteSharedContact(String hideUserId, Business.ResultListener<Boolean> listener) {
            sdk.deleteSharedContact(hideUserId, listener);
        }

        @Override
        public void onDestroy() {
            sdk.onDestroy();
        }
    }

    /** The module's device group manager. */
    public com.calverex.smart.device.group.IDeviceGroupManager getDeviceGroupManager() {
        return new com.calverex.smart.device.group.DeviceGroupManager();
    }
}
