/*
 * Declares the device-sharing operations as an abstract class with no state or shared code,
 * leaving all behaviour to subclasses. Every method returns void and reports its outcome through a
 * callback. IThingResultCallback carries a typed value such as a member list, a Boolean, a String
 * or a user-info bean, while IResultCallback serves operations that only succeed or fail. Devices
 * are identified by String ids, while users and receivers are passed as boxed Long values.
 */
package com.tuya.smart.device.sharedevice.sdk;

import com.calverex.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.tuya.smart.device.sharedevice.sdk.bean.ShareMember;

import java.util.List;

public abstract class IThingDeviceShareManager {

    public abstract void getRelationMembers(IThingResultCallback<List<ShareMember>> callback);

    /**
     * offset, limit and type are plain ints with no ranges fixed here; their handling is left to
     * subclasses.
     */
    public abstract void getReceivers(String deviceId, int offset, int limit, int type,IThingResultCallback<List<ShareMember>> callback);

    public abstract void removeReceivedUserShare(Long userId, IResultCallback callback);

    public abstract void removeReceiver(Long receiverId, String bizId, int bizType, IResultCallback callback);

    public abstract void getSharerInfoDetail(Long sharerId, IThingResultCallback<ShareReceivedUserDetailBean> callback);

    public abstract void renameReceivedShareNickname(Long nickname, String alias, IResultCallback callback);

    public abstract void isSupportDeviceShare(String devId, int bizType, IThingResultCallback<Boolean> callback);

    public abstract void acceptShare(String content, IResultCallback callback);

    public abstract void parseShortLinkAvailability(String url, IThingResultCallback<Boolean> callback);

    public abstract void shareToUser(String devId, int shareId, Long deviceType, String shareName, IThingResultCallback<SharedUserInfoBean> callback);

    public abstract void getShareReceivedUserList(IThingResultCallback<List<SharedUserInfoBean>> callback);

    public abstract void removeReceivedShare(String devId, int bizType, IResultCallback callback);

    public abstract void getSharerName(String devId, int bizType, IThingResultCallback<String> callback);
}
