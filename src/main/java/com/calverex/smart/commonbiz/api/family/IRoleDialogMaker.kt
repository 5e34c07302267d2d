package com.calverex.smart.commonbiz.api.family

import android.app.Activity

/**
 * 角色权限弹窗
 *
 */
interface IRoleDialogMaker {
    /**
     * 管理员弹窗
     *
     * @param activity 指定 activity
     */
    fun showAdminRestrictedDialog(activity: Activity, confirmCallback: (() -> Unit)? = null)

    /**
     * 自定义角色
     *
     * @param activity 指定 activity
     */
    fun showUnAuthorizedDialog(activity: Activity, confirmCallback: (() -> Unit)? = null)

    /**
     * 普通成员弹窗
     *
     * @param activity 指定 activity
     */
    fun showNoPermissionDialog(activity: Activity, confirmCallback: (() -> Unit)? = null)
}
