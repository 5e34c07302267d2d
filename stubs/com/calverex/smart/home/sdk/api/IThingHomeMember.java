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
        getInvitationMessage(homeId, callback);
    }

    default void addMemberAccount(long memberId, String countryCode, String account, int role, Long customRoleId,
                                  IResultCallback callback) {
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
}
