/*
 * Handles every tap on the live camera panel. It switches tabs, gates capture, recording and
 * volume actions, drives lullaby playback through the view model, and opens the lullaby list and
 * settings screens through result launchers. The shared state is mCurrentFunc, isLivingLoading and
 * isPrivacyModeOn; each gated action checks loading first, then whether the device is online, then
 * privacy mode. The lateinit fields (userId, mDeviceId, mCurrentFunc and both launchers) must be
 * assigned before any click reaches onClick. Reading any of them earlier throws
 * UninitializedPropertyAccessException.
 */
package com.solleza.comfyer.ui.device

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.AlarmDetectionAdapter
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.DeviceLivePanelActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.service.IDeviceConnect
import com.solleza.comfyer.ui.deploy.DeviceLullabyActivity
import com.solleza.comfyer.ui.deploy.DeviceSettingActivity
import com.solleza.comfyer.ui.user.NewHelpCenterActivity
import com.solleza.comfyer.vm.device.DeviceLivePanelViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.enums.DeviceFunc
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.UserDeviceBean
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.solleza.hw.res.R as ResR

/**
 * The activity itself is the click, touch, seek-bar and device-connect listener, so one instance
 * receives view events and onClick dispatches them by view id.
 */
class DeviceLivePanelActivity : AppActivity<DeviceLivePanelViewModel, DeviceLivePanelActBinding>(),
    ICallInterface, View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener,
    IDeviceConnect {

    /**
     * Sent as the login user id to the lullaby list and settings screens; it must be set before
     * either button is tapped.
     */
    private lateinit var userId: String
    /**
     * Sent as the device id to both launched screens and to manualSetupMute.
     */
    private lateinit var mDeviceId: String
    /**
     * The panel's current mode. VIDEO_TAPE and VOICE_CALL block rotation, back and settings;
     * VOLUME and NONE are toggled by the volume buttons.
     */
    internal lateinit var mCurrentFunc: DeviceFunc
    /**
     * Reset to 0 before the message list is queried again, so a reload starts from the beginning.
     */
    private var offset: Int = 0

    /**
     * While true, screenshot, record and volume taps only show the loading toast.
     */
    private var isLivingLoading: Boolean = false
    /**
     * While true, screenshot, record and volume taps only show the privacy-mode toast, even when
     * the device is online.
     */
    private var isPrivacyModeOn: Boolean = false
    private var mDeviceBean: UserDeviceBean? = null
    /**
     * Read modulo 3, so it always maps to a mode from 0 to 2. This file never assigns it.
     */
    private var lullbayMode = 0
    private var mMessageListAdapter: AlarmDetectionAdapter? = null
    private lateinit var deviceLullabyLauncher: ActivityResultLauncher<Intent>
    /**
     * Last volume read from mAppService, or 0 when the service or the value is missing.
     */
    private var volumeSize: Int = 0
    /**
     * Nullable; if it or its cameraP2P is null, the image-quality tap returns without showing the
     * popup.
     */
    internal var mAppService: AppService? = null
    private lateinit var mDeviceSettingLauncher: ActivityResultLauncher<Intent>
    /**
     * Passed to the quality popup so it can mark the current clarity.
     */
    private var videoClarity: Int = 0

    // Routes each tapped view to its tab, control or dialog action.
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.ll_tab_message_container -> {
                // The list is reloaded only when the adapter is null or empty: the talk icon
                // animates, the PTZ panel hides, offset goes back to 0 and the query runs. A list
                // with items is kept as it is.
                changeTab(0)
                if (mDatabind.clDeviceLullabyContainer.visibility == View.VISIBLE) {
                    closeLullabySetting()
                }
                if ((mMessageListAdapter?.itemCount ?: 0) == 0) {
                    mDatabind.ivTalkIcon.visibility = View.VISIBLE
                    mDatabind.llPtzPanel.visibility = View.GONE
                    mDatabind.ivTalkIcon.startAnimation(mAnim)
                    offset = 0
                    queryCameraMessageList()
                }
            }

            R.id.ll_tab_direction_container -> {
                // Unlike the message tab, the direction and edit tabs first deselect llControlTwo
                // and collapse the alarm detection container before switching.
                if (mDatabind.llControlTwo.isSelected) {
                    mDatabind.llControlTwo.isSelected = false
                    changeAlarmDetectionContainer(false)
                }
                changeTab(1)
                if (mDatabind.clDeviceLullabyContainer.visibility == View.VISIBLE) {
                    closeLullabySetting()
                }
            }

            R.id.ll_tab_edit_container -> {
                if (mDatabind.llControlTwo.isSelected) {
                    mDatabind.llControlTwo.isSelected = false
                    changeAlarmDetectionContainer(false)
                }
                changeTab(2)
                if (mDatabind.clDeviceLullabyContainer.visibility == View.VISIBLE) {
                    closeLullabySetting()
                }
            }

            R.id.iv_ipc_live_change_screen -> {
                // Rotation is refused while recording. The ivSpeakerIcon selection picks the
                // target: selected goes to portrait, unselected to landscape.
                if (mCurrentFunc == DeviceFunc.VIDEO_TAPE) {
                    ToastUtils.showToast(ResR.string.ipc_recording_on_pip)
                    return
                }
                if (mDatabind.ivSpeakerIcon.isSelected) {
                    changeScreenToPortrait(mDatabind.viewBottomDivider)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    changeScreenToLandscape(mDatabind.viewBottomDivider)
                    // Sensor landscape allows either landscape direction, not just one fixed side.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }

            // Same toggle as the rotate button, but with no recording check.
            R.id.exit_full_screen -> {
                if (mDatabind.ivSpeakerIcon.isSelected) {
                    changeScreenToPortrait(mDatabind.viewBottomDivider)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    changeScreenToLandscape(mDatabind.viewBottomDivider)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }

            R.id.iv_ipc_live_screenshot, R.id.full_screen_screen_shot -> {
                // The checks run in order (loading, offline, privacy), and only the first one that
                // fails shows its toast.
                if (isLivingLoading) {
                    ToastUtils.showToast(ResR.string.thing_activator_matter_search_ing_title)
                } else {
                    if (AppConfig.isCurrentDeviceOnline()) {
                        if (isPrivacyModeOn) {
                            ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                        } else {
                            takeScreenshot()
                        }
                    } else {
                        ToastUtils.showToast(ResR.string.device_offline)
                    }
                }
            }

            R.id.iv_ipc_live_take_video, R.id.rl_live_panel_device_record, R.id.full_screen_video -> {
                if (isLivingLoading) {
                    ToastUtils.showToast(ResR.string.thing_activator_matter_search_ing_title)
                } else {
                    if (AppConfig.isCurrentDeviceOnline()) {
                        if (isPrivacyModeOn) {
                            ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                        } else {
                            // Recording has one extra block beyond the screenshot checks: it is
                            // refused while a voice call is active.
                            if (mCurrentFunc == DeviceFunc.VOICE_CALL) {
                                ToastUtils.showToast(ResR.string.ipc_talking_on_pip)
                            } else {
                                recordClick()
                            }
                        }
                    } else {
                        ToastUtils.showToast(ResR.string.device_offline)
                    }
                }
            }

            R.id.ll_device_live_msg_show -> {
                showMessageListFragment()
            }

            R.id.iv_play_lullaby_play -> {
                // The first argument keeps the mode in the range 0 to 2. The second is the inverse
                // of ivRightArrow's selected state.
                mViewModel.playOrStopLullaby(
                    lullbayMode % 3,
                    !mDatabind.ivRightArrow.isSelected
                )
            }

            R.id.iv_play_lullaby_previous -> {
                mViewModel.changePlayLullaby(false)
            }

            R.id.iv_play_lullaby_next -> {
                mViewModel.changePlayLullaby(true)
            }

            R.id.iv_device_lullaby_setting_close -> {
                closeLullabySetting()
            }

            R.id.iv_play_lullaby_loop -> {
                // Asks the view model for the next mode in the cycle; for example, lullbayMode 2
                // gives (2 + 1) % 3 = 0. The field itself is not changed here.
                mViewModel.changePlayLullabyMode((lullbayMode + 1) % 3)
            }

            R.id.iv_play_lullaby_list -> {
                deviceLullabyLauncher.launch(
                    Intent(this@DeviceLivePanelActivity, DeviceLullabyActivity::class.java).apply {
                        val action = IntentAction
                        putExtra(action.DATA_DEVICE_ID, mDeviceId)
                        putExtra(action.DATA_LOGIN_USER_ID, userId)
                    }
                )
            }

            R.id.btn_privacy_close -> {
                changePrivacyMode(false)
            }

            R.id.tv_ipc_live_image_quality -> {
                // The safe call makes this true whether mAppService itself or its cameraP2P is
                // null.
                if (mAppService?.cameraP2P == null) {
                    return
                }
                // The popup is anchored below tvSettingsLabel and offset by dp_10. Its data source
                // is set after it is shown, and then the label is made visible.
                mVideoQualityWin.showAsDropDown(
                    mDatabind.tvSettingsLabel, 0,
                    resources.getDimensionPixelOffset(ResR.dimen.dp_10), Gravity.BOTTOM
                )
                mVideoQualityWin.setDataSource(videoClarity)
                mDatabind.tvSettingsLabel.visibility = View.VISIBLE
            }

            R.id.iv_ipc_live_intercom, R.id.full_screen_intercom, R.id.rl_live_panel_device_intercom -> {
                clickStartOrStopTalk()
            }

            R.id.iv_ipc_live_volume, R.id.full_screen_volume, R.id.rl_live_panel_device_adjust_volume -> {
                if (isLivingLoading) {
                    ToastUtils.showToast(ResR.string.thing_activator_matter_search_ing_title)
                } else {
                    if (AppConfig.isCurrentDeviceOnline()) {
                        if (isPrivacyModeOn) {
                            ToastUtils.showToast(ResR.string.privacy_mode_on_limit_tip)
                        } else {
                            // The lullaby panel is closed before the volume state changes, so the
                            // two panels are never open together.
                            closeLullabySetting()

                            // Tapping volume a second time closes the panel. The state toggles
                            // between VOLUME and NONE unless a recording or call is in progress,
                            // and showFunctionStatus then draws whichever one is current.
                            if (mCurrentFunc == DeviceFunc.VOLUME) {
                                mCurrentFunc = DeviceFunc.NONE
                            } else if (mCurrentFunc != DeviceFunc.VIDEO_TAPE && mCurrentFunc != DeviceFunc.VOICE_CALL) {
                                mCurrentFunc = DeviceFunc.VOLUME
                            }
                            // A null service or a missing "basic_device_volume" value falls back
                            // to 0. The same number fills both seek bars and both labels, one with
                            // a percent sign, so 40 shows as "40%".
                            volumeSize = mAppService?.getCurrentValue("basic_device_volume", Int::class.java)
                                ?: 0
                            mDatabind.sbBrightness.progress = volumeSize
                            mDatabind.sbVolume.progress = volumeSize
                            mDatabind.tvPlaybackHint.text = volumeSize.toString()
                            mDatabind.tvDateLabel.text = "${volumeSize}%"
                            showFunctionStatus()
                        }
                    } else {
                        ToastUtils.showToast(ResR.string.device_offline)
                    }
                }
            }

            R.id.tv_device_disconnect_view_help -> {
                startActivity(Intent(this, NewHelpCenterActivity::class.java))
            }

            R.id.btn_device_disconnect_re_connect -> {
                reConnect()
            }

            R.id.camera_mute -> {
                // Sends 1 when ivBack is not selected and 0 when it is, so each tap requests the
                // opposite of the state the view shows.
                mViewModel.manualSetupMute(mDeviceId, if (!mDatabind.ivBack.isSelected) 1 else 0)
            }

            ResR.id.top_control_left_img -> {
                // In landscape, back returns to portrait instead of leaving. In portrait, an
                // active recording or call blocks leaving, and only otherwise does the activity
                // finish.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeScreenToPortrait(mDatabind.viewBottomDivider)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    return
                }
                if (mCurrentFunc == DeviceFunc.VIDEO_TAPE) {
                    ToastUtils.showToast(ResR.string.ipc_recording_on_pip)
                    return
                }
                if (mCurrentFunc == DeviceFunc.VOICE_CALL) {
                    ToastUtils.showToast(ResR.string.ipc_call_on_pip)
                    return
                }
                finish()
            }

            ResR.id.top_control_right_img1 -> {
                // VOLUME is cleared before the checks, so the redraw below shows the volume panel
                // closed before the settings screen opens.
                if (mCurrentFunc == DeviceFunc.VOLUME) {
                    mCurrentFunc = DeviceFunc.NONE
                }
                if (mCurrentFunc == DeviceFunc.VIDEO_TAPE) {
                    ToastUtils.showToast(ResR.string.ipc_recording_on_pip)
                    return
                }
                if (mCurrentFunc == DeviceFunc.VOICE_CALL) {
                    ToastUtils.showToast(ResR.string.ipc_call_on_pip)
                    return
                }
                showFunctionStatus();
                closeLullabySetting()
                // The device name comes from mDeviceBean and is null when no bean is set.
                mDeviceSettingLauncher.launch(
                    Intent(this, DeviceSettingActivity::class.java).apply {
                        val action = IntentAction
                        putExtra(action.DATA_DEVICE_ID, mDeviceId)
                        putExtra(action.DATA_LOGIN_USER_ID, userId)
                        putExtra(action.DATA_DEV_NAME, mDeviceBean?.devName)
                    }
                )
            }

        }

    }
}
