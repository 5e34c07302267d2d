package com.calverex.smart.family.usecase.interf;

import androidx.annotation.Nullable;

import com.calverex.sdk.home.bean.InviteFamilyInfoBean;
import com.calverex.smart.family.bean.InvitationMessageBean;
import com.calverex.smart.family.bean.MemberBean;
import com.calverex.smart.family.bean.MemberDeviceBean;
import com.calverex.smart.family.bean.MemberWrapperBean;
import com.calverex.smart.family.callback.IFamilyMemberDataCallback;
import com.calverex.smart.family.callback.IFamilyMemberResultCallback;

import java.util.List;
import java.util.Map;

/**
 * @Desc 家庭成员模块用例
 */
public interface IMemberUseCase extends BaseUseCase {

    /**
     * 获取家庭成员的设备列表
     *
     * @param homeId   家庭ID
     * @param callback 返回信息
     */
    void getMemberDeviceList(long homeId, IFamilyMemberDataCallback<Map<String, List<MemberDeviceBean>>> callback);

    /**
     * 邀请新成员
     *
     * @param familyId 家庭ID
     * @param callback 返回信息
     */
    @Deprecated
    void inviteMember(long familyId, IFamilyMemberDataCallback<InvitationMessageBean> callback);

    /**
     * 添加成员
     *
     * @param memberWrapperBean 成员信息
     * @param callback          返回信息
     */
    void addMember(MemberWrapperBean memberWrapperBean, IFamilyMemberDataCallback<MemberBean> callback);

    /**
     * 添加成员
     *
     * @param memberWrapperBean 成员信息
     * @param callback          返回信息
     */
    void addMemberAccount(MemberWrapperBean memberWrapperBean, IFamilyMemberDataCallback<String> callback);

    /**
     * 更新成员角色
     *
     * @param memberWrapperBean 成员信息
     * @param callback          返回信息
     */
    void updateMember(MemberWrapperBean memberWrapperBean, IFamilyMemberResultCallback callback);

    /**
     * 更新成员名字与角色
     *
     * @param memberWrapperBean 成员信息
     * @param callback          返回信息
     */
    void updateMemberName(MemberWrapperBean memberWrapperBean, IFamilyMemberResultCallback callback);

    /**
     * 删除成员
     *
     * @param familyId   家庭ID
     * @param memberId   成员ID
     * @param  callback 返回信息
     */
    void removeMember(long familyId, long memberId, IFamilyMemberResultCallback callback);

    /**
     * 获取成员信息
     *
     * @param familyId 家庭ID
     * @param memberId 成员ID
     * @param  callback 返回信息
     */
    void getMemberInfo(long familyId, long memberId, IFamilyMemberDataCallback<MemberBean> callback);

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
