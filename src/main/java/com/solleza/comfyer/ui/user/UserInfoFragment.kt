/*
 * Drives the account/profile screen: avatar and nickname, a horizontal photo album strip, a
 * new-message badge, and entry points to settings, help, feedback, family management and log
 * upload. Nearly every action first reads the NO_ACCOUNT preference, which defaults to true, and
 * shows a login prompt dialog when it is set. View model requests publish LiveData that the
 * observers in createObserver turn into view updates, and two of those observers also end the
 * pull-to-refresh. Log upload runs as UploadLogDialog, then FileProgressDialog, whose show
 * callback starts uploadUserLog, and progress returns through mUploadLogProgress. AppService is
 * bound in initView and unbound in onDestroy only when an account is present.
 */
package com.solleza.comfyer.ui.user

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.IBinder
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.solleza.app.user.ui.feedback.FeedBackSubmitActivity
import com.solleza.comfyer.MyApp
import com.solleza.comfyer.adapter.UserInfoPhotoAlbumAdapter
import com.solleza.comfyer.databinding.UserInfoFragBinding
import com.solleza.comfyer.family.ui.home.FamilyManageActivity
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.ui.account.LoginActivity
import com.solleza.comfyer.ui.account.RegisterLoginActivity
import com.solleza.comfyer.ui.dialog.FileProgressDialog
import com.solleza.comfyer.ui.dialog.NoAccountLoginDialog
import com.solleza.comfyer.ui.dialog.UploadLogDialog
import com.solleza.comfyer.utils.MultiLanguageUtil
import com.solleza.comfyer.utils.SpUtil
import com.solleza.comfyer.vm.user.UserInfoViewModel
import com.solleza.hw.core.base.AppFragment
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.ServiceFileBean
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.res.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calverex.loguploader.TLogSDK
import com.calverex.smart.api.MicroContext
import com.calverex.smart.feedback.api.FeedbackService
import com.calverex.smart.home.sdk.ThingHomeSdk

import java.io.File
import java.util.ArrayList

/**
 * Fragment generic over its view model and binding; it is its own click listener, and onClick
 * routes every registered view by id.
 */
class UserInfoFragment : AppFragment<UserInfoViewModel, UserInfoFragBinding>(),
    View.OnClickListener {

    /**
     * Stays null until onServiceConnected fires, so the logout observer's safe call skips
     * releaseTuyaDevice if the binding has not connected yet.
     */
    private var mService: AppService? = null
    /**
     * Created in initView; unbindService in onDestroy must receive this same instance that
     * bindService got.
     */
    private var mConn: ServiceConnection? = null

    /**
     * Latest profile from mUserInfo; its uid goes into the album and message center intents, so
     * before the first emission those extras carry null.
     */
    private var userinfo: UserInfoBean? = null
    /**
     * Snapshot of NO_ACCOUNT taken once in initView. onDestroy relies on it to unbind exactly when
     * initView bound, while the other methods re-read the preference each time.
     */
    private var isNoAccount = true
    /**
     * Starts at -1 and is set to 0 when the upload dialog confirms; both FileProgressDialog
     * callbacks act only while it is 0.
     */
    private var dialogType = -1
    /**
     * Public list of log paths handed to uploadUserLog together with appLogFile; nothing in this
     * class adds to it.
     */
    var appTuyaLogFile = ArrayList<String>()
    /**
     * Set to the cache "Log" directory when the upload-log row is clicked, then passed to
     * uploadUserLog once the progress dialog shows.
     */
    private var appLogFile: File? = null
    companion object {
        fun newInstance(): UserInfoFragment {
            return UserInfoFragment()
        }
    }

    /**
     * Built lazily on first use and reused by every gated click; confirming it opens
     * LoginActivity.
     */
    private val mNoAccountLoginDialog: NoAccountLoginDialog by lazy {
        NoAccountLoginDialog().apply {
            setCallback {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            }
        }
    }

    /**
     * Built on first access, which reads the package version through requireActivity, so the
     * fragment must be attached by then. A callback value of 1 opens the progress dialog; any
     * value then dismisses this dialog.
     */
    internal val mUploadLogDialog: UploadLogDialog by lazy {
        UploadLogDialog().apply {
            setDialogContent(getVersionName(), "")
            setCallback {
                if (it == 1) {
                    // Must be set before show, because the progress dialog's show callback starts
                    // the upload only when dialogType is 0.
                    dialogType=0
                    mFileProgressDialog.setDialogContext(this.getString(R.string.action_upload_log))
                    mFileProgressDialog.showType(1)
                    mFileProgressDialog.show(
                        requireActivity().supportFragmentManager,
                        "FileProgressDialog"
                    )
                }
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Shared progress dialog for the upload: its show callback starts the upload, its other
     * callback cancels and closes it, and the mUploadLogProgress observer feeds it progress.
     */
    private val mFileProgressDialog: FileProgressDialog by lazy {
        val dialog = FileProgressDialog()
        dialog.setCallback {
            if (dialogType == 0) {
                // A value of -1 also cancels the running upload in the view model; any value
                // closes the dialog.
                if (it == -1) {
                    mViewModel.cancelUploadUserLog()
                }
                dialog.dismissAllowingStateLoss()
            }
        }
        // The zip target is built per show, for example "<cacheDir>/Android-ComfyerLog-<current
        // millis>.zip", so repeated uploads never reuse an archive name.
        dialog.setShowCallback {
            if (dialogType == 0) {
                mViewModel.uploadUserLog(
                    appTuyaLogFile,
                    appLogFile,
                    dialog.requireActivity().cacheDir.absolutePath + File.separatorChar + "Android-ComfyerLog-" + System.currentTimeMillis() + ".zip"
                )
            }
        }
        dialog
    }
    /**
     * Registered as a field initializer so registration happens before the fragment starts, which
     * the Activity Result API requires; its result is ignored.
     */
    internal  val viewFileLauncher:ActivityResultLauncher<Intent>  = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {

    }

    /**
     * After returning from MessageCenterActivity, asks again whether new messages exist so the
     * badge stays current.
     */
    private val mMsgCenterLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        mViewModel.requestMessageNew()
    }

    /**
     * Lazy so requireContext is called only once the fragment is attached; PhotoAlbumCallback gets
     * this fragment to act on album item events.
     */
    private val mPhotoAlbumAdapter : UserInfoPhotoAlbumAdapter by lazy {
        UserInfoPhotoAlbumAdapter(requireContext()).apply {
            setCallback(PhotoAlbumCallback(this@UserInfoFragment))
        }
    }

    /**
     * Used for UserSettingActivity and UserDataActivity; on return, whatever the result, profile
     * and nickname are fetched again.
     */
    private val mUserInfoChangeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        mViewModel.getUserInfo()
        mViewModel.getTuyaNickName()
    }

    /**
     * Shared by initData and pull-to-refresh. Signed in, it hides the upload-log row and requests
     * the profile and nickname; without an account it shows the row and ends both refresh
     * indicators at once. Apart from this branch, only the mSolleZaUserInfoResult observer ends
     * the refresh.
     */
    private fun getTuYaUserInfo() {
        val isNoAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean

        if (!isNoAccount) {
            if (mDatabind.llUploadLogContainer.isVisible) {
                mDatabind.llUploadLogContainer.isVisible = false
            }
            mViewModel.getUserInfoWithId()
            mViewModel.getTuyaNickName()
        } else {
            if (!mDatabind.llUploadLogContainer.isVisible) {
                mDatabind.llUploadLogContainer.isVisible = true
            }
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Reads versionName of this app's own package; if the package lookup throws
     * NameNotFoundException the stack trace is printed and "" is returned.
     */
    private fun getVersionName(): String {
        val packageManager = requireActivity().packageManager
        var packInfo: PackageInfo?
        var version: String = ""
        try {
            packInfo = packageManager.getPackageInfo(requireActivity().packageName, 0)
            version = packInfo.versionName.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        LogUtils.e("mUploadLogDialog name=$version")
        return version
    }
    /**
     * Each observer is registered with the fragment as lifecycle owner and reacts to one view
     * model result.
     */
    override fun createObserver() {
        super.createObserver()
        // On status 200 the SDK user's nickname wins; only when it is null or empty is the server
        // value, cast to String, shown and saved instead.
        mViewModel.resultUpDataTuYaInfo.observe(this, { it ->
            if (it.status == 200) {
                var nickName = ThingHomeSdk.getUserInstance().user?.nickName
                LogUtils.e("nickName=$nickName")
                if (nickName.isNullOrEmpty()) {
                    val name: String = it.data as String
                    LogUtils.e("nickName isNullOrEmpty=true $name")
                    mDatabind.userInfoName.text = name
                    mViewModel.saveUserNickName(name)
                } else {
                    LogUtils.e("nickName isNullOrEmpty=false $nickName")
                    mDatabind.userInfoName.text = nickName
                    mViewModel.saveUserNickName(nickName)
                }
            }
        })
        // Keeps the profile for its uid and loads the avatar as a circle crop only when a URL is
        // present, so the default avatar from initData otherwise stays.
        mViewModel.mUserInfo.observe(this, {
            userinfo = it
            if (!it.avatarUrl.isNullOrEmpty()) {
                val requestOptions =
                    RequestOptions.bitmapTransform(CircleCrop())
                Glide.with(this)
                    .load(it.avatarUrl)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .apply(requestOptions)
                    .into(mDatabind.avatar)
            }
        })
        // Ends both refresh indicators before checking status, so a failed response still stops
        // the spinner; a 200 with a missing or empty avatarUrl returns without touching the image.
        mViewModel.mSolleZaUserInfoResult.observe(this, {
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
            if (it.status == 200) {
                if ((it.data as SjUserInfoBean?)?.avatarUrl.isNullOrEmpty()) return@observe
                val requestOptions =
                    RequestOptions.bitmapTransform(CircleCrop())
                Glide.with(this)
                    .load((it.data as SjUserInfoBean).avatarUrl)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .apply(requestOptions)
                    .into(mDatabind.avatar)

            }
        })
        // Status 200 releases devices through the service if bound, opens RegisterLoginActivity
        // and finishes the host activity; -1 shows a failure toast; other statuses do nothing.
        mViewModel.mUserLogout.observe(this, {
            if (it.status == 200) {
                mService?.releaseTuyaDevice()
                startActivity(Intent(requireActivity(), RegisterLoginActivity::class.java))
                requireActivity().finish()
            } else if (it.status == -1) {
                ToastUtils.showToast(R.string.logout_failed)
            }
        })
        // On 200 the feedback service is looked up by interface name; if none is registered the
        // lookup gives null and no page opens.
        mViewModel.openHelpCenterResult.observe(this, {
            if (it.status == 200) {
                val feedbackService = MicroContext.findServiceByInterface<FeedbackService>(
                    FeedbackService::class.java.name
                )
                LogUtils.e("设置  feedbackService = $feedbackService ")
                feedbackService?.jumpToWebHelpPage(requireActivity())
            }
        })
        // The list and the "no files" text swap visibility with the adapter's item count;
        // INVISIBLE rather than GONE keeps their layout space.
        mViewModel.fileListResult.observe(this, {
            mPhotoAlbumAdapter.setDataSource(it.data as ArrayList<Any>)
            if (mPhotoAlbumAdapter.getItemCount() > 0) {
                mDatabind.photoAlbumList.setVisibility(View.VISIBLE)
                mDatabind.photoAlbumArrow.isVisible = true
                mDatabind.photoAlbumNoneText.setVisibility(View.INVISIBLE)
            } else {
                mDatabind.photoAlbumList.setVisibility(View.INVISIBLE)
                mDatabind.photoAlbumArrow.isInvisible = true
                mDatabind.photoAlbumNoneText.setVisibility(View.VISIBLE)
            }
        })
        // True shows the badge; false makes it invisible, matching its initial state from
        // initView.
        mViewModel.requestMessageNewResult.observe(this, {
            if (it) {
                mDatabind.msgNewBadge.isVisible = true
            } else {
                mDatabind.msgNewBadge.isInvisible = true
            }
        })
        // Progress is pushed before the status check, as 0 when data is null. Status -2 closes and
        // toasts a network failure, 0 and 1 leave the dialog open, 200 closes only once isFinish
        // is true, and any other status closes and toasts the message.
        mViewModel.mUploadLogProgress.observe(this, {
            mFileProgressDialog.showProgress((it.data as ServiceFileBean?)?.progress ?: 0)
            when (it.status) {
                -2 -> {
                    mFileProgressDialog.dismissAllowingStateLoss()
                    ToastUtils.showToast(requireActivity(), R.string.device_network_upload_fail)
                }
                0, 1 -> {
                }
                200 -> {
                    val service = it.data as ServiceFileBean?
                    if (service != null && service.isFinish) {
                        mFileProgressDialog.dismissAllowingStateLoss()
                    }
                }
                else -> {
                    mFileProgressDialog.dismissAllowingStateLoss()
                    ToastUtils.showToast(it.message)
                }
            }
        })
    }

    /**
     * Layout comes from the app module's R, while strings and most ids use the shared res module's
     * R.
     */
    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.user_info_frag
    }

    /**
     * Shows the circle-cropped default avatar first; the avatar observers replace it once a URL
     * arrives.
     */
    override fun initData() {
        super.initData()
        getTuYaUserInfo()
        Glide.with(this)
            .load(R.drawable.default_avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(mDatabind.avatar)
    }

    /**
     * Wires the service connection, account-dependent buttons, refresh behaviour, click targets
     * and the album list.
     */
    override fun initView() {
        super.initView()
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                mService = (binder as AppService.MyBinder).service
            }

            override fun onServiceDisconnected(name: ComponentName) {}
        }

        // Stored in the field so onDestroy unbinds exactly when this method bound.
        isNoAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean

        // Starting as well as binding keeps the service alive past this fragment's unbind.
        if (!isNoAccount) {
            requireActivity().startService(Intent(requireActivity(), AppService::class.java))
            requireActivity().bindService(
                Intent(
                    requireActivity(),
                    AppService::class.java
                ),
                mConn!!,
                Context.BIND_AUTO_CREATE
            )
        }

        // Hidden until requestMessageNewResult reports new messages.
        mDatabind.msgNewBadge.isInvisible = true

        mDatabind.topTitle.setOnViewClickListener(this)

        // Only one of login and logout is visible, chosen by the flag read above.
        if (isNoAccount) {
            mDatabind.logoutButton.visibility = View.INVISIBLE
            mDatabind.loginButton.visibility = View.VISIBLE
        } else {
            mDatabind.logoutButton.visibility = View.VISIBLE
            mDatabind.loginButton.visibility = View.INVISIBLE
        }

        mDatabind.refreshLayout.setEnableNestedScroll(true)
        mDatabind.refreshLayout.setEnableHeaderTranslationContent(true)
        mDatabind.refreshLayout.setEnableFooterTranslationContent(true)
        mDatabind.userInfoName.isSelected = true
        // Load-more is disabled, so onLoadMore below never does anything and refresh goes through
        // getTuYaUserInfo.
        mDatabind.refreshLayout.setEnableLoadMore(false)
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {}
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getTuYaUserInfo()
            }
        })
        mDatabind.loginButton.setOnClickListener(this)
        mDatabind.logoutButton.setOnClickListener(this)
        mDatabind.helpCenterContainer.setOnClickListener(this)
        mDatabind.photoAlbumArrow.setOnClickListener(this)
        mDatabind.container.setOnClickListener(this)
        mDatabind.msgCenterContainer.setOnClickListener(this)
        mDatabind.mainFamilyManagerText.setOnClickListener(this)
        mDatabind.representationContainer.setOnClickListener(this)
        mDatabind.llUploadLogContainer.setOnClickListener(this)
        // Horizontal strip with a custom item decoration, fed by the lazily created adapter.
        mDatabind.photoAlbumList.layoutManager= LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mDatabind.photoAlbumList.addItemDecoration(UserInfoItemDecoration())
        mDatabind.photoAlbumList.adapter=mPhotoAlbumAdapter
        // Re-applies titles when a saved locale differs from the current setting.
        updateTextViews()
    }

    /**
     * Gated items read NO_ACCOUNT fresh on each click rather than using the field, so a login
     * after initView is seen; login and upload-log are not gated.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.top_control_right_img1 -> {
                val isNoAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
                if (isNoAccount) {
                    mNoAccountLoginDialog.show(childFragmentManager, "NoAccountLoginDialog")
                } else {
                    mUserInfoChangeLauncher.launch(Intent(requireActivity(), UserSettingActivity::class.java))
                }
            }
            com.solleza.comfyer.R.id.tv_user_info_logout -> {
                val isNoAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
                if (isNoAccount) {
                    mNoAccountLoginDialog.show(childFragmentManager, "NoAccountLoginDialog")
                } else {
                    mViewModel.logoutAccount()
                }
            }
            com.solleza.comfyer.R.id.ll_help_center_container -> {
                val isNoAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
                if (isNoAccount) {
                    mNoAccountLoginDialog.show(childFragmentManager, "NoAccountLoginDialog")
                } else {
                    startActivity(Intent(requireActivity(), NewHelpCenterActivity::class.java))
                }
            }
            // The implicit intent is pinned to this app's package with setPackage, so only its own
            // handler can receive it.
            com.solleza.comfyer.R.id.iv_photo_album_all -> {
                val isNoAccount =SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
                if (isNoAccount) {
                    mNoAccountLoginDialog.show(childFragmentManager, "NoAccountLoginDialog")
                } else {
                    startActivity(Intent().apply {
                        action = IntentAction.INTENT_ACTION_PHOTO_ALBUM
                        setPackage(requireActivity().packageName)
                        putExtra(IntentAction.DATA_LOGIN_USER_ID, userinfo?.uid)
                    })
                }
            }
            // Both this row and the title bar's right icon return through mUserInfoChangeLauncher,
            // so the profile reloads afterwards.
            com.solleza.comfyer.R.id.cl_user_info_container -> {
                val isNoAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
                if (isNoAccount) {
                    mNoAccountLoginDialog.show(childFragmentManager, "NoAccountLoginDialog")
                } else {
                    mUserInfoChangeLauncher.launch(Intent(requireActivity(), UserDataActivity::class.java))
                }
            }
            com.solleza.comfyer.R.id.tv_main_family_manger -> {
                val isNoAccount =SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
                if (isNoAccount) {
                    mNoAccountLoginDialog.show(childFragmentManager, "NoAccountLoginDialog")
                } else {
                    startActivity(Intent(requireActivity(), FamilyManageActivity::class.java))
                }
            }
            com.solleza.comfyer.R.id.ll_representation_container -> {
                val isNoAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
                if (isNoAccount) {
                    mNoAccountLoginDialog.show(childFragmentManager, "NoAccountLoginDialog")
                } else {
                    startActivity(Intent(requireActivity(), FeedBackSubmitActivity::class.java))
                }
            }
            // Launched through mMsgCenterLauncher so the badge is re-queried on return.
            com.solleza.comfyer.R.id.rl_msg_center_container -> {
                val isNoAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
                if (isNoAccount) {
                    mNoAccountLoginDialog.show(childFragmentManager, "NoAccountLoginDialog")
                } else {
                    mMsgCenterLauncher.launch(
                        Intent(
                            requireContext(),
                            MessageCenterActivity::class.java
                        ).apply {
                            putExtra(IntentAction.DATA_LOGIN_USER_ID, userinfo?.uid)
                        }
                    )
                }

            }
            com.solleza.comfyer.R.id.tv_user_info_login -> {
                startActivity(Intent(requireActivity(),LoginActivity::class.java))
            }

            // Points appLogFile at "<cacheDir>/Log/". isShow becomes false when listFiles gives
            // null (directory missing) or an empty array. The SDK then fetches its logs and
            // reports to UserInfoLogCallback, which receives isShow and this fragment.
            com.solleza.comfyer.R.id.ll_upload_log_container -> {
                appLogFile = File(
                    requireActivity().cacheDir.absolutePath + File.separatorChar + "Log" + File.separatorChar
                )
                // true only when the local log folder already holds files
                var isShow = true
                val files = appLogFile?.listFiles()
                if (files == null || files.isEmpty()) {
                    isShow = false
                }
                LogUtils.e(
                    "appLogFile PathNamee->" + requireActivity().cacheDir.absolutePath +
                            File.separatorChar + "Log" + File.separatorChar
                )
                val gson = Gson()
                LogUtils.e("appLogFile Path->" + gson.toJson(appLogFile?.absolutePath))
                TLogSDK.fetchLogs(
                    MyApp.mAppContext,
                    UserInfoLogCallback(
                        isShow,
                        this@UserInfoFragment
                    )
                )
            }
        }
    }
    /**
     * Uses the initView snapshot, not the current preference, so unbinding matches the earlier
     * bind even if the account state changed since.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isNoAccount) {
            mConn?.let { requireActivity().unbindService(it) }
        }
    }

    /**
     * Accessing the lazy dialog here creates it if it was never shown; it is dismissed only when
     * visible.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mNoAccountLoginDialog.isVisible) {
            mNoAccountLoginDialog.dismissAllowingStateLoss()
        }
    }
    /**
     * Re-checks for new messages on every resume, only when an account is present.
     */
    override fun onResume() {
        super.onResume()
        val isNoAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
        if (!isNoAccount) {
            mViewModel.requestMessageNew()
        }
    }

    /**
     * Reloads the album file list on every start when signed in; fileListResult then fills the
     * strip.
     */
    override fun onStart() {
        super.onStart()
        val isNoAccount = SPUtils.getInstance().getValue(SPKeys.NO_ACCOUNT, true) as Boolean
        if (!isNoAccount) {
            mViewModel.getPhotoAlbumAllFile()
        }
    }
    /**
     * Returns early when no language or country is saved, or when MultiLanguageUtil reports the
     * activity already matches the setting. Otherwise it rewrites the titles from
     * MyApp.mAppContext, and if that context is null the safe call sets each text to null.
     */
    private fun updateTextViews() {
        val language = SpUtil.getString(MyApp.getContext(), SPKeys.LOCALE_LANGUAGE)
        val country = SpUtil.getString(MyApp.getContext(), SPKeys.LOCALE_COUNTRY)
        if (TextUtils.isEmpty(language) || TextUtils.isEmpty(country)) {
            return
        }
        if (MultiLanguageUtil.isSameWithSetting(requireActivity())) {
            return
        }
        mDatabind.albumTitle.text = MyApp.mAppContext?.getString(R.string.ipc_album_settings)
        mDatabind.photoAlbumNoneText.text = MyApp.mAppContext?.getString(R.string.no_files)
        mDatabind.mainFamilyManagerText.text = MyApp.mAppContext?.getString(R.string.family_manger)
        mDatabind.helpCenterTitle.text = MyApp.mAppContext?.getString(R.string.app_personal_center_help)
        mDatabind.msgCenterTitle.text = MyApp.mAppContext?.getString(R.string.message_center)
        mDatabind.representationTitle.text = MyApp.mAppContext?.getString(R.string.item_feedback)
        mDatabind.logoutButton.text = MyApp.mAppContext?.getString(R.string.logout)
    }

}
