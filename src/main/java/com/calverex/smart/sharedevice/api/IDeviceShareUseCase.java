/*
 * Contract for device and group sharing operations, each asynchronous and reporting through a
 * callback. IThingResultCallback variants deliver a typed value such as a list or bean, while
 * IResultCallback variants only signal success or failure. onDestroy is the only method without a
 * callback.
 */
package com.calverex.smart.sharedevice.api;

import com.calverex.smart.device.share.bean.AcceptShareRequestBean;
import com.calverex.smart.device.share.bean.ShareDeviceLinkResultBean;
import com.calverex.smart.device.share.bean.ShareDevicesContactListResultBean;
import com.calverex.smart.device.share.bean.ShareShortLinkResult;
import com.calverex.smart.device.share.bean.SharedUserInfoListBean;
import com.calverex.smart.device.share.bean.ShortLinkScanBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

public interface IDeviceShareUseCase {

    void getScanResult(String deviceId, IThingResultCallback<ShortLinkScanBean> iThingResultCallback);

    void acceptDeviceInvitation(AcceptShareRequestBean bean, IResultCallback callback);

    void getShareReceivedUserList(IThingResultCallback<List<SharedUserInfoBean>> iThingResultCallback);

    /**
     * Paged query: pageSize bounds one page, and sortNumber with sortType positions and orders it,
     * with messageReadStatus as a further filter.
     */
    void getDeviceShareMessage(String deviceId, int messageReadStatus, long sortNumber, int sortType, int pageSize, IThingResultCallback<ShareDeviceLinkResultBean> callback);

    void resolveShortLinkResult(String url, IThingResultCallback<ShareShortLinkResult> callback);

    void updateUserRemarkBeingShared(long userId, String remark, IResultCallback iResultCallback);

    void updateSharerRemark(long userId, String remark, IResultCallback iResultCallback);

    void removeDevicesFromUser(long homeId, IResultCallback iResultCallback);

    void removeGroupUserShare(long groupId, long devAdminId, IResultCallback iResultCallback);

    void addGroupShare(long groupId, String countryCode, String account, long devAdminId, IResultCallback iResultCallback);

    /**
     * The answer arrives as a Boolean through the callback rather than as a return value, unlike
     * the synchronous checks on AbsDeviceShareService.
     */
    void checkDeviceSupportShare(String deviceId,int sign, IThingResultCallback<Boolean> callback);

    void getSharerListInHome(long homeId, IThingResultCallback<List<SharedUserInfoBean>> callback);

    /**
     * Takes both a lastId and a pageNo for paging; the result is a wrapper bean rather than a
     * plain list.
     */
    void getRecentSharedContactList(int lastId, int pageNo, IThingResultCallback<ShareDevicesContactListResultBean> callback);

    void deleteSharedContact(String accountAndCountryCode, IThingResultCallback<Boolean> callback);

    /**
     * Deprecated; the two overloads below take the same arguments plus either an isGroupShare flag
     * or a comment string.
     */
    @Deprecated
    void addDeviceShare(long homeId, String countryCode, String account, List<String> deviceIds, IThingResultCallback<SharedUserInfoBean> callback);

    void addDeviceShare(long homeId, String countryCode, String account, List<String> deviceIds, boolean isGroupShare, IThingResultCallback<SharedUserInfoBean> callback);

    void addDeviceShare(long homeId, String countryCode, String account, List<String> deviceIds,String comment, IThingResultCallback<SharedUserInfoBean> callback);

    void getGroupSharedUserList(long groupId, IThingResultCallback<List<SharedUserInfoBean>> callback);

    void getDevSharedUserList(String deviceId, IThingResultCallback<List<SharedUserInfoBean>> callback);

    /**
     * Paged overload filtered by sourceType, with offset and limit; it returns a
     * SharedUserInfoListBean wrapper instead of the plain list the one-argument form gives.
     */
    void getDevSharedUserList(String deviceId,int sourceType,int offset,int limit, IThingResultCallback<SharedUserInfoListBean> callback);

    void removeUserShare(long devAdminId, IResultCallback iResultCallback);

    void updateSharedUserInfo(long homeId, String account, int memberType, int bizType, long devAdminId, IResultCallback callback);

    /**
     * deviceActive is passed as a raw int, and the remaining count comes back as a Long.
     */
    void getDeviceLeftShareCount(String deviceId,int deviceActive, IThingResultCallback<Long> callback);

    /**
     * Carries no callback and no return value, so the caller gets no completion signal.
     */
    void onDestroy();
}
