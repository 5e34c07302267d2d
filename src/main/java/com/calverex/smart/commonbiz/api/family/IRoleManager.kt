/*
 * Role checks for the current home member. The four flags and role describe that member.
 * permissionAllInOne runs one callback per role case, and its defaults post to the UI thread to
 * show the matching dialog from IRoleDialogMaker. The two check methods are shorthands over it.
 */
package com.calverex.smart.commonbiz.api.family

import android.content.Context
import com.calverex.smart.asynclib.schedulers.ThreadEnv
import com.calverex.smart.common.ktx.resolveActivity

interface IRoleManager : IRoleDialogMaker {
    val isAdminRestricted: Boolean
    val isAtLeastAdmin: Boolean
    val isNormalMember: Boolean
    val isCustomRole: Boolean

    val role: Int

    /**
     * 按当前角色分发回调，默认回调在 UI 线程弹出对应的权限弹窗
     */
    fun permissionAllInOne(
        context: Context,
        adminCallback: () -> Unit,
        adminRestrictedCallback: () -> Unit = {
            ThreadEnv.ui().execute {
                // If the context resolves to no Activity, these defaults show nothing.
                context.resolveActivity()?.let { showAdminRestrictedDialog(it) }
            }
        },
        customCallback: () -> Unit = {
            ThreadEnv.ui().execute {
                context.resolveActivity()?.let { showUnAuthorizedDialog(it) }
            }
        },
        normalCallback: () -> Unit = {
            ThreadEnv.ui().execute {
                context.resolveActivity()?.let { showNoPermissionDialog(it) }
            }
        },
    )

    /**
     * Passes callback for admin-restricted members too, so both admin cases run it while custom
     * and normal members keep their default dialogs.
     */
    fun adminCheck(
        context: Context,
        callback: () -> Unit,
    ) = permissionAllInOne(
        context,
        adminCallback = callback,
        adminRestrictedCallback = { callback() }
    )

    /**
     * Passes only adminCallback, so an admin-restricted member gets the default restricted dialog
     * instead of callback.
     */
    fun adminWithRestrictionCheck(
        context: Context,
        callback: () -> Unit,
    ) = permissionAllInOne(context, adminCallback = callback)
}
