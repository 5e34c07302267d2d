// Stand-in for the IoT SDK's IThingHomeMember (ThingHomeSdk.getMemberInstance()): the members of
// the homes and the invitations to them, kept by the stand-in cloud.
package com.calverex.smart.home.sdk.api;

import java.util.Map;

import com.calverex.sdk.home.bean.InviteFamilyInfoBean;
import com.calverex.sdk.home.bean.InviteMessageBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.MemberWrapperBean;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;

public interface IThingHomeMember {
    void addMember(MemberWrapperBean member, IThingDataCallback<MemberBean> callback);

    void queryMemberList(long homeId, IThingGetMemberListCallback callback);

    void updateMember(MemberWrapperBean member, IResultCallback callback);

    void removeMember(long memberId, IResultCallback callback);

    void getInvitationMessage(long homeId, IThingDataCallback<InviteMessageBean> callback);

    void cancelMemberInvitationCode(long invitationId, IResultCallback callback);

    void updateInvitedMember(long invitationId, String name, int role, IResultCallback callback);

    void processInvitation(long homeId, boolean accept, IResultCallback callback);

    /** The stand-in's invitation codes carry no role: as getInvitationMessage(homeId, callback). */
    default void getInvitationMessage(long homeId, int role, Long customRoleId,
                                      IThingDataCallback<InviteMessageBean> callback) {
        // role and customRoleId are dropped here, so the invitation comes out as if no role were
        // given; the SDK uses them to set the invitee's role.
        getInvitationMessage(homeId, callback);
    }

    default void addMemberAccount(long memberId, String countryCode, String account, int role, Long customRoleId,
                                  IResultCallback callback) {
        // This default and each one below that calls onError answer at once with API_NOT_SERVED on
        // the caller's thread and send no request; the SDK's member API carries these calls out in
        // its cloud.
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve addMemberAccount");
    }

    default void getMemberDeviceList(long homeId, IThingDataCallback<Map<String, Object>> callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve getMemberDeviceList");
    }

    default void updateMemberName(long memberId, String name, IResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve updateMemberName");
    }

    default void transferOwner(long homeId, long uid, IResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve transferOwner");
    }

    default void getInvitationFamilyInfo(String invitationCode, IThingDataCallback<InviteFamilyInfoBean> callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve getInvitationFamilyInfo");
    }

    default void reInviteMember(long invitationId, IThingDataCallback<InviteMessageBean> callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve reInviteMember");
    }

    default void updateMemberRole(long memberId, boolean admin, IResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve updateMemberRole");
    }

    default void getInvitationList(long homeId, IThingDataCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve getInvitationList");
    }

    default void addMember(long homeId, String account, String countryCode, String name, boolean admin,
                           com.calverex.smart.home.sdk.callback.IThingMemberResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve addMember by account");
    }

    default void updateMember(long memberId, String nickName, boolean admin, IResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve updateMember by id");
    }

    default void addMemberAccount(long homeId, String countryCode, String account, boolean admin, IResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve addMemberAccount");
    }

    default void addMemberAccount(long homeId, String countryCode, String account, int role, IResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve addMemberAccount");
    }

    default void uploadMemberAvatar(String aid, java.io.File file, com.calverex.smart.android.user.api.IBooleanCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve uploadMemberAvatar");
    }

    default void getAuthSceneList(long homeId, long memberId,
                                  IThingDataCallback<java.util.List<com.calverex.smart.home.sdk.bean.scene.SceneAuthBean>> callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve getAuthSceneList");
    }

    default void getAuthRoomList(long homeId, long uid,
                                 IThingDataCallback<java.util.List<com.calverex.smart.home.sdk.bean.RoomAuthBean>> callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve getAuthRoomList");
    }

    default void saveAuthSceneList(long homeId, long memberId, java.util.List<String> authIds, IResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve saveAuthSceneList");
    }

    default void saveAuthRoomList(long homeId, long memberId, java.util.List<Long> authIds, IResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve saveAuthRoomList");
    }

    /** The stand-in's invitations carry no member id: as updateInvitedMember without it. */
    default void updateInvitedMember(long invitationId, String name, int role, Long memberId, IResultCallback callback) {
        updateInvitedMember(invitationId, name, role, callback);
    }
}
