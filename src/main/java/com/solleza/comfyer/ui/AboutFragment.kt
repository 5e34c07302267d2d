/*
 * Shows the app's About screen: contact and community links, the installed version name, a dot
 * hinting that a newer build exists, cache clearing, the privacy page and a hidden debug entry.
 * Every click goes through onClick, which dispatches on the view id. The version and cache actions
 * first request storage permissions through RxPermissions, then share one loading dialog. The
 * version check either installs an already downloaded APK that passes hasOwnSignature or opens a
 * download dialog. The update dot is set in initView from a stored version code and refreshed by
 * AboutReceiver, which initData registers and onDestroy unregisters.
 */
package com.solleza.comfyer.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.activity.result.contract.ActivityResultContracts
import com.solleza.annotation.FragmentDestination
import com.solleza.comfyer.MyApplication
import com.solleza.comfyer.R
import com.solleza.comfyer.base.BaseVmDbFragment
import com.solleza.comfyer.bean.AppVersionBean
import com.solleza.hw.core.common.Config
import com.solleza.comfyer.common.HttpStatus
import com.solleza.comfyer.databinding.AppAboutFragBinding
import com.solleza.comfyer.utils.AppUtils
import com.solleza.comfyer.utils.SPUtils
import com.solleza.comfyer.vm.AboutViewModel
import com.solleza.comfyer.widget.dialog.DelayDismissListener
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File

@FragmentDestination(pageUrl = "AboutFragment", asStarter = false, label = "AboutFragment")
class AboutFragment : BaseVmDbFragment<AboutViewModel, AppAboutFragBinding>(), View.OnClickListener {
    /**
     * Time of the previous title tap and the running count of quick taps, used together by the
     * debug-entry branch of onClick.
     */
    private var openDebugTime = 0L
    private var openDebugCount = 0
    private var versionName = ""
    private var mReceiver: AboutReceiver ?= null
    /**
     * One loading dialog instance is shared by the version check and cache clearing, so both show
     * it under the same "loadingFrag" tag.
     */
    private val mLoadingDialog by lazy { LoadingFragment() }
    private val mPermissions by lazy { RxPermissions(this) }
    private val mDownloadFrag by lazy { DownloadFragment() }

    /**
     * Its callback is empty, so coming back from the settings page triggers nothing here.
     */
    val mPermissionIntent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    /**
     * Built once on first use and reused. It is shown only when the storage request is denied with
     * no rationale left, meaning the user chose not to be asked again, so its confirm button opens
     * this app's settings page to grant access by hand.
     */
    private val mPermissionsDialog by lazy {
        AgreeDialogFragment().apply dialog@{
            setTitle(this@AboutFragment.requireContext().getString(R.string.request_permissions))
            setContent(this@AboutFragment.requireContext().getString(R.string.permissions_storage))
            setListener(object: AgreeDialogFragment.DialogListener(){
                override fun onSure() {
                    super.onSure()
                    mPermissionIntent.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:${this@dialog.requireActivity().packageName}")
                    })
                }
            })
        }
    }

    override fun getLayout(): Int {
        return R.layout.app_about_frag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills versionName, which initView formats into the version label.
        versionName = AppUtils.getInstance().getVersionName(requireContext())
    }

    override fun initView() {
        super.initView()
        mDatabind.apply {
            clAboutAccountInfo.visibility = View.GONE
            llAboutEmail.setOnClickListener(this@AboutFragment)
            llAboutReddit.setOnClickListener(this@AboutFragment)
            llAboutYoutube.setOnClickListener(this@AboutFragment)

            tvAboutAppVersion.text = getString(R.string.about_app_version, versionName)
            clAboutAppVersion.setOnClickListener(this@AboutFragment)
            clAboutClearCache.setOnClickListener(this@AboutFragment)

            tvAboutTitle.setOnClickListener(this@AboutFragment)
            clAboutAppDescription.setOnClickListener(this@AboutFragment)
        }

        // Compares the version code saved under "app_version_code" (default 0) with the installed
        // one. For example, stored 42 against installed 40 shows the dot, while 40 against 40, or
        // the default 0, hides it.
        val version = SPUtils.getInstance().getValue("app_version_code", 0L) as Long
        val currentVersion = AppUtils.getInstance().getVersionCode(requireContext())
        if (version > currentVersion){
            mDatabind.ivAboutVersionDot.visibility = View.VISIBLE
        } else {
            mDatabind.ivAboutVersionDot.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()

        mReceiver = AboutReceiver()
        // This action string must match the one checked in AboutReceiver.onReceive.
        val filter = IntentFilter("com.solleza.comfyer.version")
        requireContext().registerReceiver(mReceiver, filter)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ll_about_email -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@brand.example"))
                intent.type = "message/rfc822"
                startActivity(Intent.createChooser(intent, ""))
            }
            R.id.ll_about_facebook -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@maker.example"))
                intent.type = "message/rfc822"
                startActivity(Intent.createChooser(intent, ""))
            }
            R.id.ll_about_twitter -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@maker.example"))
                intent.type = "message/rfc822"
                startActivity(Intent.createChooser(intent, ""))
            }
            R.id.ll_about_instagram -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@maker.example"))
                intent.type = "message/rfc822"
                startActivity(Intent.createChooser(intent, ""))
            }
            R.id.ll_about_reddit -> {
                val uri: Uri = Uri.parse("https://www.reddit.com/r/example_community/?rdt=45688")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            R.id.ll_about_youtube -> {
                val uri: Uri = Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            R.id.cl_about_app_version -> {
                // requestEachCombined emits one result for both permissions. It is granted only if
                // both are granted; otherwise the rationale flag is set if either can still be
                // explained; the remaining case is a permanent denial, handled by the settings
                // dialog.
                mPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        if (permission.granted) {
                            getlastVersion()
                        }else if (permission.shouldShowRequestPermissionRationale){
                            Toast.makeText(requireContext(), R.string.tip_no_permission_operate, LENGTH_LONG).show()
                        }else {
                            mPermissionsDialog.show(childFragmentManager, "permission_dialog")
                        }
                    }
            }
            R.id.cl_about_clear_cache -> {
                mPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { permission ->
                        if (permission.granted) {

                            mLoadingDialog.show(childFragmentManager, "loadingFrag")
                            // The listener is attached before observing, so it is in place when
                            // the clearCache result calls dismissDelay, and the success toast
                            // appears only after the delayed dismissal finishes.
                            mLoadingDialog.setDelayListener(object : DelayDismissListener() {
                                override fun onFinishDismissDelay() {
                                    super.onFinishDismissDelay()
                                    Toast.makeText(requireContext(), R.string.app_clear_cache_success, LENGTH_LONG).show()
                                }
                            })
                            mViewModel.clearCache().observe(this){
                                mLoadingDialog.dismissDelay()
                            }
                        }else if (permission.shouldShowRequestPermissionRationale){
                            Toast.makeText(requireContext(), R.string.tip_no_permission_operate, LENGTH_LONG).show()
                        }else {
                            Log.e("android-app", "onClick: ======3", )
                            mPermissionsDialog.show(childFragmentManager, "permission_dialog")
                        }
                    }
            }
            R.id.cl_about_app_description -> {
                startActivity(Intent(requireContext(), PrivacyActivity::class.java))
            }
            R.id.tv_about_title -> {
                // Five quick taps on the title, each within a second of the last, open the debug screen
                val currentTimeMillis = System.currentTimeMillis()
                // Example: the first tap sets the count to 1; taps at 400, 800, 1200 and 1600 ms
                // raise it to 5, open DebugActivity and reset it to 0. Any gap of a second or more
                // restarts the count at 1.
                if (currentTimeMillis - openDebugTime < 1000){
                    openDebugCount++
                    if (openDebugCount >= 5){
                        openDebugCount = 0
                        startActivity(Intent(requireContext(), DebugActivity::class.java))
                    }
                }else {
                    openDebugCount = 1
                }
                openDebugTime = currentTimeMillis
            }
        }
    }

    /**
     * Asks the view model for the newest version of this package while the loading dialog shows.
     * Statuses other than Success and Failed leave the dialog as it is.
     */
    private fun getlastVersion() {
        mLoadingDialog.show(childFragmentManager,"loadingFrag")
        mViewModel.getNewAppVersion(AppUtils.getInstance().getPackageName(requireContext())).observe(this) {
            when(it?.stauts){
                HttpStatus.Success.`val` -> {
                    // The APK name is derived from the reported android version with spaces
                    // removed. For example, "1.2 .3" gives app_version1.2.3.apk under the
                    // configured download folder. A null version gives app_version.apk.
                    val path = Config.App_Path_Root + Config.App_Path_Download + String.format("app_version%s.apk", it?.android?.replace(" ", "") ?: "")
                    val file = File(path)
                    // A local file is reused only if it exists and carries this app's signature;
                    // otherwise the user is offered a fresh download.
                    if (!file.exists() || !hasOwnSignature(path)) {
                        val args = Bundle()
                        // DownloadFragment receives the whole version bean under
                        // "args_version_info". The same fragment instance is reused, so its
                        // arguments are replaced on each check.
                        args.putSerializable("args_version_info", it)
                        mDownloadFrag.arguments = args
                        mDownloadFrag.show(childFragmentManager, "downloadLastVersion")
                    } else {
                        AppUtils.getInstance().install(MyApplication.mApp!!, path)
                    }
                    // Success dismisses at once, while failure uses the delayed dismiss so that
                    // its toast follows the dialog closing.
                    mLoadingDialog.dismissAllowingStateLoss()
                }
                HttpStatus.Failed.`val` -> {
                    mLoadingDialog.setDelayListener(object : DelayDismissListener() {
                        override fun onFinishDismissDelay() {
                            super.onFinishDismissDelay()
                            Toast.makeText(MyApplication.mApp!!, R.string.tip_get_last_app_version_failed, LENGTH_LONG).show()
                        }
                    })
                    mLoadingDialog.dismissDelay()
                }
            }

        }
    }

    /**
     * Checks that the APK at path declares this app's package name and is signed by the same
     * certificates as the installed app. Each Android version branch uses the signing API
     * available to it.
     */
    private fun hasOwnSignature(path: String): Boolean {
        val pm = requireContext().packageManager
        val packageName = requireContext().packageName
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNING_CERTIFICATES)
            val signers = archive?.signingInfo?.apkContentsSigners
            // From Android P, every content signer of the archive must be a certificate the
            // installed package holds. An unreadable archive or an empty signer list returns
            // false.
            archive != null && archive.packageName == packageName && signers != null && signers.isNotEmpty() &&
                signers.all { pm.hasSigningCertificate(packageName, it.toByteArray(), PackageManager.CERT_INPUT_RAW_X509) }
        } else {
            val archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES)
            val archiveSigners = archive?.signatures
            val installedSigners = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            // Before Android P, the archive's signatures and the installed ones are compared as
            // sets, so order does not matter and only an identical set of signers passes.
            archive != null && archive.packageName == packageName && archiveSigners != null && archiveSigners.isNotEmpty() &&
                installedSigners != null && archiveSigners.toSet() == installedSigners.toSet()
        }
    }

    /**
     * Handles the version broadcast by updating the same dot that initView sets, so a newer build
     * found while this screen is open becomes visible.
     */
    inner class AboutReceiver : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.solleza.comfyer.version"){
                var versionInfo: AppVersionBean ?= null
                // Android 13 and later use the typed getSerializableExtra. Older versions use the
                // untyped call with a safe cast, so an extra of the wrong type becomes null and
                // leaves the dot unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    versionInfo = intent?.getSerializableExtra("AppVersion", AppVersionBean::class.java)
                }else {
                    versionInfo = intent?.getSerializableExtra("AppVersion") as? AppVersionBean
                }
                if (versionInfo is AppVersionBean){
                    // The broadcast build number is compared with the installed version code. For
                    // example, 43 against 40 shows the dot, and 40 against 40 hides it.
                    if (versionInfo!!.android_build_number > AppUtils.getInstance().getVersionCode(requireContext()))
                        mDatabind.ivAboutVersionDot.visibility = View.VISIBLE
                    else
                        mDatabind.ivAboutVersionDot.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips unregistering when initData never created the receiver.
        if (mReceiver != null){
            requireContext().unregisterReceiver(mReceiver)
        }
    }
}
