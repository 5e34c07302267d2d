/*
 * Implements the home-member API by passing every call, with its arguments and callback unchanged,
 * to a HomeMemberService. It covers renaming members, changing roles, transferring ownership,
 * invitations, adding and removing members, avatars, and scene, room and device authorization. No
 * method adds checks, state or error handling. Results and failures reach the caller only through
 * the callback the service is given. The manager is created on the first getInstance call and
 * reused afterwards.
 */
package com.calverex.sdk.home;

import androidx.annotation.Nullable;

import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.home.sdk.api.IThingHomeMember;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.MemberWrapperBean;
import com.calverex.smart.home.sdk.bean.RoomAuthBean;
import com.calverex.smart.home.sdk.bean.scene.SceneAuthBean;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.calverex.smart.home.sdk.callback.IThingMemberResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

public class HomeMemberManager implements IThingHomeMember {
    /**
     * Set by getInstance on first use; being public, it can also be assigned directly.
     */
    public static HomeMemberManager instance;
    /**
     * Each method reads this field at call time, so assigning a different service redirects every
     * operation from then on.
     */
    public HomeMemberService memberService = new HomeMemberServiceImpl();

    public static HomeMemberManager getInstance() {
        // Creates the manager on first use without any locking.
        if (instance == null) {
            instance = new HomeMemberManager();
        }
        return instance;
    }

    @Override
    public void updateMemberName(long memberId, String memberName, IResultCallback callback) {
        memberService.updateMemberName(memberId, memberName, callback);
    }

    @Override
    public void updateMemberRole(long memberId, boolean role, IResultCallback callback) {
        memberService.updateMemberRole(memberId, role, callback);
    }

    @Override
    public void transferOwner(long homeId, long memberId, IResultCallback callback) {
        memberService.transferOwner(homeId, memberId, callback);
    }

    @Override
    public void reInviteMember(long memberId, IThingDataCallback bizCallback) {
        memberService.reInviteMember(memberId, bizCallback);
    }

    @Override
    public void cancelMemberInvitationCode(long memberId, IResultCallback callback) {
        memberService.cancelMemberInvitationCode(memberId, callback);
    }

    @Override
    public void removeMember(long memberId, IResultCallback callback) {
        memberService.removeMember(memberId, callback);
    }

    @Override
    public void getInvitationList(long homeId, IThingDataCallback bizCallback) {
        memberService.getInvitationList(homeId, bizCallback);
    }

    @Override
    public void getInvitationMessage(long invitationId, IThingDataCallback bizCallback) {
        memberService.getInvitationMessage(invitationId, bizCallback);
    }

    @Override
    public void addMember(MemberWrapperBean bean, IThingDataCallback<MemberBean> bizCallback) {
        memberService.addMember(bean, bizCallback);
    }

    @Override
    public void getInvitationFamilyInfo(String fid, IThingDataCallback bizCallback) {
        memberService.getInvitationFamilyInfo(fid, bizCallback);
    }

    @Override
    public void processInvitation(long invitationId, boolean agree, IResultCallback callback) {
        memberService.processInvitation(invitationId, agree, callback);
    }

    @Override
    public void addMember(long homeId, String account, String countryCode, String name, boolean admin, final IThingMemberResultCallback callback) {
        memberService.addMember(homeId, account, countryCode, name, admin, callback);
    }

    @Override
    public void updateMember(MemberWrapperBean bean, IResultCallback callback) {
        memberService.updateMember(bean, callback);
    }

    @Override
    public void updateMember(long memberId, String nickName, boolean admin, IResultCallback callback) {
        memberService.updateMember(memberId, nickName, admin, callback);
    }

    @Override
    public void addMemberAccount(long homeId, String countryCode, String account, boolean admin, IResultCallback callback) {
        memberService.addMemberAccount(homeId, countryCode, account, admin, callback);
    }

    @Override
    public void addMemberAccount(long homeId, String countryCode, String account, int role, IResultCallback callback) {
        memberService.addMemberAccount(homeId, countryCode, account, role, callback);
    }

    @Override
    public void getInvitationMessage(long familyId, int mode, @Nullable Long memberId, IThingDataCallback bizCallback) {
        memberService.getInvitationMessage(familyId, mode, memberId, bizCallback);
    }

    @Override
    public void updateInvitedMember(long familyId, String intiateAccount, int roleType, IResultCallback callBack) {
        memberService.updateInvitedMember(familyId, intiateAccount, roleType, callBack);
    }

    @Override
    public void addMemberAccount(long homeId, String countryCode, String account, int role, Long memberId, IResultCallback callback) {
        memberService.addMemberAccount(homeId, countryCode, account, role, memberId, callback);
    }

    @Override
    public void uploadMemberAvatar(String aid, File file, IBooleanCallback callback) {
        memberService.uploadMemberAvatar(aid, file, callback);
    }

    @Override
    public void getAuthSceneList(long homeId, long memberId, IThingDataCallback<List<SceneAuthBean>> callback) {
        memberService.getAuthSceneList(homeId, memberId, callback);
    }

    @Override
    public void getAuthRoomList(long homeId, long uid, IThingDataCallback<List<RoomAuthBean>> callback) {
        memberService.getAuthRoomList(homeId, uid, callback);
    }

    @Override
    public void getMemberDeviceList(long memberId, IThingDataCallback<Map<String, Object>> callback) {
        memberService.getMemberDeviceList(memberId, callback);
    }

    @Override
    public void saveAuthSceneList(long homeId, long memberId, List<String> authIds,
                                  IResultCallback callback) {
        memberService.saveAuthSceneList(homeId, memberId, authIds, callback);
    }

    @Override
    public void saveAuthRoomList(long homeId, long memberId, List<Long> authIds, IResultCallback callback) {
        memberService.saveAuthRoomList(homeId, memberId, authIds, callback);
    }

    @Override
    public void queryMemberList(long homeId, IThingGetMemberListCallback callback) {
        memberService.queryMemberList(homeId, callback);
    }

    @Override
    public void updateInvitedMember(long familyId, String intiateAccount, int roleType, @Nullable Long memberId, IResultCallback callBack) {
        memberService.updateInvitedMember(familyId, intiateAccount, roleType, memberId, callBack);
    }
}
