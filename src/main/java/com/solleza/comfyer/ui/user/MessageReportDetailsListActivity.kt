/*
 * Shows the messages for one message source id as a list grouped by day, with refresh and
 * load-more paging, a multi-select delete mode, and taps that open either a video screen or an
 * image screen. initView reads the source id, builds the adapter, requests the first page and
 * binds AppService. ViewModel results come back through the LiveData observers in createObserver,
 * which rebuild the adapter rows through resultListData. The fields offset and loadMoreFlag are
 * shared by the observers, the refresh listener and the delete-mode toggles. The camera view is
 * generated only once the service is bound and the activity has resumed, whichever of the two
 * happens last.
 */
package com.solleza.comfyer.ui.user

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solleza.comfyer.adapter.MessageReportDetailsAdapter
import com.solleza.comfyer.databinding.MessageReportDetailsListBinding
import com.solleza.comfyer.service.AppService
import com.solleza.comfyer.ui.device.MessageImageActivity
import com.solleza.comfyer.ui.device.MessageVideoActivity
import com.solleza.comfyer.vm.user.MessageCenterViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.IPCMessageBean
import com.solleza.hw.data.bean.MessageCenterBean
import com.solleza.hw.data.bean.MessageCenterHeardBean
import com.solleza.hw.data.bean.MessageCenterListBean
import com.solleza.hw.data.room.DbManager
import com.solleza.hw.res.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calverex.smart.camera.middleware.widget.AbsVideoViewCallback
import com.calverex.smart.sdk.bean.message.MessageBean
import com.calverex.smart.sdk.bean.message.MessageType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 通知详情页面(安防抓拍)
 */
class  MessageReportDetailsListActivity : AppActivity<MessageCenterViewModel, MessageReportDetailsListBinding>(), View.OnClickListener {

    /**
     * The adapter holds both the raw MessageBean list (resultDatas) and the grouped header and
     * data rows (itemDatas); the list observer reads the first and the empty-view check reads the
     * second.
     */
    private var mMessageReportDetailsAdapter: MessageReportDetailsAdapter? = null
    /**
     * Count of messages already loaded, sent as the paging offset. It is set to 0 on refresh,
     * grows by each page's size, and shrinks by the number of deleted ids.
     */
    var offset = 0
    /**
     * Page size sent with every list request.
     */
    val limit = 15
    /**
     * Taken from the "msgSrcId" extra, or an empty string when the extra is absent. It filters the
     * list query and is also passed to device init, video view creation and the record-slice
     * query.
     */
    private var msgSrcId:String?=null
    private var mService: AppService? = null
    private var mConn: ServiceConnection? = null
    /**
     * Built with a string template, so a missing user or uid gives the literal text "null" rather
     * than an empty string.
     */
    private var mUserId: String = "";
    /**
     * isBind and isResume together gate generateCameraView; each is set just before a call to it,
     * so the second of the two events does the work.
     */
    private var isBind :Boolean = false
    private var isResume :Boolean = false
    /**
     * Set on each item tap and read later by the asynchronous record-slice observer, so that
     * observer always uses the most recently tapped message.
     */
    private var selectIPCMessageBean :IPCMessageBean?=null
    /**
     * Remembers whether the server reported more pages, so hideDelView can restore load-more after
     * delete mode has forced it off.
     */
    private var loadMoreFlag = false
    /**
     * Its value goes to the adapter and to every list and delete request.
     */
    var mMessageType : MessageType = MessageType.MSG_REPORT

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.message_report_details_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    /**
     * Runs from onServiceConnected after mService is set. It registers a callback that, once the
     * video widget has created its inner view, asks the service's camera P2P object to render into
     * it, and then creates the video view for msgSrcId.
     */
    fun initDeviceData() {
        mDatabind.videoView.setViewCallback(object : AbsVideoViewCallback() {
            override fun onCreated(view: Any) {
                super.onCreated(view)
                mService?.cameraP2P?.generateCameraView(mDatabind.videoView.createdView())
            }
        });
        mDatabind.videoView.createVideoView(msgSrcId?:"")
    }


    override fun createObserver() {
        super.createObserver()
        // Only a status of 200 changes the data; on any other status the adapter keeps its rows,
        // but the refresh indicators still stop.
        mViewModel.getMsgListResult.observe(this){//获取消息列表接口
            LogUtils.e("MessageReportDetailsListActivity getMsgListResult=$it")
            if (it?.status == 200){
                var  resultDataList = it?.data?.datas
                // An offset of 0 means a first load or a refresh, so the rows are replaced.
                // Otherwise the page is appended to the adapter's raw list and the whole list is
                // regrouped. For example, at offset 15 a new page of 15 leads to 30 messages being
                // regrouped.
                if (offset == 0){
                    resultDataList?.let { messages ->
                        mMessageReportDetailsAdapter?.setDatas(true,resultListData(messages), messages)

                    }
                }else{
                    // When the adapter already has a raw list, addAll changes that list in place;
                    // a fresh empty list is used only when it has none.
                    var currentList =  mMessageReportDetailsAdapter?.resultDatas?: arrayListOf<MessageBean>()
                    resultDataList?.let { messages ->
                        currentList.addAll(messages)
                        mMessageReportDetailsAdapter?.setDatas(true,resultListData(currentList), currentList)
                    }
                }
                // For example, with totalCount 40 and pages of 15, 15 and 10, offset becomes 15,
                // 30 and then 40. Load-more stays enabled after the first two pages and is
                // switched off after the third.
                offset += (it?.data?.datas?.size?:0)
                if ((it?.data?.totalCount?:0) > offset){
                    mDatabind.refreshLayout.setEnableLoadMore(true)
                    loadMoreFlag = true
                }else{
                    mDatabind.refreshLayout.setEnableLoadMore(false)
                    loadMoreFlag = false
                }
            }
            // Both finish calls run on every response, so the refresh or load spinner stops even
            // when the request fails.
            mDatabind.refreshLayout.finishRefresh()
            mDatabind.refreshLayout.finishLoadMore()
            // The empty view is shown only when the adapter exists and has no grouped rows.
            if (mMessageReportDetailsAdapter?.itemDatas?.size == 0){
                mDatabind.noDataLayout.visibility =View.VISIBLE
            }else{
                mDatabind.noDataLayout.visibility =View.GONE
            }
        }

        mViewModel.delMessageResult.observe(this){ response ->
            LogUtils.e("delMessageResult=$response")
            if (response.status == 200){
                mMessageReportDetailsAdapter?.setLongClickEnable(true)
                ToastUtils.showCenterUnRedMessageToast(this, getString(R.string.del_success))
                // Both type branches act the same way. A single-select delete removes the first
                // returned id, and a multi-select delete removes whatever the adapter has marked
                // as selected.
                if (response.data?.type == 1){
                    //删除指定主题id消息
                    if (response.data?.sigSelect == true){
                        response.data?.ids?.get(0)?.let { mMessageReportDetailsAdapter?.deleteItemById(it) }
                    }else{
                        mMessageReportDetailsAdapter?.deleteSelectedItems()
                    }
                }else{
                    //删除指定主题id消息
                    if (response.data?.sigSelect == true){
                        response.data?.ids?.get(0)?.let { mMessageReportDetailsAdapter?.deleteItemById(it) }
                    }else{
                        mMessageReportDetailsAdapter?.deleteSelectedItems()
                    }
                }
                // Lowers offset by the number of deleted ids so the next load-more does not skip
                // server records, and never lets it go below 0. For example, offset 15 with 3
                // deleted becomes 12.
                offset = (offset - (response.data?.ids?.size ?: 0)).coerceAtLeast(0)
                hideDelView()
                // When the list becomes empty, it waits one second and then refetches from offset
                // 0 so any remaining server pages appear. The coroutine runs in lifecycleScope, so
                // it is cancelled if the activity is destroyed.
                if (mMessageReportDetailsAdapter?.itemDatas?.size == 0){
                    lifecycleScope.launch {
                        delay(1000)
                        offset = 0
                        mViewModel.getMessageListByMsgSrcId(mMessageType.value, offset, limit,msgSrcId,true, showLoading = false)
                    }
                }

            }else{
                ToastUtils.showCenterUnRedMessageToast(this, response.message.toString())
            }
        }
        //获取视频切片结果
        mViewModel.queryRecordTimeSliceByDayResult.observe(this){ response ->
            if (response.status == 200 && response.data != null){
                // A successful response with non-null slice data opens the video screen with the
                // selected message, device id, user id and slices, and asks it to initialise P2P.
                // Any other response opens the image screen with only the message.
                val  intent = Intent(this, MessageVideoActivity::class.java)
                intent.putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                intent.putExtra(IntentAction.DATA_DEVICE_ID, msgSrcId?:"")
                intent.putExtra(IntentAction.DATA_LOGIN_USER_ID, mUserId)
                intent.putExtra(IntentAction.DATA_VIDEO_SLICE, response.data as Serializable)
                intent.putExtra(IntentAction.IS_INIT_P2P,true)
                startActivity(intent)
            }else{
                val  intent = Intent(this, MessageImageActivity::class.java)
                intent.putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                startActivity(intent)
            }
        }

        // The connection result is only logged; no UI changes here.
        mViewModel.connectDeviceResult.observe(this){
            if (it?.status == 200){
                LogUtils.e("摄像头已连接")
            }else{
                LogUtils.e("摄像头未连接或连接失败")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Falls back to an empty string rather than null, so later uses of msgSrcId with ?: "" all
        // receive the same value.
        msgSrcId=if (intent.hasExtra("msgSrcId")) intent.getStringExtra("msgSrcId") else ""
        var userInfo = DbManager.db.userInfoDao().queryUserInfo(true)
        mUserId = "${userInfo?.uid}"
        mDatabind.topTitleView.setOnViewClickListener(this)
        var layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mDatabind.detailsList.layoutManager = layoutManager
        // The adapter takes the message type value to decide how it renders rows.
        mMessageReportDetailsAdapter = MessageReportDetailsAdapter(this,mMessageType.value)
        // In onItemClick, position -1 enters delete mode. In onItemClickWithObj, type 0 looks up
        // record slices before opening a screen, -1 opens the image screen directly, -2 reports a
        // selection change, and -3 carries a single id to delete.
        mMessageReportDetailsAdapter?.setCallback(object : AdapterCallback<MessageCenterListBean>(){
            override fun onItemClick(position: Int) {
                if (position == -1){
                    showDelView()
                }
            }
            override fun onItemClickWithObj(type: Any, obj: Any) {
                when (type) {
                    // The tapped row's fields are copied into an IPCMessageBean, which is the type
                    // the viewer screens receive as an extra.
                    0 -> {
                        (obj as MessageCenterListBean.Data).let { item ->
                            var ipcMessage = IPCMessageBean()
                            ipcMessage.id = item.item.id
                            ipcMessage.attachPics = item.item.attachPics
                            ipcMessage.time = item.item.time ?: 0L
                            ipcMessage.dateTime = item.item.dateTime
                            ipcMessage.msgContent = item.item.msgContent
                            ipcMessage.msgTypeContent = item.item.msgTypeContent
                            ipcMessage.msgCode = item.item.msgCode
                            selectIPCMessageBean = ipcMessage

                            //获取该日期录像切片数据
                            //解析当前时间戳
                            //当前日期
                            val time = (item.item.time ?: 0L) * 1000
                            // The message time is in seconds and is multiplied by 1000 for
                            // Calendar, which uses the device's default time zone. Calendar.MONTH
                            // starts at 0, hence the +1 for the request.
                            val mDate = Calendar.getInstance()
                            mDate.setTimeInMillis(time) // 设置时间戳

                            val year = mDate.get(Calendar.YEAR) // 年
                            val month = mDate.get(Calendar.MONTH) + 1 // 月份（从0开始，需要加1）
                            val day = mDate.get(Calendar.DAY_OF_MONTH) // 日

                            LogUtils.e("year=$year, month=$month, day=$day")
                            // Sends the day plus the raw seconds value as an Int. The answer
                            // arrives in the queryRecordTimeSliceByDayResult observer, which then
                            // reads selectIPCMessageBean.
                            mViewModel.queryRecordTimeSliceByDay(msgSrcId ?: "",year,month,day,(item.item.time?:0L).toInt())
                        }
                    }
                    -1 ->{
                        (obj as MessageCenterListBean.Data).let { item ->
                            //跳转到设备通知详情
                            var ipcMessage = IPCMessageBean()
                            ipcMessage.id = item.item.id
                            ipcMessage.attachPics = item.item.attachPics
                            ipcMessage.time = item.item.time ?: 0L
                            ipcMessage.dateTime = item.item.dateTime
                            ipcMessage.msgContent = item.item.msgContent
                            ipcMessage.msgTypeContent = item.item.msgTypeContent
                            ipcMessage.msgCode = item.item.msgCode
                            selectIPCMessageBean = ipcMessage
                            val  intent = Intent(this@MessageReportDetailsListActivity, MessageImageActivity::class.java);
                            intent.putExtra(IntentAction.DATA_IPC_CAMERA_MESSAGE, selectIPCMessageBean)
                            startActivity(intent)
                        }
                    }
                    -2 ->{
                        (obj as Boolean).let { check ->
                            mDatabind.deleteLayout.isSelected = check
                            // The delete button's selected state follows the check value. The
                            // select-all label switches to its cancel text only when something is
                            // checked and the adapter reports that every row is selected.
                            if (check){
                                if (mMessageReportDetailsAdapter?.hasAllDataSelected() == true){
                                    mDatabind.selectAllText.isSelected = true
                                    mDatabind.selectAllText.setText(getString(R.string.msg_center_del_all_cancel))
                                }else{
                                    mDatabind.selectAllText.isSelected = false
                                    mDatabind.selectAllText.setText(getString(R.string.msg_center_del_all))
                                }
                            }else{
                                mDatabind.selectAllText.isSelected = false
                                mDatabind.selectAllText.setText(getString(R.string.msg_center_del_all))
                            }
                        }
                    }
                    -3 ->{
                        (obj as String).let { delId ->
                            LogUtils.e("delSign delID=$delId")
                            // A single id is sent with sigSelect true, so the delete observer
                            // removes just that id instead of the adapter's selection.
                            var delSignIDs = ArrayList<String>()
                            delSignIDs.add(delId)
                            //sigSelect :true 单个选择删除 false多个选择删除
                            mViewModel.deleteMessageWithType(mMessageType.value, delSignIDs, arrayListOf(),true)
                        }
                    }
                }
            }
        })
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.deleteLayout.setOnClickListener(this)
        mDatabind.closeIcon.setOnClickListener(this)
        mDatabind.selectAllText.setOnClickListener(this)
        mDatabind.detailsList.adapter = mMessageReportDetailsAdapter
        mDatabind.refreshLayout.setEnableRefresh(true)
        mDatabind.refreshLayout.setEnableLoadMore(false)// 初始状态下不能上拉加载
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more asks for the page that starts at the current offset, and the observer
            // appends it.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.getMessageListByMsgSrcId(mMessageType.value, offset, limit,msgSrcId, true, showLoading = false)
            }

            // Resetting offset to 0 makes the observer replace all rows rather than append.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                offset = 0
                mViewModel.getMessageListByMsgSrcId(mMessageType.value, offset, limit,msgSrcId, true, showLoading = false)
            }
        })
        // The first fetch starts at offset 0 and is the only request that shows the loading
        // indicator.
        mViewModel.getMessageListByMsgSrcId(mMessageType.value, offset, limit,msgSrcId, true,  showLoading = true)
        // On connect, it stores the service, initialises the device for msgSrcId, marks the
        // service as bound, tries to generate the camera view (this only proceeds if the activity
        // has already resumed), sets up the video view, and hands the service to the ViewModel.
        // Disconnect does nothing, so mService keeps its last value.
        mConn = object  : ServiceConnection{
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                mService = (service as AppService.MyBinder).service
                LogUtils.e("onServiceConnected->mDeviceId=$msgSrcId")
                // The !! cannot fail here because mService was assigned just above. The cast above
                // throws if the binder is not AppService.MyBinder.
                mService!!.initTuyaDevice(msgSrcId?:"")
                isBind = true
                generateCameraView()
                initDeviceData()
                mViewModel.initService(mService)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
            }
        }
        var connServiceIntent = Intent(this, AppService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not already running; onDestroy unbinds
        // using the same connection.
        bindService(connServiceIntent,mConn!!, BIND_AUTO_CREATE)
        // Sets up the message listener that onDestroy tears down with destroyTuyaMsgObj.
        mViewModel.createTuyaMsgObj()//初始化消息监听
    }

    /**
     * Dispatches on view id; the ids come from two different R classes, so both must match the ids
     * used in the layouts.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img ->{
                finish()
            }
            com.solleza.comfyer.R.id.iv_del_close ->{//关闭
                hideDelView()
            }
            com.solleza.comfyer.R.id.tv_del_select_all ->{//全选
                // A selected select-all label means everything is currently selected, so a tap
                // clears the selection. Otherwise it selects all rows, and the label and delete
                // button states follow.
                if (mDatabind.selectAllText.isSelected ){//非全选状态
                    mMessageReportDetailsAdapter?.selectAll(false)
                    mDatabind.selectAllText.isSelected = false
                    mDatabind.selectAllText.setText(getString(R.string.msg_center_del_all))
                    mDatabind.deleteLayout.isSelected = false
                }else{//全选状态
                    mMessageReportDetailsAdapter?.selectAll(true)
                    mDatabind.selectAllText.isSelected = true
                    mDatabind.selectAllText.setText(getString(R.string.msg_center_del_all_cancel))
                    mDatabind.deleteLayout.isSelected = true
                }
            }
            // Opens delete mode only when the delete bar is not already showing.
            R.id.top_control_right_img1 ->{ //显示选择删除框
                if (!mDatabind.deleteLayout.isShown){
                    mDatabind.selectAllText.isSelected = false
                    showDelView()
                }
            }
            com.solleza.comfyer.R.id.ll_del_view ->{//删除选中
                // Sends every selected id with sigSelect false, so the observer removes the
                // adapter's selected rows. Nothing is sent when no row is selected.
                val delSignIDs = mMessageReportDetailsAdapter?.getSelectedMessageIds()
                LogUtils.e("delMore getSelectedMessageIds=${Gson().toJson(delSignIDs)}")
                if ((delSignIDs?.size?:0) == 0) return
                delSignIDs?.let {
                    mViewModel.deleteMessageWithType(mMessageType.value, it, arrayListOf(),false)
                }
            }
        }
    }





    /**
     * Teardown destroys the message listener, then releases the device through the service if it
     * is bound, then unbinds the connection created in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.destroyTuyaMsgObj()
        mService?.releaseTuyaDevice()
        mConn?.let { unbindService(it) }
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        generateCameraView()
    }

    /**
     * Does nothing until both the service is bound and the activity has resumed. It resumes the
     * video widget and then points the camera P2P renderer at its view.
     */
    private fun generateCameraView(){
        if (isBind && isResume){
            mDatabind.videoView.onResume()
            mService?.cameraP2P?.generateCameraView(mDatabind.videoView.createdView())
        }
    }

    /**
     * 隐藏删除框
     */
    private fun hideDelView(){
        // Load-more comes back from loadMoreFlag rather than true, so a list with no more pages
        // stays closed to load-more.
        mDatabind.refreshLayout.setEnableRefresh(true)
        mDatabind.refreshLayout.setEnableLoadMore(loadMoreFlag)
        mMessageReportDetailsAdapter?.setLongClickEnable(true)
        mMessageReportDetailsAdapter?.hideMoreSelectView()
        mDatabind.deleteLayout.visibility =  View.GONE
        mDatabind.closeIcon.visibility =  View.GONE
        mDatabind.selectAllText.visibility =  View.GONE
        mDatabind.topTitleView.mRightImageView1?.visibility = View.VISIBLE
        mDatabind.topTitleView.mLeftImageView?.visibility = View.VISIBLE
    }

    /**
     * 显示删除框
     */
    private fun showDelView(){
        // Refresh and load-more are turned off while selecting so the rows cannot change
        // underneath the selection; the select-all label starts unselected.
        mDatabind.refreshLayout.setEnableRefresh(false)
        mDatabind.refreshLayout.setEnableLoadMore(false)
        mMessageReportDetailsAdapter?.setLongClickEnable(false)
        mMessageReportDetailsAdapter?.showSelectView()
        mDatabind.deleteLayout.visibility =  View.VISIBLE
        mDatabind.closeIcon.visibility =  View.VISIBLE
        mDatabind.selectAllText.visibility =  View.VISIBLE
        mDatabind.selectAllText.setText(getString(R.string.msg_center_del_all))
        mDatabind.selectAllText.isSelected = false
        mDatabind.topTitleView.mRightImageView1?.visibility = View.GONE
        mDatabind.topTitleView.mLeftImageView?.visibility = View.GONE
    }


    /**
     * 解析日期字符串并提取日期部分
     * @param dateTime 输入的日期字符串
     * @return 格式化的日期字符串（yyyy-MM-dd），失败时返回"unknown"
     */
    private fun parseAndFormatDate(dateTime: String?): String {
        // Every message with a null or empty dateTime gets this same fixed key, so all such
        // messages fall into one group.
        if (dateTime.isNullOrEmpty()) {
            return "no unknown"
        }
        // Whitespace runs are collapsed to single spaces, then the patterns are tried in order and
        // the first that parses wins. DateFormat.parse(String) needs only a leading match, so a
        // value with seconds can already match the first pattern. An exception outside the
        // per-pattern tries makes the result "unknown".
        return try {
            // 清理输入字符串
            val cleanedInput = dateTime.trim().replace(Regex("\\s+"), " ")
            // 常见的日期格式列表
            val dateFormats = listOf(
                "yyyy-M-d HH:mm",
                "yyyy-MM-dd HH:mm",
                "yyyy/M/d HH:mm",
                "yyyy-MM-dd HH:mm:ss"
            )
            // 尝试解析日期
            val date = dateFormats.firstNotNullOfOrNull { format ->
                try {
                    // A pattern that fails throws ParseException, which becomes null so the next
                    // pattern is tried.
                    SimpleDateFormat(format, Locale.getDefault()).parse(cleanedInput)
                } catch (e: Exception) {
                    null
                }
            }
            // 输出日期
            if (date != null) {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            } else {
                // When no pattern parses, the text before the first space is used as the group key
                // unchanged.
                cleanedInput.substringBefore(" ").trim()

            }
        } catch (e: Exception) {
            "unknown"
        }
    }

    /**
     * Converts raw messages to beans, dropping any whose conversion throws. It groups them by day
     * key and orders the days by descending string comparison, which puts the newest day first for
     * yyyy-MM-dd keys. Each day produces a header row followed by its messages, newest first. For
     * example, two messages on a later day and one on an earlier day yield: header, newer, older,
     * header, the single message.
     */
    fun resultListData(dataList: List<MessageBean>):List<MessageCenterListBean>{
        //以天为单位分组
        val resultList:List<MessageCenterBean> = dataList.mapNotNull { data ->
            try {
                MessageCenterBean().apply {
                    id = data.getId()
                    this.dateTime = data.getDateTime()
                    alarmType = data.getAlarmType()
                    time = data.getTime()
                    hasNotRead = data.isHasNotRead()
                    msgContent = data.getMsgContent()
                    msgSrcId = data.getMsgSrcId()
                    msgTypeContent = data.getMsgTypeContent()
                    homeName = data.getHomeName()
                    homeId = data.getHomeId()
                    msgCode = data.getMsgCode()
                    attachPics = data.getAttachPics()
                }
            } catch (e: Exception) {
                null
            }
        }

        // 首先按时间排序（升序从小到大）
        val sortedList:List<MessageCenterBean>  = resultList.sortedBy { it.time }
        // 按日期分组并转换为目标格式
        val groupedData:List<MessageCenterListBean> = sortedList.groupBy { bean ->
            parseAndFormatDate(bean.dateTime) // 按日期字符串分组
        }.toSortedMap(compareByDescending { it }).flatMap { (dateKey, beans) ->
            // 对相同日期的记录进行时间排序（降序从大到小）
            val sortedBeans = beans.sortedByDescending { it.time }

            // 创建列表项：标题 + 该日期的所有记录
            val itemList = mutableListOf<MessageCenterListBean>()

            // 添加日期标题

            val dateHeader = MessageCenterListBean.DateHeader(
                MessageCenterHeardBean().apply {
                    showDateTime = dateKey
                }
            )
            // The header goes in before its records, so each day's rows begin with exactly one
            // header.
            itemList.add(dateHeader)

            // 添加该日期下的所有记录
            sortedBeans.forEach { bean ->
                bean.showDateTime = dateKey
                // Each data row carries the same day key as its header through showDateTime, which
                // was set on the bean just before.
                itemList.add(
                    MessageCenterListBean.Data(
                        item = bean
                    )
                )
            }
            itemList
        }
        return groupedData
    }

}
