/*
 * Runs device-sharing requests for callers against two backends: an IThingHomeDeviceShare taken
 * from a plugin at construction, and the IDeviceShareManager held by DeviceBusinessDataManager.
 * Sharing a long list of devices with one account goes through the six-argument addDeviceShare,
 * which splits the IDs into chunks of 23, stores them in devIdListsBak and hands them to
 * startAddShareToMember. That method sends one chunk at a time and reports to the caller only
 * after the last chunk succeeds or on the first error. The other public methods forward their
 * arguments to one backend call and pass its result or error to the caller's callback, reading
 * error codes from BusinessResponse for manager calls.
 */
package com.calverex.smart.sharedevice.biz;

import android.text.TextUtils;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.device.DeviceBusinessDataManager;
import com.calverex.smart.device.share.IDeviceShareManager;
import com.calverex.smart.device.share.bean.AcceptShareRequestBean;
import com.calverex.smart.device.share.bean.ShareDeviceLinkResultBean;
import com.calverex.smart.device.share.bean.ShareDevicesContactListResultBean;
import com.calverex.smart.device.share.bean.ShareShortLinkResult;
import com.calverex.smart.device.share.bean.SharedUserInfoListBean;
import com.calverex.smart.device.share.bean.ShortLinkScanBean;
import com.calverex.smart.home.sdk.api.IThingHomeDeviceShare;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingDeviceSharePlugin;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.ShareIdBean;
import com.calverex.smart.sharedevice.api.IDeviceShareUseCase;

import java.util.ArrayList;
import java.util.List;

public class DefaultDeviceShareUseCase implements IDeviceShareUseCase {
    /**
     * Plugin-backed sharing API, left null when PluginManager finds no IThingDeviceSharePlugin;
     * each method that uses it checks for null first and then returns without sending anything or
     * calling its callback.
     */
    private IThingHomeDeviceShare mThingHomeDeviceShare;

    /**
     * Queue of device-ID chunks still to be sent for the current chunked share; rebuilt by the
     * six-argument addDeviceShare and drained from the front as each request succeeds.
     */
    private List<List<String>> devIdListsBak = new ArrayList<>();

    /**
     * Taken from the DeviceBusinessDataManager singleton when the object is built; the
     * manager-backed methods call it directly, and onDestroy releases it.
     */
    private IDeviceShareManager mShareManager = DeviceBusinessDataManager.getInstance().getDeviceShareManager();

    public DefaultDeviceShareUseCase() {
        IThingDeviceSharePlugin plugin = PluginManager.service(IThingDeviceSharePlugin.class);
        if (plugin != null) {
            mThingHomeDeviceShare = plugin.getShareInstance();
        }
    }

    /**
     * 将集合按 limit 个元素一组进行分割，最后一组包含剩余的元素
     * 如-> 有40个Id，按照23分割，
     * List1: 设备id 1-23
     * List2: 设备id 24-40
     */
    private <T> List<List<T>> averageAssign(List<T> targeList, int limit) {
        // Ceiling division: 46 IDs with limit 23 give 46 / 23 = 2 with remainder 0, so 2 chunks;
        // 47 IDs give 2 plus 1 for the remainder, so 3 chunks of 23, 23 and 1. An empty list gives
        // 0 chunks and an empty result.
        int size = targeList.size() / limit;

        if ((targeList.size() % limit) > 0) {
            size += 1;
        }
        List<List<T>> results = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            // The last chunk runs to the end of the list and so holds the remainder, from 1 to
            // limit items; every other chunk is exactly limit long. subList returns views backed
            // by targeList, so a caller that changes a chunk must copy it first.
            List<T> subList = (index == size - 1) ? targeList.subList(index * limit, targeList.size()) : targeList.subList(index * limit, index * limit + limit);
            results.add(subList);
        }
        return results;
    }

    /**
     * 按顺序分享 devIdListsBak 中的设备id列表
     * 在添加成功一个List的时候，就去除一个List，然后再添加下一个List，
     * 全部添加完成后回调成功
     */
    private void startAddShareToMember(final long homeId, final String countryCode, final String userAccount,
                                       final List<String> devsIdList, final IThingResultCallback<SharedUserInfoBean> callback) {
        if (mThingHomeDeviceShare == null) return;
        // The queue is captured here so that each success in this chain removes from and reads the
        // list it started on, even if the field has since been replaced; the assignment in the
        // success branch then points the field back at this list.
        final List<List<String>> queue = devIdListsBak;
        mThingHomeDeviceShare.addShareWithHomeId(homeId, countryCode, userAccount, devsIdList, new IThingResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
                // contains and remove compare lists by content, so the finished chunk is found
                // even when devsIdList is a different list object with the same IDs. A list that
                // was never queued, such as the single-devId request, leaves the queue unchanged.
                // Trace: queue [A, B]; A succeeds, queue becomes [B] and B is sent; B succeeds,
                // queue becomes empty and the callback receives B's result.
                if (queue.contains(devsIdList)) {
                    queue.remove(devsIdList);
                }
                if (!queue.isEmpty()) {
                    devIdListsBak = queue;
                    startAddShareToMember(homeId, countryCode, userAccount, queue.get(0), callback);
                } else {
                    // Only the result of the last request reaches the caller; results of earlier
                    // chunks are not passed on.
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // An error stops the chain. The failed chunk and every chunk after it are not
                // sent, and a later call starts with a new queue.
                if(callback != null){
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void acceptDeviceInvitation(AcceptShareRequestBean params, final IResultCallback callback) {
        // Manager listeners are adapted to the SDK callbacks: a failure reports the code and
        // message from BusinessResponse rather than the listener's errorMessage argument, and
        // success calls the argument-less onSuccess, so the Boolean result is not passed on.
        mShareManager.acceptSharedDevice(params, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addDeviceShare(long homeId, String countryCode, String userAccount, List<String> devIdList, boolean needShareCount, IThingResultCallback<SharedUserInfoBean> callback) {
        // The whole list goes into one ShareIdBean and one addShare request, with no chunking, and
        // needShareCount is passed through unchanged.
        ShareIdBean shareIdBean = new ShareIdBean();
        shareIdBean.setDevIds(devIdList);
        if (mThingHomeDeviceShare == null) return;
        mThingHomeDeviceShare.addShare(homeId, countryCode, userAccount, shareIdBean, needShareCount, new IThingResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void addGroupShare(long groupId, String countryCode, String userAccount, long id, IResultCallback callback) {
        if (mThingHomeDeviceShare == null) return;
        // groupId, userAccount and id go to addShareUserForGroup as given; the outcome is relayed
        // without a payload.
        mThingHomeDeviceShare.addShareUserForGroup(groupId, countryCode, userAccount, id, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void checkDeviceSupportShare(String devId, int paramsType, final IThingResultCallback<Boolean> callback) {
        // Unlike acceptDeviceInvitation, success passes the Boolean from the manager on to the
        // caller unchanged.
        mShareManager.checkDeviceIsSupportShare(devId, paramsType, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void deleteSharedContact(String userAccount, final IThingResultCallback<Boolean> callback) {
        // userAccount is handed to the manager as given; success relays the manager's Boolean, and
        // failure uses the BusinessResponse code and message.
        mShareManager.deleteSharedContact(userAccount, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getDevSharedUserList(String devId, final IThingResultCallback<List<SharedUserInfoBean>> callback) {
        if(mThingHomeDeviceShare == null) return;
        // The list of shared users is passed to the caller as received from the plugin.
        mThingHomeDeviceShare.queryDevShareUserList(devId, new IThingResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                if(callback != null){
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if(callback != null){
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getDeviceLeftShareCount(String devId, int paramsType, final IThingResultCallback<Long> callback) {
        // The remaining share count arrives as a Long from querySharedCount and is relayed as is.
        mShareManager.querySharedCount(devId, paramsType, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Long result, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Long result, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getDeviceShareMessage(String devId, int shareTimes, long time, int shareUseAge, int type, final IThingResultCallback<ShareDeviceLinkResultBean> callback) {
        // All five link settings go to createShareLink unchanged; the caller receives the link
        // result bean built by the manager.
        mShareManager.createShareLink(devId, shareTimes, time, shareUseAge, type, new Business.ResultListener<ShareDeviceLinkResultBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ShareDeviceLinkResultBean result, String errorMessage) {
                if(callback != null){
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ShareDeviceLinkResultBean result, String errorMessage) {
                if(callback != null){
                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getGroupSharedUserList(long groupId, final IThingResultCallback<List<SharedUserInfoBean>> callback) {
        if(mThingHomeDeviceShare == null)return;
        // Same relay as the device query, but keyed by group ID.
        mThingHomeDeviceShare.queryGroupSharedUserList(groupId, new IThingResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getRecentSharedContactList(int paramsType, int limit, final IThingResultCallback<ShareDevicesContactListResultBean> callback) {
        // paramsType and limit go straight to the paged contact query; the caller receives the
        // page bean unchanged.
        mShareManager.queryShareDeviceContactListByPage(paramsType, limit, new Business.ResultListener<ShareDevicesContactListResultBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ShareDevicesContactListResultBean result, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ShareDevicesContactListResultBean result, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getScanResult(String content, final IThingResultCallback<ShortLinkScanBean> callback) {
        // The scanned text is parsed by the manager, not here; the caller receives the parsed
        // ShortLinkScanBean.
        mShareManager.parseShortLinkScanResult(content, new Business.ResultListener<ShortLinkScanBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ShortLinkScanBean result, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ShortLinkScanBean result, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getShareReceivedUserList(final IThingResultCallback<List<SharedUserInfoBean>> callback) {
        if(mThingHomeDeviceShare == null)return;
        // Takes no key, so the list covers shares received by the current account as the plugin
        // defines them.
        mThingHomeDeviceShare.queryShareReceivedUserList(new IThingResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getSharerListInHome(long homeId, final IThingResultCallback<List<SharedUserInfoBean>> callback) {
        if(mThingHomeDeviceShare == null)return;
        // Keyed by home ID; the list of sharers is passed on as received.
        mThingHomeDeviceShare.queryUserShareList(homeId, new IThingResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the manager is released; the plugin-backed share object and the chunk queue are
        // left as they are.
        if(mShareManager != null){
            mShareManager.onDestroy();
        }
    }

    @Override
    public void removeDevicesFromUser(long userId, final IResultCallback callback) {
        if(mThingHomeDeviceShare == null)return;
        // Removes by the given userId and relays the outcome without a payload.
        mThingHomeDeviceShare.removeReceivedUserShare(userId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(callback != null){
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if(callback != null){
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void removeGroupUserShare(long groupId, long userId, final IResultCallback callback) {
        if(mThingHomeDeviceShare == null)return;
        // Needs both the group ID and the user ID; outcome relayed without a payload.
        mThingHomeDeviceShare.removeGroupShare(groupId, userId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(callback != null){
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if(callback != null){
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void removeUserShare(long id, final IResultCallback callback) {
        if (mThingHomeDeviceShare == null) return;
        // Removal is by the single id given; outcome relayed without a payload.
        mThingHomeDeviceShare.removeUserShare(id, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if(callback != null){
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void resolveShortLinkResult(String linkCode, final IThingResultCallback<ShareShortLinkResult> callback) {
        // The link code is resolved by the manager; the caller receives the ShareShortLinkResult
        // unchanged.
        mShareManager.parseSharedDeviceLinkResult(linkCode, new Business.ResultListener<ShareShortLinkResult>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ShareShortLinkResult result, String errorMessage) {
                if(callback != null){
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ShareShortLinkResult result, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void updateSharedUserInfo(long userId, String countryCode, int type, int time, long homeId, final IResultCallback callback) {
        // All five arguments go to updateSharedDeadline; success calls the argument-less
        // onSuccess, so the Boolean result is not passed on.
        mShareManager.updateSharedDeadline(userId, countryCode, type, time, homeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String errorMessage) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void updateSharerRemark(long id, String remark, final IResultCallback callback) {
        if (mThingHomeDeviceShare == null) return;
        // Renames on the sharing side through renameShareNickname; the next method renames on the
        // receiving side through a different plugin call.
        mThingHomeDeviceShare.renameShareNickname(id, remark, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void updateUserRemarkBeingShared(long id, String remark, final IResultCallback callback) {
        if(mThingHomeDeviceShare == null)return;
        // Uses renameReceivedShareNickname, the receiving-side counterpart of the previous method.
        mThingHomeDeviceShare.renameReceivedShareNickname(id, remark, new IResultCallback() {
            @Override
            public void onSuccess() {
                if(callback != null){
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if(callback != null){
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getDevSharedUserList(String devId, int category, int paging, int version, final IThingResultCallback<SharedUserInfoListBean> callback) {
        // This overload goes to the manager rather than the plugin, so it does not depend on the
        // plugin being found, and it returns a paged SharedUserInfoListBean instead of a plain
        // list.
        mShareManager.queryDeviceSharedUserList(devId, category, paging, version, new Business.ResultListener<SharedUserInfoListBean>() {
           @Override
           public void onFailure(BusinessResponse bizResponse, SharedUserInfoListBean result, String errorMessage) {
               if (callback != null) {
                   callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
               }
           }

           @Override
           public void onSuccess(BusinessResponse bizResponse, SharedUserInfoListBean result, String errorMessage) {
               if (callback != null) {
                   callback.onSuccess(result);
               }
           }
       });
    }

    @Deprecated
    @Override
    public void addDeviceShare(long homeId, String countryCode, String userId, final List<String> devIdList, final IThingResultCallback<SharedUserInfoBean> callback) {
        if (mThingHomeDeviceShare == null) return;
        // Sends devIdList as one request; this method never fills devIdListsBak itself and reads
        // the field afresh on each success instead of capturing it.
        mThingHomeDeviceShare.addShareWithHomeId(homeId, countryCode, userId, devIdList, new IThingResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
                // After success the sent list is removed from the field by content, and if chunks
                // remain the head is sent through this same method. With an empty queue a single
                // request completes the call and its result goes to the caller.
                if (devIdListsBak.contains(devIdList)) {
                    devIdListsBak.remove(devIdList);
                }
                if (!devIdListsBak.isEmpty()) {
                    addDeviceShare(homeId, countryCode, userId, devIdListsBak.get(0), callback);
                } else {
                    if(callback != null){
                        callback.onSuccess(result);
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }


    @Override
    public void addDeviceShare(long homeId, String countryCode, String userId, final List<String> devIdList, String devId, final IThingResultCallback<SharedUserInfoBean> callback) {
        // Each call starts an empty queue, so the chain below works only on this call's chunks.
        devIdListsBak = new ArrayList<>();
        if(devIdList != null && !devIdList.isEmpty()){
            // Chunks of 23 IDs; with a devId appended each request carries at most 24 IDs.
            List<List<String>> id4partition = averageAssign(devIdList, 23);
            if (!id4partition.isEmpty()) {
                for (int index = 0, len = id4partition.size(); index < len; index ++) {
                    List<String> item = id4partition.get(index);
                    // The copy is needed because each chunk is a subList view of the caller's
                    // list; adding devId to a view would insert it into devIdList itself and
                    // invalidate the other views.
                    List<String> copyItem = new ArrayList<>();
                    for (String id : item) {
                        copyItem.add(id);
                    }
                    // devId is appended to every chunk. Trace: 40 IDs and devId "d" give chunks of
                    // 23 and 17, queued as lists of 24 and 18 IDs, each ending with "d".
                    if (!TextUtils.isEmpty(devId)) {
                        copyItem.add(devId);
                    }
                    // contains compares list contents, so a chunk equal to one already queued is
                    // not queued twice. Each call starts a new queue, so chunks from an earlier
                    // call are not sent again.
                    if (!devIdListsBak.contains(copyItem)) {
                        devIdListsBak.add(copyItem);
                    }
                }
                // Only the first chunk is sent here; the rest follow one at a time from the
                // success callback in startAddShareToMember.
                startAddShareToMember(homeId, countryCode, userId, devIdListsBak.get(0), callback);
            }
        } else {
            // With no ID list, only devId is shared, in one request that is not queued, so its
            // success completes the chain. With neither a list nor a devId nothing is sent and the
            // callback is not called.
            if (!TextUtils.isEmpty(devId)) {
                List<String> devsIdList = new ArrayList<>();
                devsIdList.add(devId);
                startAddShareToMember(homeId, countryCode, userId, devsIdList, callback);
            }
        }

    }
}
