/*
 * Fronts FamilyMemberModel behind the FamilyMemberUpdater interface and forwards each update to
 * it; destroy releases the model's network business.
 */
package com.calverex.smart.family;

import androidx.annotation.Nullable;

import com.calverex.smart.family.callback.IFamilyMemberDataCallback;

public class FamilyMemberRepository implements FamilyMemberUpdater {

    public final FamilyMemberModel model;

    public FamilyMemberRepository() {
        this.model = new FamilyMemberModel();
    }

    @Override
    public void updateMember(long invitationId, String firstName, int role, @Nullable Long customRoleId, IFamilyMemberDataCallback<Boolean> listener) {
        model.updateMember(invitationId, firstName, role, customRoleId, listener);
    }

    /**
     * Call when the repository is finished; it forwards to the model's onDestroy.
     */
    public void destroy() {
        if (model != null) {
            model.onDestroy();
        }
    }
}
