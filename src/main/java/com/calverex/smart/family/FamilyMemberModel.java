/*
 * Updates an invited family member through its own InvitationMemberBusiness and converts that
 * business's result listener into an IFamilyMemberDataCallback. On failure it reports the
 * response's error code and message, and on success it passes the Boolean result through. A null
 * listener drops both outcomes. onDestroy releases the business object once the model is no longer
 * needed.
 */
package com.calverex.smart.family;

import androidx.annotation.Nullable;

import com.calverex.smart.android.mvp.model.IModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.family.callback.IFamilyMemberDataCallback;

public class FamilyMemberModel implements FamilyMemberUpdater, IModel {

    /**
     * Owned by this model: created in the constructor and released in onDestroy.
     */
    public InvitationMemberBusiness business;

    public FamilyMemberModel() {
        business = new InvitationMemberBusiness();
    }

    @Override
    public void updateMember(long invitationId, String firstName, int role, @Nullable Long customRoleId,
                             final IFamilyMemberDataCallback<Boolean> listener) {
        business.updateInvitationMember(invitationId, firstName, role, customRoleId,
                new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        if (listener != null) {
                            listener.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        if (listener != null) {
                            // bizResult is passed on as is, and the model adds no meaning to true
                            // or false.
                            listener.onSuccess(bizResult);
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        if (business != null) {
            business.onDestroy();
        }
    }
}
