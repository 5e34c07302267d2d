/*
 * When the user confirms the permission dialog, opens XXPermissions' permission settings page for
 * the given permissions, so screenshot permissions denied earlier can be granted there.
 */
package com.solleza.comfyer.ui.device

import com.hjq.permissions.XXPermissions
import com.solleza.hw.core.support.dialog.RequestPermissionsDialog

internal class ScreenshotPermissionDeniedListener(
  private val activity: DeviceLivePanelActivity, permissions: List<String>,
): RequestPermissionsDialog.DialogListener() {
  private val permissions: List<String>

  init {
    this.permissions = permissions
  }

  override fun onSure() {
    super.onSure()
    XXPermissions.startPermissionActivity(activity, permissions)
  }

}
