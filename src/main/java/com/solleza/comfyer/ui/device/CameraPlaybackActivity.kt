/*
 * Plays back recordings stored on a camera. The activity binds to AppService to get the camera P2P
 * object, then asks the view model which days of a month have footage and which time slices exist
 * on a chosen day, and starts playing the first slice. A month calendar and a horizontal date list
 * both check the per-day slice cache before querying, so revisiting a day replays from memory. The
 * P2P frame listener moves the timeline cursor and jumps to the next slice when a slice ends. The
 * camera view is attached only once the service is bound and the activity is resumed, in whichever
 * order those happen. While a local MP4 recording runs, date changes, timeline seeks and back
 * navigation are refused.
 */
package com.solleza.comfyer.ui.device

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import com.solleza.comfyer.adapter.AdapterCallback
import com.solleza.comfyer.adapter.PlaybackDateAdapter
import com.solleza.comfyer.databinding.CameraPlayBackActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.vm.device.CameraPlaybackViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.Config
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.support.dialog.RequestPermissionsDialog
import com.solleza.hw.core.utils.FileDirectory
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.PlaybackDateBean
import com.solleza.hw.data.bean.TimePieceBean
import com.solleza.hw.res.R
import com.calverex.smart.android.camera.timeline.OnBarMoveListener
import com.calverex.smart.android.camera.timeline.TimeBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack
import com.calverex.smart.camera.middleware.widget.AbsVideoViewCallback
import java.io.File
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The activity implements View.OnClickListener itself, so every button, including the top bar's
 * left image, routes through onClick and is told apart by view id.
 */
class CameraPlaybackActivity : AppActivity<CameraPlaybackViewModel, CameraPlayBackActBinding>(),
    View.OnClickListener {

    /**
     * Comes from the launching intent on first creation and from the saved bundle after
     * recreation; it stays "" if neither holds it.
     */
    private var mDeviceId: String = ""
    private var mUserId: String = ""
    /**
     * Created in initView and passed to bindService; onDestroy unbinds with the same object.
     */
    private var mConn: ServiceConnection? = null
    /**
     * Null until onServiceConnected, so every camera call goes through ?. and does nothing before
     * the bind completes.
     */
    private var mService: AppService? = null
    /**
     * Set true in onServiceConnected; together with isResume it gates generateCameraView.
     */
    private var isBind: Boolean = false
    /**
     * Tracks whether the activity is between onResume and onPause, so a late service connection
     * does not attach the video view to a paused screen.
     */
    private var isResume: Boolean = false
    /**
     * Pads months and days to two digits so date keys have a fixed width, e.g. month 3 and day 5
     * become "03" and "05".
     */
    private val mFormat = DecimalFormat("00")
    /**
     * Set true when playback starts or resumes successfully and false on pause, stop, error or
     * segment end.
     */
    private val isPlayback = AtomicBoolean(false)
    private var mPermissionDialog: RequestPermissionsDialog? = null
    /**
     * Maps a year plus two-digit month key to the day strings that have recordings; filled from
     * queryPlaybackByDateResult using the key the result carries.
     */
    var mBackDataMonthCache: MutableMap<String, List<String>> = mutableMapOf()
    /**
     * Maps a year, two-digit month and two-digit day key to that day's slices; filled from
     * queryRecordTimeSliceByDayResult and consulted before any new day query.
     */
    var mBackDataDayCache: MutableMap<String, List<TimePieceBean>> = mutableMapOf<String, List<TimePieceBean>>()
    private lateinit var mDateAdapter: PlaybackDateAdapter
    /**
     * Captured once when the activity is built; Calendar.MONTH is zero-based, so the code adds 1
     * wherever it needs a calendar-view month.
     */
    val nowCalendar: Calendar = Calendar.getInstance()
    /**
     * userYear, userMonth and userDay hold the date being played, with a one-based month; they
     * start at 0 and are set to today on service connection.
     */
    private var userYear = 0
    private var userMonth = 0
    private var userDay = 0

    /**
     * Scheme markers shown on the calendar. Entries are only ever added, so marks from months
     * queried earlier stay on the calendar.
     */
    private val calendarFlagMap = HashMap<String, com.haibin.calendarview.Calendar>()
    /**
     * Index of the slice the frame listener believes is playing; -1 means the current timestamp is
     * outside the day's slices.
     */
    private var currentSliceIdx = -1
    private var currentSliceBean: TimePieceBean? = null
    /**
     * True from the moment a new slice is requested until status 100 arrives; while set, the frame
     * listener skips slice tracking so stale frames cannot move the index.
     */
    private val isNewSlice = AtomicBoolean(false)
    /**
     * The date key whose slices gotoSliceVideoByIndex last loaded into the timeline, so the
     * timeline is reloaded only when that method moves to another day.
     */
    private var lastDateStr = ""

    /**
     * False between a playback request and its 100 or 101 status; while false, incoming frames do
     * not move the timeline cursor.
     */
    private var isRequestFinish = true

    /**
     * 0 or 1; the mute button is shown selected when this is 1 and the view model accepted it.
     */
    private var mPlaybackMute = 0

    /**
     * Registered in generateCameraView and removed in onStop and onDestroy, so it only receives
     * frames while the activity is visible.
     */
    private val p2pCameraListener: AbsP2pCameraListener = object : AbsP2pCameraListener() {
        override fun onReceiveFrameYUVData(
            sessionId: Int,
            bufferY: ByteBuffer,
            bufferU: ByteBuffer,
            bufferV: ByteBuffer,
            width: Int,
            height: Int,
            yStride: Int,
            uvStride: Int,
            ms: Long,
            nativeCtx: Long,
            p2pType: Long,
            obj: Any
        ) {
            // The base handling runs first on the callback thread; everything below is posted to
            // the UI thread.
            super.onReceiveFrameYUVData(
                sessionId,
                bufferY,
                bufferU,
                bufferV,
                width,
                height,
                yStride,
                uvStride,
                ms,
                nativeCtx,
                p2pType,
                obj
            )
            // Posts to the UI thread so the timeline view and the slice fields are only touched
            // from there.
            runOnUiThread(Runnable {
                if (isRequestFinish) {
                    // Slice times and ms are compared directly below, and the timeline is fed the
                    // same unit times 1000, e.g. ms = 3600 becomes 3600000.
                    mDatabind.ttvPlayBackTimeline.setCurrentTimeInMillisecond(ms * 1000)
                }

                //判断当前播放的时间戳所在数组的位置
                val keyDate = "$userYear${mFormat.format(userMonth)}${mFormat.format(userDay)}"
                // Key built the same way as mBackDataDayCache keys, from the date being played.
                val timePieceBeans = mBackDataDayCache[keyDate]
                // Tracking is skipped when the day has no slices or a new slice request is still
                // pending.
                if (timePieceBeans != null && timePieceBeans.isNotEmpty() && !isNewSlice.get()) {
                    val sliceSize = mBackDataDayCache[keyDate]!!.size
                    val firstData = mBackDataDayCache[keyDate]!![0]
                    val lastData = mBackDataDayCache[keyDate]!![sliceSize - 1]
                    // Only timestamps between the first slice's start and the last slice's end are
                    // tracked; anything outside clears the index.
                    if (ms in (firstData.startTime ?: 0)..(lastData.endTime ?: 0)) {
                        val curStartTime = currentSliceBean?.startTime ?: 0
                        val curEndTime = currentSliceBean?.endTime ?: 0
                        // Inside the known current slice, either advance at its end or stop here.
                        if (ms <= curEndTime && ms >= curStartTime) {
                            if (currentSliceIdx != -1) {
                                // Advancing is triggered only by a frame whose timestamp is
                                // exactly endTime - 1. The index wraps, e.g. with 3 slices index 2
                                // becomes 3 % 3 = 0, restarting at the first slice.
                                if (ms == (currentSliceBean?.endTime ?: 0) - 1L) {
                                    // 播放完这一段视频 自动播放下一段视频
                                    currentSliceIdx++
                                    currentSliceIdx %= sliceSize
                                    // Set before starting the next slice so later frames of the
                                    // old slice do not trigger a second advance.
                                    isNewSlice.set(true)
                                    gotoSliceVideoByIndex(currentSliceIdx)
                                }
                                // Leaves the lambda so the scan below runs only when no slice is
                                // known or ms left the current slice.
                                return@Runnable
                            }
                        }

                        // Linear scan for the slice containing ms; if slices overlap the last
                        // match wins, and if ms falls in a gap the previous index and bean are
                        // kept.
                        for ((idx, sliceInfo) in mBackDataDayCache[keyDate]!!.withIndex()) {
                            val startTime = sliceInfo.startTime ?: 0
                            val endTime = sliceInfo.endTime ?: 0
                            if (ms in startTime..endTime) {
                                currentSliceIdx = idx
                                currentSliceBean = sliceInfo
                            }
                        }
                    } else {
                        // no sliceInfo
                        currentSliceIdx = -1
                    }
                }

            })
        }
    }

    /**
     * Ids come from two resource classes, the app's own and the shared resource module, so both R
     * types appear in the comparisons.
     */
    override fun onClick(v: View) {
        if (v.id == com.solleza.comfyer.R.id.camera_mute) {
            // Flips the requested state from the button's current look; the button itself is
            // updated only when setMuteResult reports success.
            mPlaybackMute = if (mDatabind.cameraMute.isSelected) 0 else 1
            mViewModel.setMute(mPlaybackMute, true)
        }
        else if (v.id == R.id.top_control_left_img) {
            // The top bar's back arrow is refused during a recording, matching the system back
            // handler.
            if (isRecording) {
                ToastUtils.showToast(R.string.ipc_recording_on_pip)
                return
            }
            // In landscape the arrow first returns to portrait; only in portrait does it close the
            // screen.
            val currentOrientation = resources.configuration.orientation
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                changeScreenToPortrait(mDatabind.vStatusbarTop)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                finish()
            }
        } else if (v.id == com.solleza.comfyer.R.id.iv_playback_close) {
            // close calendar view
            mDatabind.calendarParent.visibility = View.GONE
        } else if (v.id == com.solleza.comfyer.R.id.iv_playback_calendar_show) {
            if (isRecording) {
                ToastUtils.showToast(R.string.ipc_recording_on_pip)
                return
            }
            // The header shows year and two-digit month, and the calendar is scrolled to the date
            // being played before it is shown.
            val textDate = userYear.toString() + "-" + mFormat.format(userMonth)
            mDatabind.tvPlaybackCurrentMonth.text = textDate
            mDatabind.calendarView.scrollToCalendar(userYear, userMonth, userDay)
            mDatabind.calendarParent.visibility = View.VISIBLE
        } else if (v.id == com.solleza.comfyer.R.id.iv_playback_previous_month) {
            // The target month is one before the calendar's selected month, wrapping January back
            // to December of the prior year.
            var year = mDatabind.calendarView.getSelectedCalendar().year
            var month = mDatabind.calendarView.getSelectedCalendar().month
            if (month == 1) {
                year--
                month = 12
            } else {
                month--
            }
            LogUtils.e("previous_month -> year=$year month=$month  userYear=$userYear userMonth=$userMonth")
            // Returning to the month being played reselects its day; any other month is opened on
            // day 1.
            if (year == userYear && month == userMonth) {
                mDatabind.calendarView.scrollToCalendar(userYear, userMonth, userDay)
            } else {
                mDatabind.calendarView.scrollToCalendar(year, month, 1)
            }
        } else if (v.id == com.solleza.comfyer.R.id.iv_playback_next_month) {
            // Same as the previous-month branch, wrapping December forward to January of the next
            // year.
            var year = mDatabind.calendarView.getSelectedCalendar().year
            var month = mDatabind.calendarView.getSelectedCalendar().month
            if (month == 12) {
                year++
                month = 1
            } else {
                month++
            }
            LogUtils.e("next_month -> year=$year month=$month  userYear=$userYear userMonth=$userMonth")
            if (year == userYear && month == userMonth) {
                mDatabind.calendarView.scrollToCalendar(userYear, userMonth, userDay)
            } else {
                mDatabind.calendarView.scrollToCalendar(year, month, 1)
            }
        } else if (v.id == com.solleza.comfyer.R.id.tv_playback_today) {
            // Calendar.MONTH is zero-based here, while the calendar view's months are one-based.
            val year = nowCalendar[Calendar.YEAR]
            val month = nowCalendar[Calendar.MONTH]
            val day = nowCalendar[Calendar.DATE]
            val selectYear = mDatabind.calendarView.getSelectedCalendar().year
            val selectMonth = mDatabind.calendarView.getSelectedCalendar().month
            // The shared flag records whether the calendar is showing the month being played.
            if (selectYear == userYear && selectMonth == userMonth) {
                Config.IS_SELECT_DATE = true
            } else {
                Config.IS_SELECT_DATE = false
            }
            if (year != selectYear || month != selectMonth) {
                // Adds 1 to the zero-based month for display and for scrollToCalendar.
                val textDate = year.toString() + "-" + mFormat.format(month.toLong() + 1L)
                mDatabind.tvPlaybackCurrentMonth.text = textDate
                mDatabind.calendarView.scrollToCalendar(year, month + 1, day)
            }
        } else if (v.id == com.solleza.comfyer.R.id.iv_playback_change_screen) {
            // The button's selected state mirrors landscape mode and is kept in sync by
            // onConfigurationChanged.
            if (mDatabind.ivPlaybackChangeScreen.isSelected) {
                changeScreenToPortrait(mDatabind.vStatusbarTop)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                changeScreenToLandscape(mDatabind.vStatusbarTop)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        } else if (v.id == com.solleza.comfyer.R.id.iv_ipc_live_screenshot) {
            // screenshots are not handled on the playback page
        } else if (v.id == com.solleza.comfyer.R.id.iv_ipc_live_take_video) {
            // Starts or stops a local recording depending on the current recording state.
            recordClick()
        }
    }

    /**
     * Rearranges the layout for the new orientation: portrait shows the top bar, date list and
     * timeline with a 16:9 video below the top bar, and landscape hides them and lets the video
     * fill the screen.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val currentOrientation = resources.configuration.orientation
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mDatabind.ivPlaybackChangeScreen.isSelected = false
            mDatabind.ttvPlayBackTop.visibility = View.VISIBLE
            mDatabind.llPlayBackDateContainer.visibility = View.VISIBLE
            mDatabind.ttvPlayBackTimeline.visibility = View.VISIBLE
            // MATCH_CONSTRAINT height lets the dimension ratio below decide it.
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            // "h,16:9" derives the height from the width, e.g. a 1600 px wide container gets 900
            // px.
            layoutParams.dimensionRatio = "h,16:9"
            // 0 is ConstraintLayout's parent id, so the container is pinned to the parent's start
            // and end.
            layoutParams.startToStart = 0
            layoutParams.endToEnd = 0
            layoutParams.topToBottom = mDatabind.ttvPlayBackTop.id
            layoutParams.topMargin = SizeUtils.getInstance().dp2px(10f)
            mDatabind.rlPlayBackContainer.layoutParams = layoutParams
        } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Marks the rotate button as being in landscape.
            mDatabind.ivPlaybackChangeScreen.isSelected = true
            mDatabind.ttvPlayBackTop.visibility = View.GONE
            mDatabind.llPlayBackDateContainer.visibility = View.GONE
            mDatabind.ttvPlayBackTimeline.visibility = View.GONE

            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // Pinned to all four parent edges with no margin, so the video covers the whole
            // screen.
            layoutParams.startToStart = 0
            layoutParams.endToEnd = 0
            layoutParams.topToTop = 0
            layoutParams.bottomToBottom = 0
            layoutParams.topMargin = 0
            mDatabind.rlPlayBackContainer.layoutParams = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setAutoBars(false)
        super.onCreate(savedInstanceState)
        // The screen always opens in the portrait arrangement.
        changeScreenToPortrait(mDatabind.vStatusbarTop)
        // Installs the back handler that refuses to leave while recording.
        setupBackPressHandler()
    }

    /**
     * Detaches the frame listener, clears the camera's render target and unbinds the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        mService?.cameraP2P?.removeOnP2PCameraListener(p2pCameraListener)
        mService?.cameraP2P?.generateCameraView(null)
        mConn?.let { unbindService(it) }
    }

    /**
     * Pauses playback when leaving the foreground; clearing isResume keeps a late service
     * connection from attaching the view.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
        pauseClick()
    }

    /**
     * On the first resume the service is usually not bound yet, so both calls do nothing and
     * onServiceConnected attaches the view later.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        generateCameraView()
        resumeClick()
    }

    /**
     * Keeps the ids so initView can restore them after the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
        outState.putString(IntentAction.DATA_LOGIN_USER_ID, mUserId)
    }

    /**
     * The listener is registered again by generateCameraView on the next resume.
     */
    override fun onStop() {
        super.onStop()
        mService?.cameraP2P?.removeOnP2PCameraListener(p2pCameraListener)
    }

    // 录像相关
    private var isRecording: Boolean = false;
    /**
     * Wall-clock time when recording was requested, used to enforce the minimum recording length.
     */
    private var startRecordTime: Long = 0
    /**
     * Directory and file name of the recording; the same pair is passed to both start and stop so
     * the view model finalises the file it began.
     */
    private var videoPath = ""
    private var videoName = ""


    /**
     * Thin wrapper over the camera object; it does nothing while the service is unbound.
     */
    private fun deletePlaybackDataByDay(
        timestamp: String,
        successCallback: OperationDelegateCallBack,
        failureCallback: OperationDelegateCallBack
    ) {
        mService?.cameraP2P?.deletePlaybackDataByDay(
            timestamp,
            successCallback,
            failureCallback
        )
    }

    /**
     * Called from onResume and onServiceConnected; the guard means only the later of the two
     * attaches the view and listener.
     */
    private fun generateCameraView() {
        if (!isBind || !isResume) {
            return
        }
        // The video view is resumed before its created view is handed to the camera as the render
        // target.
        mDatabind.vVideo.onResume()
        mService?.cameraP2P?.registerP2PCameraListener(p2pCameraListener)
        mService?.cameraP2P?.generateCameraView(mDatabind.vVideo.createdView())
    }

    /**
     * Builds a calendar-library day marker with the given colour and scheme text; month is
     * one-based.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        calendar.setSchemeColor(color)
        calendar.setScheme(text)
        return calendar
    }

    /**
     * Returns null when the service or its camera config is not available.
     */
    private fun getSupportPlaySpeedList(): MutableList<Int?>? {
        val cameraConfigInfo = mService?.cameraConfig
        return cameraConfigInfo?.supportPlaySpeedList
    }

    /**
     * Callers must make sure the current date has a non-empty slice list in mBackDataDayCache,
     * since the lookups use !! and the index is taken modulo the list size.
     */
    private fun gotoSliceVideoByIndex(idx: Int) {
        val keyDate =
            "$userYear${mFormat.format(userMonth)}${mFormat.format(userDay)}"
        val sliceSize = mBackDataDayCache[keyDate]!!.size
        // Hides the no-data overlay before the new slice starts.
        withData()
        val timeLineData: MutableList<TimeBean> = ArrayList()
        for (timePieceBean in mBackDataDayCache[keyDate]!!) {
            val timeBean = TimeBean()
            timeBean.startTime = timePieceBean.startTime!!
            timeBean.endTime = timePieceBean.endTime!!
            timeLineData.add(timeBean)
        }
        // The timeline's clips and initial cursor are reset only when this method switches to a
        // new day; within the same day only the playback position changes.
        if (lastDateStr != keyDate) {
            mDatabind.ttvPlayBackTimeline.setCurrentTimeConfig(mBackDataDayCache[keyDate]!![0].endTime!! * 1000.toLong())
            mDatabind.ttvPlayBackTimeline.setRecordDataExistTimeClipsList(timeLineData)
        }
        lastDateStr = keyDate
        // Keeps the index inside the list, e.g. 5 with 3 slices selects slice 2.
        val sliceIdx = idx % sliceSize
        // Plays the whole slice, starting at its beginning.
        playback(
            mBackDataDayCache[keyDate]!![sliceIdx].startTime!!,
            mBackDataDayCache[keyDate]!![sliceIdx].endTime!!,
            mBackDataDayCache[keyDate]!![sliceIdx].startTime!!
        )
    }

    /**
     * Defaults to false when the service or its config is missing.
     */
    private fun isSupportPlaybackDelete(): Boolean {
        val cameraConfigInfo = mService?.cameraConfig
        return cameraConfigInfo?.isSupportPlaybackDelete ?: false
    }

    /**
     * Defaults to false when the service or its config is missing.
     */
    private fun isSupportPlaybackDownload(): Boolean {
        val cameraConfigInfo = mService?.cameraConfig
        return cameraConfigInfo?.isSupportPlaybackDownload ?: false
    }

    /**
     * Shows the no-data overlay, clears the timeline clips and stops any playback.
     */
    private fun noData() {
        mDatabind.rlPlaybackNoData.visibility = View.VISIBLE
        mDatabind.ttvPlayBackTimeline.setRecordDataExistTimeClipsList(null)
        stopClick()
    }

    /**
     * isPlayback is cleared only after the camera confirms the pause; a failed pause leaves it
     * unchanged.
     */
    private fun pauseClick() {
        LogUtils.e("pauseClick->")
        mService?.cameraP2P?.pausePlayBack(object : OperationDelegateCallBack {
            override fun onSuccess(
                sessionId: Int,
                requestId: Int,
                data: String
            ) {
                isPlayback.set(false)
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
            }
        })
    }

    /**
     * Thin wrapper; it does nothing while the service is unbound.
     */
    private fun pausePlayBackDownload(callback: OperationDelegateCallBack) {
        mService?.cameraP2P?.pausePlayBackDownload(callback)
    }

    // plays the one-minute window that contains the given timestamp
    private fun playback(timestamp: Int) {
        // Rounds down to a multiple of 60000, e.g. 125000 gives the window 120000 to 180000, with
        // playback starting at 125000.
        val startTime = timestamp - timestamp % 60000
        playback(startTime, 60000 + startTime, timestamp)
    }

    /**
     * isPlayback becomes true only after the camera confirms the resume.
     */
    private fun resumeClick() {
        LogUtils.e("resumeClick->")
        mService?.cameraP2P?.resumePlayBack(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                isPlayback.set(true)
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
            }
        })
    }

    /**
     * Thin wrapper; it does nothing while the service is unbound.
     */
    private fun resumePlayBackDownload(callback: OperationDelegateCallBack) {
        mService?.cameraP2P?.resumePlayBackDownload(callback)
    }

    /**
     * The result is ignored both on success and on failure.
     */
    private fun setPlayBackSpeed(value: Int) {
        mService?.cameraP2P?.setPlayBackSpeed(value, object : OperationDelegateCallBack {
            override fun onSuccess(
                sessionId: Int,
                requestId: Int,
                data: String
            ) {
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
            }
        })
    }

    /**
     * Bound to this activity's lifecycle; while recording, back shows a toast instead of
     * finishing.
     */
    private fun setupBackPressHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isRecording()) {
                    finish()
                } else {
                    ToastUtils.showToast(R.string.ipc_recording_on_pip)
                }
            }
        })
    }

    /**
     * Forwards all callbacks unchanged to the camera object; it does nothing while the service is
     * unbound.
     */
    private fun startPlayBackDownload(
        startTime: Int,
        endTime: Int,
        filePath: String,
        fileName: String,
        startCallBack: OperationDelegateCallBack,
        progressCallBack: ProgressCallBack,
        stopCallBack: OperationDelegateCallBack
    ) {
        mService?.cameraP2P?.startPlayBackDownload(
            startTime,
            endTime,
            filePath,
            fileName,
            startCallBack,
            progressCallBack,
            stopCallBack
        )
    }

    /**
     * Unlike pause, isPlayback is cleared right away without waiting for the camera's answer.
     */
    private fun stopClick() {
        LogUtils.e("stopClick->")
        mService?.cameraP2P?.stopPlayBack(object : OperationDelegateCallBack {
            override fun onSuccess(
                sessionId: Int,
                requestId: Int,
                data: String
            ) {
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
            }
        })
        // Runs immediately after the stop request is sent, whatever its result.
        isPlayback.set(false)
    }

    /**
     * Thin wrapper; it does nothing while the service is unbound.
     */
    private fun stopPlayBackDownload(callback: OperationDelegateCallBack) {
        mService?.cameraP2P?.stopPlayBackDownload(callback)
    }

    /**
     * Hides the no-data overlay; noData shows it again.
     */
    private fun withData() {
        mDatabind.rlPlaybackNoData.visibility = View.GONE
    }

    /**
     * Every playback request in the activity goes through here, so isRequestFinish is false until
     * startPlayBackResult reports 100 or 101.
     */
    private fun playback(startTime: Int, endTime: Int, position: Int) {
        isRequestFinish = false
        mViewModel.startPlayBack(startTime, endTime, position)
    }

    /**
     * Wires each view-model result to the UI; the playback, date and slice results drive the date
     * caches and the player state.
     */
    override fun createObserver() {
        super.createObserver()
        // Status 100 is the only one that clears isNewSlice and restores timeline queries; 101
        // only re-enables cursor updates; -1, 200 and 201 just clear isPlayback.
        mViewModel.startPlayBackResult.observe(this) { result ->
            when (result.status) {
                -1 -> {
                    isPlayback.set(false)
                    LogUtils.e("播放回放异常 异常code=" + result.data)
                }
                // Playback started: slice tracking in the frame listener resumes and the chosen
                // mute state is applied to the new stream.
                100 -> {
                    isPlayback.set(true)
                    isNewSlice.set(false)
                    runOnUiThread {
                        isRequestFinish = true
                        mDatabind.ttvPlayBackTimeline.setCanQueryData()
                        mDatabind.ttvPlayBackTimeline.setQueryNewVideoData(false)
                        mViewModel.setMute(mPlaybackMute, false)
                    }
                }
                // Restores cursor updates without clearing isNewSlice.
                101 -> {
                    isPlayback.set(false)
                    runOnUiThread {
                        isRequestFinish = true
                    }
                }
                200 -> {
                    isPlayback.set(false)
                    LogUtils.e("当前这一段播放结束")
                }
                201 -> {
                    isPlayback.set(false)
                }
            }
        }

        // result.data carries the month key and the list of day strings; success caches and shows
        // them, and any other status falls back to the cached list for the month being played.
        mViewModel.queryPlaybackByDateResult.observe(this) { result ->
            var selectDay = 1
            if (result.status == 200) {
                LogUtils.e("queryPlaybackByDateResult->monthKey=" + mService?.cameraP2P?.monthKey + " ")
                val dataDays = result.data?.second?.dataDays
                // A missing key caches under ""; a missing list caches an empty one.
                mBackDataMonthCache[result.data?.first ?: ""] = dataDays?.toMutableList() ?: ArrayList()
                LogUtils.e("queryPlaybackByDateResult->1->" + Gson().toJson(dataDays))
                // Every listed day is tagged with the month being played, not with the month key
                // of the result.
                val datasource = ArrayList<PlaybackDateBean>()
                if (dataDays != null) {
                    for (s in dataDays) {
                        val pdb = PlaybackDateBean()
                        pdb.year = userYear
                        pdb.month = userMonth
                        try {
                            // A day string that cannot be parsed becomes day 1.
                            pdb.day = s!!.toInt()
                        } catch (e: Exception) {
                            pdb.day = 1
                        }
                        datasource.add(pdb)
                    }
                }
                mDateAdapter.setDatasource(datasource)
                if (dataDays != null && dataDays.isNotEmpty()) {
                    try {
                        // The most recent day with footage is highlighted; if it cannot be parsed
                        // the highlight falls back to day 1.
                        selectDay = dataDays[dataDays.size - 1].toInt()
                    } catch (e: Exception) {
                    }
                    mDateAdapter.setSelectDate(userYear, userMonth, selectDay)
                }
                // An empty month clears the timeline and stops playback.
                if (dataDays.isNullOrEmpty()) {
                    noData()
                    ToastUtils.showToast(R.string.thing_no_data)
                    return@observe
                }
                // mark every day that has recordings in the calendar
                for (s in dataDays) {
                    val schemeCalendar = getSchemeCalendar(
                        userYear,
                        userMonth,
                        s!!.toInt(),
                        ContextCompat.getColor(this@CameraPlaybackActivity, R.color.color_007aff),
                        "假"
                    )
                    // Keys are the marker's string form, so a day marked twice replaces its
                    // earlier entry.
                    calendarFlagMap[schemeCalendar.toString()] = schemeCalendar
                }
                // The whole accumulated map is handed over, including marks from other months.
                mDatabind.calendarView.setSchemeDate(calendarFlagMap)
            } else {
                // Same year plus two-digit month format as the month cache keys.
                val keyMonth = userYear.toString() + mFormat.format(userMonth)
                if (mBackDataMonthCache[keyMonth] == null) {
                    mDateAdapter.clearData()
                } else {
                    val datasource = ArrayList<PlaybackDateBean>()
                    val monthData = mBackDataMonthCache[keyMonth]
                    if (monthData != null) {
                        for (s in monthData) {
                            val pdb = PlaybackDateBean()
                            pdb.year = userYear
                            pdb.month = userMonth
                            try {
                                pdb.day = s.toInt()
                            } catch (e: Exception) {
                                pdb.day = 1
                            }
                            datasource.add(pdb)
                        }
                    }
                    mDateAdapter.setDatasource(datasource)
                }
                // Every non-200 result ends with the no-data state, even when a cached day list is
                // shown.
                noData()
                ToastUtils.showToast(R.string.thing_no_data)
            }
        }

        // The button state changes only on success, so a failed request leaves the previous look.
        mViewModel.setMuteResult.observe(this) { result ->
            if (result.status == 200) {
                mDatabind.cameraMute.isSelected = mPlaybackMute == 1
            } else {
                ToastUtils.showToast(R.string.fail)
            }
        }

        // result.data carries the date key and a slice list with a count; a non-empty answer is
        // cached and its first slice is played.
        mViewModel.queryRecordTimeSliceByDayResult.observe(this) { result ->
            if (result.status == 200) {
                if (result.data != null && result.data!!.second.count > 0
                    && result.data!!.second.items.isNotEmpty()
                ) {
                    // Cached under the key the result carries, not under the date currently being
                    // played.
                    mBackDataDayCache[result.data!!.first] = result.data!!.second.items
                    // These keys pad by hand the same way mFormat does and feed only the logs
                    // below.
                    val keyMonth = if (userMonth > 9) "$userYear$userMonth" else "${userYear}0$userMonth"
                    val keyDate = if (userDay > 9) keyMonth + userDay else keyMonth + "0" + userDay
                    LogUtils.e("dateStr2=" + keyDate + "   keys=" + Gson().toJson(mBackDataDayCache.keys))
                    LogUtils.e("dateStr2=" + keyDate + "   keys=" + Gson().toJson(mBackDataDayCache.values))
                    val timePieceBeans = result.data!!.second.items
                    LogUtils.e("timePieceBeans->" + Gson().toJson(timePieceBeans))
                    if (!timePieceBeans.isNullOrEmpty()) {
                        withData()
                        // Holds the frame listener off until the new slice reports status 100.
                        isNewSlice.set(true)
                        val timeLineData: MutableList<TimeBean> = ArrayList()
                        for (timePieceBean in timePieceBeans) {
                            val timeBean = TimeBean()
                            timeBean.startTime = timePieceBean.startTime!!
                            timeBean.endTime = timePieceBean.endTime!!
                            timeLineData.add(timeBean)
                        }
                        LogUtils.e("timeLineData->" + Gson().toJson(timeLineData))
                        // The cursor starts at the first slice's end, scaled by 1000 like the
                        // frame timestamps.
                        mDatabind.ttvPlayBackTimeline.setCurrentTimeConfig(timePieceBeans[0].endTime!! * 1000L)
                        mDatabind.ttvPlayBackTimeline.setRecordDataExistTimeClipsList(timeLineData)
                        // Plays the first slice of the day from its beginning.
                        playback(
                            timePieceBeans[0].startTime!!,
                            timePieceBeans[0].endTime!!,
                            timePieceBeans[0].startTime!!
                        )
                        return@observe
                    }
                    noData()
                    ToastUtils.showToast(R.string.thing_no_data)
                    return@observe
                }
                // A success with no slices falls back to the cached day list and shows the no-data
                // state.
                val keyMonth = userYear.toString() + mFormat.format(userMonth)
                if (mBackDataMonthCache[keyMonth] == null) {
                    mDateAdapter.clearData()
                } else {
                    val datasource = ArrayList<PlaybackDateBean>()
                    val monthData = mBackDataMonthCache[keyMonth]
                    if (monthData != null) {
                        for (s in monthData) {
                            val pdb = PlaybackDateBean()
                            pdb.year = userYear
                            pdb.month = userMonth
                            try {
                                pdb.day = s.toInt()
                            } catch (e: Exception) {
                                pdb.day = 1
                            }
                            datasource.add(pdb)
                        }
                    }
                    mDateAdapter.setDatasource(datasource)
                }
                noData()
                ToastUtils.showToast(R.string.thing_no_data)
            }
        }

        // The date list is replaced and scrolled to its last entry.
        mViewModel.requestPlaybackDateResult.observe(this) { dates ->
            mDateAdapter.setDatasource(dates)
            if (dates.size > 0) {
                mDatabind.rvPlaybackDate.scrollToPosition(dates.size - 1)
            }
        }

        // the connection result is read but not acted on here
        mViewModel.connectDeviceResult.observe(this) { result ->
            result.status
        }

        // The screenshot flag is cleared whatever the result.
        mViewModel.takeSnapshotResult.observe(this) { result ->
            if (result.status == 200) {
                ToastUtils.showToast(R.string.ipc_panel_v3_screenshot_saved)
            } else {
                ToastUtils.showToast(R.string.screenshot_saved_failed)
            }
            isScreenshot = false
        }

        // seconds is the elapsed recording time from the view model's counter; the !! means a null
        // value throws.
        mViewModel.mLiveStatus.observe(this) { seconds ->
            mDatabind.tvIpcRecordTime.text = TxtUtils.getInstance().timeConversion2(seconds!!)
            // blink the recording indicator once per second
            if (seconds % 2 == 0L) {
                mDatabind.ivIpcRecordStatus.visibility = View.VISIBLE
            } else {
                mDatabind.ivIpcRecordStatus.visibility = View.INVISIBLE
            }
        }

        // isRecording is set only after the view model confirms the start, so the navigation
        // guards apply from then on.
        mViewModel.startRecordClickResult.observe(this) { result ->
            if (result.status == 200) {
                isRecording = true
                mDatabind.llIpcRecordStatusContainer.visibility = View.VISIBLE
                // Starts the counter that drives mLiveStatus.
                mViewModel.startLiveStatus()
                ToastUtils.showToast(R.string.ipc_panel_v3_recording)
            } else {
                isRecording = false
                ToastUtils.showToast(R.string.start_record_saved_failed)
            }
        }

        // Recording is considered over even when stopping failed; on failure the counter keeps
        // running and the indicator stays visible.
        mViewModel.stopRecordClickResult.observe(this) { result ->
            isRecording = false
            if (result.status == 200) {
                mViewModel.stopLiveStatus()
                mDatabind.llIpcRecordStatusContainer.visibility = View.INVISIBLE
                ToastUtils.showToast(R.string.ipc_multi_view_video_saved)
            } else {
                ToastUtils.showToast(R.string.stop_record_saved_failed)
            }
        }
    }

    /**
     * Layout inflated by the base class.
     */
    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.camera_play_back_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    /**
     * Reads the ids, sets up the controls, calendar, timeline and date list, then binds the
     * service, which starts the first query once connected.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A null bundle means first creation, so the ids come from the launching intent.
        if (savedInstanceState == null) {
            mDeviceId = intent.getStringExtra(IntentAction.DATA_DEVICE_ID) ?: ""
            mUserId = intent.getStringExtra(IntentAction.DATA_LOGIN_USER_ID) ?: ""
        } else {
            mDeviceId = savedInstanceState.getString(IntentAction.DATA_DEVICE_ID) ?: ""
            mUserId = savedInstanceState.getString(IntentAction.DATA_LOGIN_USER_ID) ?: ""
        }

        // Every new screen starts with the mute button unselected and the mute value at 0.
        mDatabind.cameraMute.isSelected = false
        mPlaybackMute = 0
        mDatabind.ivPlaybackClose.setOnClickListener(this)
        mDatabind.ivPlaybackCalendarShow.setOnClickListener(this)
        mDatabind.ivPlaybackChangeScreen.setOnClickListener(this)

        mDatabind.ivIpcLiveIntercom.isSelected = true
        mDatabind.ivIpcLiveVolume.isSelected = true
        mDatabind.llIpcRecordStatusContainer.visibility = View.INVISIBLE


        mDatabind.cameraMute.setOnClickListener(this)
        mDatabind.ivPlaybackPreviousMonth.setOnClickListener(this)
        mDatabind.ivPlaybackNextMonth.setOnClickListener(this)
        mDatabind.tvPlaybackToday.setOnClickListener(this)
        // calendar view
        mDatabind.calendarView.setRange(
            2024,
            1,
            1,
            nowCalendar[Calendar.YEAR],
            nowCalendar[Calendar.MONTH] + 1,
            nowCalendar.getMaximum(Calendar.DATE)
        )
        // Shared flag read outside this file; here it is true while the calendar shows the month
        // being played.
        Config.IS_SELECT_DATE = true
        // isClick separates user taps, which change the played date, from selections caused by
        // scrolling, which only update the flag and header.
        mDatabind.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {}
                override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                    // Only taps are refused during recording; scrolling the calendar still works.
                    if (isRecording() && isClick) {
                        ToastUtils.showToast(R.string.ipc_recording_on_pip)
                        return
                    }
                    var textDate = ""
                    if (isClick && calendar != null) {
                        Config.IS_SELECT_DATE = true
                        userYear = calendar.year
                        userMonth = calendar.month
                        userDay = calendar.day
                    } else {
                        if (calendar != null && calendar.year == userYear && userMonth == calendar.month) {
                            Config.IS_SELECT_DATE = true
                        } else {
                            Config.IS_SELECT_DATE = false
                        }
                    }
                    if (isClick && calendar != null) {
                        // getSelectIdx returns -1 when the date is not in the list, and then the
                        // list is not scrolled.
                        val selectIdx = mDateAdapter.getSelectIdx(
                            calendar.year,
                            calendar.month,
                            calendar.day
                        )
                        if (selectIdx > -1) {
                            mDatabind.rvPlaybackDate.scrollToPosition(selectIdx)
                        }
                        // Keys use the tapped calendar's values, which equal userYear, userMonth
                        // and userDay set just above.
                        val keyMonth = calendar.year
                            .toString() + mFormat.format(calendar.month.toLong())
                        val keyDate = (calendar.year
                            .toString() + mFormat.format(calendar.month.toLong())
                                + mFormat.format(calendar.day.toLong()))
                        // A cached day plays right away; an uncached day is queried and played
                        // from queryRecordTimeSliceByDayResult.
                        val videoSliceInDay = mBackDataDayCache[keyDate]
                        LogUtils.e("onCalendarSelect->videoSliceInDay=" + Gson().toJson(videoSliceInDay))
                        // A cached empty list means the day was known to have nothing, so no query
                        // is repeated.
                        if (videoSliceInDay != null) {
                            if (videoSliceInDay.isNotEmpty()) {
                                withData()
                                isNewSlice.set(true)
                                val timeLineData: MutableList<TimeBean> =
                                    ArrayList()
                                for (timePieceBean in videoSliceInDay) {
                                    val timeBean = TimeBean()
                                    timeBean.startTime = timePieceBean.startTime!!
                                    timeBean.endTime = timePieceBean.endTime!!
                                    timeLineData.add(timeBean)
                                }
                                mDatabind.ttvPlayBackTimeline.setCurrentTimeConfig(
                                    videoSliceInDay[0].endTime!! * 1000.toLong()
                                )
                                mDatabind.ttvPlayBackTimeline.setRecordDataExistTimeClipsList(timeLineData)
                                playback(
                                    videoSliceInDay[0].startTime!!,
                                    videoSliceInDay[0].endTime!!,
                                    videoSliceInDay[0].startTime!!
                                )
                            } else {
                                noData()
                                ToastUtils.showToast(R.string.thing_no_data)
                            }
                        } else {
                            mViewModel.queryRecordTimeSliceByDay(
                                mDeviceId,
                                calendar.year,
                                calendar.month,
                                calendar.day
                            )
                        }
                        // The date list is rebuilt only when the tapped month is already cached.
                        val monthData = mBackDataMonthCache[keyMonth]
                        if (monthData != null) {
                            val datasource =
                                java.util.ArrayList<PlaybackDateBean>()
                            for (s in monthData) {
                                val pdb = PlaybackDateBean()
                                pdb.year = userYear
                                pdb.month = userMonth
                                try {
                                    pdb.day = s.toInt()
                                } catch (e: Exception) {
                                    pdb.day = 1
                                }
                                datasource.add(pdb)
                            }
                            mDateAdapter.setDatasource(datasource)
                            mDateAdapter.setSelectDate(userYear, userMonth, userDay)
                        }
                    }
                    // Scroll-driven selections update the month header to the month scrolled to.
                    if (!isClick && calendar != null) {
                        textDate = (calendar.year.toString()
                                + "-" + mFormat.format(
                            calendar.month.toLong()
                        ))
                        mDatabind.tvPlaybackCurrentMonth.text = textDate
                    }
                }
            })

        // timeline
        mDatabind.ttvPlayBackTimeline.setCanQueryData()
        // Resets the timeline's query flags before any data arrives.
        mDatabind.ttvPlayBackTimeline.setQueryNewVideoData(false)


        // date RecyclerView
        mDateAdapter = PlaybackDateAdapter(this@CameraPlaybackActivity)
        mDateAdapter.setCallback(object : AdapterCallback<PlaybackDateBean>() {
            // Same flow as a calendar tap: commit the date, play cached slices or query the day;
            // the date list is not rebuilt.
            override fun onItemClick(bean: PlaybackDateBean) {
                if (isRecording()) {
                    ToastUtils.showToast(R.string.ipc_recording_on_pip)
                    return
                }
                userYear = bean.year
                userMonth = bean.month
                userDay = bean.day

                // Same year, two-digit month and two-digit day key as the day cache.
                val keyDate = bean.year.toString() + mFormat.format(bean.month.toLong()) + mFormat
                    .format(bean.day.toLong())
                val videoSliceInDay = mBackDataDayCache[keyDate]
                if (videoSliceInDay != null) {
                    if (videoSliceInDay.isNotEmpty()) {
                        // Set before playback so frames from the previous day do not move the
                        // slice index.
                        isNewSlice.set(true)
                        withData()
                        val timeLineData: MutableList<TimeBean?> =
                            java.util.ArrayList()
                        for (timePieceBean in videoSliceInDay) {
                            val timeBean = TimeBean()
                            timeBean.startTime = timePieceBean.startTime!!
                            timeBean.endTime = timePieceBean.endTime!!
                            timeLineData.add(timeBean)
                        }
                        mDatabind.ttvPlayBackTimeline.setCurrentTimeConfig(
                            videoSliceInDay[0].endTime!! * 1000.toLong()
                        )
                        mDatabind.ttvPlayBackTimeline.setRecordDataExistTimeClipsList(timeLineData)
                        playback(
                            videoSliceInDay[0].startTime!!,
                            videoSliceInDay[0].endTime!!,
                            videoSliceInDay[0].startTime!!
                        )
                    } else {
                        noData()
                        ToastUtils.showToast(R.string.thing_no_data)
                    }
                } else {
                    mViewModel.queryRecordTimeSliceByDay(
                        mDeviceId,
                        bean.year,
                        bean.month,
                        bean.day
                    )
                }
            }
        })
        // Shows the screenshot and record buttons as selected; only the record button gets a click
        // handler.
        mDatabind.ivIpcLiveScreenshot.isSelected = true
        mDatabind.ivIpcLiveTakeVideo.isSelected = true
        mDatabind.ivIpcLiveTakeVideo.setOnClickListener(this)
        // Dates scroll horizontally from oldest to newest.
        mDatabind.rvPlaybackDate.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        mDatabind.rvPlaybackDate.setAdapter(mDateAdapter)
        // The top bar's clicks, including the back arrow, go to onClick.
        mDatabind.ttvPlayBackTop.setOnViewClickListener(this)

        // On connection the service is stored and given to the view model, isBind is set before
        // generateCameraView so its guard can pass, and the date is reset to today before the
        // first query.
        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, serviceBinder: IBinder?) {
                // The cast assumes the binder is AppService's own binder class and throws
                // otherwise.
                val binder = serviceBinder as AppService.MyBinder
                mService = binder.service
                mViewModel.initService(mService)
                isBind = true
                generateCameraView()
                initDeviceData()
                userYear = nowCalendar[Calendar.YEAR]
                // One-based month to match the calendar view and the cache keys.
                userMonth = nowCalendar[Calendar.MONTH] + 1
                userDay = nowCalendar[Calendar.DATE]
                // Requests the playback data for today.
                mViewModel.queryPlayback(mDeviceId, userYear, userMonth, userDay)
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        // BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(Intent(this, AppService::class.java), mConn!!, Context.BIND_AUTO_CREATE)

        mDatabind.ttvPlayBackTimeline.setOnBarMoveListener(object : OnBarMoveListener {
            override fun onBarActionDown() {}
            override fun onBarMove(startTime: Long, endTime: Long, currentTime: Long) {}
            // Called when the user releases the timeline; it plays the range under the bar from
            // the released position.
            override fun onBarMoveFinish(startTime: Long, endTime: Long, currentTime: Long) {
                LogUtils.e("thread = " + Thread.currentThread().name)
                if (isRecording()) {
                    ToastUtils.showToast(R.string.ipc_recording_on_pip)
                    return
                }
                // A start or end of -1 is ignored and nothing plays.
                if (startTime == -1L || endTime == -1L) {
                    return
                }
                // Holds the frame listener off until the new position reports status 100.
                isNewSlice.set(true)
                mDatabind.ttvPlayBackTimeline.setCanQueryData()
                mDatabind.ttvPlayBackTimeline.setQueryNewVideoData(false)
                // The Long values are cut to Int, so anything beyond Int.MAX_VALUE would wrap.
                playback(startTime.toInt(), endTime.toInt(), currentTime.toInt())
            }
        })

        mDatabind.ttvPlayBackTimeline.setOnSelectedTimeListener { startTime, endTime ->
        }
        // The video view is created here and created again in initDeviceData once the service is
        // bound.
        mDatabind.vVideo.createVideoView(mDeviceId)
    }

    /**
     * Runs from onServiceConnected so the callback can hand the view to a camera object that
     * exists by then.
     */
    fun initDeviceData() {
        mDatabind.vVideo.setViewCallback(object : AbsVideoViewCallback() {
            override fun onCreated(view: Any) {
                super.onCreated(view)
                // When the native view is ready it becomes the camera's render target, in addition
                // to the call in generateCameraView.
                mService?.cameraP2P?.generateCameraView(mDatabind.vVideo.createdView())
            }
        })

        mDatabind.vVideo.createVideoView(mDeviceId)
    }

    /**
     * Read by the back handler, the calendar, the date list and the timeline to refuse changes
     * while recording.
     */
    fun isRecording(): Boolean {
        return isRecording
    }

    /**
     * Cleared by takeSnapshotResult; otherwise it is only changed through setScreenshot.
     */
    private var isScreenshot = false
    fun isScreenshot(): Boolean {
        return isScreenshot;
    }


    /**
     * Starts a recording when none is running, otherwise tries to stop the current one.
     */
    fun recordClick() {
        var isRecord = isRecording()
        if (!isRecord) {
            startRecordTime = System.currentTimeMillis()
            // The directory is per device and is created if missing; the file name is the current
            // time in milliseconds plus .mp4.
            videoPath = FileDirectory.getAppFilePath(mDeviceId)
            val videoDir = File(videoPath)
            if (!videoDir.exists())
                videoDir.mkdirs()
            videoName = "${System.currentTimeMillis()}.mp4"
            LogUtils.e("startRecordLocalMp4 ->  videoPath=$videoPath  fileName=$videoName ")
            // isRecording stays false until startRecordClickResult reports success, so a second
            // tap before then requests another start.
            mViewModel.startRecordClick(mUserId, mDeviceId, videoPath, videoName)

        } else {
            val recordDuration = System.currentTimeMillis() - startRecordTime
            // RECORD_MIN_TIME is compared in seconds, e.g. with a value of 3 a stop after 2500 ms
            // shows the tip and recording continues.
            if (recordDuration < TuYaCommon.RECORD_MIN_TIME * 1000) {
                val content: String = getString(R.string.tip_record_min_time, TuYaCommon.RECORD_MIN_TIME)
                ToastUtils.showToast(content)
                return
            }
            LogUtils.e("stopRecordClick ->  videoPath=$videoPath  fileName=$videoName ")
            mViewModel.stopRecordClick(mUserId, mDeviceId, videoPath, videoName)
        }
    }

    /**
     * Public setter that changes the recording flag without starting or stopping anything.
     */
    fun setRecording(recording: Boolean) {
        isRecording = recording
    }

    /**
     * Public setter for the screenshot flag; takeSnapshotResult clears it again.
     */
    fun setScreenshot(screenshot: Boolean) {
        isScreenshot = screenshot
    }
}
