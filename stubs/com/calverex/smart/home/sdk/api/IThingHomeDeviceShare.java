// Stand-in for the IoT SDK's IThingHomeDeviceShare (handed out by the device share plugin): the
// cloud's sharing of devices and groups between accounts (StandInDeviceSharePlugin).
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.ShareIdBean;

import java.util.List;

public interface IThingHomeDeviceShare {
    void addShareWithHomeId(long homeId, String countryCode, String userAccount, List<String> devIds,
                            IThingResultCallback<SharedUserInfoBean> callback);

    void addShare(long homeId, String countryCode, String userAccount, ShareIdBean shareIdBean,
                  boolean autoSharing, IThingResultCallback<SharedUserInfoBean> callback);

    void addShareUserForGroup(long homeId, String countryCode, String userAccount, long groupId,
                              IResultCallback callback);

    void queryDevShareUserList(String devId, IThingResultCallback<List<SharedUserInfoBean>> callback);

    void queryGroupSharedUserList(long groupId, IThingResultCallback<List<SharedUserInfoBean>> callback);

    void queryShareReceivedUserList(IThingResultCallback<List<SharedUserInfoBean>> callback);

    void queryUserShareList(long homeId, IThingResultCallback<List<SharedUserInfoBean>> callback);

    void removeReceivedUserShare(long userId, IResultCallback callback);

    void removeGroupShare(long groupId, long userId, IResultCallback callback);

    void removeUserShare(long memberId, IResultCallback callback);

    void renameShareNickname(long memberId, String name, IResultCallback callback);

    void renameReceivedShareNickname(long memberId, String name, IResultCallback callback);

    void getReceivedShareInfo(long uid, IThingResultCallback<ShareReceivedUserDetailBean> callback);

    void removeReceivedDevShare(String devId, IResultCallback callback);
}
