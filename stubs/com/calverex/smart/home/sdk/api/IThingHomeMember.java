// Stand-in for the IoT SDK's IThingHomeMember (ThingHomeSdk.getMemberInstance()): the members of
// the homes and the invitations to them, kept by the stand-in cloud.
package com.calverex.smart.home.sdk.api;

import com.calverex.sdk.home.bean.InviteMessageBean;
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
}
