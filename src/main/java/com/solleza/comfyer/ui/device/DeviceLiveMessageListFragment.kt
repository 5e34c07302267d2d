/*
 * Shows a camera device's alarm messages as a paged list, filtered by one day picked in a calendar
 * (or a five-year window) and by message type, with single and multi-select deletion. Taps in
 * onClick, the calendar listeners and the adapter callback change the filter state (offset,
 * allDateFlag, msgCodes and the shared selected calendar), then call requestDatas or
 * queryCameraMessageList to ask the view model for one page. The observers in createObserver then
 * replace or extend the adapter data and decide whether more pages can be loaded. Device id and
 * service come from an activity-scoped shared view model, and the top-left button reports through
 * it whether a delete succeeded. Tapping a message looks up that day's recordings and opens a
 * video screen or an image screen depending on the answer.
 */
package com.solleza.comfyer.ui.device

import android.annotation.SuppressLint
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.solleza.comfyer.vm.user.DeviceLiveShareViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppFragment
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.IPCMessageBean
import com.solleza.hw.data.bean.MessageCenterBean
import com.solleza.hw.data.bean.MessageCenterListBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calverex.smart.sdk.bean.message.MessageBean
import com.calverex.smart.sdk.bean.message.MessageType
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceLiveMessageListFragment :
    AppFragment<DeviceLiveMessageListViewModel, DeviceLiveMessageListActBinding>(),
    View.OnClickListener {
    private var mDeviceLiveMessageListAdapter: DeviceLiveMessageListAdapter? = null
    /**
     * Fixed message type; only its value is used, as the first argument of every delete request.
     */
    private var mMessageType: MessageType = MessageType.MSG_REPORT
    /**
     * Empty until the shared view model delivers a device id; every query and delete made before
     * then sends this empty id.
     */
    private var mDeviceId = ""
    private var mUserId = ""
    /**
     * Becomes true after any successful delete and is handed to the shared view model when the
     * top-left button is pressed; reset to false at the end of onViewCreated.
     */
    private var isDetFlag = false
    /**
     * When true, queries cover the last five years up to now instead of the single selected
     * calendar day.
     */
    private var allDateFlag = false
    /**
     * Number of messages fetched so far for the current filter, used as the start index of the
     * next page; resetting it to 0 makes the next result replace the list instead of extending it.
     */
    private var offset = 0
    private var isResume = false
    /**
     * Set from the size of the last page: true only when that page was full, so a short page means
     * the end was reached.
     */
    private var mEnableLoadMore = false
    /**
     * Built from the tapped item before the recording lookup starts, and read later by the
     * queryRecordTimeSliceByDayResult observer when it builds its intent.
     */
    private var selectIPCMessageBean: IPCMessageBean? = null
    private var mShareViewModel: DeviceLiveShareViewModel? = null
    private var mService: AppService? = null
    private var mConn: ServiceConnection? = null
    /**
     * Message codes sent as the type filter; an empty list sends an empty array, which is what the
     * "all" type option uses.
     */
    private var msgCodes: ArrayList<String> = ArrayList()
    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.device_live_message_list_act
    }

    /**
     * Styles the date filter title for the open state (true: up arrow and accent color) or the
     * closed state (false: down arrow and muted color). The icon goes in the relative end slot, so
     * it follows the text in both text directions.
     */
    private fun changeDataTitleEndIcon(flag: Boolean) {
        val endIcon = if (flag) {
            ContextCompat.getDrawable(requireActivity(), R.drawable.icon_msg_select_up)
        } else {
            ContextCompat.getDrawable(requireActivity(), R.drawable.icon_msg_select_down)
        }
        if (flag) {
            mDatabind.tvDateSelect.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_37b4da
                )
            )
        } else {
            mDatabind.tvDateSelect.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_60_000000
                )
            )
        }
        mDatabind.tvDateSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, endIcon, null)
    }

    /**
     * Same open and closed styling as changeDataTitleEndIcon, applied to the type filter title.
     */
    private fun changeTypeTitleEndIcon(flag: Boolean) {
        val endIcon = if (flag) {
            ContextCompat.getDrawable(requireActivity(), R.drawable.icon_msg_select_up)
        } else {
            ContextCompat.getDrawable(requireActivity(), R.drawable.icon_msg_select_down)
        }
        if (flag) {
            mDatabind.tvTypeSelect.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_37b4da
                )
            )
        } else {
            mDatabind.tvTypeSelect.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.color_60_000000
                )
            )
        }
        mDatabind.tvTypeSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, endIcon, null)
    }

    /**
     * Leaves multi-select mode. It undoes showMoreSelect: the filter bar comes back,
     * pull-to-refresh is turned back on, and load-more returns to whatever the last page decided.
     * The delete bar, its close and select-all controls are hidden and cleared, and the adapter
     * goes back to long-click mode without selection boxes.
     */
    private fun hideMoreSelect() {
        mDatabind.layoutTop.isVisible = true
        mDatabind.srlMessageList.setEnableRefresh(true)
        mDatabind.srlMessageList.setEnableLoadMore(mEnableLoadMore)
        mDatabind.llDelView.isVisible = false
        mDatabind.llDelView.isSelected = false
        mDeviceLiveMessageListAdapter?.setLongClickEnable(true)
        mDeviceLiveMessageListAdapter?.hideMoreSelectView()
        mDatabind.ttvAppTop.mRightImageView1?.isVisible = true
        mDatabind.ttvAppTop.mLeftImageView?.isVisible = true
        mDatabind.ivDelClose.isVisible = false
        mDatabind.tvDelSelectAll.isVisible = false
        mDatabind.tvDelSelectAll.isSelected = false
    }

    /**
     * Copies the device id, service connection and service from the shared view model into fields,
     * keeping only responses with status 200 and non-null data. The activity is the lifecycle
     * owner, so these observers stay attached for as long as the activity lives, not just the
     * fragment.
     */
    private fun initShareViewModel() {
        mShareViewModel?.mDeviceID?.observe(requireActivity()) {
            LogUtils.e("mShareViewModel?.mDeviceID?=" + it)
            if (it?.status == 200) {
                it?.data?.apply {
                    mDeviceId = this
                }
            }
        }
        mShareViewModel?.mConn?.observe(requireActivity()) {
            LogUtils.e("mShareViewModel?.mConn?=" + it)
            if (it?.status == 200) {
                it?.data?.apply {
                    this@DeviceLiveMessageListFragment.mConn = this
                }
            }
        }
        mShareViewModel?.mService?.observe(requireActivity()) {
            LogUtils.e("mShareViewModel?.mService?=" + it)
            if (it?.status == 200) {
                it?.data?.apply {
                    this@DeviceLiveMessageListFragment.mService = this
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Handles one page of messages. At offset 0 the page replaces the adapter data; otherwise
        // it is appended to the adapter's current raw list and the whole list is converted again.
        // Example with a page size of 20: the first page returns 20, so offset becomes 20 and
        // load-more stays on. The next page returns 7, so offset becomes 27 and load-more turns
        // off.
        mViewModel.getMsgListResult.observe(this) {
            LogUtils.e("MessageReportDetailsListActivity getMsgListResult=" + it)
            if (it?.status == 200) {
                // A page that is empty or null counts as no data. The list is cleared only on the
                // first page, so an empty later page leaves the rows already shown untouched.
                if (it?.data?.datas != null && it?.data?.datas?.isNotEmpty() == true) {
                    if (offset == 0) {
                        mDeviceLiveMessageListAdapter?.setDatas(
                            true, resultListData(
                                it?.data?.datas!!
                            )
                        )
                    } else {
                        var resultData = mDeviceLiveMessageListAdapter?.resultDatas
                        if (resultData == null) {
                            resultData = ArrayList<MessageBean>()
                        }
                        resultData.addAll(it?.data?.datas!!)
                        mDeviceLiveMessageListAdapter?.setDatas(false, resultListData(resultData))
                    }
                    offset += (it?.data?.datas?.size ?: 0)
                    // A full page means more may follow; anything shorter is taken as the last
                    // page.
                    if (it?.data?.datas!!.size >= AppConfig.CAMERA_MESSAGE_OFFSET) {
                        mEnableLoadMore = true
                    } else {
                        mEnableLoadMore = false
                    }
                } else {
                    if (offset == 0) {
                        mDeviceLiveMessageListAdapter?.setDatas(true, null)
                    }
                }
                // Both finish calls run whichever gesture started the request, so neither the
                // refresh nor the load-more spinner is left running.
                mDatabind.srlMessageList.finishRefresh()
                mDatabind.srlMessageList.finishLoadMore()
            } else {
                // On failure no further pages are offered. The list is cleared only when this was
                // a first-page request, and the server message, if any, is shown as a toast.
                mEnableLoadMore = false
                if (offset == 0) {
                    mDeviceLiveMessageListAdapter?.setDatas(true, null)
                }
                it.message?.let { message ->
                    ToastUtils.showToast(message)
                }
                mDatabind.srlMessageList.finishRefresh()
                mDatabind.srlMessageList.finishLoadMore()
            }
            LogUtils.e("mDeviceLiveMessageListAdapter?.getItemDatas()?.size=" + mDeviceLiveMessageListAdapter?.itemDatas?.size)
            // Runs after every result, success or failure. An empty adapter shows the no-data view
            // and hides the multi-select icon, and it also forces load-more off even when the
            // server branch had turned it on.
            if (mDeviceLiveMessageListAdapter?.itemDatas?.size == 0) {
                mEnableLoadMore = false
                mDatabind.llNoData.isVisible = true
                mDatabind.ttvAppTop.mRightImageView1?.isVisible = false
            } else {
                mDatabind.ttvAppTop.mRightImageView1?.isVisible = true
                mDatabind.llNoData.isVisible = false
            }
            mDatabind.srlMessageList.setEnableLoadMore(mEnableLoadMore)
        }
        // Handles the result of a single or multi-select delete. On success, a single-item delete
        // (sigSelect) removes the first returned id, and any other delete removes the adapter's
        // currently selected items. Then offset is reduced so the next page starts at the right
        // place, and multi-select mode is closed.
        mViewModel.delMessageResult.observe(this) {
            LogUtils.e("delMessageResult=" + it)
            if (it?.status == 200) {
                isDetFlag = true
                mDeviceLiveMessageListAdapter?.setLongClickEnable(true)
                ToastUtils.showCenterUnRedMessageToast(
                    requireActivity(),
                    requireActivity().getString(R.string.del_success)
                )
                if (it?.data?.type == 1) {
                    if (it?.data?.sigSelect == true) {
                        it?.data?.ids?.get(0)?.let { id ->
                            mDeviceLiveMessageListAdapter?.deleteItemById(id)
                        }
                    } else {
                        mDeviceLiveMessageListAdapter?.deleteSelectedItems()
                    }
                } else {
                    if (it?.data?.sigSelect == true) {
                        it?.data?.ids?.get(0)?.let { id ->
                            mDeviceLiveMessageListAdapter?.deleteItemById(id)
                        }
                    } else {
                        mDeviceLiveMessageListAdapter?.deleteSelectedItems()
                    }
                }
                // Keeps offset equal to the number of messages still fetched and shown.
                offset = (offset - (it?.data?.ids?.size ?: 0)).coerceAtLeast(0)
                hideMoreSelect()
                // If the delete emptied the list, the first page is reloaded one second later. The
                // coroutine is tied to the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed during the wait.
                if (mDeviceLiveMessageListAdapter?.itemDatas?.size == 0) {
                    lifecycleScope.launch {
                        delay(1000.toLong())
                        requestDatas(true,true)
                    }
                }
            } else {
                ToastUtils.showCenterUnRedMessageToast(
                    requireActivity(),
                    it.message.toString()
                )
            }
        }
        // Answers the recording lookup started by a message tap. If there is slice data, it opens
        // the video screen with the message, device id, user id, the slices and the p2p flag set
        // to true. A failed or empty lookup falls back to the image screen with only the message.
        mViewModel.queryRecordTimeSliceByDayResult.observe(this) {
            if (it?.status == 200 && it?.data != null) {
                val intent = Intent(requireActivity(), MessageVideoActivity::class.java)
                intent.putExtra(
                    IntentAction.DATA_IPC_CAMERA_MESSAGE,
                    selectIPCMessageBean
                )
                intent.putExtra(
                    IntentAction.DATA_DEVICE_ID,
                    mDeviceId
                )
                intent.putExtra(
                    IntentAction.DATA_LOGIN_USER_ID,
                    mUserId
                )
                intent.putExtra(IntentAction.DATA_VIDEO_SLICE, it.data as Serializable)
                intent.putExtra(IntentAction.IS_INIT_P2P, true)
                startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), MessageImageActivity::class.java)
                intent.putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                startActivity(intent)
            }
        }
        // The connection result is only logged; nothing in the UI changes.
        mViewModel.connectDeviceResult.observe(this) {
            if (it?.status == 200) {
                LogUtils.e("摄像头已连接")
            } else {
                LogUtils.e("摄像头未连接或连接失败")
            }
        }
        // Marks the days that have messages. The response carries the year in code, the month in
        // msgCode and day-of-month strings in data. Each day becomes a calendar with an empty
        // scheme, keyed by its toString(), and the whole map replaces the view's scheme dates. A
        // day string that is not a number makes toInt throw.
        mViewModel.msgDateResult.observe(this) {
            if (it.status == 200 && it.data != null) {
                val schemeHashMap = LinkedHashMap<String, Calendar>()
                for (date in it.data!!) {
                    val day = date.toInt()
                    val calendar = Calendar()
                    calendar.setYear(it.code)
                    calendar.setMonth(it?.msgCode?.toInt() ?: 0)
                    calendar.setDay(day)
                    calendar.setScheme("")
                    schemeHashMap[calendar.toString()] = calendar
                }
                mDatabind.calendarView.setSchemeDate(schemeHashMap)
            }
        }
    }

    /**
     * Routes every click in the fragment. The date and type filters are handled as two panels that
     * never stay open together, and each type option reloads only when it is not already selected.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.top_control_left_img -> {
                // The back action is sent only outside multi-select mode; while the delete bar is
                // showing, the top-left button is hidden anyway.
                if (!mDatabind.llDelView.isShown) {
                    val bean = ResponseBean<Boolean>()
                    bean.status = 200
                    bean.data = isDetFlag
                    mShareViewModel?.fragmentFinish?.value = bean
                }
            }
            com.solleza.comfyer.R.id.iv_del_close -> {
                hideMoreSelect()
            }
            com.solleza.comfyer.R.id.tv_del_select_all -> {
                // Toggles select-all. The label, the button state and the delete bar's selected
                // look are all kept in step with the adapter's choice.
                if (mDatabind.tvDelSelectAll.isSelected) {
                    mDeviceLiveMessageListAdapter?.selectAll(false)
                    mDatabind.tvDelSelectAll.isSelected = false
                    mDatabind.tvDelSelectAll.text =
                        requireActivity().getString(R.string.msg_center_del_all)
                    mDatabind.llDelView.isSelected = false
                } else {
                    mDeviceLiveMessageListAdapter?.selectAll(true)
                    mDatabind.tvDelSelectAll.isSelected = true
                    mDatabind.tvDelSelectAll.text =
                        requireActivity().getString(R.string.msg_center_del_all_cancel)
                    mDatabind.llDelView.isSelected = true
                }
            }
            R.id.top_control_right_img1 -> {//更多多选删除
                if (!mDatabind.llDelView.isShown) {
                    showMoreSelect()
                    // 更新适配器状态
                    mDeviceLiveMessageListAdapter?.showSelectView()
                }
            }
            com.solleza.comfyer.R.id.ll_del_view -> {
                // Sends the adapter's selected ids as a batch delete; with nothing selected it
                // returns without a request. The final argument is false here and true for the
                // single-item delete in the adapter callback.
                val selectedIds = mDeviceLiveMessageListAdapter?.selectedMessageIds
                LogUtils.e("delMore getSelectedMessageIds=" + Gson().toJson(selectedIds))
                if ((selectedIds?.size ?: 0) == 0) {
                    return
                }
                selectedIds?.let { ids ->
                    mViewModel.deleteMessageWithType(
                        mMessageType.value, ids.toMutableList(),
                        ArrayList(), false
                    )
                }
            }
            com.solleza.comfyer.R.id.tv_date_select -> {
                // The date filter is locked while in multi-select mode. Opening it closes the type
                // panel first, and closing it also folds the calendar if it was expanded.
                if (mDatabind.llDelView.isVisible) {
                    return
                }
                if (mDatabind.tvTypeSelect.isSelected) {
                    mDatabind.tvTypeSelect.isSelected = false
                    mDatabind.llShowType.isVisible = false
                    changeTypeTitleEndIcon(false)
                }
                if (mDatabind.tvDateSelect.isSelected) {
                    mDatabind.tvDateSelect.isSelected = false
                    if (mDatabind.calendarLayout.isExpand) {
                        mDatabind.calendarLayout.shrink()
                    }
                    mDatabind.calendarLayout.isVisible = false
                    changeDataTitleEndIcon(false)
                } else {
                    mDatabind.tvDateSelect.isSelected = true
                    mDatabind.calendarLayout.isVisible = true
                    changeDataTitleEndIcon(true)
                }
            }
            com.solleza.comfyer.R.id.tv_type_select -> {
                // Type filter toggle, locked in multi-select mode. An open calendar is closed
                // first so the two panels never overlap.
                if (mDatabind.llDelView.isVisible) {
                    return
                }
                if (mDatabind.calendarLayout.isVisible) {
                    mDatabind.tvDateSelect.isSelected = false
                    mDatabind.calendarLayout.shrink()
                    mDatabind.calendarLayout.isVisible = false
                    changeDataTitleEndIcon(false)
                }
                if (mDatabind.tvTypeSelect.isSelected) {
                    mDatabind.tvTypeSelect.isSelected = false
                    mDatabind.llShowType.isVisible = false
                    changeTypeTitleEndIcon(false)
                } else {
                    mDatabind.calendarLayout.shrink()
                    mDatabind.tvTypeSelect.isSelected = true
                    mDatabind.llShowType.isVisible = true
                    changeTypeTitleEndIcon(true)
                }
            }
            com.solleza.comfyer.R.id.fl_all_select -> {
                // Chooses "all types": clears msgCodes and reloads from the first page with a
                // loading indicator.
                if (!mDatabind.flAllSelect.isSelected) {
                    changeTypeTitleEndIcon(false)
                    mDatabind.flAllSelect.isSelected = true
                    mDatabind.flMotionSelect.isSelected = false
                    mDatabind.flSoundSelect.isSelected = false
                    mDatabind.ivSelectAll.isVisible = true
                    mDatabind.ivSelectMotion.isInvisible = true
                    mDatabind.ivSelectSound.isInvisible = true
                    mDatabind.llShowType.isVisible = false
                    msgCodes.clear()
                    mDatabind.tvTypeSelect.text =
                        requireActivity().getString(R.string.alarm_list_type_all)
                    requestDatas(true,true)
                }
            }
            com.solleza.comfyer.R.id.fl_motion_select -> {
                // Restricts the list to a single message code and reloads from the first page.
                if (!mDatabind.flMotionSelect.isSelected) {
                    changeTypeTitleEndIcon(false)
                    mDatabind.tvTypeSelect.text =
                        requireActivity().getString(R.string.ipc_motion_detected_switch_settings)
                    mDatabind.flAllSelect.isSelected = false
                    mDatabind.flMotionSelect.isSelected = true
                    mDatabind.flSoundSelect.isSelected = false
                    mDatabind.ivSelectAll.isInvisible = true
                    mDatabind.ivSelectMotion.isVisible = true
                    mDatabind.ivSelectSound.isInvisible = true
                    mDatabind.llShowType.isVisible = false
                    msgCodes.clear()
                    msgCodes.add("MOVEMENT_DETECT_MSG")
                    requestDatas(true,true)
                }
            }
            com.solleza.comfyer.R.id.fl_sound_select -> {
                // Sound filter: same steps as the motion option, with a different single code.
                if (!mDatabind.flSoundSelect.isSelected) {
                    changeTypeTitleEndIcon(false)
                    mDatabind.tvTypeSelect.text =
                        requireActivity().getString(R.string.sound_detection)
                    mDatabind.flAllSelect.isSelected = false
                    mDatabind.flMotionSelect.isSelected = false
                    mDatabind.flSoundSelect.isSelected = true
                    mDatabind.ivSelectAll.isInvisible = true
                    mDatabind.ivSelectMotion.isInvisible = true
                    mDatabind.ivSelectSound.isVisible = true
                    mDatabind.llShowType.isVisible = false
                    msgCodes.clear()
                    msgCodes.add("ipc_bang")
                    requestDatas(true,true)
                }
            }
            com.solleza.comfyer.R.id.icon_up_down -> {
                // Expands or folds the calendar between month and week view. The view-change
                // listener in onViewCreated keeps this icon's selected state in step when the view
                // changes by other means.
                if (view?.isSelected == true) {
                    view?.isSelected = false
                    mDatabind.calendarLayout.shrink()
                } else {
                    view?.isSelected = true
                    mDatabind.calendarLayout.expand()
                }
            }
            // A tap on the empty area under the type options closes that panel without changing
            // the filter.
            com.solleza.comfyer.R.id.select_type_empty -> {
                mDatabind.tvTypeSelect.isSelected = false
                mDatabind.llShowType.isVisible = false
                changeTypeTitleEndIcon(false)
            }
            com.solleza.comfyer.R.id.tv_all_data_select -> {
                mDatabind.tvDateSelect.text = requireActivity().getString(R.string.alarm_list_date_all_btn)
                mDatabind.tvDateSelect.isSelected = false
                if (mDatabind.calendarLayout.isExpand) {
                    mDatabind.calendarLayout.shrink()
                }
                mDatabind.calendarLayout.isVisible = false
                changeDataTitleEndIcon(false)
                // Switches to the five-year window only when it is not already active, so a
                // repeated tap does not reload. It resets offset itself because it calls
                // queryCameraMessageList directly instead of requestDatas.
                if (!allDateFlag){
                    offset = 0
                    allDateFlag = true
                    queryCameraMessageList(true)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Enters multi-select mode. It closes both filter panels, hides the filter bar and the title
     * bar icons, and shows the delete bar, its close control and select-all. Refresh and load-more
     * are turned off so the list cannot change while items are being selected, and the adapter's
     * long-click is disabled.
     */
    private fun showMoreSelect() {
        mDatabind.layoutTop.isVisible = false
        if (mDatabind.calendarLayout.isVisible) {
            mDatabind.calendarLayout.shrink()
            mDatabind.calendarLayout.isVisible = false
            changeDataTitleEndIcon(false)
        }
        if (mDatabind.llShowType.isVisible) {
            mDatabind.tvTypeSelect.isSelected = false
            mDatabind.llShowType.isVisible = false
            changeTypeTitleEndIcon(false)
        }
        mDatabind.srlMessageList.setEnableRefresh(false)
        mDatabind.srlMessageList.setEnableLoadMore(false)
        mDatabind.llDelView.isVisible = true
        mDatabind.llDelView.isSelected=false
        mDeviceLiveMessageListAdapter?.setLongClickEnable(false)
        mDatabind.ttvAppTop.mRightImageView1?.isVisible = false
        mDatabind.ttvAppTop.mLeftImageView?.isVisible = false
        mDatabind.ivDelClose.isVisible = true
        mDatabind.tvDelSelectAll.isVisible = true
        mDatabind.tvDelSelectAll.isSelected=false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reloads the first page with a loading indicator each time the fragment is shown again after
     * being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            requestDatas(true,true)
        }
    }

    /**
     * flag true restarts paging from offset 0 (replace the list); false keeps the current offset
     * so the result is appended. showLoading is passed through to the view model request.
     */
    fun requestDatas(flag: Boolean, showLoading: Boolean) {
        if (flag) {
            offset = 0
        }
        queryCameraMessageList(showLoading)
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    /**
     * Wires up the whole screen. It gets the shared view model, sets click targets and the initial
     * filter state ("all" types, panels closed, calendar hidden), builds the adapter and its
     * callback, and sets up the refresh layout and the calendar. It finishes with the first page
     * request, the marker request for the selected month and the service setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.e("onViewCreated DeviceLiveMessageListFragment")
        val mActivity = requireActivity()
        // The shared view model is scoped to the activity, so it is the same instance other
        // screens in that activity see.
        mShareViewModel = mActivity.run {
            ViewModelProvider(this)[DeviceLiveShareViewModel::class.java]
        }
        initShareViewModel()
        val mLinearLayoutManager = LinearLayoutManager(requireActivity())
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // If reading the binding throws, setup stops here with only a log, leaving no listeners,
        // adapter or request in place.
        if (runCatching { mDatabind }.isFailure) {
            LogUtils.e("!this::mDatabind.isInitialized")
            return
        }
        mDatabind.ttvAppTop.setOnViewClickListener(this)
        mDatabind.llDelView.setOnClickListener(this)
        mDatabind.ivDelClose.setOnClickListener(this)
        mDatabind.tvDelSelectAll.setOnClickListener(this)
        mDatabind.tvTypeSelect.setOnClickListener(this)
        mDatabind.tvTypeSelect.isSelected = false
        mDatabind.tvDateSelect.setOnClickListener(this)
        mDatabind.tvDateSelect.isSelected = false
        mDatabind.flAllSelect.setOnClickListener(this)
        mDatabind.flAllSelect.isSelected = true
        mDatabind.flMotionSelect.setOnClickListener(this)
        mDatabind.flMotionSelect.isSelected = false
        mDatabind.flSoundSelect.setOnClickListener(this)
        mDatabind.iconUpDown.isSelected = false
        mDatabind.calendarLayout.isVisible = false
        mDatabind.selectTypeEmpty.setOnClickListener(this)
        mDatabind.iconUpDown.setOnClickListener(this)
        mDatabind.tvAllDataSelect.setOnClickListener(this)
        mDatabind.flSoundSelect.isSelected = false
        mDatabind.llDelView.isSelected = false
        mDatabind.rvMessageList.layoutManager = mLinearLayoutManager
        val adapter = DeviceLiveMessageListAdapter(requireActivity())
        adapter.setCallback(object :
            AdapterCallback<MessageCenterListBean>() {
            // -1 from a plain item event means the adapter asks to enter multi-select mode.
            override fun onItemClick(t: Int) {
                if (t == -1) {
                    showMoreSelect()
                }
            }

            // t1 tells which adapter event happened. 0 opens a message through the recording
            // lookup, -1 opens its image directly, a Boolean reports a selection change (t1:
            // whether the change was a select-all, t2: whether anything is selected), and -3
            // deletes the single message whose id is t2.
            override fun onItemClickWithObj(t1: Any, t2: Any) {
                if (t1 == 0) {
                    val bean = t2 as MessageCenterListBean.Data
                    LogUtils.e("CameraMessageBean=" + Gson().toJson(bean))
                    selectIPCMessageBean =
                        IPCMessageBean()
                    selectIPCMessageBean?.id = bean?.item?.id
                    selectIPCMessageBean?.attachPics = bean?.item?.attachPics
                    selectIPCMessageBean?.time = bean?.item?.time ?: 0L
                    selectIPCMessageBean?.dateTime = bean?.item?.dateTime
                    selectIPCMessageBean?.msgContent = bean?.item?.msgContent
                    selectIPCMessageBean?.msgTypeContent = bean?.item?.msgTypeContent
                    selectIPCMessageBean?.msgCode = bean?.item?.msgCode
                    val calendar = java.util.Calendar.getInstance()
                    // Message time is in seconds and is multiplied by 1000 for the local calendar;
                    // for example 90 becomes 90000 ms. Month is 0-based there, so +1 is added
                    // before the query, and the raw seconds are narrowed to Int.
                    calendar.timeInMillis = 1000 * (bean?.item?.time ?: 0L)
                    mViewModel.queryRecordTimeSliceByDay(
                        mDeviceId,
                        calendar.get(java.util.Calendar.YEAR),
                        calendar.get(java.util.Calendar.MONTH) + 1,
                        calendar.get(java.util.Calendar.DATE),
                        (bean?.item?.time ?: 0L).toInt()
                    )
                } else if (t1 == -1) {
                    val bean = t2 as MessageCenterListBean.Data
                    selectIPCMessageBean =
                        IPCMessageBean()
                    selectIPCMessageBean?.id = bean?.item?.id
                    selectIPCMessageBean?.attachPics = bean?.item?.attachPics
                    selectIPCMessageBean?.time = bean?.item?.time ?: 0L
                    selectIPCMessageBean?.dateTime = bean?.item?.dateTime
                    selectIPCMessageBean?.msgContent = bean?.item?.msgContent
                    selectIPCMessageBean?.msgTypeContent = bean?.item?.msgTypeContent
                    selectIPCMessageBean?.msgCode = bean?.item?.msgCode
                    val intent = Intent(requireActivity(), MessageImageActivity::class.java)
                    intent.putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                    startActivity(intent)
                } else if (t1 == true || t1 == false) {
                    val hasAll = t1 as Boolean
                    val selected = t2 as Boolean
                    mDatabind.llDelView.isSelected = selected
                    // The select-all label changes to "cancel" only when the adapter confirms
                    // every item is selected. Any non-select-all change puts it back to "select
                    // all".
                    if (hasAll) {
                        if (mDeviceLiveMessageListAdapter?.hasAllDataSelected() == true) {
                            mDatabind.tvDelSelectAll.isSelected = true
                            mDatabind.tvDelSelectAll.text =
                                requireActivity().getString(R.string.msg_center_del_all_cancel)
                        }
                    } else {
                        mDatabind.tvDelSelectAll.isSelected = false
                        mDatabind.tvDelSelectAll.text =
                            requireActivity().getString(R.string.msg_center_del_all)
                    }
                } else if (t1 == -3) {
                    val delId = t2 as String
                    LogUtils.e("delSign delID=" + delId)
                    val delList = ArrayList<String>()
                    delList.add(delId)
                    mViewModel.deleteMessageWithType(
                        mMessageType.value, delList,
                        ArrayList(), true
                    )
                }
            }
        })
        mDeviceLiveMessageListAdapter = adapter
        mDatabind.rvMessageList.adapter = mDeviceLiveMessageListAdapter
        mDatabind.srlMessageList.setEnableRefresh(true)
        mDatabind.srlMessageList.setEnableLoadMore(mEnableLoadMore)
        mDatabind.srlMessageList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more keeps the offset and shows no loading dialog. Refresh restarts from offset
            // 0 and also reloads the day markers for the selected month.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestDatas(false,false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestDatas(true,false)
                val calendar = CalendarSelectedHolder.userSelectedCalendar
                if (calendar != null) {
                    mViewModel.queryMotionDaysByMonth(mDeviceId, calendar.year, calendar.month, false)
                }
            }
        })
        // The view model's message object is created here, before the first page request below.
        mViewModel.createTuyaMsgObj()
        val calendar = java.util.Calendar.getInstance()
        val year = calendar.get(java.util.Calendar.YEAR)
        val month = calendar.get(java.util.Calendar.MONTH) + 1
        val day = calendar.get(java.util.Calendar.DATE)
        // The calendar is limited to dates from the start of 2020 up to today. The view's own
        // selected day at that point becomes the shared selection that queryCameraMessageList
        // reads.
        mDatabind.tvCurrentDataSelect.text = "$year-$month"
        mDatabind.calendarView.setRange(2020, 1, 1, year, month, day)
        val todayCalendar = mDatabind.calendarView.selectedCalendar
        CalendarSelectedHolder.userSelectedCalendar = todayCalendar
        LogUtils.e("today " + todayCalendar?.year + "-" + todayCalendar?.month + "-" + todayCalendar?.day)
        mDatabind.calendarView.setWeekView(CustomWeekView::class.java)
        mDatabind.calendarView.setMonthView(CustomMonthView::class.java)
        mDatabind.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            @SuppressLint("SetTextI18n")
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Only user taps count; selections made by code, such as scrollToCalendar below,
                // do not reload. A tap leaves the five-year mode, closes the calendar and restarts
                // paging for the tapped day.
                if (isClick) {
                    mDatabind.tvDateSelect.text =
                        "${calendar?.year}-${calendar?.month}-${calendar?.day}"
                    CalendarSelectedHolder.userSelectedCalendar = calendar
                    mDatabind.calendarView.invalidate()
                    mDatabind.calendarLayout.isVisible = false
                    changeDataTitleEndIcon(false)
                    allDateFlag = false
                    offset = 0
                    queryCameraMessageList(true)
                }
            }
        })
        mDatabind.calendarView.setOnViewChangeListener {
            if (it) {
                mDatabind.iconUpDown.isSelected = true
            } else {
                mDatabind.iconUpDown.isSelected = false
            }
        }
        // Keeps the month header current and reloads day markers for each month browsed. When
        // paging returns to the month of the selected day, it scrolls back to that day so the
        // highlight is restored.
        mDatabind.calendarView.setOnMonthChangeListener { year, month ->
            val selectdCalendar = CalendarSelectedHolder.userSelectedCalendar
            if (selectdCalendar != null) {
                mDatabind.tvCurrentDataSelect.text = "$year-$month"
                LogUtils.e("setOnMonthChangeListener->${selectdCalendar.year}-${selectdCalendar.month}-${selectdCalendar.year}")
                if (selectdCalendar.year == year && selectdCalendar.month == month) {
                    LogUtils.e("setOnMonthChangeListener222->${selectdCalendar.year}-${selectdCalendar.month}-${selectdCalendar.year}")
                    mDatabind.calendarView.scrollToCalendar(
                        selectdCalendar.year,
                        selectdCalendar.month,
                        selectdCalendar.day,
                        false,
                        true
                    )
                    mDatabind.calendarView.invalidate()
                }
                mViewModel.queryMotionDaysByMonth(mDeviceId, year, month, true)
            }
        }
        // When a week page contains the selected day, it scrolls back to that day and stops
        // searching.
        mDatabind.calendarView.setOnWeekChangeListener { weekCalendars -> //逻辑见上
            val selectdCalendar = CalendarSelectedHolder.userSelectedCalendar
            if (selectdCalendar != null) {
                for (calendar in weekCalendars) {
                    if (calendar.year == selectdCalendar.year && calendar.month == selectdCalendar.month &&
                        calendar.day == selectdCalendar.day
                    ) {
                        mDatabind.calendarView.scrollToCalendar(
                            selectdCalendar.year,
                            selectdCalendar.month,
                            selectdCalendar.day,
                            false,
                            true
                        )
                        return@setOnWeekChangeListener
                    }
                }
            }
        }
        // First load for the selected day. mDeviceId and mService hold whatever the shared
        // observers stored before this point, which may still be the empty id and null.
        requestDatas(true,true)
        isDetFlag = false
        val selectedCalendar = CalendarSelectedHolder.userSelectedCalendar
        if (selectedCalendar != null) {
            mViewModel.queryMotionDaysByMonth(mDeviceId, selectedCalendar.year, selectedCalendar.month, false)
        }
        mViewModel.initService(mService)
    }

    /**
     * Builds the time window in whole seconds and requests one page of CAMERA_MESSAGE_OFFSET
     * messages starting at offset, filtered by msgCodes. In five-year mode the window runs from
     * the same moment five years ago to now.
     */
    private fun queryCameraMessageList(showLoading: Boolean) {
        var fromTime :Int
        var toTime:Int
        if (allDateFlag) {
            //日期所有
            val calendar = java.util.Calendar.getInstance()
            val fiveYearsAgo = java.util.Calendar.getInstance()
            fiveYearsAgo[java.util.Calendar.YEAR] = calendar[java.util.Calendar.YEAR] - 5
            fromTime = (fiveYearsAgo.timeInMillis / 1000).toInt()
            toTime = (calendar.timeInMillis / 1000).toInt()
        }else{
            // For a selected day, the window spans local midnight to 23:59:59 of that day. For
            // example, if midnight is T seconds, toTime is T + 86399 on a day without a clock
            // shift, because dividing by 1000 drops the 999 ms. With no selection, the zero
            // fallbacks are passed to the lenient calendar.
            val calendar = CalendarSelectedHolder.userSelectedCalendar
            // 选中日期的年月日
            val year: Int = calendar?.year ?: 0
            val month: Int = calendar?.month ?: 0
            val day: Int = calendar?.day ?: 0
            // 设置时间为选中日期的0点
            val instance: java.util.Calendar = java.util.Calendar.getInstance()
            instance.set(year, month - 1, day, 0, 0, 0)
            instance.set(java.util.Calendar.MILLISECOND, 0)

            // 获取0点的时间戳（单位秒）
            fromTime = (instance.timeInMillis / 1000).toInt()
            // 设置时间为选中日期的23:59:59
            instance.set(year, month - 1, day, 23, 59, 59)
            instance.set(java.util.Calendar.MILLISECOND, 999)

            // 获取23:59:59的时间戳（单位秒）
            toTime = (instance.timeInMillis / 1000).toInt()
        }
        println("0点时间戳: $fromTime")
        println("23:59:59时间戳: $toTime")
        LogUtils.e(
            "mDeviceId=" + mDeviceId +
                    " offset=" + offset + " "
        )
        mViewModel.getAlarmDetectionMessageList(
            mDeviceId,
            fromTime,
            toTime,
            msgCodes.toTypedArray(),
            offset,
            AppConfig.CAMERA_MESSAGE_OFFSET,
            showLoading
        )
    }

    /**
     * Converts raw SDK messages into adapter rows. Each field is copied into a MessageCenterBean,
     * and any exception while copying drops only that message. Each surviving bean is wrapped in a
     * MessageCenterListBean.Data, in input order. An empty input gives an empty list.
     */
    fun resultListData(dataList: List<MessageBean>): List<MessageCenterListBean> {
        val list = ArrayList<MessageCenterBean>()
        for (bean in dataList) {
            val msgBean: MessageCenterBean? = try {
                val item = MessageCenterBean()
                item.id = bean.id
                item.dateTime = bean.dateTime
                item.alarmType = bean.alarmType
                item.time = bean.time
                item.hasNotRead = bean.isHasNotRead()
                item.msgContent = bean.msgContent
                item.msgSrcId = bean.msgSrcId
                item.msgTypeContent = bean.msgTypeContent
                item.homeName = bean.homeName
                item.homeId = bean.homeId
                item.msgCode = bean.msgCode
                item.attachPics = bean.attachPics
                item
            } catch (e: java.lang.Exception) {
                null
            }
            if (msgBean != null) {
                list.add(msgBean)
            }
        }
        val msgList = ArrayList<MessageCenterListBean>()
        for (event in list) {
            msgList.addAll(listOf(MessageCenterListBean.Data(event)))
        }
        return msgList
    }
}
