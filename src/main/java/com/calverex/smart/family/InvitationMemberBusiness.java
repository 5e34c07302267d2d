/*
 * Sends the member-update request for an invitation, posting the invitation id, name, role and,
 * when given, a custom role id, and parses the response as a Boolean.
 */
package com.calverex.smart.family;

import androidx.annotation.Nullable;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;

public class InvitationMemberBusiness extends Business {
    public static final String API_UPDATE_INVITATION_MEMBER = "m.life.group.invitation.member.update";

    public void updateInvitationMember(long invitationId, String firstName, int role, @Nullable Long customRoleId, ResultListener<Boolean> listener) {
        ApiParams apiParamsCreateFamily = new ApiParams(InvitationMemberBusiness.API_UPDATE_INVITATION_MEMBER, "2.0");
        apiParamsCreateFamily.setSessionRequire(true);
        apiParamsCreateFamily.putPostData("invitationId", invitationId); // 邀请Id
        apiParamsCreateFamily.putPostData("name", firstName); // 成员名称
        apiParamsCreateFamily.putPostData("role", role);
        // customRoleId is omitted from the post data when it is null, rather than sent as an empty
        // value.
        if (customRoleId != null) {
            apiParamsCreateFamily.putPostData("customRoleId", customRoleId);
        }
        asyncRequest(apiParamsCreateFamily, Boolean.class, listener);
    }
}
