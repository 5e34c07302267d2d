/*
 * Builds the fixed list of rows for an app permissions screen and publishes it through LiveData.
 * getPermissionList creates eight AppPermissionBean entries in display order. The first two are
 * type 1 entries that carry only a title and description. The remaining six are type 2 entries,
 * and each names an Android runtime permission and records whether it is currently granted.
 * Observers of getPermissionListResult receive the whole list at once.
 */
package com.solleza.comfyer.vm.user

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.data.bean.AppPermissionBean
import com.solleza.hw.res.R

class AppPermissionsViewModel : BaseViewModel() {
     /**
      * Receives a new list on each getPermissionList call. Because postValue is used, the call may
      * run off the main thread, and observers see only the latest list if several posts arrive
      * before delivery.
      */
     val getPermissionListResult = MutableLiveData<ArrayList<AppPermissionBean>>()

    /**
     * Requires getMContext() to be non-null, because every string lookup and permission check
     * dereferences it with !!; a null context throws NullPointerException before anything is
     * posted.
     */
    fun getPermissionList() {
        val list = ArrayList<AppPermissionBean>()
        list.add(AppPermissionBean().apply {
            name = getMContext()!!.getString(R.string.thing_authority_management_dataAuthorization_title)
            describe = getMContext()!!.getString(R.string.thing_authority_management_dataAuthorization_tips)
            // Type 1 rows set no permissionValue or isOn, so those fields keep whatever defaults
            // AppPermissionBean gives them.
            type = 1
        })
        list.add(AppPermissionBean().apply {
            name = getMContext()!!.getString(R.string.thing_authority_management_marketingPush_title)
            describe = getMContext()!!.getString(R.string.thing_authority_management_marketingPush_tips_2)
            type = 1
        })
        list.add(AppPermissionBean().apply {
            name = getMContext()!!.getString(R.string.thing_permission_manager_notification_title)
            describe = getMContext()!!.getString(R.string.thing_permission_manager_notification_desc)
            type = 2
            permissionValue = Manifest.permission.POST_NOTIFICATIONS
            // isOn is a snapshot taken when the list is built, so it stays stale after the user
            // grants or revokes the permission until getPermissionList is called again.
            isOn = ContextCompat.checkSelfPermission(getMContext()!!, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        })
        list.add(AppPermissionBean().apply {
            name = getMContext()!!.getString(R.string.thing_privacy_permission_location)
            describe = getMContext()!!.getString(R.string.thing_privacy_permission_location_tips)
            type = 2
            permissionValue = Manifest.permission.ACCESS_COARSE_LOCATION
            isOn = ContextCompat.checkSelfPermission(getMContext()!!, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        })
        list.add(AppPermissionBean().apply {
            name = getMContext()!!.getString(R.string.thing_permission_manager_external_title)
            describe = getMContext()!!.getString(R.string.thing_permission_manager_external_desc)
            type = 2
            permissionValue = Manifest.permission.WRITE_EXTERNAL_STORAGE
            isOn = ContextCompat.checkSelfPermission(getMContext()!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        })
        list.add(AppPermissionBean().apply {
            name = getMContext()!!.getString(R.string.thing_privacy_permission_video)
            describe = getMContext()!!.getString(R.string.thing_privacy_permission_video_tips)
            type = 2
            permissionValue = Manifest.permission.CAMERA
            isOn = ContextCompat.checkSelfPermission(getMContext()!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        })
        list.add(AppPermissionBean().apply {
            name = getMContext()!!.getString(R.string.thing_privacy_permission_audio)
            describe = getMContext()!!.getString(R.string.thing_privacy_permission_audio_tips)
            type = 2
            permissionValue = Manifest.permission.RECORD_AUDIO
            isOn = ContextCompat.checkSelfPermission(getMContext()!!, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        })
        list.add(AppPermissionBean().apply {
            name = getMContext()!!.getString(R.string.thing_personal_access_device)
            describe = getMContext()!!.getString(R.string.thing_personal_access_device_explanation)
            type = 2
            permissionValue = Manifest.permission.BLUETOOTH
            isOn = ContextCompat.checkSelfPermission(getMContext()!!, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
        })

        // The list is posted only after all eight entries are built, so observers never see a
        // partial list.
        getPermissionListResult.postValue(list)
    }
}
