package com.calverex.smart.family.usecase.interf;

import androidx.annotation.Nullable;

import com.calverex.sdk.home.bean.InviteFamilyInfoBean;
import com.calverex.smart.family.bean.InvitationMessageBean;
import com.calverex.smart.family.bean.MemberBean;
import com.calverex.smart.family.callback.IFamilyMemberDataCallback;
import com.calverex.smart.family.callback.IFamilyMemberResultCallback;

/**
 * @Desc 邀请成员用例
 */
public interface IInviteMemberUseCase extends BaseUseCase {
    /**
     * 邀请新成员
     *
     * @param familyId 家庭ID
     * @param callback 返回信息
     */
    void inviteMember(long familyId, IFamilyMemberDataCallback<InvitationMessageBean> callback);

    /**
     * 取消邀请成员
     *
     * @param invitationId 邀请ID
     * @param callback     返回信息
     */
    void cancelInviteMember(long invitationId, IFamilyMemberResultCallback callback);

    /**
     * 重新邀请
     *
     * @param invitationId 邀请ID
     * @param callback     返回信息
     */
    void reInviteMember(long invitationId, IFamilyMemberDataCallback<InvitationMessageBean> callback);

    /**
     * 更新家庭邀请的成员信息
     *
     * @param invitationId 邀请ID
     * @param memberBean   成员信息
     * @param callback     返回信息
     */
    void updateMemberByInvitation(long invitationId, MemberBean memberBean, IFamilyMemberDataCallback<Boolean> callback);

    /**
     * 通过邀请码获取家庭信息
     *
     * @param invitationCode 邀请码
     * @param callback       返回信息
     */
    void getInvitationFamilyInfo(String invitationCode, IFamilyMemberDataCallback<InviteFamilyInfoBean> callback);

    /**
     * 处理邀请
     *
     * @param invitationId 邀请ID
     * @param accept       是否接受邀请
     * @param callback     返回信息
     */
    void processInvitation(long invitationId, boolean accept, final IFamilyMemberResultCallback callback);

    /**
     * 获取邀请消息
     *
     * @param homeId   家庭ID
     * @param callback 返回信息
     */
    void getInvitationMessage(long homeId, IFamilyMemberDataCallback<InvitationMessageBean> callback);

    /**
     * 分页获取邀请消息
     *
     * @param homeId   家庭ID
     * @param size     数量
     * @param startId  起始ID，可为空
     * @param callback 返回信息
     */
    void getInvitationMessage(long homeId, int size, @Nullable Long startId, IFamilyMemberDataCallback<InvitationMessageBean> callback);

}
