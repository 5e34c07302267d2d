/*
 * Declares the contract for updating an invited member's name, role and optional custom role id,
 * with the result reported as a Boolean.
 */
package com.calverex.smart.family;

import androidx.annotation.Nullable;

import com.calverex.smart.family.callback.IFamilyMemberDataCallback;

public interface FamilyMemberUpdater {
    public void updateMember(long invitationId, String firstName, int role, @Nullable Long customRoleId,
                             IFamilyMemberDataCallback<Boolean> listener);
}
