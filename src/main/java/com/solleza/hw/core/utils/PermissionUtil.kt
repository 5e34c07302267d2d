/*
 * Wraps runtime permission checks and requests, and turns the grant results of a request into
 * callbacks. The caller starts with requestPermission, which stores one listener in the shared
 * instance and asks the system for the permissions. The activity must then pass its permission
 * result to onPermissionResult, which sorts the refused permissions and reports them to the
 * listener stored last. The instance comes from the companion's getInstance(context).
 */
package com.solleza.hw.core.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtil private constructor(context: Context){
    private var permissionResultListener: PermissionResultListener? = null

    companion object: SingletonHolder<PermissionUtil, Context>(::PermissionUtil)

    private fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun hasPermissions(context: Context, permissions: Array<String>?): Boolean {
        // Null or empty input counts as granted. Otherwise every permission must be granted, so
        // one refused permission out of three gives false.
        return permissions == null || permissions.isEmpty() || permissions.all { hasPermission(context, it) }
    }

    fun onPermissionResult(activity:Activity, requestCode:Int, permissions:Array<String>, grantResults: IntArray){
        val deniedList = ArrayList<String>()
        val cancelList = ArrayList<String>()
        var allGranted = grantResults.isNotEmpty()
        // Any non-zero grant result counts as not granted, and an empty result array
        // leaves allGranted false.
        grantResults.forEachIndexed { index, grantResult ->
            allGranted = allGranted and (grantResult == PackageManager.PERMISSION_GRANTED)
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
            } else {
                // 检查该权限是否被永久拒绝（即用户勾选了「不再询问」）
                if(!activity.shouldShowRequestPermissionRationale(permissions[index])){
                    // 禁止进行申请
                    deniedList.add(permissions[index])
                }else{
                    // 用户拒绝-可以再次进行申请
                    cancelList.add(permissions[index])
                }
            }
        }
        // With no stored listener the result is dropped. When some permissions were refused,
        // onDenied and onCancel can both fire in one call, with onDenied first.
        if (permissionResultListener != null) {
            if (allGranted) {
                // 权限全部被允许
                permissionResultListener?.onSuccess(requestCode)
            } else {
                if (deniedList.size > 0) {
                    permissionResultListener?.onDenied(deniedList)
                }
                if (cancelList.size > 0) {
                    permissionResultListener?.onCancel(cancelList)
                }
            }
        }
    }

    // 定义接口回调
    interface PermissionResultListener {
        // 权限被授予
        fun onSuccess(requestCode: Int)
        // 权限被拒绝
        fun onDenied(deniedList: MutableList<String>)
        // 权限拒绝再次提示
        fun onCancel(cancelList: MutableList<String>)
    }
    fun requestPermission(activity: Activity?, permissions: Array<String>?, requestCode: Int, permissionResultListener: PermissionResultListener) {
        // Only one listener is kept, so a second request made before the first result arrives
        // replaces it. activity and permissions must be non-null or the call throws.
        this.permissionResultListener = permissionResultListener
        // 请求权限
        ActivityCompat.requestPermissions(activity!!, permissions!!, requestCode)
    }
}
