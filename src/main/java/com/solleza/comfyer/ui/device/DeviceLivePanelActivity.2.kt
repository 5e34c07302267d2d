/*
 * Holds the handlers the live panel runs when device, camera and message requests report back;
 * each turns a ResponseBean, or a list, into view, field and toast updates. Each is a private
 * extension on DeviceLivePanelActivity declared in the companion, so it can read and write the
 * activity's private state through `this`. Most treat status 200 as success and anything else as
 * failure. The record and call handlers set mCurrentFunc and then call showFunctionStatus(). The
 * switch handlers flip a local flag or an adapter item only on success, so local state matches the
 * device only if every request's result reaches its handler.
 */
package com.solleza.comfyer.ui.device

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.widget.SeekBar
import com.google.gson.Gson
import com.solleza.comfyer.adapter.AlarmDetectionAdapter
import com.solleza.comfyer.adapter.LiveFunctionAdapter
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.DeviceLivePanelActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.service.IDeviceConnect
import com.solleza.comfyer.vm.device.DeviceLivePanelViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.enums.DeviceFunc
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.IPCMessageBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.res.R
import com.calverex.smart.api.MicroContext
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.feedback.api.FeedbackService
import com.calverex.smart.home.sdk.bean.MessageHasNew
import java.io.Serializable

class DeviceLivePanelActivity : AppActivity<DeviceLivePanelViewModel, DeviceLivePanelActBinding>(), ICallInterface,
    View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener, IDeviceConnect {

    /**
     * Login user id passed to MessageVideoActivity; it stays empty until something assigns it.
     */
    private var userId: String = ""
    /**
     * Only its devId is read here, and an empty string is sent when the bean is null.
     */
    private var mDeviceBean: UserDeviceBean? = null
    /**
     * Consulted on a successful call start, where the camera P2P object's isTalking decides the
     * resulting function.
     */
    internal var mAppService: AppService? = null

    /**
     * Event list adapter: the first page replaces its data and later pages are appended. Its
     * itemCount decides whether llPtzPanel is shown.
     */
    private var mMessageListAdapter: AlarmDetectionAdapter? = null
    /**
     * Message handed to MessageVideoActivity or MessageImageActivity; it is put into the intent
     * even when null.
     */
    internal var selectIPCMessageBean: IPCMessageBean? = null
    /**
     * Function items addressed by index; the handlers here toggle items 6, 7, 8 and 11 and pass it
     * the privacy state.
     */
    private var mFunctionAdapter: LiveFunctionAdapter? = null

    /**
     * Flipped on each successful privacy response, so it assumes every request asked for the
     * opposite of the current state.
     */
    private var isPrivacyModeOn = false

    /**
     * Copied from whichever seek bar is selected once a volume response succeeds.
     */
    private var volumeSize: Int = 0
    /**
     * While true, a failed volume response shows no toast; every volume response resets it to
     * false, whatever its status.
     */
    private var mInitSetVolume = false

    /**
     * Stays within 0..2; 0, 1 and 2 select the loop_all, loop and loop_random icons.
     */
    private var lullbayMode = 0

    /**
     * Set true on a successful loop-record response; nothing here sets it back to false.
     */
    private var mRecordSettingLoopRecordFlag = false
    /**
     * Cleared after every loop-record response, on success and on failure.
     */
    private var mChangeLoopIng = false

    /**
     * Flipped on each successful open-record response and mirrored into function item 11.
     */
    private var changeOpenRecord = false

    /**
     * Started on ivPtzRight when recording starts and cleared when it stops.
     */
    private var mRecordAnimation: Animation? = null
    /**
     * Number of events loaded so far. Zero means the next result is a first page. For example, a
     * 20-item first page leaves offset at 20, and the next page is appended.
     */
    private var offset = 0
    /**
     * Set to -1 on a successful record start, just before startRunRecordTimeUI() runs.
     */
    private var startRecordTime = 0L
    /**
     * Holds CLARITY_HD or CLARITY_SD after a successful clarity response.
     */
    private var videoClarity = 0
    /**
     * Set to NONE, VIDEO_TAPE or VOICE_CALL by the record and call handlers, each of which then
     * calls showFunctionStatus().
     */
    internal var mCurrentFunc: DeviceFunc = DeviceFunc.NONE

    companion object {

        // 异常报警通知
        private fun DeviceLivePanelActivity.onNewMessageResult(bean: ResponseBean) {
            // Only status 200 acts; then ivHintIcon is hidden whether or not the payload is
            // present, and other statuses change nothing.
            bean.run {
                if (status == 200) {
                    val messageCounts = data as MessageHasNew?
                    if (messageCounts != null) {
                        messageCounts.isAlarm
                    }
                    mDatabind.ivHintIcon.visibility = View.GONE
                }
            }
        }

        // 开始录制
        private fun DeviceLivePanelActivity.onStartRecordResult(bean: ResponseBean) {
            bean.run {
                if (bean.status == 200) {
                    // startRecordTime is reset before the timer UI starts, so the shown record
                    // time restarts.
                    startRecordTime = -1L
                    mCurrentFunc = DeviceFunc.VIDEO_TAPE
                    mDatabind.rlTopPanel.visibility = View.VISIBLE
                    mDatabind.ivPtzRight.startAnimation(mRecordAnimation)
                    startRunRecordTimeUI()
                    ToastUtils.showToast(
                        this@onStartRecordResult,
                        R.string.ipc_panel_v3_recording
                    )
                } else {
                    mCurrentFunc = DeviceFunc.NONE
                    // A null payload becomes an empty string. The error code is joined to the
                    // failure text with no separator before "errorCode=".
                    val errorCode = data ?: ""
                    val message = "${getString(R.string.start_record_saved_failed)}errorCode=$errorCode"
                    ToastUtils.showToast(message)
                }
                // Runs on both branches, so the function bar reflects mCurrentFunc after success
                // or failure.
                showFunctionStatus()
            }
        }

        // 停止录制
        private fun DeviceLivePanelActivity.onStopRecordResult(bean: ResponseBean) {
            bean.run {
                if (bean.status == 200) {
                    // Only success resets mCurrentFunc and clears the animation and panel. After a
                    // failure the recording UI and mCurrentFunc stay unchanged.
                    mCurrentFunc = DeviceFunc.NONE
                    stopRunRecordTimeUI()
                    mDatabind.ivPtzRight.clearAnimation()
                    mDatabind.rlTopPanel.visibility = View.GONE
                    ToastUtils.showToast(
                        this@onStopRecordResult,
                        R.string.ipc_multi_view_video_saved
                    )
                } else {
                    ToastUtils.showToast(
                        this@onStopRecordResult,
                        R.string.stop_record_saved_failed
                    )
                }
                showFunctionStatus()
            }
        }

        // 开始通话
        private fun DeviceLivePanelActivity.onStartCallResult(bean: ResponseBean) {
            bean.run {
                if (bean.status == 200) {
                    // Success alone does not mean talking. If a P2P object exists and reports not
                    // talking, the function falls back to NONE; if there is no P2P object,
                    // VOICE_CALL is assumed.
                    val cameraP2P = mAppService?.getCameraP2P()
                    if (cameraP2P != null && !cameraP2P.isTalking) {
                        mCurrentFunc = DeviceFunc.NONE
                    } else {
                        mCurrentFunc = DeviceFunc.VOICE_CALL
                    }
                } else {
                    mCurrentFunc = DeviceFunc.NONE
                    ToastUtils.showToast(
                        R.string.start_call_failed
                    )
                }
                showFunctionStatus()
            }
        }

        // 停止通话
        private fun DeviceLivePanelActivity.onStopCallResult(bean: ResponseBean) {
            // Reset before the status is checked, so a failed stop also leaves no active function.
            mCurrentFunc = DeviceFunc.NONE
            bean.run {
                if (bean.status == 200) {
                    ToastUtils.showToast(
                        R.string.stop_call_success
                    )
                } else {
                    ToastUtils.showToast(
                        R.string.fail
                    )
                }
                showFunctionStatus()
            }
        }

        // 列表
        private fun DeviceLivePanelActivity.onFunctionListResult(list: java.util.ArrayList<*>?) {
            // The list, null included, goes straight to the adapter.
            mFunctionAdapter?.setDataSource(list)
        }

        private fun DeviceLivePanelActivity.onLoopRecordResult(bean: ResponseBean) {
            bean.run {
                if (bean.status == 200) {
                    mRecordSettingLoopRecordFlag = true
                }
                // Cleared outside the status check, so a new loop change can start after any
                // response.
                mChangeLoopIng = false
            }
        }

        private fun DeviceLivePanelActivity.onEventListResult(bean: ResponseBean) {
            // Indicators and refresh states finish before the status is read, so they stop even
            // when the request failed.
            mDatabind.ivTalkIcon.clearAnimation()
            mDatabind.ivTalkIcon.visibility = View.GONE
            mDatabind.srlRefresh.finishRefresh()
            mDatabind.srlRefresh.finishLoadMore()
            bean.run {
                if (bean.status == 200) {
                    // Load-more changes only for a non-empty page: a page at least
                    // CAMERA_MESSAGE_OFFSET long enables it, a shorter one disables it, and an
                    // empty page keeps the previous setting.
                    if (((data as ArrayList<*>?)?.size ?: 0) > 0) {
                        if (((data as ArrayList<*>?)?.size ?: 0) >= AppConfig.CAMERA_MESSAGE_OFFSET) {
                            mDatabind.srlRefresh.setEnableLoadMore(true)
                        } else {
                            mDatabind.srlRefresh.setEnableLoadMore(false)
                        }
                    }
                    LogUtils.e("responseEventList->" + Gson().toJson(data))
                    // the first page replaces the list, later pages are appended
                    if (offset == 0) {
                        mMessageListAdapter?.setDataSource(data as ArrayList<IPCMessageBean>?)
                    } else {
                        mMessageListAdapter?.addDataSource(data as ArrayList<IPCMessageBean>?)
                    }
                    // The offset grows only on success, so after a failure the same page is
                    // requested again.
                    offset += (data as ArrayList<*>?)?.size ?: 0
                } else {
                    ToastUtils.showToast(R.string.home_adv_page_error)
                }
                // Checked after success or failure; a missing adapter counts as empty and shows
                // llPtzPanel.
                if ((mMessageListAdapter?.itemCount ?: 0) == 0) {
                    mDatabind.llPtzPanel.visibility = View.VISIBLE
                } else {
                    mDatabind.llPtzPanel.visibility = View.GONE
                }
            }
        }

        private fun DeviceLivePanelActivity.onRightArrowSwitchResult(bean: ResponseBean) {
            bean.run {
                if (bean.status == 200) {
                    // Success flips the current selection instead of setting a value returned by
                    // the device.
                    mDatabind.ivRightArrow.isSelected = !mDatabind.ivRightArrow.isSelected
                } else {
                    ToastUtils.showToast(R.string.fail)
                }
            }
        }

        private fun DeviceLivePanelActivity.onVolumeResult(bean: ResponseBean) {
            bean.run {
                if (bean.status == 200) {
                    // sbBrightness is checked first, so it wins if both bars are selected; if
                    // neither is selected, volumeSize keeps its old value. The brightness label
                    // shows the bare number, while the volume label adds a percent sign, e.g.
                    // progress 40 shows "40%".
                    if (mDatabind.sbBrightness.isSelected) {
                        volumeSize = mDatabind.sbBrightness.progress
                        mDatabind.tvPlaybackHint.text = volumeSize.toString()
                    } else if (mDatabind.sbVolume.isSelected) {
                        volumeSize = mDatabind.sbVolume.progress

                        mDatabind.tvDateLabel.text = "$volumeSize%"
                    }
                } else {
                    if (!mInitSetVolume) {
                        ToastUtils.showToast(R.string.fail)
                    }
                }
                mInitSetVolume = false
            }
        }

        private fun DeviceLivePanelActivity.onRightArrowEnableResult(bean: ResponseBean) {
            bean.run {
                if (bean.status == 200) {
                    // Unlike the arrow switch handler, success here always sets the selection to
                    // true.
                    mDatabind.ivRightArrow.isSelected = true
                    ToastUtils.showToast(R.string.success)
                } else {
                    ToastUtils.showToast(R.string.fail)
                }
            }
        }

        private fun DeviceLivePanelActivity.onLullabyModeResult(bean: ResponseBean) {
            bean.run {
                if (bean.status == 200) {
                    // cycles through the three loop modes
                    lullbayMode = (lullbayMode + 1) % 3

                    // Worked example: from mode 2 a success gives (2 + 1) % 3 = 0, so the loop_all
                    // icon is shown.
                    when (lullbayMode) {
                        0 -> mDatabind.ivCloseIcon.setImageResource(R.drawable.loop_all_icon)
                        1 -> mDatabind.ivCloseIcon.setImageResource(R.drawable.loop_icon)
                        2 -> mDatabind.ivCloseIcon.setImageResource(R.drawable.loop_random_icon)
                    }

                    ToastUtils.showToast(R.string.success)
                } else {
                    ToastUtils.showToast(R.string.fail)
                }
            }
        }

        private fun DeviceLivePanelActivity.onPrivacyModeResult(bean: ResponseBean) {
            bean.run {
                // Only 200 and -1 are handled; any other status leaves the UI and toggle unchanged
                // without a toast.
                when(bean.status){
                    200->{
                        isPrivacyModeOn = !isPrivacyModeOn
                        // With privacy off, clBottomPanel is hidden and the preview restarts; with
                        // privacy on, the panel is shown and the preview stops. The adapter and
                        // the device are then told the new state.
                        if (!isPrivacyModeOn) {
                            mDatabind.clBottomPanel.visibility = View.GONE
                            startPreview()
                        } else {
                            mDatabind.clBottomPanel.visibility = View.VISIBLE
                            stopPreview()
                        }

                        mFunctionAdapter?.setPrivacyMode(isPrivacyModeOn)
                        changeDevicePrivacyMode(isPrivacyModeOn)
                    }
                    -1->{
                        // The device-offline code gets its own message; every other -1 failure
                        // shows the generic one.
                        if(bean.msgCode == TuYaCommon.ERR_NUM_DEVICE_OFFLINE){
                            ToastUtils.showToast(R.string.device_offline)
                        }else{
                            ToastUtils.showToast(R.string.fail)
                        }
                    }
                }
            }
        }

        private fun DeviceLivePanelActivity.onNightVisionSwitchResult(bean: ResponseBean) {
            bean.run {
                when(bean.status){
                    200->{
                        // flips the selection of function item 6
                        val status = HashMap<Int, Boolean>()
                        // The switch state lives in the adapter rather than in a field. Its
                        // current selection is read and the inverse written back through a
                        // one-entry map.
                        status[6] = !(mFunctionAdapter!!.isSelect(6))
                        mFunctionAdapter?.setSelect(status)
                    }
                    -1->{
                        ToastUtils.showToast(R.string.fail)
                    }
                }
            }
        }

        /**
         * Declared without the activity receiver, so it touches no activity state; only status -1
         * has an effect.
         */
        private fun onNightVisionUpdateResult(bean: ResponseBean) {
            bean.run {
                when(bean.status){
                    // 失败
                    -1 -> {
                        ToastUtils.showToast(R.string.update_night_vision_failed)
                    }
                }
            }
        }

        private fun DeviceLivePanelActivity.onFlashSwitchResult(bean: ResponseBean) {
            bean.run {
                when(bean.status){
                    200->{
                        // flips the selection of function item 7
                        val status = HashMap<Int, Boolean>()
                        // Same inverse-and-write-back pattern as item 6, here for item 7.
                        status[7] = !(mFunctionAdapter!!.isSelect(7))
                        mFunctionAdapter?.setSelect(status)
                    }
                    -1->{
                        ToastUtils.showToast(R.string.fail)
                    }
                }
            }
        }

        private fun DeviceLivePanelActivity.onDecibelSwitchResult(bean: ResponseBean) {
            bean.run {
                when(bean.status){
                    200->{
                        // flips the selection of function item 8
                        val status = HashMap<Int, Boolean>()
                        // Item 8 is toggled the same way, but a failure shows the decibel-specific
                        // message.
                        status[8] = !(mFunctionAdapter!!.isSelect(8))
                        mFunctionAdapter?.setSelect(status)
                    }
                    -1->{
                        ToastUtils.showToast(R.string.set_decibel_switch_failed)
                    }
                }
            }
        }

        // 获取分辨率
        private fun DeviceLivePanelActivity.onClarityResult(bean: ResponseBean) {
            bean.run {
                when(bean.status){
                    // Unlike the switch handlers, every non-200 status falls to the failure toast
                    // below.
                    200->{
                        mDatabind.tvSettingsLabel.visibility = View.VISIBLE
                        val clarity = data as Int?
                        if (clarity != null && clarity == TuYaCommon.CLARITY_HD) {
                            mDatabind.tvSettingsLabel.setText(R.string.ipc_resolution_hd)
                            videoClarity = TuYaCommon.CLARITY_HD
                        } else {
                            mDatabind.tvSettingsLabel.setText(R.string.ipc_resolution_sd)
                            videoClarity = TuYaCommon.CLARITY_SD
                        }
                    }
                    else->{
                        ToastUtils.showToast(R.string.fail)
                    }
                }
            }
        }

        private fun DeviceLivePanelActivity.onFeedbackResult(bean: ResponseBean) {
            bean.run {
                when(bean.status){
                    // Only status 200 acts. If the service lookup returns null, no page opens and
                    // only the log line runs.
                    200->{
                        // 设备反馈、帮助与反馈
                        val feedbackService = MicroContext.findServiceByInterface<FeedbackService>(
                            FeedbackService::class.java.name
                        )
                        LogUtils.e("设置  feedbackService = $feedbackService ")
                        feedbackService?.jumpToWebHelpPage(this@onFeedbackResult)
                    }
                }
            }
        }

        private fun DeviceLivePanelActivity.onMessageVideoResult(bean: ResponseBean) {
            bean.run {
                when(bean.status){
                    200->{
                        // A non-null payload opens the video screen with it as the slice; a null
                        // payload or a failed request opens the image screen with only the
                        // message.
                        if (data != null) {
                            val intent = Intent(this@onMessageVideoResult, MessageVideoActivity::class.java)
                            intent.putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                            intent.putExtra(IntentAction.DATA_DEVICE_ID, mDeviceBean?.devId ?: "")
                            intent.putExtra(IntentAction.DATA_LOGIN_USER_ID, userId)
                            // The payload is cast to Serializable so it can go into the intent as
                            // an extra.
                            intent.putExtra(IntentAction.DATA_VIDEO_SLICE, data as Serializable)
                            intent.putExtra(IntentAction.IS_INIT_P2P, true)
                            startActivity(intent)
                        } else {
                            val intent = Intent(this@onMessageVideoResult, MessageImageActivity::class.java)
                            intent.putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                            startActivity(intent)
                        }
                    }
                    else->{
                        val intent = Intent(this@onMessageVideoResult, MessageImageActivity::class.java)
                        intent.putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                        startActivity(intent)
                    }
                }
            }
        }

        private fun DeviceLivePanelActivity.onBackToggleResult(bean: ResponseBean) {
            bean.run {
                when(bean.status){
                    200->{
                        // Success flips ivBack's selection; onBackSelectedChanged below sets it
                        // directly instead.
                        mDatabind.ivBack.isSelected = !mDatabind.ivBack.isSelected
                    }
                    else->{
                        ToastUtils.showToast(R.string.fail)
                    }
                }
            }
        }

        private fun DeviceLivePanelActivity.onBackSelectedChanged(isSelected:Boolean) {
            mDatabind.ivBack.isSelected = isSelected
        }

        private fun DeviceLivePanelActivity.onOpenRecordResult(bean: ResponseBean) {
            bean.run {
                when(bean.status){
                    200->{
                        // The flag is flipped first, so item 11 and the success toast both reflect
                        // the new state.
                        changeOpenRecord = !changeOpenRecord
                        // function item 11 mirrors the recording switch
                        val value = HashMap<Int, Boolean>()
                        value[11] = changeOpenRecord
                        mFunctionAdapter?.setSelect(value)

                        if (changeOpenRecord) {
                            ToastUtils.showToast(R.string.set_open_record_success)
                        } else {
                            ToastUtils.showToast(R.string.set_off_record_success)
                        }

                    }
                    else->{
                        ToastUtils.showToast(R.string.fail)
                    }
                }
            }
        }

    }
}
