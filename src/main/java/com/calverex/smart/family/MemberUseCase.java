/*
 * Implements member management on top of the home plugin's member service: adding, removing and
 * updating members, adding a member account, reading one member and listing devices per member.
 * These methods build the SDK request from the app-level beans, call the plugin, and convert SDK
 * beans back to the app's MemberBean or MemberDeviceBean before answering the caller's callback.
 * Each invitation method is delegated unchanged to an InviteMemberUseCaseImpl held in a field, and
 * onDestroy is passed on to that object. Most methods skip a null callback, but getMemberInfo and
 * updateMemberName need a non-null one.
 */
package com.calverex.smart.family;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.bean.InviteFamilyInfoBean;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.family.bean.CustomRole;
import com.calverex.smart.family.bean.InvitationMessageBean;
import com.calverex.smart.family.bean.MemberBean;
import com.calverex.smart.family.bean.MemberDeviceBean;
import com.calverex.smart.family.bean.MemberWrapperBean;
import com.calverex.smart.family.callback.IFamilyMemberDataCallback;
import com.calverex.smart.family.callback.IFamilyMemberResultCallback;
import com.calverex.smart.family.usecase.interf.IInviteMemberUseCase;
import com.calverex.smart.family.usecase.interf.IMemberUseCase;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberUseCase implements IMemberUseCase {
    public static final String TAG = "MemberUseCase";
    /**
     * Same plugin lookup as in the invitation use case. The member instance is fetched again on
     * every call instead of being cached.
     */
    public IThingHomePlugin homePlugin = PluginManager.service(IThingHomePlugin.class);
    /**
     * Built directly rather than through create(). This object owns it, and its own onDestroy is
     * the only place here where it is released.
     */
    public IInviteMemberUseCase inviteMemberUseCase = new InviteMemberUseCaseImpl();
    public MemberUseCase() {
    }

    @Override
    public void addMember(MemberWrapperBean memberWrapperBean, IFamilyMemberDataCallback<MemberBean> iFamilyMemberDataCallback) {
        // Copies the app bean field by field into the SDK builder. The fully qualified name is
        // needed because the app's own MemberWrapperBean is imported under the same simple name.
        // Home id, member id, nick name, head picture, country code, account, role and custom role
        // id are set; the admin flag is not.
        com.calverex.smart.home.sdk.bean.MemberWrapperBean build = new com.calverex.smart.home.sdk.bean.MemberWrapperBean
                .Builder()
                .setHomeId(memberWrapperBean.getHomeId())
                .setMemberId(memberWrapperBean.getMemberId())
                .setNickName(memberWrapperBean.getNickName())
                .setHeadPic(memberWrapperBean.getHeadPic())
                .setCountryCode(memberWrapperBean.getCountryCode())
                .setAccount(memberWrapperBean.getAccount())
                .setRole(memberWrapperBean.getRole())
                .setCustomRoleId(memberWrapperBean.getCustomRoleId())
                .build();

        homePlugin.getMemberInstance().addMember(build, new IThingDataCallback<com.calverex.smart.home.sdk.bean.MemberBean>() {
            @Override
            public void onSuccess(com.calverex.smart.home.sdk.bean.MemberBean memberBean) {
                // The SDK bean is converted only when a caller is listening.
                if (iFamilyMemberDataCallback != null){
                    // A null SDK member still produces an empty MemberBean instead of null, so a
                    // non-null callback always receives an object on success.
                    MemberBean newMemberBean = new MemberBean();
                    if (memberBean != null){
                        newMemberBean.setHomeId(memberBean.getHomeId());
                        // The head picture becomes headUrl and the nick name becomes memberName.
                        // Unlike getMemberInfo, account, uid, member status and custom role are
                        // not copied here.
                        newMemberBean.setHeadUrl(memberBean.getHeadPic());
                        newMemberBean.setMemberName(memberBean.getNickName());
                        newMemberBean.setAdmin(memberBean.isAdmin());
                        newMemberBean.setMemberId(memberBean.getMemberId());
                        newMemberBean.setRole(memberBean.getRole());
                    }
                    iFamilyMemberDataCallback.onSuccess(newMemberBean);
                }
            }

            @Override
            public void onError(String s, String s1) {
                if (iFamilyMemberDataCallback != null){
                    iFamilyMemberDataCallback.onError(s, s1);
                }
            }
        });
    }

    @Override
    public void removeMember(long homeId, long memberId, IFamilyMemberResultCallback iFamilyMemberResultCallback) {
        // The plugin call takes only memberId; homeId is part of this method's signature but is
        // not sent.
        homePlugin.getMemberInstance().removeMember(memberId,  new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                if (iFamilyMemberResultCallback != null){
                    iFamilyMemberResultCallback.onError(s, s1);
                }
            }

            @Override
            public void onSuccess() {
                if (iFamilyMemberResultCallback != null){
                    iFamilyMemberResultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void updateMember(MemberWrapperBean memberWrapperBean, IFamilyMemberResultCallback iFamilyMemberResultCallback) {
        // Only member id, role, nick name, admin flag and custom role id are set here. Home id,
        // head picture, country code and account are left unset on the builder.
        com.calverex.smart.home.sdk.bean.MemberWrapperBean build = new com.calverex.smart.home.sdk.bean.MemberWrapperBean
                .Builder()
                .setMemberId(memberWrapperBean.getMemberId())
                .setRole(memberWrapperBean.getRole())
                .setNickName(memberWrapperBean.getNickName())
                .setAdmin(memberWrapperBean.isAdmin())
                .setCustomRoleId(memberWrapperBean.getCustomRoleId())
                .build();

        homePlugin.getMemberInstance().updateMember(build, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                if (iFamilyMemberResultCallback != null){
                    iFamilyMemberResultCallback.onError(s, s1);
                }
            }

            @Override
            public void onSuccess() {
                if (iFamilyMemberResultCallback != null){
                    iFamilyMemberResultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void getMemberInfo(long mHomeId, final long memberId, final IFamilyMemberDataCallback<MemberBean> callback) {
        // There is no single-member query here. The whole member list of mHomeId is fetched and
        // scanned for memberId. If no entry matches, neither onSuccess nor onError is called.
        homePlugin.getMemberInstance().queryMemberList(mHomeId, new IThingGetMemberListCallback() {
            @Override
            public void onSuccess(List<com.calverex.smart.home.sdk.bean.MemberBean> memberBeans) {
                // Only the first member with the requested id is reported
                for (com.calverex.smart.home.sdk.bean.MemberBean bean : memberBeans) {
                    if (memberId != bean.getMemberId()) {
                        continue;
                    }
                    MemberBean memberBean = new MemberBean();
                    memberBean.setMemberName(bean.getNickName());
                    memberBean.setAccount(bean.getAccount());
                    memberBean.setAdmin(bean.isAdmin());
                    memberBean.setHomeId(bean.getHomeId());
                    memberBean.setMemberId(bean.getMemberId());
                    memberBean.setHeadUrl(bean.getHeadPic());
                    memberBean.setUid(bean.getUid());
                    memberBean.setMemberStatus(bean.getMemberStatus());
                    memberBean.setRole(bean.getRole());
                    // The SDK's custom role object is serialised to JSON and parsed back as the
                    // app's CustomRole, so fields are matched by their JSON names and any field
                    // CustomRole lacks is dropped.
                    memberBean.setCustomRole(JSON.parseObject(JSON.toJSONString(bean.getCustomRole()), CustomRole.class));
                    callback.onSuccess(memberBean);
                    break;
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Errors are logged under TAG before they are forwarded; this is the only method
                // in the class that logs.
                L.e(TAG, "query family member list error " + errorCode + " " + errorMsg);
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void getInvitationMessage(long homeId, IFamilyMemberDataCallback<InvitationMessageBean> iFamilyMemberDataCallback) {
        // This method and the other invitation methods below forward to inviteMemberUseCase with
        // the same arguments. The reply conversion and null-callback handling happen there.
        inviteMemberUseCase.getInvitationMessage(homeId, iFamilyMemberDataCallback);
    }

    @Override
    public void getInvitationFamilyInfo(String content, IFamilyMemberDataCallback<InviteFamilyInfoBean> iFamilyMemberDataCallback) {
        inviteMemberUseCase.getInvitationFamilyInfo(content, iFamilyMemberDataCallback);
    }

    @Override
    public void cancelInviteMember(long invitationId, IFamilyMemberResultCallback callback) {
        inviteMemberUseCase.cancelInviteMember(invitationId, callback);
    }

    @Override
    public void processInvitation(long invitationId, boolean toAccept, IFamilyMemberResultCallback callback) {
        inviteMemberUseCase.processInvitation(invitationId, toAccept, callback);
    }

    @Override
    public void addMemberAccount(MemberWrapperBean memberWrapperBean, final IFamilyMemberDataCallback<String> iFamilyMemberDataCallback) {
        // Unlike addMember, no builder bean is used. Member id, country code, account, role and
        // custom role id are passed as separate arguments.
        homePlugin.getMemberInstance().addMemberAccount(memberWrapperBean.getMemberId(), memberWrapperBean.getCountryCode(),
                memberWrapperBean.getAccount(), memberWrapperBean.getRole(), memberWrapperBean.getCustomRoleId(),  new IResultCallback() {
                    @Override
                    public void onError(String s, String s1) {
                        if (iFamilyMemberDataCallback != null){
                            iFamilyMemberDataCallback.onError(s, s1);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (iFamilyMemberDataCallback != null){
                            iFamilyMemberDataCallback.onSuccess(memberWrapperBean.getAccount());
                        }
                    }
                });
    }

    @Override
    public void inviteMember(long homeId, IFamilyMemberDataCallback<InvitationMessageBean> iFamilyMemberDataCallback) {
        // In the delegate this resolves to the same plugin request as getInvitationMessage(long,
        // ...).
        inviteMemberUseCase.inviteMember(homeId, iFamilyMemberDataCallback);
    }

    @Override
    public void reInviteMember(long invitationId, IFamilyMemberDataCallback<InvitationMessageBean> iFamilyMemberDataCallback) {
        inviteMemberUseCase.reInviteMember(invitationId, iFamilyMemberDataCallback);
    }

    @Override
    public void onDestroy() {
        if (inviteMemberUseCase != null){
            // Releases the delegate's repository; MemberUseCase itself holds no other state to
            // free.
            inviteMemberUseCase.onDestroy();
        }
    }

    @Override
    public void getMemberDeviceList(long homeId, IFamilyMemberDataCallback<Map<String, List<MemberDeviceBean>>> iFamilyMemberDataCallback) {
        // The SDK returns a map whose values are untyped objects, so each value has to be
        // converted below.
        homePlugin.getMemberInstance().getMemberDeviceList(homeId, new IThingDataCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> stringObjectMap) {
                // Re-parse each group's raw device data into MemberDeviceBean lists
                HashMap<String, List<MemberDeviceBean>> hashMap = new HashMap<>();
                for (Map.Entry<String, Object> entry : stringObjectMap.entrySet()) {
                    // Each value is round-tripped through JSON into a MemberDeviceBean list and
                    // its key is kept as it is. For example, a key k mapped to a two-element array
                    // becomes k mapped to a list of two MemberDeviceBean. An empty map gives an
                    // empty result. The conversion runs even when the callback is null.
                    List<MemberDeviceBean> list = JSON.parseArray(JSON.toJSONString(entry.getValue()), MemberDeviceBean.class);
                    hashMap.put(entry.getKey(), list);
                }

                if (iFamilyMemberDataCallback != null){
                    iFamilyMemberDataCallback.onSuccess(hashMap);
                }
            }

            @Override
            public void onError(String s, String s1) {
                if (iFamilyMemberDataCallback != null){
                    iFamilyMemberDataCallback.onError(s, s1);
                }
            }
        });
    }

    @Override
    public void updateMemberByInvitation(long invitationId, MemberBean memberBean, IFamilyMemberDataCallback<Boolean> iFamilyMemberDataCallback) {
        // Invitation-based updates go through the delegate's repository, not through the plugin's
        // member instance.
        inviteMemberUseCase.updateMemberByInvitation(invitationId, memberBean, iFamilyMemberDataCallback);
    }

    @Override
    public void getInvitationMessage(long homeId, int role, @Nullable Long customRoleId, IFamilyMemberDataCallback<InvitationMessageBean> iFamilyMemberDataCallback) {
        // customRoleId may be null and is forwarded unchanged to the delegate.
        inviteMemberUseCase.getInvitationMessage(homeId, role, customRoleId, iFamilyMemberDataCallback);
    }

    @Override
    public void updateMemberName(MemberWrapperBean memberWrapperBean, IFamilyMemberResultCallback iFamilyMemberResultCallback) {
        // Only member id and nick name are sent; every other field of memberWrapperBean is left
        // out. updateMember, by contrast, also sends role, admin flag and custom role id.
        homePlugin.getMemberInstance().updateMemberName(memberWrapperBean.getMemberId(), memberWrapperBean.getNickName(), new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                iFamilyMemberResultCallback.onError(s, s1);
            }

            @Override
            public void onSuccess() {
                iFamilyMemberResultCallback.onSuccess();
            }
        });
    }
}
