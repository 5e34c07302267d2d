/*
 * Shows one category of messages as a list grouped by day, with pull-to-refresh, paged loading and
 * a long-press delete mode. initView reads the type argument, builds the adapter and its
 * callbacks, and requests the first page. createObserver receives each page, merges it with the
 * raw messages already held by the adapter, and regroups everything through groupByDate and
 * parseAndFormatDate. It also moves offset forward and decides whether more pages may load.
 * Deletions go through the view model; on success the adapter drops the rows, offset is recomputed
 * and edit mode ends. Edit mode, select-all and clear-unread state are shared with the rest of the
 * activity through the activity-scoped view model.
 */
package com.solleza.comfyer.ui.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solleza.comfyer.adapter.MessageCenterListAdapter
import com.solleza.comfyer.databinding.FragmentMessageCenterBinding
import com.solleza.comfyer.vm.user.MessageCenterSharedViewModel
import com.solleza.comfyer.vm.user.MessageCenterViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppFragment
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.MessageCenterBean
import com.solleza.hw.data.bean.MessageCenterHeardBean
import com.solleza.hw.data.bean.MessageCenterListBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calverex.smart.sdk.bean.message.MessageBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.calverex.smart.sdk.bean.message.MessageType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment for one message type; it is also the click listener for the batch-delete bar, handled
 * in onClick.
 */
class MessageListFragment : AppFragment<MessageCenterViewModel, FragmentMessageCenterBinding>(),
    View.OnClickListener {
    /**
     * Created in initView; every use goes through a safe call, so calls made before initView do
     * nothing.
     */
    private var mMessageCenterListAdapter: MessageCenterListAdapter? = null
    /**
     * Replaced in initView from the fragment argument; the value field (1, 2 or 3) picks delete
     * paths and detail navigation.
     */
    private var mMessageType: MessageType = MessageType.MSG_REPORT
    /**
     * Scoped to the activity, so every fragment in the same activity reads and writes the same
     * edit, select-all and clear-unread LiveData.
     */
    private val mShareViewModel: MessageCenterSharedViewModel by activityViewModels()
    /**
     * Set only in onAttach when the host activity implements the interface; otherwise it stays
     * null and every notification is skipped.
     */
    private var mOnClearStateChangedListener: OnClearStateChangedListener? = null
    /**
     * Number of raw messages loaded so far and the start index of the next page; 0 means the next
     * result replaces the list instead of appending to it.
     */
    private var offset: Int = 0//加载更多下标
    /**
     * Page size sent with every list request.
     */
    private val limit: Int = 15
    /**
     * Remembers whether the last page reported more messages, so load-more can be restored
     * correctly when edit mode ends.
     */
    private var loadMoreFlag = false
    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.fragment_message_center
    }

    companion object {
        /**
         * Stores the type under "arg_message_type"; initView maps 1, 2 and 3 to types, and any
         * other number falls back to the report type.
         */
        fun newInstance(messageType: Int): MessageListFragment {
            val fragment = MessageListFragment()
            val args = Bundle()
            args.putInt("arg_message_type", messageType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Called with true when a long press enters edit mode, and with false when a delete succeeds
     * or edit mode is closed.
     */
    interface OnClearStateChangedListener {
        fun onClearStateChanged(isClear: Boolean)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()
        LogUtils.e("mShareViewModel fragment->" + mShareViewModel.hashCode())
        initShareViewModel()
        // With no arguments the type is 1; a bundle without the key returns 0 from getInt, which
        // also ends up as the report type.
        val type = arguments?.getInt("arg_message_type") ?: 1
        mMessageType = when (type) {
            1 -> MessageType.MSG_REPORT
            2 -> MessageType.MSG_FAMILY
            3 -> MessageType.MSG_NOTIFY
            else -> MessageType.MSG_REPORT
        }
        mDatabind.llDelView.setOnClickListener(this)
        // The bar's selected state mirrors select-all: it is set from the adapter callback and
        // from delSelectAllState.
        mDatabind.llDelView.isSelected = false//默认未选中
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        mDatabind.messageList.layoutManager = manager
        mMessageCenterListAdapter =
            MessageCenterListAdapter(requireContext(), mMessageType.value)
        mMessageCenterListAdapter?.setCallback(object :
            AdapterCallback<MessageCenterListBean>() {
            override fun onItemClick(t: MessageCenterListBean) {
                // Only report-type rows open a detail screen; taps on rows of the other types do
                // nothing.
                if (mMessageType.value == 1) {//1 设备上报 2 家庭成员 3 系统通知
                    val data = (t as MessageCenterListBean.Data)
                    // 传递消息来源和日期到详情页
                    val intent =
                        Intent(requireActivity(), MessageReportDetailsListActivity::class.java)
                    // showDateTime is the day key that groupByDate wrote onto the item, so the
                    // detail screen receives the same day string shown in the header.
                    intent.putExtra("msgSrcId", data.item.msgSrcId)
                    intent.putExtra("dateTime", data.item.showDateTime)
                    startActivity(intent)
                }
            }

            override fun onItemClick(code: Int) {
                // The adapter sends -1 on a long press, which enters edit mode. Refresh and
                // load-more are turned off so the list cannot reload during selection, the host is
                // told, further long presses are blocked, and the delete bar is shown.
                if (code == -1) {//长按
                    //禁止刷新和加载
                    mDatabind.refreshLayout.setEnableRefresh(false)
                    mDatabind.refreshLayout.setEnableLoadMore(false)
                    mOnClearStateChangedListener?.onClearStateChanged(true)
                    mMessageCenterListAdapter?.setLongClickEnable(false)
                    //通知列表显示删除和全选
                    mShareViewModel.edMoreDelState.value = true
                    mDatabind.llDelView.visibility = View.VISIBLE
                }
            }

            override fun onItemClickWithObj(t1: Any, t2: Any) {
                //-3 删除单个 -2 全选状态变化
                if (t1 == -2) {//全选状态
                    val state = t2 as Boolean
                    mDatabind.llDelView.isSelected = state
                    if (state) {
                        if (mMessageCenterListAdapter?.hasAllDataSelected() == true) {
                            mShareViewModel.delSelectAllState.value = 2
                        } else {
                            mShareViewModel.delSelectAllState.value = 3
                        }
                    } else {
                        mShareViewModel.delSelectAllState.value = 3
                    }
                }
                // -3 carries one id. The report type sends it as a source id in the third
                // argument, the other types as a message id in the second. true marks a single
                // selection, which the delete result reads back as sigSelect.
                if (t1 == -3) {//单选删除
                    val delID = t2 as String
                    LogUtils.e("delSign delID=" + delID)
                    val ids = arrayListOf<String>()
                    ids.add(delID)
                    if (mMessageType.value == 1) {//1 设备上报 2 家庭成员 3 系统通知
                        mViewModel.deleteMessageWithType(
                            mMessageType.value,
                            arrayListOf(),
                            ids,
                            true,
                        )
                    } else {
                        mViewModel.deleteMessageWithType(mMessageType.value, ids, arrayListOf(), true)
                    }
                }

            }

        })
        mDatabind.messageList.adapter = mMessageCenterListAdapter

        // Decides once per gesture whether the list or its parent should handle the touch, then
        // lets the RecyclerView handle the event as usual.
        mDatabind.messageList.setOnTouchListener(object : View.OnTouchListener {
            private var startX = 0f
            private var startY = 0f
            // Becomes true once a direction is chosen, so later moves in the same gesture cannot
            // change the decision.
            private var isDragging = false

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        isDragging = false
                        //列表能滚动时由 RecyclerView 处理
                        val canScrollRV = mDatabind.messageList.canScrollVertically(1) || 
                                          mDatabind.messageList.canScrollVertically(-1)
                        // On touch down the parent is blocked from intercepting only if the list
                        // can scroll either way; a list too short to scroll leaves the gesture to
                        // the parent.
                        view.parent.requestDisallowInterceptTouchEvent(canScrollRV)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Direction is chosen on the first move past a threshold: vertical needs
                        // more than 10 px and more Y than X, horizontal needs more than 20 px and
                        // more X than Y. For example, dx 15 and dy 5 chooses nothing yet; dx 25
                        // and dy 5 chooses horizontal and lets the parent intercept.
                        val deltaX = abs(event.x - startX)
                        val deltaY = abs(event.y - startY)
                        if (!isDragging) {
                            //垂直方向阈值
                            if (deltaY > deltaX && deltaY > 10) {
                                // 垂直滑动：父容器不拦截
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                isDragging = true
                            } else if (deltaX > deltaY && deltaX > 20) {
                                //水平滑动：允许父容器拦截
                                view.parent.requestDisallowInterceptTouchEvent(false)
                                isDragging = true
                            }
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // 结束或取消时，恢复父容器可拦截状态
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        isDragging = false
                    }
                }
                //不消费事件，让 RecyclerView 继续处理
                return false
            }
        })

        mDatabind.refreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
        // Load-more stays off until the first page reports that totalCount is greater than offset.
        mDatabind.refreshLayout.setEnableLoadMore(false)//是否启用上拉加载功能
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests the next page starting at the current offset, without a loading
                // indicator; the result appends because offset is no longer 0.
                mViewModel.requestMessageListByType(offset, limit, mMessageType, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                //下拉刷新则清空之前的未读条数
                mShareViewModel.reshUnRedState.value = true
                // Resets offset, so the result replaces the list instead of appending.
                requestReshDatas(false)
            }
        })
        // First load: offset is still 0 here, so the result fills the adapter from scratch.
        mViewModel.requestMessageListByType(offset, limit, mMessageType, true)
    }

    /**
     * Public entry for a full reload. Setting offset to 0 first is what makes the result observer
     * replace the list rather than append.
     */
    fun requestReshDatas(showLoading: Boolean) {
        offset = 0
        mViewModel.requestMessageListByType(offset, limit, mMessageType, showLoading)
    }

    /**
     * Turns a message time into a yyyy-MM-dd day key for grouping. Null or empty input gives "no
     * unknown", and whitespace runs are collapsed first. The patterns are tried in order and the
     * first successful parse wins. parse does not have to consume the whole string, so the first
     * pattern also accepts input with seconds and ignores the seconds. For example, a dashed time
     * with a one-digit month and a double space is collapsed, parsed by the first pattern, and
     * re-emitted with a zero-padded month and day.
     */
    private fun parseAndFormatDate(dateTime: String?): String {
        if (dateTime.isNullOrEmpty()) return "no unknown"
        return try {
            val cleaned = dateTime.trim().replace(Regex("\\s+"), " ") // 去除多余空格
            val inputFormats = listOf(
                "yyyy-M-d HH:mm",
                "yyyy-MM-dd HH:mm",
                "yyyy/M/d HH:mm",
                "yyyy-MM-dd HH:mm:ss"
            )
            var date: Date? = null
            for (format in inputFormats) {
                try {
                    date = SimpleDateFormat(format, Locale.getDefault()).parse(cleaned)
                    if (date != null) break
                } catch (_: Exception) {
                }
            }
            if (date != null) {//统一输出格式
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            } else {
                // When no pattern parses, the raw text before the first space becomes the key
                // unchecked, so unparseable values still group by their own date part.
                cleaned.substringBefore(" ").trim()
            }
        } catch (e: Exception) {
            "unknown"
        }
    }


    /**
     * Turns raw messages into adapter rows: for each day, a header followed by that day's
     * messages, newest first. Each MessageBean is copied into a MessageCenterBean, and a copy that
     * throws drops only that message. The copies are bucketed by the day key from
     * parseAndFormatDate.
     */
    private fun groupByDate(list: List<MessageBean>): List<MessageCenterListBean> {
        val msgCenterList = list.mapNotNull { msgBean ->
            val bean = try {
                // The catch below is what filters a message out; a failing getter removes one row
                // instead of failing the whole page.
                MessageCenterBean()?.apply {
                    id = msgBean.getId()
                    dateTime = msgBean.getDateTime()
                    alarmType = msgBean.getAlarmType()
                    time = msgBean.getTime()
                    hasNotRead = msgBean.isHasNotRead()
                    msgContent = msgBean.getMsgContent()
                    msgSrcId = msgBean.getMsgSrcId()
                    msgTypeContent = msgBean.getMsgTypeContent()
                    homeName = msgBean.getHomeName()
                    homeId = msgBean.getHomeId()
                    msgCode = msgBean.getMsgCode()
                    icon = msgBean.getIcon()
                }
            } catch (e: Exception) {
                null
            } ?: return@mapNotNull null
            bean
        }.sortedBy { it.time }

        val groupedMap = mutableMapOf<String, MutableList<MessageCenterBean>>().apply {
            msgCenterList.forEach { item ->
                val formattedDate = parseAndFormatDate(item.dateTime)
                getOrPut(formattedDate) { mutableListOf() }.add(item)
            }
        }

        // Keys are compared as strings in descending order. yyyy-MM-dd keys sort chronologically,
        // so the newest day comes first, while keys starting with letters, such as "unknown", sort
        // above all numeric dates.
        val sortedEntries = groupedMap.toSortedMap(compareByDescending { it })//排序后的键

        return sortedEntries.flatMap { (date, items) ->
            listOf(
                MessageCenterListBean.DateHeader(MessageCenterHeardBean().apply {
                    showDateTime = date
                })
            ) + items.sortedByDescending { it.time }.map { item ->
                MessageCenterListBean.Data(
                    item.apply {
                        // The day key is stored on the item itself; the detail screen later reads
                        // it as dateTime.
                        showDateTime = date // 直接在原对象设置
                    }
                )
            }

        }

    }

    override fun createObserver() {
        super.createObserver()
        // Both spinners are stopped on every result, including failures, so a failed request
        // cannot leave refresh or load-more stuck.
        mViewModel.getMsgListResult.observe(this) { it ->
            LogUtils.e("getMsgListResult fragment=" + it)
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
            if (it?.status == 200) {
                // On success for family and system types only, publishes requestMsgList with the
                // type as code; report-type results publish nothing.
                if (mMessageType.value > 1) {
                    //清除未读 1 设备上报 2 家庭成员 3 系统通知 要求消息按钮展示未读小红点
                    mShareViewModel.requestMsgList.value = ResponseBean<Boolean>().apply {
                        status = 200
                        code = mMessageType.value
                    }
                }
                val list = it.data?.datas
                // Offset 0 means first load or refresh: the adapter is given the grouped page plus
                // the raw list, replacing what it held.
                if (offset == 0) {
                    if (list != null) {
                        mMessageCenterListAdapter?.setDatas(
                            true,
                            groupByDate(list),
                            list
                        )
                    }
                } else {
                    // For later pages, the adapter's raw list gets the new page appended and the
                    // whole list is regrouped, so one day split across two pages still gets a
                    // single header.
                    val lists = mMessageCenterListAdapter?.getResultDatas() ?: ArrayList()
                    if (list != null) {
                        lists.addAll(list)
                        mMessageCenterListAdapter?.setDatas(
                            true,
                            groupByDate(lists),
                            lists
                        )
                    }
                }
                // For example, with totalCount 40 and pages of 15, offset becomes 15 and then 30,
                // and load-more stays on; at 40 it is no longer greater, so load-more is turned
                // off.
                offset += it.data?.datas?.size ?: 0
                if ((it.data?.totalCount ?: 0) > offset) {
                    mDatabind.refreshLayout.setEnableLoadMore(true)
                    loadMoreFlag = true
                } else {
                    mDatabind.refreshLayout.setEnableLoadMore(false)
                    loadMoreFlag = false
                }

            }
            // Runs even after a failed request and counts adapter rows, headers included, so the
            // empty view shows only when nothing at all is listed.
            if (mMessageCenterListAdapter?.getItemDatas()?.size == 0) {
                mDatabind.noDataLayout.visibility = View.VISIBLE
            } else {
                mDatabind.noDataLayout.visibility = View.GONE
            }
        }
        //批量删除或单个删除
        mViewModel.delMessageResult.observe(this) { it ->
            LogUtils.e("delMessageResult fragment=" + it)
            if (it?.status == 200) {
                ToastUtils.showCenterUnRedMessageToast(
                    requireActivity(),
                    requireActivity().getString(R.string.del_success)

                )

                // For a single delete, the report type removes rows by source id and the other
                // types by message id, using only the first id because the single path sends
                // exactly one. Batch deletes remove whatever the adapter has selected.
                if (it.data?.type == 1) {//1 设备上报批量删除 2.家庭成员的批量删除
                    if (it.data?.sigSelect == true) {//单选
                        it.data?.srcIds.let {
                            it?.get(0)?.let { srcId ->
                                mMessageCenterListAdapter?.deleteItemByMsgId(
                                    srcId
                                )
                            }
                        }
                    } else {
                        mMessageCenterListAdapter?.deleteSelectedItems()
                    }

                } else {
                    if (it.data?.sigSelect == true) {//单选
                        it.data?.ids.let {
                            it?.get(0)?.let { id ->
                                mMessageCenterListAdapter?.deleteItemById(
                                    id
                                )
                            }
                        }
                    } else {
                        mMessageCenterListAdapter?.deleteSelectedItems()
                    }
                }
                // Keeps offset equal to the number of messages still shown.
                offset = mMessageCenterListAdapter?.getItemDatas()
                    ?.filterIsInstance<MessageCenterListBean.Data>()?.size ?: 0
                // Leaves edit mode: the host is told, refresh comes back, and load-more returns
                // only if the last page said more existed.
                mOnClearStateChangedListener?.onClearStateChanged(false)
                mDatabind.refreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
                mDatabind.refreshLayout.setEnableLoadMore(loadMoreFlag)//是否启用上拉加载功能
                //退出编辑状态
                mShareViewModel.edMoreDelState.value = false
                mMessageCenterListAdapter?.setLongClickEnable(true)
                //刷新未读消息报警，
                mShareViewModel.reshUnRedState.value = true
                // If the delete emptied the list, the first page is reloaded after one second with
                // loading shown. The coroutine is tied to the fragment lifecycle, so it is
                // cancelled if the fragment is destroyed before the delay ends.
                if (mMessageCenterListAdapter?.getItemDatas()?.size == 0) {
                    lifecycleScope.launch {
                        delay(1000)
                        requestReshDatas(true)
                    }
                }
            } else {
                // On failure the server message is shown and edit mode stays on, so the selection
                // is kept.
                ToastUtils.showCenterUnRedMessageToast(requireActivity(), "${it?.message}")
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    private fun initShareViewModel() {
        // 监听清除未读
        mShareViewModel.clearData.observe(viewLifecycleOwner) { message ->
            LogUtils.e(" mShareViewModel.clearData =" + message)
            // Clears red dots only when the broadcast code matches this fragment's type, so one
            // message clears only its own tab.
            if (message?.status == 200 && mMessageType.value == message.code) {
                mMessageCenterListAdapter?.clearAllRedMessage()
            }
        }
        // 监听编辑按钮状态显示
        mShareViewModel.edMoreDelState.observe(this) { show ->
            LogUtils.e("edMoreDelState->" + show)
            // Acts only when the value is false and the bar is still visible, so repeated false
            // values or a fragment that never entered edit mode change nothing.
            if (!show) {
                if (mDatabind.llDelView.visibility == View.VISIBLE) {
                    mOnClearStateChangedListener?.onClearStateChanged(false)
                    mDatabind.refreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
                    mDatabind.refreshLayout.setEnableLoadMore(loadMoreFlag)//是否启用上拉加载功能
                    mDatabind.llDelView.visibility = View.GONE
                    mDatabind.llDelView.isSelected = false//默认未选中
                    mMessageCenterListAdapter?.setLongClickEnable(true)
                    mMessageCenterListAdapter?.hideMoreSelectView()
                }
            }
        }
        // 监听全选状态：0初始化 1全选 -1取消全选
        mShareViewModel.delSelectAllState.observe(viewLifecycleOwner) { message ->
            when (message) {
                // States 2 and 3 from the adapter callback match no branch and are ignored here.
                0 -> {
                    // 处于初始化状态的 UI，暂不操作
                }
                
                1 -> {
                    // Selects every row in the adapter and marks the bar, keeping the two in step
                    // when select-all comes from the shared state.
                    mMessageCenterListAdapter?.selectAll(true)
                    mDatabind.llDelView.isSelected = true
                }
                
                -1 -> {
                    mMessageCenterListAdapter?.selectAll(false)
                    mDatabind.llDelView.isSelected = false
                }
                
              }

        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.solleza.comfyer.R.id.ll_del_view -> {//批量删除
                // The report type deletes by source ids and the others by message ids, matching
                // the id kind used for single deletes above.
                val ids =
                    if (mMessageType.value == 1) {//1 设备上报批量删除 2.家庭成员的批量删除
                        mMessageCenterListAdapter?.getSelectedMessageScrIds()
                    } else {
                        mMessageCenterListAdapter?.getSelectedMessageIds()
                    }
                LogUtils.e("delMore getSelectedMessageIds=" + Gson().toJson(ids))
                // An empty selection returns without a request; a null list also sends nothing
                // because of the let below.
                if (ids?.size == 0) return
                ids?.let {
                    if (mMessageType.value == 1) {//1 设备上报批量删除 2.家庭成员的批量删除
                        // false marks a batch delete, so on success the result observer calls
                        // deleteSelectedItems.
                        mViewModel.deleteMessageWithType(
                            mMessageType.value,
                            arrayListOf(),
                            it,
                            false,
                        )
                    } else {
                        mViewModel.deleteMessageWithType(
                            mMessageType.value,
                            it,
                            arrayListOf(),
                            false,
                        )
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {//方法在 Fragment 与 Activity 绑定时调用，
        super.onAttach(context)
        // Any host activity that does not implement the interface simply gets no edit-mode
        // notifications.
        if (context is OnClearStateChangedListener) {
            mOnClearStateChangedListener = context
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
