// Stand-in for the IoT SDK's home loader HomeMemberServiceImpl: the home member operations of the
// stand-in cloud (ThingHomeSdk.getMemberInstance(), its family area); the others answer
// API_NOT_SERVED as IThingHomeMember's defaults do.
package com.calverex.sdk.home;

import com.calverex.sdk.home.bean.InviteMessageBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.MemberWrapperBean;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;

public class HomeMemberServiceImpl implements HomeMemberService {

    @Override
    public void addMember(MemberWrapperBean member, IThingDataCallback<MemberBean> callback) {
        ThingHomeSdk.getMemberInstance().addMember(member, callback);
    }

    @Override
    public void queryMemberList(long homeId, IThingGetMemberListCallback callback) {
        ThingHomeSdk.getMemberInstance().queryMemberList(homeId, callback);
    }

    @Override
    public void updateMember(MemberWrapperBean member, IResultCallback callback) {
        ThingHomeSdk.getMemberInstance().updateMember(member, callback);
    }

    @Override
    public void removeMember(long memberId, IResultCallback callback) {
        ThingHomeSdk.getMemberInstance().removeMember(memberId, callback);
    }

    @Override
    public void getInvitationMessage(long homeId, IThingDataCallback<InviteMessageBean> callback) {
        ThingHomeSdk.getMemberInstance().getInvitationMessage(homeId, callback);
    }

    @Override
    public void cancelMemberInvitationCode(long invitationId, IResultCallback callback) {
        ThingHomeSdk.getMemberInstance().cancelMemberInvitationCode(invitationId, callback);
    }

    @Override
    public void updateInvitedMember(long invitationId, String name, int role, IResultCallback callback) {
        ThingHomeSdk.getMemberInstance().updateInvitedMember(invitationId, name, role, callback);
    }

    @Override
    public void processInvitation(long homeId, boolean accept, IResultCallback callback) {
        ThingHomeSdk.getMemberInstance().processInvitation(homeId, accept, callback);
    }
}
