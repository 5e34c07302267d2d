package com.solleza.comfyer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solleza.comfyer.R
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.data.bean.MessageCenterListBean
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.calverex.smart.sdk.bean.message.MessageBean

class MessageCenterListAdapter(
    private val mContext: Context?,
    private val messageType: Int = 1
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    private var startEnDMargins = SizeUtils.getInstance().dp2px(18f)
    private var btmMargins = SizeUtils.getInstance().dp2px(12f)

    private var callback: AdapterCallback<MessageCenterListBean>? = null
    private var items: ArrayList<MessageCenterListBean> = arrayListOf()
    private var mMessageListBean: ArrayList<MessageBean> = arrayListOf()
    private var mLongClickEnable: Boolean = true

    // 查找日期头和对应的数据项
    private fun findHeaderAndDataIndices(startIndex: Int): Pair<Int, List<Int>> {
        // 向前查找最近的日期头
        var headerIndex = startIndex
        // Walks backwards from startIndex to the nearest DateHeader. If no header is found before
        // index 0, the result is (-1, empty) and callers skip the header update.
        while (headerIndex >= 0 && items[headerIndex] !is MessageCenterListBean.DateHeader) {
            headerIndex--
        }

        if (headerIndex == -1) return Pair(-1, emptyList())

        // 向后查找所有子数据项
        val dataIndices = mutableListOf<Int>()
        var i = headerIndex + 1
        // Collects only the Data rows between this header and the next header, or the end of the
        // list. A header with no rows gives an empty list.
        while (i < items.size && items[i] !is MessageCenterListBean.DateHeader) {
            if (items[i] is MessageCenterListBean.Data) {
                dataIndices.add(i)
            }
            i++
        }

        return Pair(headerIndex, dataIndices)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showMoreSelectView() {
        items.forEach {
            when (it) {
                is MessageCenterListBean.Data -> it.item.isShowSelect = true
                is MessageCenterListBean.DateHeader -> it.itemHeader.isShowSelect = true
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearAllRedMessage() {
        items.forEach {
            when (it) {
                is MessageCenterListBean.Data -> it.item.hasNotRead = false
                is MessageCenterListBean.DateHeader -> {}  // 日期头不处理
            }
        }
        // Both the display beans and the MessageBean list are marked read, so getResultDatas
        // reflects the change.
        mMessageListBean.forEach {
            it.hasNotRead = false
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteItemById(id: String) {
        // 找到当前消息的索引
        val msgIndex = items.indexOfFirst { it is MessageCenterListBean.Data && it.item.id == id }
        // An unknown id leaves the list unchanged and sends no notification.
        if (msgIndex != -1) {
            val messageData = items[msgIndex] as MessageCenterListBean.Data
            // Rows are grouped by showDateTime, and the header with the same string is removed
            // once no Data row with that date remains.
            val targetDate = messageData.item.showDateTime
            // 删除消息本身
            items.removeAt(msgIndex)
            // 同步内部数据
            mMessageListBean.removeAll { it.id == id }
            // 检查这一天是否还有其他消息
            val hasOtherMessages = items.any {
                it is MessageCenterListBean.Data && it.item.showDateTime == targetDate
            }
            // 如果这一天没有消息了，删除日期头
            if (!hasOtherMessages) {
                val dateIndex = items.indexOfFirst { it is MessageCenterListBean.DateHeader && it.itemHeader.showDateTime == targetDate }
                if (dateIndex != -1) {
                    items.removeAt(dateIndex)
                }
            }
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteItemByMsgId(msgId: String) {
        // 找到当前消息的索引
        val msgIndex = items.indexOfFirst { it is MessageCenterListBean.Data && it.item.msgSrcId == msgId }
        if (msgIndex != -1) {
            val messageData = items[msgIndex] as MessageCenterListBean.Data
            val targetDate = messageData.item.showDateTime
            // 删除消息本身
            items.removeAt(msgIndex)
            // 同步内部数据
            mMessageListBean.removeAll { it.msgSrcId == msgId }
            // 检查这一天是否还有其他消息
            val hasOtherMessages = items.any {
                it is MessageCenterListBean.Data && it.item.showDateTime == targetDate
            }
            // 如果这一天没有消息了，删除日期头
            if (!hasOtherMessages) {
                val dateIndex = items.indexOfFirst { it is MessageCenterListBean.DateHeader && it.itemHeader.showDateTime == targetDate}
                if (dateIndex != -1) {
                    items.removeAt(dateIndex)
                }
            }
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteSelectedItems() {
        // Ids are captured before removal because the removal below discards the rows they would
        // be read from.
        val selectMsgId = items.filter { it is MessageCenterListBean.Data && it.item.selectFlag==true }.mapNotNull {
            (it as MessageCenterListBean.Data).item.id
        }
        // 删除选中的消息
        items.removeAll { (it is MessageCenterListBean.Data && it.item.selectFlag == true)||(it is MessageCenterListBean.DateHeader&&it.itemHeader.selectFlag==true) }
        // 同步到内部数据
        mMessageListBean.removeAll { it.id != null && selectMsgId.contains(it.id) }
        // 重置所有item的选中状态
        items.forEach {
            if (it is MessageCenterListBean.Data) {
                it.item.selectFlag = false
            }
            if (it is MessageCenterListBean.DateHeader) {
                it.itemHeader.selectFlag = false
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItemDatas() = items

    override fun getItemViewType(i: Int): Int {
        return when (val item = items[i]) {
            is MessageCenterListBean.DateHeader -> TYPE_HEADER
            is MessageCenterListBean.Data -> TYPE_ITEM
        }
    }

    fun getResultDatas() =
        arrayListOf<MessageBean>().apply {
            addAll(mMessageListBean)
        }

    // 获取选中的消息ID列表
    fun getSelectedMessageIds(): List<String> {
        return items.filter { it is MessageCenterListBean.Data && it.item.selectFlag == true }
            .mapNotNull { (it as MessageCenterListBean.Data).item.id }
    }

    // 获取选中的消息ScrId列表
    fun getSelectedMessageScrIds(): List<String> {
        return items.filter { it is MessageCenterListBean.Data && it.item.selectFlag == true }
            .mapNotNull { (it as MessageCenterListBean.Data).item.msgSrcId }
    }

    // 检查是否有任何数据项被选中
    fun hasAnyDataSelected(): Boolean {
        return items.any { it is MessageCenterListBean.Data && it.item.selectFlag == true }
    }

    // 检查是否所有数据项都被选中
    fun hasAllDataSelected(): Boolean {
        val dataItems = items.filter { it is MessageCenterListBean.Data }
        // An empty list counts as all selected.
        if (dataItems.isEmpty()) return true
        return dataItems.all { (it as MessageCenterListBean.Data).item.selectFlag == true }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun hideMoreSelectView() {
        items.forEach {
            when (it) {
                is MessageCenterListBean.Data -> {
                    it.item.isShowSelect = false
                    // Leaving select mode also clears every selection, so hidden boxes do not keep
                    // a selected state.
                    it.item.selectFlag = false
                }

                is MessageCenterListBean.DateHeader -> {
                    it.itemHeader.isShowSelect = false
                    it.itemHeader.selectFlag = false
                }
            }
        }
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (item) {
            is MessageCenterListBean.DateHeader -> {
                val selectIcon = holder.itemView.findViewById<ImageView>(R.id.iv_select)
                val selectLayout = holder.itemView.findViewById<FrameLayout>(R.id.layout_select)
                val titleName = holder.itemView.findViewById<TextView>(R.id.titleName)
                titleName.text = item.itemHeader.showDateTime

                if (item.itemHeader.isShowSelect == true) {
                    selectLayout.visibility = View.VISIBLE
                    titleName.translationX = SizeUtils.getInstance().dp2px(50f).toFloat()
                } else {
                    selectLayout.visibility = View.GONE
                    titleName.translationX = 0f
                }

                selectIcon.isSelected = item.itemHeader.selectFlag == true

                // The position is stored in the tag at bind time, and the click reads it back from
                // the tag. A rebind after any notify call updates it.
                selectLayout.tag = position
                selectLayout.setOnClickListener {
                    val index = it.tag as Int
                    val selectHeader = items[index] as MessageCenterListBean.DateHeader
                    val selectFlag = selectHeader.itemHeader.selectFlag
                    if (selectFlag != null) {
                        selectHeader.itemHeader.selectFlag = !selectFlag
                    }

                    // 找到当前日期头下的所有子项并更新它们的选中状态
                    val currentHeader = selectHeader.itemHeader
                    var isCurrentDate = false

                    // Walks the whole list once, setting isCurrentDate whenever a header is met,
                    // so only Data rows that follow the tapped header and come before the next
                    // header take the header's new state.
                    items.forEachIndexed { i, messageItem ->
                        when (messageItem) {
                            is MessageCenterListBean.DateHeader -> {
                                // 判断是否是当前日期的开始或结束
                                isCurrentDate = messageItem.itemHeader == currentHeader
                            }
                            is MessageCenterListBean.Data -> {
                                if (isCurrentDate) {
                                    // Each child takes the inverse of the header's state before
                                    // the tap, which is the header's state after the tap.
                                    messageItem.item.selectFlag = !selectFlag!!
                                }
                            }
                        }
                        // 如果遇到下一个日期头，结束当前日期的处理
                        if (i > index && messageItem is MessageCenterListBean.DateHeader &&
                            messageItem.itemHeader != currentHeader && isCurrentDate) {
                            return@forEachIndexed
                        }
                    }
                    notifyDataSetChanged()
                    // 通知选中状态变化
                    callback?.onItemClickWithObj(-2, hasAnyDataSelected())
                }
            }

            is MessageCenterListBean.Data -> {
                val selectIcon = holder.itemView.findViewById<ImageView>(R.id.iv_select)
                val selectLayout = holder.itemView.findViewById<FrameLayout>(R.id.layout_select)
                val rlContent = holder.itemView.findViewById<RelativeLayout>(R.id.rl_message_content)

                // RecyclerView 内容项处理
                val layoutParams = rlContent.layoutParams as FrameLayout.LayoutParams
                // Only the last row gets a bottom margin, so the gap between rows is one 12dp top
                // margin. The margins are reset on every bind because views are recycled.
                if (position == items.size - 1) {
                    layoutParams.setMargins(startEnDMargins, btmMargins, startEnDMargins, btmMargins)
                } else {
                    layoutParams.setMargins(startEnDMargins, btmMargins, startEnDMargins, 0)
                }

                if (item.item.isShowSelect == true) {
                    selectLayout.visibility = View.VISIBLE
                    // The row shifts right by 45dp while the select box is shown; the date header
                    // uses 50dp, so the two offsets are kept separately.
                    rlContent.translationX = SizeUtils.getInstance().dp2px(45f).toFloat()  // 调整水平偏移
                } else {
                    selectLayout.visibility = View.GONE
                    rlContent.translationX = 0f
                }

                selectIcon.isSelected = item.item.selectFlag == true
                selectLayout.tag = position
                selectLayout.setOnClickListener {
                    val index = it.tag as Int
                    val selectItem = items[index] as MessageCenterListBean.Data
                    val selectFlag = selectItem.item.selectFlag
                    if (selectFlag != null) {
                        selectItem.item.selectFlag = !selectFlag
                    }

                    // 只更新当前项，不影响其他项
                    notifyItemChanged(index)

                    // 找到当前项所属的日期头
                    val (headerIndex, dataIndices) = findHeaderAndDataIndices(index)

                    if (headerIndex != -1) {
                        // 检查该日期下所有项是否都被选中
                        val newHeaderSelectFlag = dataIndices.all {
                            (items[it] as MessageCenterListBean.Data).item.selectFlag == true
                        }

                        val headerItem = items[headerIndex] as MessageCenterListBean.DateHeader

                        // 只有当日期头选中状态需要改变时才更新
                        if ((headerItem.itemHeader.selectFlag == true) != newHeaderSelectFlag) {
                            headerItem.itemHeader.selectFlag = newHeaderSelectFlag
                            notifyItemChanged(headerIndex)
                        }
                    }
                    // 通知选中状态变化
                    callback?.onItemClickWithObj(-2, hasAnyDataSelected())
                }

                // 设置消息内容
                holder.itemView.findViewById<TextView>(R.id.tv_message_type).text =
                    item.item.msgTypeContent
                holder.itemView.findViewById<TextView>(R.id.tv_message_time).text =
                    TxtUtils.getInstance().formatTimestampToTime((item.item.time?:0)*1000)
                holder.itemView.findViewById<TextView>(R.id.tv_message_des).text =
                    item.item.msgContent


                // The bean itself is stored in the tag so that the listeners read the row that was
                // last bound to this view.
                rlContent.tag = item
                rlContent.setOnLongClickListener {
                    if (mLongClickEnable) {
                        val data = it.tag as MessageCenterListBean.Data
                        // The row stays highlighted while the balloon is open. Every exit path,
                        // either button or dismissal, clears the highlight.
                        rlContent.isSelected = true

                        // mContext must be non-null for the long press to work. Image loading
                        // below is skipped when it is null.
                        val balloon = Balloon.Builder(mContext!!)
                            .setLayout(R.layout.balloon_custom)
                            .setWidth(BalloonSizeSpec.WRAP)
                            .setHeight(BalloonSizeSpec.WRAP)
                            .setArrowSize(10)
                            .setArrowPosition(0.5f)
                            .setBalloonAnimation(BalloonAnimation.FADE)
                            .build()

                        val contentView = balloon.getContentView()

                        contentView.findViewById<TextView>(R.id.del).setOnClickListener {
                            rlContent.isSelected = false

                            // Type 1 passes msgSrcId and other types pass id, matching
                            // deleteItemByMsgId and deleteItemById. A missing value is sent as "".
                            callback?.onItemClickWithObj(-3, if (messageType == 1) data.item.msgSrcId?:"" else data.item.id?:"")
                            balloon.dismiss()
                        }
                        contentView.findViewById<TextView>(R.id.del_more)
                            .setOnClickListener {
                                rlContent.isSelected = false

                                // -1 asks the host to enter multi-select mode, and
                                // showMoreSelectView then shows the select boxes on every row and
                                // header.
                                callback?.onItemClick(-1)
                                balloon.dismiss()
                                showMoreSelectView()
                            }
                        balloon.setOnBalloonDismissListener {
                            rlContent.isSelected = false
                        }

                        showBalloonWithAutoDirection(it, balloon)
                    }
                    true
                }

                rlContent.setOnClickListener {
                    val data = it.tag as MessageCenterListBean.Data
                    // When long click is disabled, a normal tap toggles selection instead of
                    // opening the message. This uses the same header sync as the select box.
                    if (!mLongClickEnable) {
                        // 更新当前项选中状态
                        val selectFlag = data.item.selectFlag
                        if (selectFlag != null) {
                            data.item.selectFlag = !selectFlag
                        }

                        // 只更新当前项，不影响其他项
                        val index = items.indexOf(data)
                        notifyItemChanged(index)

                        // 找到当前项所属的日期头
                        val (headerIndex, dataIndices) = findHeaderAndDataIndices(index)

                        if (headerIndex != -1) {
                            // 检查该日期下所有项是否都被选中
                            val newHeaderSelectFlag = dataIndices.all {
                                (items[it] as MessageCenterListBean.Data).item.selectFlag == true
                            }

                            val headerItem = items[headerIndex] as MessageCenterListBean.DateHeader

                            // 只有当日期头选中状态需要改变时才更新
                            if ((headerItem.itemHeader.selectFlag == true) != newHeaderSelectFlag) {
                                headerItem.itemHeader.selectFlag = newHeaderSelectFlag
                                notifyItemChanged(headerIndex)
                            }
                        }
                        // 通知选中状态变化
                        callback?.onItemClickWithObj(-2, hasAnyDataSelected())
                        return@setOnClickListener
                    }
                    // Only messageType 1 forwards a tap to the callback. Other types ignore it.
                    if (messageType == 1) callback?.onItemClick(data)else return@setOnClickListener
                }

                // Type 1 loads the icon and shows the unread dot. Type 2 loads the icon without
                // the dot. Type 3 uses a fixed notify icon without the dot.
                if (messageType == 1) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_message_product_icon).apply {
                        mContext?.let {
                            Glide.with(it).load(item.item.icon).into(this)
                        }
                    }
                    holder.itemView.findViewById<ImageView>(R.id.iv_message_un_red).visibility =
                        if (item.item.hasNotRead == true) View.VISIBLE else View.GONE
                } else {
                    when (messageType) {
                        2 -> {
                            holder.itemView.findViewById<ImageView>(R.id.iv_message_un_red)
                                .visibility =View.GONE
                            holder.itemView.findViewById<ImageView>(R.id.iv_message_product_icon)
                                .apply {
                                mContext?.let {
                                    Glide.with(it).load(item.item.icon).into(this)
                                }
                            }
                        }
                        3 -> {
                            holder.itemView.findViewById<ImageView>(R.id.iv_message_un_red)
                                .visibility =View.GONE
                            holder.itemView.findViewById<ImageView>(R.id.iv_message_product_icon)
                                .setImageResource(com.solleza.hw.res.R.drawable.icon_message_notify)
                        }

                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_HEADER inflates a content row.
        return when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_center_header, parent, false)
                DateHeaderViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_message_center_content, parent, false)
                DataViewHolder(view)
            }
        }
    }

    // 全选/取消全选
    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(select: Boolean) {
        items.forEach {
            when (it) {
                is MessageCenterListBean.Data -> it.item.selectFlag = select
                is MessageCenterListBean.DateHeader -> it.itemHeader.selectFlag = select
            }
        }
        notifyDataSetChanged()
    }

    fun setCallback(callback: AdapterCallback<MessageCenterListBean>?) {
        this.callback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(isRefresh: Boolean, list: List<MessageCenterListBean>, messageList: List<MessageBean>) {
        // Without a refresh, both lists are appended to, which supports paging. With a refresh,
        // both lists are replaced.
        if (isRefresh) {
            items.clear()
            mMessageListBean.clear()
        }
        items.addAll(list)
        LogUtils.e("setData=" + Gson().toJson(items))
        mMessageListBean.addAll(messageList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setHasRedBean(dataItem: MessageCenterListBean?) {
        dataItem?.let { target ->
            val item = items.firstOrNull { it === target }
            when (item) {
                is MessageCenterListBean.Data -> {
                    item.item.hasNotRead = false
                    notifyDataSetChanged()
                }
                else -> {}
            }
        }
    }

    fun setLongClickEnable(enable: Boolean) {
        mLongClickEnable = enable
    }

    fun showBalloonWithAutoDirection(anchor: View, balloon: Balloon) {
        // 获取 anchor 在屏幕上的位置
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorTop = location[1]
        val anchorBottom = anchorTop + anchor.height

        // 获取屏幕高度等信息
        val displayMetrics = anchor.context.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels

        // 判断是否显示在下方
        val screenBottom = screenHeight - anchorBottom
        // The balloon opens on whichever side of the anchor has more screen space. A tie goes
        // below. For example, with a 2000px screen and an anchor spanning 1200 to 1300, 700 is
        // left below against 1200 above, so it shows above.
        if (screenBottom >= anchorTop) {
            // 在下方显示
            balloon.showAlignBottom(anchor)
        } else {
            // 在上方显示
            balloon.showAlignTop(anchor)
        }
    }

    class DateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
