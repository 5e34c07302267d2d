/*
 * Shows a flat list that mixes date headers and message rows, lets the user tick rows in a
 * multi-select mode, and opens a long-press popup with delete actions. setDatas fills items, plus
 * a separate MessageBean list that resultDatas returns as a copy. onBindViewHolder binds each
 * element by its kind. Selection state lives on the beans themselves (isShowSelect, selectFlag).
 * Ticking a header pushes its state down to the rows of its group, and ticking a row recomputes
 * its header through findHeaderAndDataIndices. User actions reach the host through callback as
 * integer codes: 0 opens a row, -1 a snapshot, -2 reports whether any row is selected, -3 deletes
 * one id.
 */
package com.solleza.comfyer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.solleza.comfyer.R
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.data.bean.MessageCenterListBean
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.calverex.drawee.view.DecryptImageView
import com.calverex.smart.sdk.bean.message.MessageBean

class MessageReportDetailsAdapter(private val mContext: Context?, private val messageType: Int = 1) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
    private var items: ArrayList<MessageCenterListBean> = ArrayList()
    /**
     * Returns the adapter's own list instance, not a copy, so callers that change it also change
     * what is displayed, with no notify call.
     */
    val itemDatas:ArrayList<MessageCenterListBean>
        get() {
            return items
        }
    /**
     * Converted to pixels once, at construction, and applied to every message row's layout params
     * in onBindViewHolder.
     */
    private var startEnDMargins = SizeUtils.getInstance().dp2px(18f)
    private var btmMargins = SizeUtils.getInstance().dp2px(12f)
    private var callback: AdapterCallback<MessageCenterListBean>? = null
    /**
     * Also works as the mode switch: when false, a row tap toggles selection instead of reporting
     * code 0, long press does nothing, and the popup buttons ignore clicks.
     */
    private var mLongClickEnable = true
    /**
     * Unlike showSelectView, this keeps existing selectFlag values; it is reached from the popup's
     * multi-delete action.
     */
    private fun showMoreSelectView() {
        for (item in items) {
            when (item) {
                is MessageCenterListBean.DateHeader -> {
                    item.itemHeader.isShowSelect = true
                }
                is MessageCenterListBean.Data -> {
                    item.item.isShowSelect = true
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Enters select mode with every header and row unticked.
     */
    fun showSelectView() {
        for (item in items) {
            when (item) {
                is MessageCenterListBean.DateHeader -> {
                    item.itemHeader.isShowSelect = true
                    item.itemHeader.selectFlag = false
                }
                is MessageCenterListBean.Data -> {
                    item.item.isShowSelect = true
                    item.item.selectFlag = false
                }
            }
        }
        notifyDataSetChanged()
    }

    fun hideMoreSelectView() {
        for (item in items) {
            when (item) {
                is MessageCenterListBean.DateHeader -> {
                    item.itemHeader.isShowSelect = false
                    item.itemHeader.selectFlag = false
                }
                is MessageCenterListBean.Data -> {
                    item.item.isShowSelect = false
                    item.item.selectFlag = false  //调用隐藏选择时清空原先勾选的
                }
            }
        }
        notifyDataSetChanged()
    }

    fun setLongClickEnable(mLongClickEnable: Boolean) {
        this.mLongClickEnable = mLongClickEnable
    }

    /**
     * Headers get the same flag as rows, so group checkboxes stay consistent with their rows.
     */
    fun selectAll(isCheckAll: Boolean) {
        for (item in items) {
            when (item) {
                is MessageCenterListBean.DateHeader -> {
                    item.itemHeader.selectFlag = isCheckAll
                }
                is MessageCenterListBean.Data -> {
                    item.item.selectFlag = isCheckAll
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Headers are ignored; a null selectFlag counts as unselected, and an empty list returns true.
     */
    fun hasAllDataSelected(): Boolean {
        val dataItems = items.filterIsInstance<MessageCenterListBean.Data>()
        return dataItems.isEmpty() || dataItems.all { it.item.selectFlag == true }
    }
    fun hasAnyDataSelected(): Boolean {
        return items.any { it is MessageCenterListBean.Data && it.item.selectFlag == true }
    }
    /**
     * mapNotNull drops rows whose id is null, so the result can be shorter than the number of
     * ticked rows.
     */
    fun getSelectedMessageIds(): List<String> {
        return items.filter { it is MessageCenterListBean.Data && it.item.selectFlag == true }
            .mapNotNull { (it as MessageCenterListBean.Data).item.id }
    }
    /**
     * A header is removed only if its own flag is set, which the sync code sets when all its rows
     * are ticked; flags on the survivors are then reset. mMessageListBean is not changed here.
     */
    fun deleteSelectedItems() {
        items.removeAll {
            (it is MessageCenterListBean.Data && it.item.selectFlag == true) ||
                    (it is MessageCenterListBean.DateHeader && it.itemHeader.selectFlag == true)
        }
        for (it in items) {
            if(it is MessageCenterListBean.Data)
                it.item.selectFlag = false
            if(it is MessageCenterListBean.DateHeader)
                it.itemHeader.selectFlag = false
        }
        notifyDataSetChanged()
    }
    /**
     * Only message rows carry the unread flag; headers are left as they are.
     */
    fun clearAllRedMessage() {
        for (item in items) {
            when (item) {
                is MessageCenterListBean.DateHeader -> {
                }
                is MessageCenterListBean.Data -> {
                    item.item.hasNotRead = false
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 回找 items 中最近的 DateHeader 索引，并收集从该 Header 到下一个 Header 之间的所有 Data 项索引。
     * @param fromIndex 从哪里开始向上查找（含该索引）。
     * @return Pair(headerIndex, dataIndices)，若未找到 headerIndex 为 -1 且 dataIndices 为空列表。
     */
    private fun findHeaderAndDataIndices(fromIndex: Int): Pair<Int, List<Int>> {
        // Example: items [H, D, D, H, D] with fromIndex 2 gives header 0 and rows [1, 2].
        // fromIndex must be a valid index into items, or items[i] throws.
        var headerIndex = -1
        // 向上（包含 fromIndex）查找最近的 DateHeader
        for (i in fromIndex downTo 0) {
            if (items[i] is MessageCenterListBean.DateHeader) {
                headerIndex = i
                break
            }
        }
        if (headerIndex == -1) return Pair(-1, emptyList())

        val dataIndices = mutableListOf<Int>()
        // 从 header 的下一个位置开始向下收集 Data，直到遇到下一个 Header 或到达末尾
        for (j in headerIndex + 1 until items.size) {
            if (items[j] is MessageCenterListBean.DateHeader) break
            if (items[j] is MessageCenterListBean.Data) dataIndices.add(j)
        }
        return Pair(headerIndex, dataIndices)
    }

    /**
     * Both holders are bare; child views are looked up with findViewById on every bind.
     */
    class DateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The when has no else branch, so every element must be one of these two kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is MessageCenterListBean.DateHeader -> TYPE_HEADER
            is MessageCenterListBean.Data -> TYPE_ITEM
        }
    }

    /**
     * With clearDatas false, both lists are appended to. A null datas adds no rows, but mDatas is
     * still appended.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(clearDatas: Boolean, datas: List<MessageCenterListBean>?, mDatas:List<MessageBean>) {
        if (clearDatas) {
            items.clear()
            mMessageListBean.clear()
        }
        datas?.let { items.addAll(it) }
        mMessageListBean.addAll(mDatas)
        notifyDataSetChanged()
    }
    /**
     * Removes only the first matching row; its header stays even if its group becomes empty.
     */
    fun deleteItemById(msgId: String) {
        val index = items.indexOfFirst { item ->
            (item is MessageCenterListBean.Data) && (item as MessageCenterListBean.Data).item.id == msgId
        }
        if (index != -1) {
            items.removeAt(index)
            notifyDataSetChanged()
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is MessageCenterListBean.DateHeader -> {
                val mIvSelect = holder.itemView.findViewById<ImageView>(R.id.iv_select)
                val mSelectLayout = holder.itemView.findViewById<FrameLayout>(R.id.layout_select)
                val mTitleName = holder.itemView.findViewById<TextView>(R.id.titleName)
                // Header rows shift their title 50dp right when the checkbox is shown, so the
                // title does not overlap it.
                mTitleName.text = item.itemHeader.showDateTime
                if (item.itemHeader.isShowSelect == true) {
                    mSelectLayout.visibility = View.VISIBLE
                    mTitleName.translationX = SizeUtils.getInstance().dp2px(50f).toFloat()
                } else {
                    mSelectLayout.visibility = View.GONE
                    mTitleName.translationX = 0f
                }
                mIvSelect.isSelected = item.itemHeader.selectFlag == true
                // The click handler reads the flag from this tag, so it acts on the value from the
                // last bind; notifyDataSetChanged below rebinds and refreshes it.
                mSelectLayout.tag = item.itemHeader.selectFlag
                mSelectLayout.setOnClickListener {
                    val isSelected = it.tag as Boolean
                    item.itemHeader.selectFlag = !isSelected
                    val header = item.itemHeader
                    // 找到当前分组范围内的所有 Data，同步更新
                    var inGroup = false
                    // inGroup becomes true at the header that equals this one and stays true over
                    // the rows that follow; the first different header after that ends the loop.
                    for (child in items) {
                        when(child) {
                            is MessageCenterListBean.DateHeader -> {
                                inGroup = (child.itemHeader == header)
                            }
                            is MessageCenterListBean.Data -> {
                                if (inGroup) {
                                    child.item.selectFlag = !isSelected
                                }
                            }
                        }
                        if (child is MessageCenterListBean.DateHeader && child.itemHeader != header) {
                            if (inGroup) break
                        }
                    }
                    notifyDataSetChanged()
                    // Code -2 lets the host enable or disable its delete action.
                    callback?.onItemClickWithObj(-2, hasAnyDataSelected())
                }
            }
            is MessageCenterListBean.Data -> {
                val mIvSelect = holder.itemView.findViewById<ImageView>(R.id.iv_select)
                val mSelectLayout = holder.itemView.findViewById<FrameLayout>(R.id.layout_select)
                val headerImg = holder.itemView.findViewById<ImageView>(R.id.imgType)
                // The icon depends only on msgCode; any code besides these two falls back to the
                // default alarm icon.
                when {
                    "MOVEMENT_DETECT_MSG" == item.item.msgCode -> {
                        headerImg.setImageResource(com.solleza.hw.res.R.drawable.icon_msg_motion_detected)
                    }
                    "ipc_bang" == item.item.msgCode -> {
                        headerImg.setImageResource(com.solleza.hw.res.R.drawable.icon_msg_sound_detection)
                    }
                    else -> {
                        headerImg.setImageResource(com.solleza.hw.res.R.drawable.icon_alarm_def)
                    }
                }
                val mItemView = holder.itemView.findViewById<RelativeLayout>(R.id.rl_message_view)
                val params = mItemView.layoutParams as FrameLayout.LayoutParams
                // Only the last row gets a bottom margin, so gaps between rows come from top
                // margins alone.
                if (position == items.size - 1) {
                    params.setMargins(startEnDMargins, btmMargins, startEnDMargins, btmMargins)
                } else {
                    params.setMargins(startEnDMargins, btmMargins, startEnDMargins, 0)
                }
                if (item.item.isShowSelect == true) {
                    mSelectLayout.visibility = View.VISIBLE
                    mItemView.translationX = SizeUtils.getInstance().dp2px(45f).toFloat()
                } else {
                    mSelectLayout.visibility = View.GONE
                    mItemView.translationX = 0f
                }
                mIvSelect.isSelected = item.item.selectFlag == true
                // The position is stored at bind time and the click indexes items with it.
                mSelectLayout.tag = position
                mSelectLayout.setOnClickListener {
                    val in_pos = it.tag as Int
                    val tag = items[in_pos] as MessageCenterListBean.Data
                    // 切换当前数据项的选中状态
                    tag.item.selectFlag?.let { select -> tag.item.selectFlag = !select }
                    // 刷新当前项以更新选中态 UI
                    notifyItemChanged(in_pos)
                    // 同步更新所属日期头的选中状态
                    val (headerIndex, dataIndices) = findHeaderAndDataIndices(in_pos)
                    if (headerIndex != -1) {
                        val allSelected = dataIndices.all { idx -> (items[idx] as MessageCenterListBean.Data).item.selectFlag == true }
                        val headerItem = items[headerIndex] as MessageCenterListBean.DateHeader
                        // Parsed as (selectFlag == true) != allSelected. For example, a header
                        // with a null flag and all rows ticked gives false != true, so the header
                        // is set to true and redrawn.
                        if (headerItem.itemHeader.selectFlag == true != allSelected) {
                            headerItem.itemHeader.selectFlag = allSelected
                            notifyItemChanged(headerIndex)
                        }
                    }
                    callback?.onItemClickWithObj(-2, hasAnyDataSelected())
                }
                holder.itemView.findViewById<TextView>(R.id.tv_alarm_detection_description).text =
                    item.item.msgTypeContent
                holder.itemView.findViewById<TextView>(R.id.tv_time_range_start_time).text =
                    item.item.dateTime ?: ""
                // Both the long-press and tap handlers read the row back from this tag.
                mItemView.tag = items[position]
                mItemView.setOnLongClickListener {
                    // Returning false leaves the long press unconsumed.
                    if (!mLongClickEnable) return@setOnLongClickListener false
                    val tmpData = it.tag as MessageCenterListBean.Data
                    mItemView.isSelected = true

                    // A new popup is built on every long press from mContext and the custom
                    // balloon layout.
                    val balloon = Balloon.Builder(mContext!!)
                        .setLayout(R.layout.balloon_custom)
                        .setWidth(BalloonSizeSpec.WRAP)
                        .setHeight(BalloonSizeSpec.WRAP)
                        .setArrowSize(10)
                        .setArrowPosition(0.5f)
                        .setBalloonAnimation(BalloonAnimation.FADE)
                        .build()
                    val view = balloon.getContentView()
                    val deleteView = view.findViewById<TextView>(R.id.del)
                    deleteView.setOnClickListener { view ->
                        if (!mLongClickEnable) return@setOnClickListener
                        mItemView.isSelected = false
                        // Code -3 carries the message id, or an empty string when the id is null.
                        callback?.onItemClickWithObj(-3, tmpData.item.id ?: "")
                        balloon.dismiss()
                    }
                    val moreDeleteView = view.findViewById<TextView>(R.id.del_more)
                    moreDeleteView.setOnClickListener { view ->
                        if (!mLongClickEnable) return@setOnClickListener
                        mItemView.isSelected = false
                        // Code -1 tells the host that select mode is starting, and the checkboxes
                        // are then shown with current flags kept.
                        callback?.onItemClick(-1)
                        balloon.dismiss()
                        showMoreSelectView()
                    }
                    balloon.setOnBalloonDismissListener {
                        mItemView.isSelected = false
                    }
                    // The row stays highlighted until the popup is dismissed or one of its actions
                    // runs.
                    showBalloonWithAutoDirection(it, balloon)
                    return@setOnLongClickListener true
                }
                val mSnapshot = holder.itemView.findViewById<DecryptImageView>(R.id.iv_time_range_snapshot)
                // When attachPics is null, it is shown like an empty string, with the placeholder.
                showPicture(item.item.attachPics ?: "", mSnapshot)
                mSnapshot.tag = items[position]
                // Code -1 hands the whole row to the host for the snapshot tap.
                mSnapshot.setOnClickListener {
                    val data =  it.tag as MessageCenterListBean.Data
                    callback?.onItemClickWithObj(-1,data)
                }
                // In select mode a tap does the same toggle and header sync as the checkbox, but
                // finds the position with indexOf instead of a stored index.
                mItemView.setOnClickListener {
                    val tmpData = it.tag as MessageCenterListBean.Data
                    if (!mLongClickEnable) {
                        tmpData.item.selectFlag?.let { select -> tmpData.item.selectFlag = !select }
                        val pos = items.indexOf(tmpData)
                        notifyItemChanged(pos)
                        val (headerIndex, dataIndices) = findHeaderAndDataIndices(pos)
                        if (headerIndex != -1) {
                            val allSelected = dataIndices.all { idx -> (items[idx] as MessageCenterListBean.Data).item.selectFlag == true }
                            val headerItem = items[headerIndex] as MessageCenterListBean.DateHeader
                            if (headerItem.itemHeader.selectFlag == true != allSelected) {
                                headerItem.itemHeader.selectFlag = allSelected
                                notifyItemChanged(headerIndex)
                            }
                        }
                        callback?.onItemClickWithObj(-2, hasAnyDataSelected())
                    } else {
                        callback?.onItemClickWithObj(0, tmpData)
                    }
                }
            }
        }
    }

    /**
     * There are three cases. An empty string clears the controller and shows a placeholder
     * background. A string with "@" is split at its last "@" into an address and key bytes for the
     * decrypting view, so "a@b@c" gives address "a@b" and key "c". Any other string is loaded
     * through a plain Fresco controller.
     */
    fun showPicture(attachPics: String, mSnapshot: DecryptImageView) {
        mSnapshot.visibility = View.VISIBLE
        // Clearing the background first matters for recycled views: the placeholder from an
        // earlier empty row would otherwise remain behind a real image.
        mSnapshot.background = null
        if (attachPics.isEmpty()) {
            mSnapshot.controller = null
            mSnapshot.setBackgroundResource(com.solleza.hw.res.R.drawable.distribution_network_step4)
        } else {
            if (attachPics.contains("@")) {
                val index = attachPics.lastIndexOf("@")
                try {
                    // toByteArray uses UTF-8, the Kotlin default.
                    val password = attachPics.substring(index + 1)
                    val imageUrl = attachPics.substring(0, index)

                    mSnapshot.setImageURI(imageUrl, password.toByteArray())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {

                // If parsing fails, the controller is built with a null uri.
                val uri = try {
                    Uri.parse(attachPics)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    null
                }
                LogUtils.e("showPicture   uri=$uri")
                val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .build()
                mSnapshot.controller = controller
            }
        }
    }

    /**
     * Shows the popup below the anchor when the space under it is at least the space above it. For
     * example, with a 2000px screen, anchorY 1200 and height 200, the space below is 600, which is
     * less than 1200, so the popup appears above.
     */
    fun showBalloonWithAutoDirection(anchor: View, balloon: Balloon) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorY = location[1]
        val anchorHeight = anchor.height
        val screenHeight = anchor.context.resources.displayMetrics.heightPixels

        val spaceBelow = screenHeight - (anchorY + anchorHeight)
        if (spaceBelow >= anchorY) {
            balloon.showAlignBottom(anchor)
        } else {
            balloon.showAlignTop(anchor)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_HEADER is inflated as a message row.
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_center_header, parent, false)
            DateHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_device_msg_list, parent, false)
            DataViewHolder(view)
        }
    }
    fun setCallback(callback: AdapterCallback<MessageCenterListBean>?) {
        this.callback = callback
    }
    /**
     * Filled only by setDatas and cleared only when it clears.
     */
    private var mMessageListBean: ArrayList<MessageBean> = ArrayList()
    val resultDatas: ArrayList<MessageBean> get() {
        // Each read builds a new list, so callers can change the result without affecting the
        // adapter.
        val result = ArrayList<MessageBean>()
        result.addAll(mMessageListBean)
        return result
    }

}
