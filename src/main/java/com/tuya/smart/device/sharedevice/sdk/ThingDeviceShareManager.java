/*
 * Provides device and group sharing on top of three collaborators fetched once in the constructor:
 * a business-layer share manager for HTTP calls, an optional home-share instance obtained from a
 * plugin service, and a device-detail manager for sharer info and group-share removal. Every
 * public method adapts a listener-style or callback-style backend reply into the caller's
 * IThingResultCallback or IResultCallback, mapping failures to onError with the backend's code and
 * message. Resource type 1 means device and 2 means group, and most methods branch on it. After
 * share changes that touch a single device, Matter devices get their ACL rewritten through
 * DeviceShareDataHelper, either after accepting a share link, adding a receiver or removing one.
 */
package com.tuya.smart.device.sharedevice.sdk;

import android.text.TextUtils;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.device.DeviceBusinessDataManager;
import com.calverex.smart.device.detail.bean.ShareInfoBean;
import com.calverex.smart.device.group.IDeviceDetailManager;
import com.calverex.smart.device.share.IDeviceShareManager;
import com.calverex.smart.device.share.bean.AcceptShareRequestBean;
import com.calverex.smart.device.share.bean.ShareDevicesContactListResultBean;
import com.calverex.smart.device.share.bean.ShareShortLinkResult;
import com.calverex.smart.device.share.bean.SharedUserInfoListBean;
import com.calverex.smart.device.share.bean.ShortLinkScanBean;
import com.calverex.smart.home.sdk.api.IThingHomeDeviceShare;
import com.calverex.smart.home.sdk.bean.ShareReceivedUserDetailBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingDeviceSharePlugin;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.tuya.smart.device.sharedevice.sdk.bean.ShareMember;
import com.tuya.smart.device.sharedevice.sdk.utils.BeanConversionUtil;
import com.tuya.smart.device.sharedevice.sdk.utils.MaskNumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  @desc  All device sharing operations
 */
public class ThingDeviceShareManager extends IThingDeviceShareManager {
    /**
     * Resource type codes shared with the backend: 1 selects device paths and 2 selects group
     * paths; methods that test both do nothing for any other value.
     */
    private static final int DEVICE_TYPE = 1;
    private static final int GROUP_TYPE = 2;
    private static final String TAG = "ThingDeviceShareManager";

    /**
     * Stays null when the IThingDeviceSharePlugin service is not registered; several methods check
     * this and return without ever invoking their callback in that case.
     */
    private IThingHomeDeviceShare mThingHomeDeviceShare;
    private IDeviceShareManager mShareManager;
    private IDeviceDetailManager deviceDetailManager;

    /**
     * The business managers come from the DeviceBusinessDataManager singleton, while the
     * home-share instance is looked up from PluginManager and only assigned when the plugin
     * exists.
     */
    public ThingDeviceShareManager() {
        mShareManager = DeviceBusinessDataManager.getInstance().getDeviceShareManager();

        IThingDeviceSharePlugin plugin = PluginManager.service(IThingDeviceSharePlugin.class);
        if (plugin != null) {
            mThingHomeDeviceShare = plugin.getShareInstance();
        }
        deviceDetailManager = DeviceBusinessDataManager.getInstance().getDeviceDetailManager();
    }

    /**
     *  All ways to call this function to check if the device supports sharing
     */
    private void checkDeviceSupportShare(String resId,int resType,IThingResultCallback<Boolean> callback){
        // Forwards the backend's Boolean unchanged, so a null bean on success reaches the caller
        // as null rather than false.
        mShareManager.checkDeviceIsSupportShare(resId, resType, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean bean, String apiName) {
                if(callback != null){
                    callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean bean, String apiName) {
                if(callback != null){
                    callback.onSuccess(bean);
                }
            }
        });
    }

    //If the device is a Matter device, perform the following operations
    private void matterDevWriteAcl(String resId){
        // Reads the cached device bean for resId and writes the ACL only when it reports isMatter;
        // used after adding or removing a device receiver.
        DeviceBean deviceBean = DeviceShareDataHelper.getDeviceBean(resId);
        if(deviceBean.isMatter()){
            DeviceShareDataHelper.writeAcl(resId);
        }
    }

    /**
     * Second step of acceptShare: submits the request built from the parsed link, and on success
     * may write a Matter ACL for the linked device before reporting success.
     */
    private void acceptSharedDevice(AcceptShareRequestBean requestBean,ShareShortLinkResult linkResult,IResultCallback callback){
        mShareManager.acceptSharedDevice(requestBean, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean bean, String apiName) {
                if(callback != null){
                    callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean bean, String apiName) {
                if(callback != null){
                    // The ACL write applies only to device links (resType 1) with a non-empty
                    // resId whose cached bean exists and is Matter; group links and unknown
                    // devices skip straight to onSuccess.
                    if(linkResult.getResType() == 1 && !linkResult.resId.isEmpty()){
                        //If it is a Matter device, write ACL after accepting sharing according to the link
                        DeviceBean deviceBean = DeviceShareDataHelper.getDeviceBean(linkResult.resId);
                        if(deviceBean != null && deviceBean.isMatter()){
                            DeviceShareDataHelper.writeAcl(linkResult.resId);
                        }
                    }
                    callback.onSuccess();
                }
            }
        });

    }

    /**
     * Accept Share
     */
    @Override
    public void acceptShare(String code, IResultCallback callback) {
        // Two-step flow: the share code is first resolved to a ShareShortLinkResult, and only on
        // success is the acceptance request sent, so a parse failure never reaches
        // acceptSharedDevice.
        mShareManager.parseSharedDeviceLinkResult(code, new Business.ResultListener<ShareShortLinkResult>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ShareShortLinkResult bean, String apiName) {
                // Log the failure and notify the callback
                L.e(TAG, "matterDevWriteAclByCode,parseSharedDeviceLinkResult onFailure");
                if(callback != null){
                    callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ShareShortLinkResult bean, String apiName) {
                // The request always carries the original code; gId is added only when the parsed
                // link carries a non-empty group id, e.g. "42" becomes 42L, while a device link
                // leaves gId unset.
                AcceptShareRequestBean requestBean = new AcceptShareRequestBean();
                requestBean.code = code;
                String groupId = bean.groupId;
                if(groupId != null && !groupId.isEmpty()){
                    // Long.valueOf throws NumberFormatException if the group id is not a decimal
                    // number, and that exception is raised inside this listener.
                    requestBean.gId = Long.valueOf(bean.groupId);
                }
                acceptSharedDevice(requestBean,bean,callback);
            }

        });
    }

    /**
     * Get the list of users sharing devices/groups
     *
     * @param shareResId    Shared device Id or groupId
     * @param shareType     Shared Type deviceType -0x01 groupType - 0x02
     * @param offset        paging offset
     * @param pageSize      number of pages each time
     */
    @Override
    public void getReceivers(String shareResId, int shareType, int offset, int pageSize, IThingResultCallback<List<ShareMember>> callback) {
        // Devices use the paged HTTP query with offset and pageSize; any other type is treated as
        // a group and goes through the home-share instance, which ignores offset and pageSize.
        if (shareType == DEVICE_TYPE) {
            mShareManager.queryDeviceSharedUserList(shareResId, shareType, offset, pageSize, new Business.ResultListener<SharedUserInfoListBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, SharedUserInfoListBean bean, String apiName) {
                    if(callback != null){
                        callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, SharedUserInfoListBean bean, String apiName) {
                    if(callback != null){
                        // The server list is converted into ShareMember items by
                        // BeanConversionUtil before being handed back.
                        callback.onSuccess(BeanConversionUtil.InfoExtBeanListToShareMemberList(bean.list));
                    }
                }
            });
        } else {
            // No callback is invoked when the home-share plugin is missing.
            if(mThingHomeDeviceShare == null){
                return;
            }
            // The group id must parse as a long, otherwise Long.parseLong throws before any
            // request is made.
            mThingHomeDeviceShare.queryGroupSharedUserList(Long.parseLong(shareResId), new IThingResultCallback<List<SharedUserInfoBean>>() {
                @Override
                public void onSuccess(List<SharedUserInfoBean> sharedUserInfoBeans) {
                    if(callback != null){
                        callback.onSuccess(BeanConversionUtil.SharedUserInfoBeanListToShareMemberList(sharedUserInfoBeans));
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    if(callback != null){
                        callback.onError(errorCode,errorMessage);
                    }
                }
            });
        }
    }

    /**
     * Get list of contacts
     */
    @Override
    public void getRelationMembers(IThingResultCallback<List<ShareMember>> callback) {
        // Requests a single fixed page, page 1 with size 60; there is no paging parameter for
        // callers to reach further entries.
        mShareManager.queryShareDeviceContactListByPage(1, 60, new Business.ResultListener<ShareDevicesContactListResultBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ShareDevicesContactListResultBean bean, String apiName) {
                if(callback != null){
                    callback.onError(businessResponse.getErrorCode(),businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ShareDevicesContactListResultBean bean, String apiName) {
                if(callback != null){
                    callback.onSuccess(BeanConversionUtil.ContactBeanListToShareMemberList(bean.list));
                }
            }
        });
    }

    /**
     * Get the list of devices/groups shared by others
     */
    @Override
    public void getShareReceivedUserList(IThingResultCallback<List<SharedUserInfoBean>> callback) {
        // Returns silently without calling back when the plugin instance is absent; otherwise the
        // caller's callback is passed through directly.
        if(mThingHomeDeviceShare == null){
            return;
        }
        mThingHomeDeviceShare.queryShareReceivedUserList(callback);
    }

    /**
     * Get detailed information about shared devices/groups
     */
    @Override
    public void getSharerInfoDetail(Long uid, IThingResultCallback<ShareReceivedUserDetailBean> callback) {
        // Unlike the neighbouring methods, this one calls the home-share instance and the callback
        // without null checks, relaying both outcomes unchanged.
        mThingHomeDeviceShare.getReceivedShareInfo(uid, new IThingResultCallback<ShareReceivedUserDetailBean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode,errorMessage);
            }

            @Override
            public void onSuccess(ShareReceivedUserDetailBean bean) {
                 callback.onSuccess(bean);
            }
        });
    }

    /**
     * Get Sharer Account/Mobile
     *
     * @param shareResId   Shared device Id or GroupId
     * @param shareType    Shared Type
     */
    @Override
    public void getSharerName(String shareResId, int shareType, IThingResultCallback<String> callback) {
        // Device ids are passed as strings while group ids are parsed to long; a shareType other
        // than 1 or 2 matches neither branch and the callback is never called.
        if (shareType == DEVICE_TYPE) {
            deviceDetailManager.getShareDevSourceInfo(shareResId, new Business.ResultListener<ShareInfoBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, ShareInfoBean bean, String apiName) {
                    callback.onError(businessResponse.errorCode,businessResponse.errorMsg);
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, ShareInfoBean bean, String apiName) {
                    // Display name precedence is name, then masked mobile, then the email run
                    // through the same masking helper; for example an empty name with a mobile
                    // present returns the masked mobile.
                    if(!bean.name.isEmpty()){
                        callback.onSuccess(bean.name);
                    } else {
                        if (!bean.mobile.isEmpty()) {
                            String mobile = MaskNumberUtil.maskPhoneNumber(bean.mobile);
                            callback.onSuccess(mobile);
                        } else {
                            String email = MaskNumberUtil.maskPhoneNumber(bean.email);
                            callback.onSuccess(email);
                        }
                    }
                }
            });
        } else if (shareType == GROUP_TYPE) {
            deviceDetailManager.getShareGroupSourceInfo(Long.parseLong(shareResId), new Business.ResultListener<ShareInfoBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, ShareInfoBean bean, String apiName) {
                    callback.onError(businessResponse.errorCode,businessResponse.errorMsg);
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, ShareInfoBean bean, String apiName) {
                    // Same precedence as the device branch, written as an else-if chain.
                    if(!bean.name.isEmpty()){
                        callback.onSuccess(bean.name);
                    }else if(!bean.mobile.isEmpty()){
                        String mobile = MaskNumberUtil.maskPhoneNumber(bean.mobile);
                        callback.onSuccess(mobile);
                    }else {
                        String email = MaskNumberUtil.maskPhoneNumber(bean.email);
                        callback.onSuccess(email);
                    }
                }
            });
        }
    }

    /**
     * Whether the device supports sharing
     */
    @Override
    public void isSupportDeviceShare(String resId, int resType, IThingResultCallback<Boolean> callback) {
        // A device that was itself received from someone else is rejected locally with false,
        // without asking the server.
        if (resType == DEVICE_TYPE) {
            //Obtain the device object through the deviceId, and check whether the current device is a shared device
            DeviceBean deviceBean = DeviceShareDataHelper.getDeviceBean(resId);
            // The cached bean is dereferenced directly, so resId must refer to a device known to
            // DeviceShareDataHelper.
            if(deviceBean.isShare){
                callback.onSuccess(false);
                return;
            }
            checkDeviceSupportShare(resId,resType,callback);
        } else if (resType == GROUP_TYPE) {
            //Obtain the group object through the groupId to determine whether the current group is a shared group
            GroupBean  groupBean  = DeviceShareDataHelper.getGroupBean(Long.parseLong(resId));
            if(groupBean != null){
                if(!groupBean.isShare()){
                    //Only ordinary groups (group type 0) can be shared
                    if(groupBean.getGroupType() == 0){
                        checkDeviceSupportShare(resId,resType,callback);
                        // The return keeps the fall-through false from also being delivered after
                        // the server check has been started.
                        return;
                    }
                }
            }
            callback.onSuccess(false);
        }
    }

    /**
     * Parse Share Short Link
     */
    @Override
    public void parseShortLinkAvailability(String shortUrl, IThingResultCallback<Boolean> callback) {
        mShareManager.parseShortLinkScanResult(shortUrl, new Business.ResultListener<ShortLinkScanBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ShortLinkScanBean bean, String apiName) {
                if(callback != null){
                    callback.onError(businessResponse.errorCode,businessResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ShortLinkScanBean bean, String apiName) {
                if(callback != null){
                    // TextUtils.equals compares the current user's region code with the link's
                    // deploy field and treats two nulls as equal, so a link is valid only when its
                    // data center matches the signed-in account.
                    boolean isDataCenterValid = TextUtils.equals(DeviceShareDataHelper.getCurrentUser().getDomain().getRegionCode(), bean.getDeploy());
                    // Both conditions must hold; a link from the right region but with a different
                    // action name still yields false rather than an error.
                    boolean isActionNameValid = "APP_DEVICE_SHARE".equals(bean.getActionName());
                    if (isDataCenterValid && isActionNameValid) {
                        // Both the region and the action name must match
                        callback.onSuccess(true);
                        return;
                    }
                    callback.onSuccess(false);
                }
            }
        });
    }

    /**
     * Delete device share/group share
     */
    @Override
    public void removeReceivedShare(String resId, int resType, IResultCallback callback) {
        // Device shares are removed through the home-share instance using the caller's callback
        // directly; group shares go through the detail manager with the id parsed to long and the
        // listener mapped onto IResultCallback.
        if (resType == DEVICE_TYPE) {
            mThingHomeDeviceShare.removeReceivedDevShare(resId, callback);
        } else if (resType == GROUP_TYPE){
            deviceDetailManager.removeShareGroup(Long.parseLong(resId), new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean bean, String apiName) {
                    callback.onError(businessResponse.errorCode,businessResponse.errorMsg);
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean bean, String apiName) {
                    callback.onSuccess();
                }
            });
        }
    }

    /**
     * Rejected other people's device sharing
     */
    @Override
    public void removeReceivedUserShare(Long uid, IResultCallback callback) {
        // Returns without calling back when the plugin instance is absent.
        if(mThingHomeDeviceShare == null){
            return;
        }
        mThingHomeDeviceShare.removeReceivedUserShare(uid, callback);
    }

    /**
     * Cancel Sharing from User
     *
     * @param shareResId Shared device Id or GroupId
     * @param shareType  Shared Type
     */
    @Override
    public void removeReceiver(Long id, String shareResId, int shareType, IResultCallback callback) {
        // For devices the id is the share relation to remove, and shareResId is only used
        // afterwards for the Matter ACL rewrite; for groups both the group id and the receiver id
        // are sent.
        if (shareType == DEVICE_TYPE) {
            if(mThingHomeDeviceShare == null){
                return;
            }
            mThingHomeDeviceShare.removeUserShare(id, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    if(callback != null){
                        callback.onError(code,error);
                    }
                }

                @Override
                public void onSuccess() {
                    if(callback != null){
                        // The ACL is rewritten after the server removal succeeds so the device's
                        // Matter access list reflects the remaining receivers.
                        matterDevWriteAcl(shareResId);
                        callback.onSuccess();
                    }
                }
            });
        } else {
            mThingHomeDeviceShare.removeGroupShare(Long.parseLong(shareResId), id, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    if(callback != null){
                        callback.onError(code,error);
                    }
                }

                @Override
                public void onSuccess() {
                    if(callback != null){
                        callback.onSuccess();
                    }
                }
            });
        }
    }

    /**
     * Modify your own device sharing account/group sharing account notes
     */
    @Override
    public void renameReceivedShareNickname(Long uId, String name, IResultCallback callback) {
        if(mThingHomeDeviceShare == null){
            return;
        }
        mThingHomeDeviceShare.renameReceivedShareNickname(uId, name, callback);
    }

    /**
     * Activate a specific account to share a device
     */
    @Override
    public void shareToUser(String resId, int resType, Long homeId, String name, IThingResultCallback<SharedUserInfoBean> callback) {
        // Missing plugin means neither branch runs and the callback is never invoked.
        if(mThingHomeDeviceShare == null){
            return;
        }
        if (resType == DEVICE_TYPE) {
            // The backend call takes a list of device ids, so the single resId is wrapped in a
            // one-element list; the second argument is passed as an empty string.
            List<String> devIds = new ArrayList<>();
            devIds.add(resId);
            mThingHomeDeviceShare.addShareWithHomeId(homeId,"",name,devIds, new IThingResultCallback<SharedUserInfoBean>() {
                @Override
                public void onSuccess(SharedUserInfoBean sharedUserInfoBean) {
                    // Writes the Matter ACL before reporting success so the new receiver is
                    // already in the device's access list when the caller continues.
                    matterDevWriteAcl(resId);
                    callback.onSuccess(sharedUserInfoBean);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    if(callback != null){
                        callback.onError(errorCode,errorMessage);
                    }
                }
            });

        } else if (resType == GROUP_TYPE) {
            // The group variant returns no user bean, so success is reported as onSuccess(null)
            // and callers must handle a null result for groups.
            mThingHomeDeviceShare.addShareUserForGroup(homeId, "", name, Long.parseLong(resId), new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    if(callback != null){
                        callback.onError(code,error);
                    }
                }

                @Override
                public void onSuccess() {
                    if(callback != null){
                        callback.onSuccess(null);
                    }
                }
            });
        }
    }
}
