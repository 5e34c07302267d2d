/*
 * Shows one device's alarm messages for a single chosen day, filtered by message type, with
 * paging, item deletion and playback. onCreate reads the device id, wires the list, the refresh
 * layout and the calendar, binds AppService and starts the first load. Loads go through
 * requestDatas and queryCameraMessageList into the view model. Results come back through the
 * LiveData observers in createObserver. Those observers fill the adapter, advance the shared
 * offset and pick the screen to open for playback. The chosen day lives in CalendarSelectedHolder,
 * and every query, calendar listener and header label reads it from there.
 */
package com.solleza.comfyer.ui.device

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.solleza.comfyer.adapter.DeviceLiveMessageListAdapter
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.DeviceLiveMessageListActBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.utils.CalendarSelectedHolder
import com.solleza.comfyer.utils.CustomMonthView
import com.solleza.comfyer.utils.CustomWeekView
import com.solleza.comfyer.vm.device.DeviceLiveMessageListViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.IPCMessageBean
import com.solleza.hw.data.bean.MessageCenterBean
import com.solleza.hw.data.bean.MessageCenterListBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calverex.smart.sdk.bean.message.MessageBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import java.io.Serializable

class DeviceLiveMessageListActivity :
    AppActivity<DeviceLiveMessageListViewModel, DeviceLiveMessageListActBinding>(), View.OnClickListener {

    /**
     * Owns the displayed rows, the raw MessageBean list they were built from and the multi-select
     * state; most of this screen's state changes go through it.
     */
    private var mDeviceLiveMessageListAdapter: DeviceLiveMessageListAdapter? = null
    /**
     * Only its getValue() is used, as the type argument of every delete request; the shown code
     * never reassigns it.
     */
    private var mMessageType = MessageType.MSG_REPORT
    /**
     * Taken from the "msgSrcId" intent extra in onCreate; it is the device id for every list,
     * calendar, record-slice and service call.
     */
    private var mDeviceId: String = ""
    private var mUserId: String = ""
    /**
     * Type filter sent with each list query. The "All types" option leaves it empty, and each
     * other type option holds exactly one code.
     */
    private var msgCodes: ArrayList<String> = ArrayList<String>()
    /**
     * Number of messages fetched for the current day and filter, and the start index of the next
     * page. Each successful page adds its size, deletions subtract from it, and any reload from
     * the top sets it back to 0.
     */
    private var offset = 0
    private var isResume = false

    private fun generateCameraView() {

    }

    fun initDeviceData() {
    }


    /**
     * Builds the selected day's bounds in epoch seconds and asks the view model for one page
     * starting at offset. The page size is AppConfig.CAMERA_MESSAGE_OFFSET.
     */
    private fun queryCameraMessageList(isClearData: Boolean) {
        val selectedCalendar = CalendarSelectedHolder.userSelectedCalendar
        val calendar0 = java.util.Calendar.getInstance()
        // Kotlin's indexed assignment calls Calendar.set(year, month, date, hour, minute, second).
        // The month is lowered by 1 because java.util.Calendar counts months from 0 and the
        // calendar view from 1, so view month 3 becomes index 2.
        calendar0[selectedCalendar?.year ?: 0, (selectedCalendar?.month ?: 0) - 1, selectedCalendar?.day ?: 0, 0, 0] =
            0
        calendar0.set(java.util.Calendar.MILLISECOND, 0)
        // Milliseconds are divided down to whole seconds and narrowed to Int, the unit the query
        // takes for both bounds.
        val time0 = (calendar0.timeInMillis / 1000).toInt()

// 获取选中日期23:59:59的时间戳（秒为单位）
        val calendar23_59_59 = java.util.Calendar.getInstance()
        calendar23_59_59[selectedCalendar?.year ?: 0, (selectedCalendar?.month ?: 0) - 1, selectedCalendar?.day ?: 0, 23, 59] =
            59
        calendar23_59_59.set(java.util.Calendar.MILLISECOND, 999)  // 将毫秒设置为最大值
        val time23_59_59 = (calendar23_59_59.timeInMillis / 1000).toInt()

// 打印结果
        println("0点时间戳: $time0")
        println("23:59:59时间戳: $time23_59_59")

        // The local copy captures the id once, so the log line and the request below see the same
        // value.
        val mDeviceId = this.mDeviceId
        LogUtils.e("haibinCal=" + selectedCalendar + ",mDeviceId=" + mDeviceId + " offset=" + offset + " ")
        mViewModel?.getAlarmDetectionMessageList(
            mDeviceId,
            time0,
            time23_59_59,
            msgCodes.toTypedArray(),
            offset,
            AppConfig.CAMERA_MESSAGE_OFFSET,
            isClearData
        )
    }

    /**
     * isClearData rewinds paging to the first page before the query. The second flag is what
     * reaches the query's final argument.
     */
    private fun requestDatas(isClearData: Boolean, needShowDialog: Boolean) {
        if (isClearData) {
            offset = 0
        }
        queryCameraMessageList(needShowDialog)
    }


    /**
     * Set once the service connection succeeds.
     */
    private var isBind = false
    /**
     * Bound service instance, kept for onDestroy to release the device on it.
     */
    private var mService: AppService? = null
    /**
     * Kept so onDestroy can unbind the same connection object it bound with.
     */
    private var mConn: ServiceConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty string when the extra is missing.
        mDeviceId = (if (intent.hasExtra("msgSrcId")) intent.getStringExtra("msgSrcId") else "").toString()

        val layoutManager = LinearLayoutManager(this@DeviceLiveMessageListActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        mDatabind.ttvAppTop.setOnViewClickListener(this)
        mDatabind.llDelView.setOnClickListener(this)
        mDatabind.ivDelClose.setOnClickListener(this)
        mDatabind.tvDelSelectAll.setOnClickListener(this)
        mDatabind.tvTypeSelect.setOnClickListener(this)
        // The type and date headers start unselected; a selected header means its drop-down panel
        // is open.
        mDatabind.tvTypeSelect.setSelected(false)
        mDatabind.tvDateSelect.setOnClickListener(this)
        mDatabind.tvDateSelect.setSelected(false)
        mDatabind.flAllSelect.setOnClickListener(this)
        // All types starts as the active filter, matching the empty msgCodes.
        mDatabind.flAllSelect.setSelected(true)
        mDatabind.flMotionSelect.setOnClickListener(this)
        mDatabind.flMotionSelect.setSelected(false)
        mDatabind.flSoundSelect.setOnClickListener(this)
        mDatabind.iconUpDown.setSelected(false)
        // The calendar stays hidden until the date header is tapped.
        mDatabind.calendarLayout.setVisibility(View.GONE)
        mDatabind.selectTypeEmpty.setOnClickListener(this)
        mDatabind.iconUpDown.setOnClickListener(this)
        mDatabind.flSoundSelect.setSelected(false)
        mDatabind.llDelView.setSelected(false)

        mDatabind.rvMessageList.setLayoutManager(layoutManager)
        mDeviceLiveMessageListAdapter = DeviceLiveMessageListAdapter(this@DeviceLiveMessageListActivity)
        mDeviceLiveMessageListAdapter?.setCallback(object : AdapterCallback<MessageCenterListBean>() {

            override fun onItemClick(position: Int) {
                // The adapter reports position -1 to ask for multi-select mode.
                if (position == -1) {
                    showMoreSelect()
                }
            }

            override fun onItemClickWithObj(clickChildViewType: Any, obj: Any) {
                // Child view type 0 is a playback request. The tapped message is copied into
                // selectIPCMessageBean, and that day's recording slices are queried. The
                // queryRecordTimeSliceByDayResult observer then opens either the video screen or
                // the image screen.
                if (clickChildViewType == 0) {
                    val msgData: MessageCenterListBean.Data = obj as MessageCenterListBean.Data
                    LogUtils.e("CameraMessageBean=" + Gson().toJson(msgData))

                    selectIPCMessageBean = IPCMessageBean()
                    selectIPCMessageBean?.id = msgData.item.id
                    selectIPCMessageBean?.attachPics = msgData.item.attachPics
                    selectIPCMessageBean?.time = msgData.item.time ?: 0
                    selectIPCMessageBean?.dateTime = msgData.item.dateTime
                    selectIPCMessageBean?.msgContent = msgData.item.msgContent
                    selectIPCMessageBean?.msgTypeContent = msgData.item.msgTypeContent
                    selectIPCMessageBean?.msgCode = msgData.item.msgCode

                    val endCal = java.util.Calendar.getInstance()
                    // Message time is in seconds, so it is scaled to milliseconds. Month is raised
                    // by 1 back to the 1-based form the view model call receives.
                    endCal.setTimeInMillis((msgData.item.time ?: 0) * 1000)
                    mViewModel.queryRecordTimeSliceByDay(
                        mDeviceId,
                        endCal.get(java.util.Calendar.YEAR),
                        endCal.get(java.util.Calendar.MONTH) + 1,
                        endCal.get(java.util.Calendar.DAY_OF_MONTH),
                        msgData.item.time?.toInt() ?: 0
                    )
                } else if (clickChildViewType == -1) {
                    // Type -1 skips the recording lookup and opens the image screen straight away
                    // with the same copied fields.
                    val msgData: MessageCenterListBean.Data = obj as MessageCenterListBean.Data

                    selectIPCMessageBean = IPCMessageBean()
                    selectIPCMessageBean?.id = msgData.item.id
                    selectIPCMessageBean?.attachPics = msgData.item.attachPics
                    selectIPCMessageBean?.time = msgData.item.time ?: 0
                    selectIPCMessageBean?.dateTime = msgData.item.dateTime
                    selectIPCMessageBean?.msgContent = msgData.item.msgContent
                    selectIPCMessageBean?.msgTypeContent = msgData.item.msgTypeContent
                    selectIPCMessageBean?.msgCode = msgData.item.msgCode

                    startActivity(Intent(this@DeviceLiveMessageListActivity, MessageImageActivity::class.java).apply {
                        putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                    })
                } else if (clickChildViewType == -2) {
                    // Type -2 carries the adapter's selection flag, which drives the delete bar's
                    // selected state. The select-all label switches to its cancel form only when
                    // the adapter also reports every row selected. A false flag always switches it
                    // back.
                    val allDatasSelect: Boolean = obj as Boolean
                    mDatabind.llDelView.setSelected(allDatasSelect)
                    if (allDatasSelect) {
                        if (mDeviceLiveMessageListAdapter?.hasAllDataSelected() == true) {
                            mDatabind.tvDelSelectAll.setSelected(true)
                            mDatabind.tvDelSelectAll.setText("取消全选")
                        }
                    } else {
                        mDatabind.tvDelSelectAll.setSelected(false)
                        mDatabind.tvDelSelectAll.setText("全选")
                    }
                } else if (clickChildViewType == -3) {
                    // Type -3 deletes a single row. The final true marks this as a single-item
                    // delete, which the delMessageResult observer reads back as sigSelect to
                    // remove just that id.
                    val delID: String = obj as String
                    LogUtils.e("delSign delID=$delID")
                    val deleteMsgIds: ArrayList<String> = ArrayList<String>()
                    deleteMsgIds.add(delID)
                    mViewModel?.deleteMessageWithType(
                        mMessageType.getValue(),
                        deleteMsgIds,
                        java.util.ArrayList<String>(),
                        true
                    )
                }
            }

        })
        mDatabind.rvMessageList.setAdapter(mDeviceLiveMessageListAdapter)
        mDatabind.srlMessageList.setEnableRefresh(true)
        // Load more starts off. The list observer turns it on only after a full page arrives.
        mDatabind.srlMessageList.setEnableLoadMore(false)
        mDatabind.srlMessageList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun  onLoadMore(refreshLayout: RefreshLayout) {
                // Load more keeps the current offset, so the next page starts after the rows
                // already shown.
                requestDatas(false, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh rewinds the offset and reloads page one.
                requestDatas(true, false)
            }
        })

        mConn = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The binder is cast to AppService.MyBinder to reach the service. Any other binder
                // type would throw here.
                mService = (service as AppService.MyBinder).service
                LogUtils.e("onServiceConnected->mDeviceId=" + mDeviceId)
                // The device is set up on the service before the service is handed to the view
                // model below.
                mService!!.initTuyaDevice(mDeviceId)
                isBind = true

                generateCameraView()
                initDeviceData()

                mViewModel?.initService(mService)
            }

            override fun onServiceDisconnected(name: ComponentName?) {

            }
        }
        // BIND_AUTO_CREATE starts the service if it is not already running. The connection
        // callback above fires asynchronously after this returns.
        Intent(this, AppService::class.java).also { intent ->
            bindService(intent, mConn!!, Context.BIND_AUTO_CREATE)
        }

        // Paired with the view model's matching destroy call in onDestroy.
        mViewModel.createTuyaMsgObj()

        val calendar = java.util.Calendar.getInstance()
        // Moving to Saturday of the current week (as the locale defines the week) makes the
        // selectable range run from 1 January 2020 to the end of this week.
        calendar.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SATURDAY)
        mDatabind.calendarView.setRange(
            2020,
            1,
            1,
            calendar.get(java.util.Calendar.YEAR),
            calendar.get(java.util.Calendar.MONTH) + 1,
            calendar.get(java.util.Calendar.DAY_OF_MONTH)
        )
        val userSelectedCalendar: Calendar? = mDatabind.calendarView.selectedCalendar
        CalendarSelectedHolder.userSelectedCalendar = userSelectedCalendar
        // The header shows year-month-day from the calendar view, with the month already 1-based.
        mDatabind.tvDateSelect.setText("${userSelectedCalendar?.year}-${userSelectedCalendar?.month}-${userSelectedCalendar?.day}")

        mDatabind.calendarView.setWeekView(CustomWeekView::class.java)
        mDatabind.calendarView.setMonthView(CustomMonthView::class.java)
        mDatabind.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            @SuppressLint("SetTextI18n")
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Only user taps reload the list. Selections made by code, such as
                // scrollToCalendar in the listeners below, are ignored here.
                if (isClick) {
                    mDatabind.tvDateSelect.setText("${calendar?.year}-${calendar?.month}-${calendar?.day}")
                    CalendarSelectedHolder.userSelectedCalendar = calendar
                    mDatabind.calendarView.invalidate()
                    mDatabind.calendarLayout.setVisibility(View.GONE)
                    // A new day restarts paging from the first message.
                    offset = 0
                    queryCameraMessageList(true)
                }
            }
        })

        // Keeps the up/down icon in step when the calendar switches between week and month view by
        // any means, not just the icon tap.
        mDatabind.calendarView.setOnViewChangeListener { isMonthViewShow ->
            if (isMonthViewShow) {
                mDatabind.iconUpDown.setSelected(true)
            } else {
                mDatabind.iconUpDown.setSelected(false)
            }
        }

        // When the visible month changes, the month label is updated and the days with messages in
        // that month are requested. If the user has paged back to the month holding the selected
        // day, the view scrolls to that day so it stays highlighted.
        mDatabind.calendarView.setOnMonthChangeListener { year, month ->
            val selectedCalendar = CalendarSelectedHolder.userSelectedCalendar
            if (selectedCalendar != null) {
                mDatabind.tvCurrentDataSelect.setText("$year" + "-" + "$month")
                LogUtils.e("setOnMonthChangeListener->" + selectedCalendar?.year + "-" + selectedCalendar?.month + "-" + selectedCalendar?.year)
                if (selectedCalendar.year == year && selectedCalendar.month == month) {
                    LogUtils.e("setOnMonthChangeListener222->" + selectedCalendar?.year + "-" + selectedCalendar?.month + "-" + selectedCalendar?.year)
                    mDatabind.calendarView.scrollToCalendar(
                        selectedCalendar.year,
                        selectedCalendar.month,
                        selectedCalendar.day,
                        false,
                        true
                    )
                    mDatabind.calendarView.invalidate()
                }
                mViewModel.queryMotionDaysByMonth(mDeviceId, year, month, true)
            }
        }
        // When the visible week contains the selected day, the view scrolls to it so the selection
        // stays highlighted after week paging.
        mDatabind.calendarView.setOnWeekChangeListener { weekCalendars ->
            val selectedCalendar = CalendarSelectedHolder.userSelectedCalendar
            if (selectedCalendar != null) {
                weekCalendars.forEach {
                    if (it.year == selectedCalendar.year && it.month == selectedCalendar.month && it.day == selectedCalendar.day) {
                        mDatabind.calendarView.scrollToCalendar(
                            selectedCalendar.year,
                            selectedCalendar.month,
                            selectedCalendar.day,
                            false,
                            true
                        )
                        // return@forEach ends only this iteration, not the loop. At most one day
                        // in a week can match, so the days after it are checked with no effect.
                        return@forEach
                    }
                }
            }
        }
        // First load: offset reset, page one of the selected day.
        requestDatas(true, true)

        val selectedCalendar = CalendarSelectedHolder.userSelectedCalendar
        if (selectedCalendar != null) {
            // Marks the initial month's days that have messages. The listener above does the same
            // for later months but passes true instead of false.
            mViewModel.queryMotionDaysByMonth(mDeviceId, selectedCalendar.year, selectedCalendar.month, false)
        }
    }


    /**
     * Message chosen for playback. The item click writes it before the record-slice query, and the
     * result observer reads it when starting the next screen. A second tap before the result
     * arrives replaces it.
     */
    private var selectIPCMessageBean: IPCMessageBean? = null

    override fun getLayout() = com.solleza.comfyer.R.layout.device_live_message_list_act

    override fun createObserver() {
        super.createObserver()

        // Applies a page of messages: on the first page it replaces the list, on later pages it
        // appends to it, then it advances the offset and switches load-more on or off. Afterwards
        // it swaps between the list and the empty view.
        mViewModel.getMsgListResult?.observe(this, Observer { responseData ->
            LogUtils.e("MessageReportDetailsListActivity getMsgListResult=" + responseData)
            if (responseData?.status == 200) {
                val dataList: List<MessageBean>? = (responseData.data as MessageListBean?)?.datas
                if (dataList.orEmpty().isNotEmpty()) {
                    // If the empty view was showing from an earlier result, the list is brought
                    // back before new rows go in.
                    if (mDatabind.llNoData.isShown()) {
                        mDatabind.srlMessageList.setVisibility(View.VISIBLE)
                        mDatabind.llNoData.setVisibility(View.GONE)
                    }
                    if (offset == 0) {
                        // Offset 0 means a fresh load (first page, refresh, new day or new
                        // filter), so the rows are replaced.
                        mDeviceLiveMessageListAdapter?.setDatas(true, resultListData(dataList!!))
                    } else {
                        // Later pages are appended to the adapter's raw MessageBean list, and the
                        // whole list is mapped into rows again. This keeps raw data and rows the
                        // same length.
                        var msgBeanList = mDeviceLiveMessageListAdapter?.resultDatas
                        if (msgBeanList == null) {
                            msgBeanList = ArrayList<MessageBean>()
                        }
                        msgBeanList.addAll(dataList!!)
                        mDeviceLiveMessageListAdapter?.setDatas(false, resultListData(msgBeanList))
                    }

                    offset += (responseData.data as MessageListBean?)?.datas?.size ?: 0
                    // A full page suggests more may follow. For example, with a page size of 20, a
                    // page of 20 enables load more, while a page of 7 disables it because the day
                    // is exhausted.
                    if (dataList.orEmpty().size == AppConfig.CAMERA_MESSAGE_OFFSET) {
                        mDatabind.srlMessageList.setEnableLoadMore(true)
                    } else {
                        mDatabind.srlMessageList.setEnableLoadMore(false)
                    }
                } else {
                    // An empty later page leaves the loaded rows alone. An empty first page clears
                    // them.
                    if (offset == 0) {
                        mDeviceLiveMessageListAdapter?.setDatas(true, null)
                    }
                }
                // Stops both spinners whichever gesture started the request.
                mDatabind.srlMessageList.finishRefresh()
                mDatabind.srlMessageList.finishLoadMore()
            } else {
                // On failure the first page is cleared, but rows already shown for later pages are
                // kept.
                if (offset == 0) {
                    mDeviceLiveMessageListAdapter?.setDatas(true, null)
                }
                responseData.message?.let {
                    ToastUtils.showToast(it)
                }
                mDatabind.srlMessageList.finishRefresh()
                mDatabind.srlMessageList.finishLoadMore()
            }
            // With no rows left, the empty view is shown and the top-right edit icon is hidden, so
            // delete mode cannot be entered on an empty list.
            if (mDeviceLiveMessageListAdapter?.itemDatas?.size == 0) {
                mDatabind.srlMessageList.setVisibility(View.GONE)
                mDatabind.llNoData.setVisibility(View.VISIBLE)
                mDatabind.ttvAppTop.mRightImageView1?.setVisibility(View.GONE)
            } else {
                mDatabind.ttvAppTop.mRightImageView1?.setVisibility(View.VISIBLE)
            }
        })

        // On a successful delete, the rows are removed locally, the offset is lowered by the
        // number removed, and delete mode is left. If nothing remains, page one is reloaded.
        mViewModel.delMessageResult?.observe(this, Observer { responseData ->
            LogUtils.e("delMessageResult=" + responseData)
            if (responseData.status == 200) {
                mDeviceLiveMessageListAdapter?.setLongClickEnable(true)
                ToastUtils.showCenterUnRedMessageToast(
                    this@DeviceLiveMessageListActivity,
                    "删除消息成功"
                )
                // The count is read before the rows are removed, while selectedMessageIds still
                // holds the batch. A single delete counts as 1.
                val delCount = if ((responseData.data as DelResultBean?)?.sigSelect == true) 1
                    else (mDeviceLiveMessageListAdapter?.selectedMessageIds?.size ?: 0)
                if ((responseData.data as DelResultBean?)?.type == 1) {
                    if ((responseData.data as DelResultBean?)?.sigSelect == true) {
                        var delMessageID: String? =
                            (responseData.data as DelResultBean?)?.ids?.get(0)
                        if (delMessageID != null) {
                            mDeviceLiveMessageListAdapter?.deleteItemById(delMessageID)
                        }
                    } else {
                        mDeviceLiveMessageListAdapter?.deleteSelectedItems()
                    }
                } else {
                    if ((responseData.data as DelResultBean?)?.sigSelect == true) {
                        var delMessageID: String? =
                            (responseData.data as DelResultBean?)?.ids?.get(0)
                        if (delMessageID != null) {
                            mDeviceLiveMessageListAdapter?.deleteItemById(delMessageID)
                        }
                    } else {
                        mDeviceLiveMessageListAdapter?.deleteSelectedItems()
                    }
                }
                // Keeps the offset equal to the number of messages still loaded. For example, 20
                // loaded with 3 deleted gives 17, so the next page starts at index 17. The value
                // is clamped at 0.
                offset = (offset - delCount).coerceAtLeast(0)
                hideMoreSelect()
                if (mDeviceLiveMessageListAdapter?.itemDatas?.size == 0) {
                    // A list emptied by deletion triggers a fresh load from the top.
                    requestDatas(true, true)
                }
            } else {
                ToastUtils.showCenterUnRedMessageToast(
                    this@DeviceLiveMessageListActivity,
                    responseData.message.toString()
                )
            }
        })

        mViewModel.queryRecordTimeSliceByDayResult?.observe(this, Observer { responseData ->
            if (responseData.status == 200 && responseData.data != null) {
                startActivity(Intent(this@DeviceLiveMessageListActivity, MessageVideoActivity::class.java).apply {
                    putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                    putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                    putExtra(IntentAction.DATA_LOGIN_USER_ID, mUserId)
                    putExtra(IntentAction.DATA_VIDEO_SLICE, responseData.data as Serializable?)
                    putExtra(IntentAction.IS_INIT_P2P, true) // 需要初始化通道
                })
            } else {
                startActivity(Intent(this@DeviceLiveMessageListActivity, MessageImageActivity::class.java).apply {
                    putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                })
            }
        })

        mViewModel.connectDeviceResult?.observe(this, Observer { responseData ->
            if (responseData.status == 200) {
                LogUtils.e("摄像头已连接")
            } else {
                LogUtils.e("摄像头未连接或连接失败")
            }
        })

        // Marks the days that have messages in the month's calendar grid. The result packs the
        // year into code, the month into msgCode and the day numbers into data as strings.
        mViewModel?.msgDateResult?.observe(this, Observer { responseData ->
            if (responseData.status == 200 && responseData.data != null) {
                val dateList: List<String> = responseData.data as List<String>
                val map: MutableMap<String, Calendar> = LinkedHashMap()
                dateList.forEach {
                    val day = it.toInt()
                    val calendar: Calendar = Calendar()
                    calendar.setYear(responseData.code)
                    // A missing month falls back to 0.
                    calendar.setMonth(if (responseData.msgCode != null) responseData.msgCode!!.toInt() else 0)
                    calendar.setDay(day)
                    calendar.setScheme("")
                    // Each marked day is keyed by the calendar's own toString, the form
                    // setSchemeDate receives. An empty scheme string is stored on each.
                    map[calendar.toString()] = calendar
                }
                mDatabind.calendarView.setSchemeDate(map)
            }
        })
    }


    override fun onClick(view: View?) {
        val id = view?.id
        // The back arrow closes the screen only outside delete mode. showMoreSelect also hides the
        // arrow in that mode.
        if (id == R.id.top_control_left_img) {
            if(!mDatabind.llDelView.isShown()) {
                finish()
            }
        } else if (id == com.solleza.comfyer.R.id.iv_del_close) {
            hideMoreSelect()
        } else if (id == com.solleza.comfyer.R.id.tv_del_select_all) {
            // Toggles between selecting and clearing every row, and keeps the label and the delete
            // bar's selected state in step with it.
            if (mDatabind.tvDelSelectAll.isSelected()) {
                mDeviceLiveMessageListAdapter?.selectAll(false)
                mDatabind.tvDelSelectAll.setSelected(false)
                mDatabind.tvDelSelectAll.setText("全选")
                mDatabind.llDelView.setSelected(false)
            } else {
                mDeviceLiveMessageListAdapter?.selectAll(true)
                mDatabind.tvDelSelectAll.setSelected(true)
                mDatabind.tvDelSelectAll.setText("取消全选")
                mDatabind.llDelView.setSelected(true)
            }
        } else if (id == R.id.top_control_right_img1) {
            // Enters delete mode and shows the per-row checkboxes, but only if delete mode is not
            // already open.
            if (!mDatabind.llDelView.isShown()) {
                showMoreSelect()

                mDeviceLiveMessageListAdapter?.showSelectView()
            }
        } else if (id == com.solleza.comfyer.R.id.ll_del_view) {
            var getSelectedMessageIds: List<String>? = mDeviceLiveMessageListAdapter?.selectedMessageIds
            LogUtils.e("delMore getSelectedMessageIds=" + Gson().toJson(getSelectedMessageIds))
            // An empty selection sends nothing. A batch delete passes false so the observer
            // removes every selected row.
            if (getSelectedMessageIds != null && getSelectedMessageIds.size > 0) {
                mViewModel?.deleteMessageWithType(
                    mMessageType.getValue(),
                    getSelectedMessageIds.toMutableList(),
                    java.util.ArrayList<String>(),
                    false
                )
            }
        } else if (id == com.solleza.comfyer.R.id.tv_date_select) {
            // The date and type headers do nothing while delete mode is open.
            if (mDatabind.llDelView.getVisibility() == View.VISIBLE) {
                // 编辑中
                return
            }
            // Only one panel may be open at a time, so opening the date panel first closes the
            // type panel.
            if (mDatabind.tvTypeSelect.isSelected()) {
                mDatabind.tvTypeSelect.setSelected(false)
                mDatabind.llShowType.setVisibility(View.GONE)
                changeTypeTitleEndIcon(false)
            }
            if (mDatabind.tvDateSelect.isSelected()) {
                mDatabind.tvDateSelect.setSelected(false)
                if (mDatabind.calendarLayout.isExpand) {
                    mDatabind.calendarLayout.shrink()
                }
                mDatabind.calendarLayout.setVisibility(View.GONE)
                changeDataTitleEndIcon(false)
            } else {
                mDatabind.tvDateSelect.setSelected(true)
                mDatabind.calendarLayout.setVisibility(View.VISIBLE)
                // The calendar always opens in its collapsed week form.
                mDatabind.calendarLayout.shrink()
                changeDataTitleEndIcon(true)
            }
        } else if (id == com.solleza.comfyer.R.id.tv_type_select) {
            if (mDatabind.llDelView.getVisibility() == View.VISIBLE) {
                // 编辑中
                return
            }
            // Likewise, the calendar is closed before the type panel is toggled.
            if (mDatabind.calendarLayout.getVisibility() == View.VISIBLE) {
                mDatabind.tvDateSelect.setSelected(false)
                mDatabind.calendarLayout.shrink()
                mDatabind.calendarLayout.setVisibility(View.GONE)
                changeDataTitleEndIcon(false)
            }
            if (mDatabind.tvTypeSelect.isSelected()) {
                mDatabind.tvTypeSelect.setSelected(false)
                mDatabind.llShowType.setVisibility(View.GONE)
                changeTypeTitleEndIcon(false)
            } else {
                mDatabind.calendarLayout.shrink()
                mDatabind.tvTypeSelect.setSelected(true)
                mDatabind.llShowType.setVisibility(View.VISIBLE)
                changeTypeTitleEndIcon(true)
            }
        } else if (id == com.solleza.comfyer.R.id.fl_all_select) {
            // Tapping the filter that is already active does nothing, so no reload is made.
            if (mDatabind.flAllSelect.isSelected()) {

            } else {
                changeTypeTitleEndIcon(false)
                mDatabind.flAllSelect.setSelected(true)
                mDatabind.flMotionSelect.setSelected(false)
                mDatabind.flSoundSelect.setSelected(false)
                mDatabind.ivSelectAll.setVisibility(View.VISIBLE)
                mDatabind.ivSelectMotion.setVisibility(View.INVISIBLE)
                mDatabind.ivSelectSound.setVisibility(View.INVISIBLE)
                mDatabind.llShowType.setVisibility(View.GONE)

                // An empty filter sends an empty code array with the query.
                msgCodes.clear()
                mDatabind.tvTypeSelect.setText("All types")

                requestDatas(true, true)
            }
        } else if (id == com.solleza.comfyer.R.id.fl_motion_select) {
            if (mDatabind.flMotionSelect.isSelected()) {

            } else {
                changeTypeTitleEndIcon(false)
                mDatabind.tvTypeSelect.setText("Motion detected")

                mDatabind.flAllSelect.setSelected(false)
                mDatabind.flMotionSelect.setSelected(true)
                mDatabind.flSoundSelect.setSelected(false)
                mDatabind.ivSelectAll.setVisibility(View.INVISIBLE)
                mDatabind.ivSelectMotion.setVisibility(View.VISIBLE)
                mDatabind.ivSelectSound.setVisibility(View.INVISIBLE)
                mDatabind.llShowType.setVisibility(View.GONE)

                msgCodes.clear()
                // Motion and sound each filter on a single message code.
                msgCodes.add("MOVEMENT_DETECT_MSG")

                requestDatas(true, true)
            }
        } else if (id == com.solleza.comfyer.R.id.fl_sound_select) {
            if (mDatabind.flSoundSelect.isSelected()) {

            } else {
                changeTypeTitleEndIcon(false)
                mDatabind.tvTypeSelect.setText("Sound detected")

                mDatabind.flAllSelect.setSelected(false)
                mDatabind.flMotionSelect.setSelected(false)
                mDatabind.flSoundSelect.setSelected(true)
                mDatabind.ivSelectAll.setVisibility(View.INVISIBLE)
                mDatabind.ivSelectMotion.setVisibility(View.INVISIBLE)
                mDatabind.ivSelectSound.setVisibility(View.VISIBLE)
                mDatabind.llShowType.setVisibility(View.GONE)

                msgCodes.clear()
                msgCodes.add("ipc_bang")

                requestDatas(true, true)
            }
        } else if (id == com.solleza.comfyer.R.id.icon_up_down) {
            // Expands the calendar to month view or shrinks it back to week view. The view-change
            // listener keeps the icon's state in step when the user drags instead.
            if (view!!.isSelected()) {
                view.setSelected(false)
                mDatabind.calendarLayout.shrink()
            } else {
                view.setSelected(true)
                mDatabind.calendarLayout.expand()
            }
        } else if (id == com.solleza.comfyer.R.id.select_type_empty) {
            // Tapping the area around the type options closes the panel without changing the
            // filter.
            mDatabind.tvTypeSelect.setSelected(false)
            mDatabind.llShowType.setVisibility(View.GONE)
            changeTypeTitleEndIcon(false)
        }
    }


    /**
     * Enters delete mode. Open panels are closed, and pull-to-refresh and load more are disabled
     * so paging cannot change the rows being selected. The delete bar appears and the top icons
     * give way to the close and select-all controls.
     */
    private fun showMoreSelect() {
        if (mDatabind.calendarLayout.getVisibility() == View.VISIBLE) {
            mDatabind.calendarLayout.shrink()
            mDatabind.calendarLayout.setVisibility(View.GONE)
            changeDataTitleEndIcon(false)
        }
        if (mDatabind.llShowType.getVisibility() == View.VISIBLE) {
            mDatabind.tvTypeSelect.setSelected(false)
            mDatabind.llShowType.setVisibility(View.GONE)
            changeTypeTitleEndIcon(false)
        }

        mDatabind.srlMessageList.setEnableRefresh(false)
        mDatabind.srlMessageList.setEnableLoadMore(false)
        mDatabind.llDelView.setVisibility(View.VISIBLE)
        mDatabind.llDelView.setSelected(false)
        mDeviceLiveMessageListAdapter?.setLongClickEnable(false)
        mDatabind.ttvAppTop.mRightImageView1?.setVisibility(View.GONE)
        mDatabind.ttvAppTop.mLeftImageView?.setVisibility(View.GONE)
        mDatabind.ivDelClose.setVisibility(View.VISIBLE)
        mDatabind.tvDelSelectAll.setVisibility(View.VISIBLE)
        mDatabind.tvDelSelectAll.setSelected(false)
    }

    /**
     * Leaves delete mode: paging is turned back on, the adapter's checkboxes and selection are
     * cleared, and the top icons are restored.
     */
    private fun hideMoreSelect() {
        mDatabind.srlMessageList.setEnableRefresh(true)
        mDatabind.srlMessageList.setEnableLoadMore(true)
        mDatabind.llDelView.setVisibility(View.GONE)
        mDatabind.llDelView.setSelected(false)
        mDeviceLiveMessageListAdapter?.setLongClickEnable(true)
        mDeviceLiveMessageListAdapter?.hideMoreSelectView()
        mDatabind.ttvAppTop.mRightImageView1?.setVisibility(View.VISIBLE)
        mDatabind.ttvAppTop.mLeftImageView?.setVisibility(View.VISIBLE)
        mDatabind.ivDelClose.setVisibility(View.GONE)
        mDatabind.tvDelSelectAll.setVisibility(View.GONE)
        mDatabind.tvDelSelectAll.setSelected(false)
    }

    /**
     * An up arrow means the type panel is open, a down arrow that it is closed.
     */
    private fun changeTypeTitleEndIcon(isUP: Boolean) {
        val rightEndDrawable: Drawable? =
            ContextCompat.getDrawable(this, if (isUP) R.drawable.icon_msg_select_up else R.drawable.icon_msg_select_down)
        mDatabind.tvTypeSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightEndDrawable, null)
    }

    /**
     * Same arrow rule for the date header.
     */
    private fun changeDataTitleEndIcon(isUP: Boolean) {
        val rightEndDrawable: Drawable? =
            ContextCompat.getDrawable(this, if (isUP) R.drawable.icon_msg_select_up else R.drawable.icon_msg_select_down)
        mDatabind.tvDateSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightEndDrawable, null)
    }


    /**
     * Converts raw messages into list rows, preserving their order. A message whose field copy
     * throws is skipped rather than failing the page, so the output can be shorter than the input.
     * Empty input gives an empty list.
     */
    fun resultListData(dataList: List<MessageBean>): List<MessageCenterListBean> {
        val messageCenterBeanList = ArrayList<MessageCenterBean>()
        dataList.forEach { messageBean ->
            var messageCenterBean: MessageCenterBean? = null
            try {
                messageCenterBean = MessageCenterBean()
                messageCenterBean.id = messageBean.id
                messageCenterBean.dateTime = messageBean.dateTime
                messageCenterBean.alarmType = messageBean.alarmType
                messageCenterBean.time = messageBean.time
                messageCenterBean.hasNotRead = messageBean.isHasNotRead
                messageCenterBean.msgContent = messageBean.msgContent
                messageCenterBean.msgSrcId = messageBean.msgSrcId
                messageCenterBean.msgTypeContent = messageBean.msgTypeContent
                messageCenterBean.homeName = messageBean.homeName
                messageCenterBean.homeId = messageBean.homeId
                messageCenterBean.msgCode = messageBean.msgCode
                messageCenterBean.attachPics = messageBean.attachPics
            } catch (e: Exception) {
                messageCenterBean = null
            }
            if (messageCenterBean != null) {
                messageCenterBeanList.add(messageCenterBean!!)
            }
        }

        val messageCenterListBeanList = ArrayList<MessageCenterListBean>()
        messageCenterBeanList.forEach { messageCenterBean ->
            messageCenterListBeanList.add(MessageCenterListBean.Data(messageCenterBean))
        }
        return messageCenterListBeanList
    }

    override fun onResume() {
        super.onResume()
        // Only recorded here; the shown code never reads isResume.
        isResume = true
        generateCameraView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The view model's message object is released first. The device is released on the service
        // only if the bind completed, and the connection is unbound last.
        mViewModel.destroyTuyaMsgObj()


        // 断开设备
        mService?.releaseTuyaDevice()

        mConn?.let { unbindService(it) }
    }

}
