/*
 * Wraps the home plugin's member service for invitation work. Each method passes its arguments to
 * one plugin call and relays the outcome to the caller's callback, and skips the relay when that
 * callback is null. Invitation-message replies are turned from the SDK's InviteMessageBean into an
 * InvitationMessageBean that keeps only the message text and the invitation code. Family-info
 * replies pass through unchanged. Member updates by invitation go to a FamilyMemberRepository
 * instead, and onDestroy tells that repository to destroy itself.
 */
package com.calverex.smart.family;

import androidx.annotation.Nullable;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.home.bean.InviteFamilyInfoBean;
import com.calverex.sdk.home.bean.InviteMessageBean;
import com.calverex.smart.family.bean.InvitationMessageBean;
import com.calverex.smart.family.bean.MemberBean;
import com.calverex.smart.family.callback.IFamilyMemberDataCallback;
import com.calverex.smart.family.callback.IFamilyMemberResultCallback;
import com.calverex.smart.family.usecase.interf.IInviteMemberUseCase;
import com.calverex.smart.interior.api.IThingHomePlugin;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;

public class InviteMemberUseCaseImpl implements IInviteMemberUseCase {
    public static final String TAG = "InviteMemberUseCase";
    /**
     * Looked up once per instance through PluginManager. Every method except
     * updateMemberByInvitation and onDestroy goes through its member instance, which is fetched
     * anew on each call.
     */
    public IThingHomePlugin homePlugin = PluginManager.service(IThingHomePlugin.class);
    /**
     * Each instance owns its own repository, and it is the only state that onDestroy touches.
     */
    public FamilyMemberRepository memberUpdater = new FamilyMemberRepository();
    public InviteMemberUseCaseImpl() {
    }

    /**
     * Returns a fresh instance, so each caller gets its own repository, which that instance's
     * onDestroy later destroys.
     */
    public static IInviteMemberUseCase create() {
        return new InviteMemberUseCaseImpl();
    }

    @Override
    public void getInvitationMessage(long l, IFamilyMemberDataCallback<InvitationMessageBean> iFamilyMemberDataCallback) {
        // Asks for an invitation message for home l with no role arguments. The overload at the
        // end of the class also passes a role and a custom role id.
        homePlugin.getMemberInstance().getInvitationMessage(l, new IThingDataCallback<InviteMessageBean>() {
            @Override
            public void onSuccess(InviteMessageBean inviteMessageBean) {
                if (iFamilyMemberDataCallback != null){
                    // Only the content and the code are carried over; any other field of the SDK
                    // bean is not copied.
                    InvitationMessageBean invitationMessageBean = new InvitationMessageBean(inviteMessageBean.getInvitationMsgContent(), inviteMessageBean.getInvitationCode());
                    iFamilyMemberDataCallback.onSuccess(invitationMessageBean);
                }
            }

            @Override
            public void onError(String s, String s1) {
                if (iFamilyMemberDataCallback != null){
                    // The error code and message are passed through unchanged and in the same
                    // order, as in every onError relay in this class.
                    iFamilyMemberDataCallback.onError(s, s1);
                }
            }
        });
    }

    @Override
    public void getInvitationFamilyInfo(String s, IFamilyMemberDataCallback<InviteFamilyInfoBean> iFamilyMemberDataCallback) {
        homePlugin.getMemberInstance().getInvitationFamilyInfo(s, new IThingDataCallback<InviteFamilyInfoBean>() {
            @Override
            public void onSuccess(InviteFamilyInfoBean inviteFamilyInfoBean) {
                if (iFamilyMemberDataCallback != null){
                    // No conversion is done here: the SDK's InviteFamilyInfoBean is handed on as
                    // is, which is why the interface exposes that SDK type.
                    iFamilyMemberDataCallback.onSuccess(inviteFamilyInfoBean);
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
    public void cancelInviteMember(long l, IFamilyMemberResultCallback iFamilyMemberResultCallback) {
        // The invitation id l goes to the plugin's cancel call for the invitation code.
        // IResultCallback carries no data, so only success or error is relayed.
        homePlugin.getMemberInstance().cancelMemberInvitationCode(l, new IResultCallback() {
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
    public void reInviteMember(long l, IFamilyMemberDataCallback<InvitationMessageBean> iFamilyMemberDataCallback) {
        // Converts the reply the same way as getInvitationMessage, but the request is keyed by an
        // existing invitation id rather than a home id.
        homePlugin.getMemberInstance().reInviteMember(l, new IThingDataCallback<InviteMessageBean>() {
            @Override
            public void onSuccess(InviteMessageBean inviteMessageBean) {
                if (iFamilyMemberDataCallback != null){
                    InvitationMessageBean invitationMessageBean = new InvitationMessageBean(inviteMessageBean.getInvitationMsgContent(), inviteMessageBean.getInvitationCode());
                    iFamilyMemberDataCallback.onSuccess(invitationMessageBean);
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
        // No plugin call is made here. Name, role and custom role id are read from memberBean and
        // handed, with the callback, to the repository. memberBean must be non-null because its
        // getters are called directly. The Boolean result reaches the caller only through the
        // repository.
        memberUpdater.updateMember(invitationId, memberBean.getMemberName(), memberBean.getRole(), memberBean.getCustomRoleId(), iFamilyMemberDataCallback);
    }

    @Override
    public void inviteMember(long homeId, IFamilyMemberDataCallback<InvitationMessageBean> iFamilyMemberDataCallback) {
        // Issues the same plugin request as getInvitationMessage(long, ...) and converts the reply
        // the same way, so both methods yield the same kind of result for a given home id.
        homePlugin.getMemberInstance().getInvitationMessage(homeId, new IThingDataCallback<InviteMessageBean>() {
            @Override
            public void onSuccess(InviteMessageBean inviteMessageBean) {
                if (iFamilyMemberDataCallback != null){
                    InvitationMessageBean invitationMessageBean = new InvitationMessageBean(inviteMessageBean.getInvitationMsgContent(), inviteMessageBean.getInvitationCode());
                    iFamilyMemberDataCallback.onSuccess(invitationMessageBean);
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
    public void processInvitation(long invitationId, boolean toAccept, IFamilyMemberResultCallback iFamilyMemberResultCallback) {
        // toAccept is forwarded as is; the plugin decides what accepting or declining does.
        homePlugin.getMemberInstance().processInvitation(invitationId, toAccept, new IResultCallback() {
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
    public void onDestroy() {
        // The field is public and not final, so the check covers it having been set to null from
        // outside.
        if (memberUpdater != null){
            memberUpdater.destroy();
        }
    }

    @Override
    public void getInvitationMessage(long homeId, final int role, @Nullable Long customRoleId, final IFamilyMemberDataCallback<InvitationMessageBean> iFamilyMemberDataCallback) {
        // customRoleId may be null, as annotated, and is forwarded without a default. The reply is
        // converted like the other invitation messages.
        homePlugin.getMemberInstance().getInvitationMessage(homeId, role, customRoleId, new IThingDataCallback<InviteMessageBean>() {
            @Override
            public void onSuccess(InviteMessageBean inviteMessageBean) {
                if (iFamilyMemberDataCallback != null){
                    InvitationMessageBean invitationMessageBean = new InvitationMessageBean(inviteMessageBean.getInvitationMsgContent(), inviteMessageBean.getInvitationCode());
                    iFamilyMemberDataCallback.onSuccess(invitationMessageBean);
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
}
