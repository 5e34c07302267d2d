// Stand-in for the IoT SDK's device share plug-in (the IThingDeviceSharePlugin component that
// PluginManager hands out, which no file of this build holds): its IThingHomeDeviceShare shares
// devices with other accounts through the shares that the stand-in cloud keeps per device
// (StandInDeviceDetail). The cloud keeps no group shares, received shares or share nicknames: those
// calls fail with Business.API_NOT_SERVED.
package com.calverex.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.home.sdk.api.IThingHomeDeviceShare;
import com.calverex.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingDeviceSharePlugin;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.ShareIdBean;

import java.util.List;

@ThingComponentsService(IThingDeviceSharePlugin.class)
public class StandInDeviceSharePlugin implements IThingDeviceSharePlugin {
    private final IThingHomeDeviceShare share = new Shares();

    @Override
    public IThingHomeDeviceShare getShareInstance() {
        return share;
    }

    private static final class Shares implements IThingHomeDeviceShare {
        /** Shares the devices, one after the other, with the account; answers the last share. */
        @Override
        public void addShareWithHomeId(long homeId, String countryCode, String userAccount, List<String> devIds,
                                       IThingResultCallback<SharedUserInfoBean> callback) {
            shareFrom(devIds, 0, userAccount, callback);
        }

        private void shareFrom(List<String> devIds, int index, String userAccount,
                               IThingResultCallback<SharedUserInfoBean> callback) {
            StandInDeviceDetail.getInstance().share(devIds.get(index), userAccount, bean -> {
                if (index + 1 < devIds.size()) {
                    shareFrom(devIds, index + 1, userAccount, callback);
                } else {
                    callback.onSuccess(bean);
                }
            }, callback::onError);
        }

        private static void notServed(String what, IThingResultCallback<?> callback) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(Business.API_NOT_SERVED, "the stand-in cloud keeps no " + what));
        }

        private static void notServed(String what, IResultCallback callback) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(Business.API_NOT_SERVED, "the stand-in cloud keeps no " + what));
        }

        @Override
        public void addShare(long homeId, String countryCode, String userAccount, ShareIdBean shareIdBean,
                             boolean autoSharing, IThingResultCallback<SharedUserInfoBean> callback) {
            notServed("shares of a home's devices and groups", callback);
        }

        @Override
        public void addShareUserForGroup(long homeId, String countryCode, String userAccount, long groupId,
                                         IResultCallback callback) {
            notServed("group shares", callback);
        }

        @Override
        public void queryDevShareUserList(String devId, IThingResultCallback<List<SharedUserInfoBean>> callback) {
            notServed("list of a device's share users", callback);
        }

        @Override
        public void queryGroupSharedUserList(long groupId, IThingResultCallback<List<SharedUserInfoBean>> callback) {
            notServed("group shares", callback);
        }

        @Override
        public void queryShareReceivedUserList(IThingResultCallback<List<SharedUserInfoBean>> callback) {
            notServed("received shares", callback);
        }

        @Override
        public void queryUserShareList(long homeId, IThingResultCallback<List<SharedUserInfoBean>> callback) {
            notServed("list of a home's share users", callback);
        }

        @Override
        public void removeReceivedUserShare(long userId, IResultCallback callback) {
            notServed("received shares", callback);
        }

        @Override
        public void removeGroupShare(long groupId, long userId, IResultCallback callback) {
            notServed("group shares", callback);
        }

        @Override
        public void removeUserShare(long memberId, IResultCallback callback) {
            notServed("share members", callback);
        }

        @Override
        public void renameShareNickname(long memberId, String name, IResultCallback callback) {
            notServed("share nicknames", callback);
        }

        @Override
        public void renameReceivedShareNickname(long memberId, String name, IResultCallback callback) {
            notServed("share nicknames", callback);
        }

        @Override
        public void getReceivedShareInfo(long uid, IThingResultCallback<ShareReceivedUserDetailBean> callback) {
            notServed("received shares", callback);
        }

        @Override
        public void removeReceivedDevShare(String devId, IResultCallback callback) {
            notServed("received shares", callback);
        }
    }
}
