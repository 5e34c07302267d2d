/*
 * Runs the About screen: a version label, a link to the vendor site, a contact mail action, a log
 * upload flow and an app update check. On creation it binds MainService and asks the view model
 * for the newest app version. Observers in createObserver react to the user-info, version-check
 * and upload-progress LiveData. Log upload runs as a chain: a click gathers the cached app log
 * folder and the TLogSDK log paths, then opens UploadLogDialog. Its confirm opens
 * FileProgressDialog, whose show callback starts the upload. dialogType is the shared state that
 * tells the progress dialog's callbacks they belong to the upload flow.
 */
package com.solleza.comfyer.ui.about

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import com.google.gson.Gson
import com.solleza.comfyer.MyApp
import com.solleza.comfyer.databinding.AboutActBinding
import com.solleza.comfyer.service.MainService
import com.solleza.comfyer.ui.dialog.AppUpgradeDialog
import com.solleza.comfyer.ui.dialog.FileProgressDialog
import com.solleza.comfyer.ui.dialog.UploadLogDialog
import com.solleza.comfyer.vm.about.AboutViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R
import com.calverex.loguploader.LogFileCallback
import com.calverex.loguploader.TLogSDK
import java.io.File
import java.util.ArrayList

/**
 * Handles clicks from the top bar and the four rows itself, through View.OnClickListener.
 */
class AboutActivity : AppActivity<AboutViewModel, AboutActBinding>(), View.OnClickListener {
    /**
     * Stays null until the bind in initData connects.
     */
    var mMainService: MainService? = null

    /**
     * Starts at -1. A value of 0 marks the log upload flow, which the progress dialog's callbacks
     * check. The upgrade click sets 1, and then those callbacks do nothing.
     */
    private var dialogType = -1
    /**
     * Set on each upload-log click to the cache "Log" directory, and passed as is to uploadUserLog
     * even when it is empty.
     */
    private var appLogFile : File ? = null
    /**
     * Holds the paths from the last successful TLogSDK fetch. It is replaced only when the fetch
     * returns a non-null list, so a null result keeps the earlier paths.
     */
    var appTuyaLogFile = arrayListOf<String>()

    /**
     * Built lazily, so the dialog and its callbacks are created once, on first use.
     */
    private val mUploadLogDialog: UploadLogDialog by lazy {
        val dialog = UploadLogDialog()
        dialog.apply {
            setCallback {
                when (it) {
                    // Result 1 is the confirm choice: it switches to the upload flow and opens the
                    // progress dialog.
                    1 -> {
                        dialogType = 0
                        // 获取文件过程 显示 进度对话框
                        val title = dialog.getString(R.string.action_upload_log)
                        mFileProgressDialog.setDialogContext(title)
                        mFileProgressDialog.showType(1)
                        // Showing the dialog does not upload anything; the upload starts in the
                        // progress dialog's show callback.
                        mFileProgressDialog.show(dialog.requireActivity().supportFragmentManager, "FileProgressDialog")
                    }
                    else -> {
                    }
                }
                // Runs for every result, so this dialog closes on confirm and on any other choice.
                dialog.dismissAllowingStateLoss()
            }

            setShowCallback {
                // Each show refreshes the user info; the mUserInfo observer then fills in the
                // version and uid.
                mViewModel.getUserInfo()
            }
        }
        dialog
    }

    private val mFileProgressDialog: FileProgressDialog by lazy {
        val dialog = FileProgressDialog()
        dialog.apply {
            setCallback {
                // Ignored unless the upload flow is active.
                if (dialogType == 0){
                    // A result of -1 cancels the running upload in the view model before the
                    // dialog closes.
                    if (it == -1){
                        mViewModel.cancelUploadUserLog()
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }
            setShowCallback {
                // Starting the upload on show ties it to the dialog being visible. The target is a
                // new zip in the cache directory named with the current millis, such as
                // .../Android-VendorLog-<millis>.zip.
                if (dialogType == 0){
                    // 上传 log
                    mViewModel.uploadUserLog(
                        appTuyaLogFile,
                        appLogFile,
                        (dialog.requireActivity().cacheDir.absolutePath
                                + File.separatorChar
                                + "Android-VendorLog-"
                                + System.currentTimeMillis()+".zip")
                    )
                }
            }
        }
        dialog
    }
    private val mAppUpgradeDialog: AppUpgradeDialog by lazy {
        val dialog = AppUpgradeDialog()
        dialog.apply {
            setCallback {
                when (it) {
                    // Only result 1 opens the store and closes the dialog; other results leave it
                    // open.
                    1 -> {
                        toGooglePlayStore()
                        dialog.dismissAllowingStateLoss()
                    }
                    else -> {
                    }
                }
            }
        }
        dialog
    }

    /**
     * Tries three targets in order: the details page inside the Play Store app, then any app that
     * can view the same URL, then a fallback web page.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun toGooglePlayStore() {
        // 谷歌商店包名为：com.android.vending
        // 通过谷歌商店包名 跳转至商店
        // 或者 通过 url地址跳转
        var uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        var intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.android.vending")
        // resolveActivity returns null when no matching activity can be resolved, for example when
        // the store app is missing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }else{
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }else{
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/pages/app-player")))
            }
        }
    }
    private fun toWebview() {
        val uri = Uri.parse("https://www.vendor.example")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    /**
     * Registers three observers, each tied to this activity's lifecycle.
     */
    override fun createObserver() {
        super.createObserver()
        // The version falls back to an empty string if the package lookup fails, and the uid falls
        // back to an empty string when the user info is null.
        mViewModel.mUserInfo.observe(this){
            val version = try {
                val pm: PackageManager = packageManager
                val pi = pm.getPackageInfo(packageName, 0)
                pi?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            // The template turns a null versionName into the text "null".
            mUploadLogDialog.setDialogContent("${version}", it?.uid ?: "")
        }
        mViewModel.getNewAppVersionResult.observe(this){
            // Only status 200 compares versions; any other status shows a fail toast.
            when(it.status){
                200 -> {
                    val pm: PackageManager = packageManager
                    val (currentLongVersion, currentShortVersion) = try {
                        val pi = pm.getPackageInfo(packageName, 0)
                        var versionCode: Long = 0
                        // longVersionCode is available from API 28 (P) onward; older releases only
                        // have the int versionCode.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            versionCode = pi.longVersionCode
                        } else {
                            versionCode = pi.versionCode.toLong()
                        }
                        Pair(versionCode, pi.versionName)
                    } catch (e: PackageManager.NameNotFoundException) {
                        ToastUtils.showToast(this,R.string.fail)
                        // If the lookup fails, the current code counts as 0, so any positive build
                        // number from the server offers an upgrade.
                        Pair(0L, "")
                    }
                    val newVersionLongCode = it.data?.android_build_number ?: 0L
                    // Compares build numbers, not version names. For example, server 42 against
                    // installed 41 shows the dialog; a missing server build number becomes 0 and
                    // never shows it.
                    if (newVersionLongCode > currentLongVersion) {
                        // 有新版本
                        val version = "V ${currentShortVersion}"
                        // The first text is the installed versionName with a "V " prefix; the
                        // second is the server's android field, or empty.
                        mAppUpgradeDialog?.setDialogContent(version, "${it.data?.android?:""}")
                        mAppUpgradeDialog?.show(supportFragmentManager, "AppUpgradeDialog")
                        mDatabind.tvCheckUpdate.text = this.getString(R.string.update_ready_download_title)
                    } else {
                        // 无新版本
                        mDatabind.tvCheckUpdate.text = this.getString(R.string.update_no_new_version)
                    }
                }
                else -> {
                    ToastUtils.showToast(this,R.string.fail)
                }
            }
        }
        // Each emission updates the progress bar first (0 when there is no data), then acts on the
        // status.
        mViewModel.mUploadLogProgress.observe(this){resp ->
            mFileProgressDialog.showProgress(resp.data?.progress?:0)
            when(resp.status){
                200 -> {
                    // Status 200 closes the dialog only when the data says the upload is finished;
                    // otherwise it is just a progress step.
                    if (resp.data?.isFinish == true){
                        mFileProgressDialog.dismissAllowingStateLoss()
                    }
                }
                -2 -> {
                    // 上传错误
                    mFileProgressDialog.dismissAllowingStateLoss()
                    ToastUtils.showToast(this, R.string.device_network_upload_fail)
                }
                0 -> {
                    // 仅更新进度
                }
                1 -> {
                    // 仅更新进度
                }
                else -> {
                    // 未知错误
                    mFileProgressDialog.dismissAllowingStateLoss()
                    // Any unlisted status closes the dialog and shows the message from the
                    // response.
                    ToastUtils.showToast(resp.message)
                }
            }
        }
    }

    /**
     * Built lazily so that bindService and unbindService receive the same connection instance.
     */
    private val mConn by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
                // The cast assumes MainService returns its MyBinder; any other binder would throw
                // ClassCastException.
                mMainService = (service as MainService.MyBinder).getService()
            }

            override fun onServiceDisconnected(className: ComponentName?) {

            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.about_act
    }
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // BIND_AUTO_CREATE creates the service if it is not running; onDestroy unbinds it.
        bindService(Intent(this, MainService::class.java), mConn, BIND_AUTO_CREATE);
        // 获取新版本
        mViewModel.getNewAppVersion()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.ttvAboutTop.setOnViewClickListener(this)

        mDatabind.llAboutConfyer.setOnClickListener(this)
        mDatabind.llAboutContact.setOnClickListener(this)
        mDatabind.llUploadLog.setOnClickListener(this)
        mDatabind.llAppUpgrade.setOnClickListener(this)

        // The label uses AppUtils for the version, while the observers read it from
        // PackageManager.
        val version = AppUtils.getInstance().versionName
        mDatabind.tvAboutVersionName.text = "V${version}"
        mDatabind.tvAboutComfyer.isSelected = true
        mDatabind.tvAboutContact.isSelected = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This id comes from the shared res R; the row ids come from the app's own R.
            R.id.top_control_left_img -> {
                finish()
            }
            com.solleza.comfyer.R.id.ll_about_confyer -> {
                toWebview()
            }
            com.solleza.comfyer.R.id.ll_about_contact -> {
                // Any exception from starting the chooser is caught and ignored.
                try {
                    val uri = Uri.parse("mailto:support@vendor.example")
                    startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO,uri),""))
                }catch (_: Exception){}
            }
            com.solleza.comfyer.R.id.ll_upload_log -> {
                // 上传 日志
                var hasLogFlag = true
                // 1, 首先获取 APP日志
                appLogFile =  File((cacheDir.absolutePath + File.separatorChar + "Log" + File.separatorChar)  )
                // The path is rebuilt on every click as <cacheDir>/Log/. listFiles returns null
                // when the directory is missing or unreadable, which is treated the same as empty.
                val listFiles = appLogFile?.listFiles()
                // 判断 APP 是否存在日志
                // 没有
                if (listFiles == null || listFiles.isEmpty()){
                    hasLogFlag = false
                }
                LogUtils.e("appLogFile PathNamee->" + cacheDir.absolutePath+ File.separatorChar + "Log" + File.separatorChar)
                LogUtils.e("appLogFile Path->" + Gson().toJson(appLogFile?.absolutePath))
                // 2, 再获取 涂鸦日志
                TLogSDK.fetchLogs(MyApp.mAppContext, object : LogFileCallback {
                    override fun onFail(errorMsg: String?) {
                        LogUtils.e("TLogSDK logPaths errorMsg->" + errorMsg)
                        // On failure only the app logs count. Earlier paths in appTuyaLogFile are
                        // kept and still passed to the upload.
                        if (!hasLogFlag){
                            ToastUtils.showToast(this@AboutActivity,R.string.device_network_no_log)
                        }else{
                            mUploadLogDialog.show(supportFragmentManager, "UploadLogDialog")
                        }
                    }

                    override fun onSuccess(logPaths: ArrayList<String>?) {
                        logPaths?.let {
                            appTuyaLogFile.clear()
                            appTuyaLogFile.addAll(it)
                        }
                        LogUtils.e("TLogSDK logPaths->" + Gson().toJson(logPaths))

                        // 判断 涂鸦 是否存在日志
                        var hasLogTuya = false
                        // !== compares with null by reference, which gives the same result as !=
                        // here.
                        if (logPaths !== null && logPaths.isNotEmpty()){
                            hasLogTuya = true
                        }
                        // 日志都 没有
                        if (!hasLogFlag && !hasLogTuya){
                            ToastUtils.showToast(this@AboutActivity,R.string.device_network_no_log)
                        }else{
                            mUploadLogDialog.show(supportFragmentManager, "UploadLogDialog")
                        }
                    }
                })
            }
            com.solleza.comfyer.R.id.ll_app_upgrade -> {
                // 获取最新APP版本号
                dialogType = 1
                // The result arrives through getNewAppVersionResult, which then sets the
                // tvCheckUpdate text and may show the upgrade dialog.
                mViewModel.getNewAppVersion()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same lazy connection that was bound in initData.
        unbindService(mConn)
    }
}
