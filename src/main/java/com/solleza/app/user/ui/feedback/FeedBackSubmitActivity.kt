/*
 * Lets a user write and send a feedback report, or view a saved report with editing turned off.
 * onCreate picks the mode: an intent extra under FEED_BACK_INFO supplies a finished FeedBackBean
 * and makes the screen read-only. Otherwise a fresh bean is filled from the type dialog, the time
 * picker, the contact dialog, the text box and the picked images. The bean, mSelectedData and the
 * child views of llPicList are shared state, and each media item in mSelectedData has a tile at
 * the same index. Submitting first asks the view model for a server URL; only that observer's
 * success branch copies text and file paths into the bean and uploads it, and a second observer
 * reports the outcome.
 */
package com.solleza.app.user.ui.feedback

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.solleza.app.user.adapter.GlideEngine
import com.solleza.app.user.databinding.FeedbackSubmitActBinding
import com.solleza.app.user.dialog.DialogTips
import com.solleza.app.user.dialog.SelectPictureDialog
import com.solleza.app.user.dialog.SetFeedBackEmailDialog
import com.solleza.app.user.vm.account.FeedBackViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.FeedBackBean
import com.solleza.hw.data.bean.FeedbackFileBean
import com.solleza.hw.data.bean.ImageBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.res.R

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Gets mViewModel and mDatabind from AppActivity, and getLayout names the layout to inflate. It
 * also acts as the click listener for the views registered in onCreate.
 */
class FeedBackSubmitActivity : AppActivity<FeedBackViewModel, FeedbackSubmitActBinding>(),
    View.OnClickListener {

    /**
     * False while viewing a saved report. The type, picture, contact and time branches of onClick
     * return early while it is false. It is saved in onSaveInstanceState, so recreation keeps the
     * mode.
     */
    private var isEnabled = true

    /**
     * Opens FeedBackListActivity, both from the history button and after a successful submit.
     */
    val mFeedBackListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    companion object {
        /**
         * Bundle key under which isEnabled is saved and read back in onCreate.
         */
        const val IS_ENABLED = "isEnabled"
    }

    /**
     * A new picker is built on each showSelectTimeDialog call. It is kept in a field so the custom
     * layout's finish and cancel buttons can call returnData and dismiss on it.
     */
    @JvmField
    var mTimePickerView: TimePickerView? = null
    /**
     * Picked media, in the same order as the tiles in llPicList. The add button is hidden once the
     * size reaches 3.
     */
    private var mSelectedData = ArrayList<LocalMedia>()
    /**
     * Last time the user confirmed in the picker, so the picker reopens at that time. It starts as
     * the moment the activity was created.
     */
    private var mSelectedTime = Calendar.getInstance()
    /**
     * Report being built or shown. All writes use safe calls, so they do nothing if the bundle or
     * the intent gave null.
     */
    private var mFeedBackBean: FeedBackBean? = null

    private var mSetFeedBackEmailDialog: SetFeedBackEmailDialog? = null

    private var mDialogTips: DialogTips? = null


    /**
     * Writes the bean and the mode flag to the bundle; onCreate reads both back when it gets a
     * non-null bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(IntentAction.FEED_BACK_INFO, mFeedBackBean)
        outState.putBoolean(IS_ENABLED, isEnabled)
    }

    /**
     * Built lazily on first show. Callback index 1 opens the camera and 2 opens the gallery. The
     * third slot is passed null, and any other index does nothing.
     */
    private val mShowSelectPictureDialog: SelectPictureDialog by lazy {
        val dialog = SelectPictureDialog()
        dialog.setContent(
            getString(R.string.ipc_panel_button_screenshot),
            getString(R.string.ipc_album_settings),
            null
        )
        dialog.setCallback { index: Int ->
            when (index) {
                1 -> openCamera()
                2 -> openGallery()
                else -> {}
            }
        }
        dialog
    }


    /**
     * Takes one photo and hands the result to addCameraImage, which appends to the current
     * selection instead of replacing it. Cancelling only logs.
     */
    private fun openCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    LogUtils.e("openCamera result=" + Gson().toJson(result))
                    if (result != null) {
                        addCameraImage(result)
                    }
                }

                override fun onCancel() {
                    LogUtils.e("openCamera onCancel")
                }

            })
    }

    /**
     * On Android 13 (TIRAMISU) and later, this uses the system picker with selection mode 1, and
     * its result is appended like a camera shot. Earlier versions use the library gallery
     * preloaded with mSelectedData; it returns the whole selection, so the list is rebuilt from
     * scratch.
     */
    private fun openGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PictureSelector.create(this)
                .openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(1)
                .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        LogUtils.e("openSystemGallery result=" + Gson().toJson(result))
                        if (result != null) {
                            addCameraImage(result)
                        }
                    }

                    override fun onCancel() {
                        LogUtils.e("openSystemGallery onCancel")
                    }

                })
        } else {
            // Allows 1 to 3 items. Passing mSelectedData pre-ticks the earlier picks, so the user
            // can keep them or untick them.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(3)
                .setMinSelectNum(1)
                .setSelectedData(mSelectedData)
                .isDisplayCamera(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        LogUtils.e("openGallery result.size=${result?.size},result=${Gson().toJson(result)}")
                        if (result != null) {
                            // the picker returns the full selection, so rebuild the list
                            mSelectedData.clear()
                            // Views are cleared together with the data, so the rebuilt tiles line
                            // up index for index with mSelectedData.
                            mDatabind.llPicList.removeAllViews()
                            addSelectImage(result)
                        }
                    }

                    override fun onCancel() {
                        LogUtils.e("openGallery onCancel")
                    }

                })
        }
    }

    /**
     * Same shape as openGallery, but with the video mime type. Both branches replace the selection
     * rather than append to it.
     */
    private fun openVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PictureSelector.create(this)
                .openSystemGallery(SelectMimeType.ofVideo())
                .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        LogUtils.e("openSystemGallery result=" + Gson().toJson(result))
                        if (result != null) {
                            mSelectedData.clear()
                            mDatabind.llPicList.removeAllViews()
                            addSelectImage(result)
                        }
                    }

                    override fun onCancel() {
                        LogUtils.e("openSystemGallery onCancel")
                    }

                })
        } else {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(3)
                .setMinSelectNum(1)
                .setSelectedData(mSelectedData)
                .isDisplayCamera(false)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        LogUtils.e("openGallery result.size=${result?.size},result=${Gson().toJson(result)}")
                        if (result != null) {
                            mSelectedData.clear()
                            mDatabind.llPicList.removeAllViews()
                            addSelectImage(result)
                        }
                    }

                    override fun onCancel() {
                        LogUtils.e("openGallery onCancel")
                    }

                })
        }
    }

    /**
     * Appends every result to mSelectedData but builds a tile only from the first one. Example:
     * with 2 items already held, one new photo makes the size 3, and the add button is hidden.
     */
    private fun addCameraImage(list: ArrayList<LocalMedia>) {
        mSelectedData.addAll(list)
        mDatabind.addFlayout.visibility = if (mSelectedData.size >= 3) View.GONE else View.VISIBLE
        mDatabind.llPicList.addView(initSelectPicture(list[0]))
    }

    /**
     * Callers clear mSelectedData and llPicList first. Walking the whole list afterwards therefore
     * creates exactly one tile per item, in order.
     */
    private fun addSelectImage(list: ArrayList<LocalMedia>) {
        mSelectedData.addAll(list)
        mDatabind.addFlayout.visibility = if (mSelectedData.size >= 3) View.GONE else View.VISIBLE
        mSelectedData.forEachIndexed { index, media ->
            mDatabind.llPicList.addView(initSelectPicture(media))
        }
    }


    /**
     * Each choice writes its label, sets the label color and stores questionType "1", "2" or "3",
     * the same codes initDataView maps back to labels. It then refreshes the submit highlight.
     */
    private val mShowFeedBackTypeDialog: SelectPictureDialog by lazy {
        val dialog = SelectPictureDialog()
        dialog.setContent(
            getString(R.string.report_type_1),
            getString(R.string.report_type_2),
            getString(R.string.report_type_3)
        )
        dialog.setCallback { index: Int ->
            when (index) {
                1 -> {
                    val string = getString(R.string.report_type_1)
                    mDatabind.tvSelectReportType.text = string
                    mDatabind.tvSelectReportType.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_3e2942
                        )
                    )
                    mFeedBackBean?.questionType = "1"
                    checkSubmitBtnStatus()
                }
                2 -> {
                    val string = getString(R.string.report_type_2)
                    mDatabind.tvSelectReportType.text = string
                    mFeedBackBean?.questionType = "2"
                    mDatabind.tvSelectReportType.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_3e2942
                        )
                    )
                    checkSubmitBtnStatus()
                }
                3 -> {
                    val string = getString(R.string.report_type_3)
                    mDatabind.tvSelectReportType.text = string
                    mDatabind.tvSelectReportType.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_3e2942
                        )
                    )
                    mFeedBackBean?.questionType = "3"
                    checkSubmitBtnStatus()
                }
                else -> {}
            }
        }
        dialog
    }

    /**
     * Only sets the selected look of the submit image; the submit click runs its own checks and
     * does not read this state. Highlighting needs a question type, non-empty text and a contact,
     * and the contact may come from the account email.
     */
    private fun checkSubmitBtnStatus() {
        if (mFeedBackBean?.questionType == null) {
            mDatabind.ivSubmitFeedback.isSelected = false
            return
        }
        if (mDatabind.edFeedbackContent.text.isNullOrEmpty()) {
            mDatabind.ivSubmitFeedback.isSelected = false
            return
        }
        if (mFeedBackBean?.contactWay == null) {
            mDatabind.ivSubmitFeedback.isSelected = false
            return
        }
        mDatabind.ivSubmitFeedback.isSelected = true
    }

    override fun createObserver() {
        super.createObserver()
        // Fills the contact from the account email only while none is set. A value typed in the
        // contact dialog or restored from the bundle is therefore never overwritten by this
        // response.
        mViewModel.resetCurrentUserInfoResult.observe(this) { it ->
            (it.data as? UserInfoBean)?.let {
                if (mFeedBackBean?.contactWay != null) return@let
                mDatabind.tvFeedbackContact.text = it.email
                mFeedBackBean?.contactWay = it.email
            }
        }
        // Second step of submitting. Status 0 or 200 means the URL is ready, so the current text
        // and each selected media's realPath are copied into the bean just before the upload.
        // Clearing localFilePath first keeps a repeated submit from doubling the paths. -1003
        // gives the disconnected-network toast, and any other status gives the generic failure
        // toast.
        mViewModel.resultServiceUrl.observe(this) { it ->
            when (it.status) {
                0, 200 -> {
                    mFeedBackBean?.problemEncountered =
                        mDatabind.edFeedbackContent.text.toString()
                    mFeedBackBean?.localFilePath?.clear()
                    mFeedBackBean?.localFilePath?.addAll(mSelectedData.map { it?.realPath.toString() })
                    LogUtils.e("localFilePath->" + Gson().toJson(mFeedBackBean?.localFilePath) + "}")
                    mFeedBackBean?.let {
                        mViewModel.requestUploadServiceInfoHttps(it)
                    }
                }
                -1003 -> {
                    val string = getString(R.string.current_network_disconnect)
                    ToastUtils.showToast(string)
                }
                else -> {
                    val string = getString(R.string.feedback_submit_fail_tips)
                    ToastUtils.showCenterToast(this, string)
                }
            }
        }
        // Final step. Status 200 shows the success toast, waits 2000 ms in lifecycleScope, opens
        // the list and finishes; the coroutine is cancelled if the activity is destroyed first.
        // -1003, -1001 and -1002 each pick their own message. Other statuses show the server
        // message only when it is non-null.
        mViewModel.resultSubmitFeedback.observe(this) { it ->
            it?.let { response ->
                if (response.status == 200) {
                    val string = getString(R.string.feedback_submit_success_tips)
                    ToastUtils.showCenterToast(this, string)
                    lifecycleScope.launch {
                        delay(2000)
                        mFeedBackListLauncher.launch(
                            Intent(
                                this@FeedBackSubmitActivity,
                                FeedBackListActivity::class.java
                            )
                        )
                        finish()
                    }
                } else {
                    when (response.status) {
                        -1003 -> {
                            val string = getString(R.string.current_network_disconnect)
                            ToastUtils.showToast(string)
                        }
                        -1001 -> {
                            val string = getString(R.string.feedback_submit_fail_tips)
                            ToastUtils.showCenterToast(this, string)
                        }
                        -1002 -> {
                            ToastUtils.showToast(response.message)
                        }
                        else -> {
                            response.message?.let {
                                ToastUtils.showToast(it)
                            }
                        }
                    }
                }
                // Skips the fallback toast below, so that toast is reached only when the response
                // itself is null.
                return@observe
            }
            val string = getString(R.string.feedback_submit_fail_tips)
            ToastUtils.showCenterToast(this, string)
        }
    }


    override fun getLayout(): Int = com.solleza.app.user.R.layout.feedback_submit_act


    /**
     * Relies on the index in mSelectedData matching the child index in llPicList. Example: with
     * three tiles, deleting the middle one removes index 1 from both lists, the size drops to 2
     * and the add button shows again. lastIndexOf picks the later entry if equal media appear
     * twice.
     */
    private fun delImageUpDataUI(media: LocalMedia) {
        val indexOf = mSelectedData.lastIndexOf(media)
        mDatabind.llPicList.removeViewAt(indexOf)
        mSelectedData.removeAt(indexOf)
        mDatabind.addFlayout.visibility = if (mSelectedData.size >= 3) View.GONE else View.VISIBLE
    }

    /**
     * The text watcher is attached before initDataView fills in saved text, so in read-only mode
     * it also runs on that text and sets the tip and the button state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeScreenToPortrait(mDatabind.vStatusbarTop)
        mDatabind.ttvAppTop.setOnViewClickListener(this)
        mDatabind.toHistoryFeedback.setOnClickListener(this)
        mDatabind.addFlayout.setOnClickListener(this)
        mDatabind.llFeedbackTime.setOnClickListener(this)
        mDatabind.llFeedbackContact.setOnClickListener(this)
        mDatabind.llFeedbackType.setOnClickListener(this)
        mDatabind.ivSubmitFeedback.setOnClickListener(this)
        mDatabind.tvFeedbackTime.isSelected = true
        mDatabind.tvFeedbackContact.isSelected = true

        mDatabind.edFeedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Valid lengths are 6 to 500 characters. Example: 0 shows the empty tip, 3 shows
                // the minimum tip, and 501 shows the maximum tip and cuts the text to its first
                // 500 characters. That setText runs this watcher again with 500 characters, so the
                // cut does not repeat.
                if (s!!.length in 6..500) {
                    mDatabind.tvEdErrorTips.visibility = View.GONE
                } else {
                    mDatabind.tvEdErrorTips.visibility = View.VISIBLE
                    if (s.length <= 5) {
                        if (s.isEmpty()) {
                            mDatabind.tvEdErrorTips.text =
                                getString(R.string.feedback_content_empty_tips)
                        } else {
                            mDatabind.tvEdErrorTips.text =
                                getString(R.string.feedback_content_min_size)
                        }
                    } else {
                        mDatabind.tvEdErrorTips.text = getString(R.string.feedback_content_max_size)
                        val subSequence = s.subSequence(0, 500)
                        mDatabind.edFeedbackContent.setText(subSequence.toString())
                    }
                }
                checkSubmitBtnStatus()
            }
        })
        // On a fresh start the intent decides the mode: an extra means a saved report to view.
        // After recreation, both the bean and the mode come from the bundle, and the intent is not
        // read.
        if (savedInstanceState == null) {
            if (intent.hasExtra(IntentAction.FEED_BACK_INFO)) {
                isEnabled = false
                mFeedBackBean = intent.getParcelableExtra(IntentAction.FEED_BACK_INFO)
            } else {
                isEnabled = true
                mFeedBackBean = FeedBackBean()
            }
        } else {
            mFeedBackBean = savedInstanceState.getParcelable(IntentAction.FEED_BACK_INFO)
            isEnabled = savedInstanceState.getBoolean(IS_ENABLED, true)
        }
        mDatabind.tvFeedbackContact.isSelected = true
        // Read-only view: hides submit, history and add, removes the row drawables and shows the
        // stored values.
        if (!isEnabled) {
            mDatabind.ivSubmitFeedback.visibility = View.GONE
            mDatabind.toHistoryFeedback.visibility = View.GONE
            mDatabind.tvSelectReportType.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_3e2942
                )
            )
            mDatabind.tvSelectReportType.setCompoundDrawables(null, null, null, null)
            mDatabind.tvFeedbackTime.setCompoundDrawables(null, null, null, null)
            mDatabind.tvFeedbackContact.setCompoundDrawables(null, null, null, null)
            mDatabind.addFlayout.visibility = View.GONE
            initDataView()
        } else {
            mDatabind.toHistoryFeedback.visibility = View.VISIBLE
            // The reply arrives in the resetCurrentUserInfoResult observer, which fills the
            // contact only if it is still empty.
            mViewModel.getCurrentUserEmail()
            // Only a fresh start stamps the current time. After recreation, the saved problemTime
            // and contact are shown again instead.
            if (savedInstanceState == null) {
                val dateStr7 = TxtUtils.getInstance().getDateStr7(Calendar.getInstance())
                mDatabind.tvFeedbackTime.text = dateStr7
                mFeedBackBean?.problemTime = dateStr7
            } else {
                mDatabind.tvFeedbackTime.text = mFeedBackBean?.problemTime
                mFeedBackBean?.contactWay?.let { mDatabind.tvFeedbackContact.text = it }
            }
        }
        // Turning focus and clicks off on the text box blocks typing in read-only mode.
        mDatabind.edFeedbackContent.isFocusable = isEnabled
        mDatabind.edFeedbackContent.isClickable = isEnabled
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            com.solleza.app.user.R.id.ll_feedback_type -> {
                if (!isEnabled) {
                    return
                }
                mShowFeedBackTypeDialog.show(
                    supportFragmentManager,
                    "showSelectFeedBackTypeDialog"
                )
            }
            com.solleza.app.user.R.id.addFlayout -> {
                if (!isEnabled) {
                    return
                }
                mShowSelectPictureDialog.show(supportFragmentManager, "showSelectPicDialog")
            }

            com.solleza.app.user.R.id.ll_feedback_contact -> {
                if (!isEnabled) {
                    return
                }
                showSetContactDialog()
            }
            com.solleza.app.user.R.id.ll_feedback_time -> {
                if (!isEnabled) {
                    return
                }
                showSelectTimeDialog()
            }
            com.solleza.app.user.R.id.to_history_feedback -> {
                mFeedBackListLauncher.launch(Intent(this, FeedBackListActivity::class.java))
            }
            com.solleza.app.user.R.id.iv_submit_feedback -> {
                val content = mDatabind.edFeedbackContent.text
                // Repeats the watcher's 6 to 500 rule on the current text. A null text counts as
                // length 0 below. Example: "hello" has 5 characters and stops here with the
                // minimum tip.
                if (content != null && content.isEmpty()) {
                    mDatabind.tvEdErrorTips.visibility = View.VISIBLE
                    mDatabind.tvEdErrorTips.text = getString(R.string.feedback_content_empty_tips)
                    return
                } else {
                    if ((content?.length ?: 0) <= 5) {
                        mDatabind.tvEdErrorTips.visibility = View.VISIBLE
                        mDatabind.tvEdErrorTips.text = getString(R.string.feedback_content_min_size)
                        return
                    } else if ((content?.length ?: 0) > 500) {
                        mDatabind.tvEdErrorTips.visibility = View.VISIBLE
                        mDatabind.tvEdErrorTips.text = getString(R.string.feedback_content_max_size)
                        return
                    }
                    mDatabind.tvEdErrorTips.visibility = View.GONE
                }
                // The type must be chosen through the type dialog; an empty or null questionType
                // only shows a toast.
                if (mFeedBackBean?.questionType.isNullOrEmpty()) {
                    val string = getString(R.string.feedback_submit_select_type_tips)
                    ToastUtils.showToast(string)
                    return
                }
                // No upload happens here. The resultServiceUrl observer uploads once this request
                // reports status 0 or 200.
                mViewModel.getServerUrl()
            }
            // While editing, leaving goes through the confirm dialog; in read-only mode the screen
            // just closes.
            R.id.top_control_left_img -> {
                if (isEnabled) {
                    showBackSaveDialog()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Closes at once when nothing is typed; otherwise it asks first. The DialogTips is created
     * once and reused. A callback value above 0 confirms leaving, and any other value keeps the
     * screen open.
     */
    private fun showBackSaveDialog() {
        if (mDatabind.edFeedbackContent.text.isNullOrEmpty()) {
            finish()
            return
        }
        if (mDialogTips == null) {
            mDialogTips = DialogTips(this, false)
        }
        val content = getString(R.string.exit_submit_feedback_title)
        val string = getString(R.string.exit_submit_feedback_content)
        mDialogTips?.setDataSource(content, string)
        mDialogTips?.setCallback { value ->
            if (value > 0) {
                finish()
            }
        }
        mDialogTips?.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
        mDialogTips?.setButtonStyle(0)
    }

    /**
     * Limits choices from 00:00:00.000 on 1 January two years back up to now. Example: opened in
     * year Y, the earliest choice is the start of Y-2. The year is subtracted before the month and
     * day are reset, so the result is always a January 1.
     */
    private fun showSelectTimeDialog() {

        val startDateFrom = java.util.Calendar.getInstance()
        val endDateTo = java.util.Calendar.getInstance()
        endDateTo.time = java.util.Date()

        startDateFrom.time = java.util.Date()
        startDateFrom.add(java.util.Calendar.YEAR, -2)
        startDateFrom[Calendar.MONTH] = Calendar.JANUARY

        startDateFrom[Calendar.DAY_OF_MONTH] = 1
        startDateFrom[Calendar.HOUR_OF_DAY] = 0
        startDateFrom[Calendar.MINUTE] = 0
        startDateFrom[Calendar.SECOND] = 0
        startDateFrom[Calendar.MILLISECOND] = 0

        // Runs when returnData is called from the tv_finish button. It stores the chosen time and
        // writes the getDateStr7 text to both the label and the bean.
        mTimePickerView = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v ->

                LogUtils.e("onTimeSelect->$date")

                date?.let {
                    val calendar = java.util.Calendar.getInstance()
                    calendar.time = date
                    mSelectedTime = calendar
                    val dateStr7 = TxtUtils.getInstance().getDateStr7(mSelectedTime)
                    mDatabind.tvFeedbackTime.text = dateStr7
                    mFeedBackBean?.problemTime = dateStr7
                }

            })
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setLayoutRes(
                com.solleza.app.user.R.layout.pickerview_custom_time,
                CustomListener { v ->
                    val tvSubmit = v.findViewById<TextView>(com.solleza.app.user.R.id.tv_finish)
                    tvSubmit?.setOnClickListener {
                        mTimePickerView?.returnData()
                        mTimePickerView?.dismiss()
                    }
                    val ivCancel = v.findViewById<TextView>(com.solleza.app.user.R.id.tv_cancel)
                    ivCancel?.setOnClickListener {
                        mTimePickerView?.dismiss()
                    }
                },
            )
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setRangDate(
                startDateFrom,
                endDateTo
            )
            .setLabel(
                "", "", "", "", "", ""
            ) //设置空字符串以隐藏单位提示   hide label
            .isDialog(true)
            .setDate(mSelectedTime)
            .build()
        // The dialog exists because of isDialog(true). Its container is stretched to full width
        // along the bottom, and the window uses the library's slide animation.
        val dialog: Dialog? = mTimePickerView?.dialog
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            mTimePickerView?.dialogContainerLayout?.layoutParams = params
            dialog.window?.also {
                it.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                it.setGravity(Gravity.BOTTOM)
            }
        }
        mTimePickerView?.show()
    }

    /**
     * Reuses one dialog and preloads the current contact. Input is accepted only if it is
     * non-empty, passes isNormalStr and has at most 25 characters. Otherwise the callback returns
     * and the dialog stays open; on acceptance the dialog is dismissed with state loss allowed.
     */
    private fun showSetContactDialog() {
        if (mSetFeedBackEmailDialog == null) {
            mSetFeedBackEmailDialog = SetFeedBackEmailDialog()
        }

        mFeedBackBean?.contactWay?.let {
            mSetFeedBackEmailDialog?.setContent(it)
        }
        mSetFeedBackEmailDialog?.setCallback {
            if (it.isEmpty()) return@setCallback

            val normalStr = TxtUtils.getInstance().isNormalStr(it)
            if (!normalStr) {
                return@setCallback
            }

            if (it.length > 25) {
                return@setCallback
            }
            mFeedBackBean?.contactWay = it
            mDatabind.tvFeedbackContact.text = it
            mSetFeedBackEmailDialog?.dismissAllowingStateLoss()
        }
        mSetFeedBackEmailDialog?.show(supportFragmentManager, "setContactDialog")
    }

    /**
     * Builds an 80dp rounded tile for a picked media item, with a 22dp delete icon at the end
     * edge. Both views carry the media as their tag. Tapping the tile opens the image list viewer
     * with every selected image and this one as the current image; tapping the icon removes the
     * item through delImageUpDataUI.
     */
    private fun initSelectPicture(media: LocalMedia?): FrameLayout {
        val fLayout = FrameLayout(this)
        val flp = LinearLayout.LayoutParams(
            SizeUtils.getInstance().dp2px(80F),
            SizeUtils.getInstance().dp2px(80F)
        )
        flp.marginStart = SizeUtils.getInstance().dp2px(10F)
        fLayout.setBackgroundResource(R.drawable.bg_feedback_add_pic)
        fLayout.layoutParams = flp

        val selectPic = ImageView(this)
        selectPic.scaleType = ImageView.ScaleType.CENTER_CROP
        selectPic.layoutParams = FrameLayout.LayoutParams(
            SizeUtils.getInstance().dp2px(80F),
            SizeUtils.getInstance().dp2px(80F)
        )
        Glide.with(this)
            .load(media?.realPath)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        SizeUtils.getInstance().dp2px(
                            10F
                        )
                    )
                )
            )
            .into(selectPic)

        fLayout.tag = media
        fLayout.setOnClickListener {
            val localMedia = it.tag as LocalMedia
            val imageBean = ImageBean()
            imageBean.fileType = FileType.IMAGE.value
            imageBean.fileUrl = localMedia.realPath
            val intent = Intent()
            intent.action = IntentAction.INTENT_ACTION_VIEW_IMAGE_LIST
            // Setting the package keeps the view-image-list action inside this app.
            intent.`package` = packageName
            intent.putParcelableArrayListExtra(
                IntentAction.DATA_LOCAL_FILE_INFO_LIST,
                getAllImageData(mSelectedData)
            )
            intent.putExtra(IntentAction.DATA_LOCAL_FILE_INFO_CURRENT, imageBean)
            intent.putExtra(IntentAction.HIDE_DOWN, true)
            startActivity(intent)
        }
        val selectDel = ImageView(this)
        selectDel.setImageResource(R.drawable.icon_del_red)
        val delParams = FrameLayout.LayoutParams(
            SizeUtils.getInstance().dp2px(22F),
            SizeUtils.getInstance().dp2px(22F)
        )
        delParams.gravity = Gravity.END
        selectDel.layoutParams = delParams
        selectDel.tag = media
        selectDel.setOnClickListener {
            delImageUpDataUI(it.tag as LocalMedia)
        }

        fLayout.addView(selectPic)
        fLayout.addView(selectDel)
        return fLayout
    }

    /**
     * Tile for a saved report: 60dp, loads the remote fileUrl and has no delete icon. Tapping it
     * opens the viewer with all of the bean's feedbackFiles.
     */
    private fun initImageView(bean: FeedbackFileBean?): FrameLayout {
        val fLayout = FrameLayout(this)
        val flp = LinearLayout.LayoutParams(
            SizeUtils.getInstance().dp2px(60F),
            SizeUtils.getInstance().dp2px(60F)
        )
        flp.marginStart = SizeUtils.getInstance().dp2px(10F)
        fLayout.setBackgroundResource(R.drawable.bg_feedback_add_pic)
        fLayout.layoutParams = flp

        val selectPic = ImageView(this)
        selectPic.scaleType = ImageView.ScaleType.CENTER_CROP
        selectPic.layoutParams = FrameLayout.LayoutParams(
            SizeUtils.getInstance().dp2px(60F),
            SizeUtils.getInstance().dp2px(60F)
        )
        Glide.with(this)
            .load(bean?.fileUrl)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        SizeUtils.getInstance().dp2px(
                            10F
                        )
                    )
                )
            )
            .into(selectPic)
        fLayout.tag = bean
        fLayout.setOnClickListener { v ->
            val fileBean = v.tag as FeedbackFileBean
            LogUtils.e("selectPicLayout click->${Gson().toJson(fileBean)}")
            val imageBean = ImageBean()
            imageBean.fileType = FileType.IMAGE.value
            imageBean.fileUrl = fileBean.fileUrl
            val intent = Intent()
            intent.action = IntentAction.INTENT_ACTION_VIEW_IMAGE_LIST
            intent.`package` = packageName
            intent.putParcelableArrayListExtra(
                IntentAction.DATA_LOCAL_FILE_INFO_LIST,
                getAllHttpImageData(mFeedBackBean?.feedbackFiles)
            )
            intent.putExtra(IntentAction.DATA_LOCAL_FILE_INFO_CURRENT, imageBean)
            intent.putExtra(IntentAction.HIDE_DOWN, true)
            startActivity(intent)
        }

        fLayout.addView(selectPic)
        return fLayout
    }

    /**
     * Maps questionType codes back to the labels the type dialog sets; unknown codes leave the
     * label as it is in the layout. setText here goes through the text watcher.
     */
    private fun initDataView() {
        when (mFeedBackBean?.questionType) {
            "1" -> {
                mDatabind.tvSelectReportType.text = getString(R.string.report_type_1)

            }
            "2" -> {
                mDatabind.tvSelectReportType.text = getString(R.string.report_type_2)

            }
            "3" -> {
                mDatabind.tvSelectReportType.text = getString(R.string.report_type_3)
            }
            else -> {}
        }
        mDatabind.edFeedbackContent.setText(mFeedBackBean?.problemEncountered)
        mDatabind.tvFeedbackTime.text = mFeedBackBean?.problemTime
        mDatabind.tvFeedbackContact.text = mFeedBackBean?.contactWay

        mFeedBackBean?.feedbackFiles?.forEach { it ->
            mDatabind.llPicList.addView(initImageView(it))
        }

    }

    /**
     * Turns saved files into viewer entries in the same order, each marked as an image. A null
     * list gives an empty list.
     */
    fun getAllHttpImageData(list: ArrayList<FeedbackFileBean>?): ArrayList<ImageBean> {
        val arrayList = ArrayList<ImageBean>()
        if (list != null) {
            for (localFileBean in list) {
                val imageBean = ImageBean()
                imageBean.fileType = FileType.IMAGE.value
                imageBean.fileUrl = localFileBean.fileUrl
                arrayList.add(imageBean)
            }
        }
        return arrayList
    }

    /**
     * Same as getAllHttpImageData, but takes each entry's realPath, so the viewer loads the local
     * files.
     */
    fun getAllImageData(list: ArrayList<LocalMedia>?): ArrayList<ImageBean> {
        val arrayList = ArrayList<ImageBean>()
        if (list != null) {
            for (localFileBean in list) {
                val imageBean = ImageBean()
                imageBean.fileType = FileType.IMAGE.value
                imageBean.fileUrl = localFileBean?.realPath
                arrayList.add(imageBean)
            }
        }
        return arrayList
    }
}
