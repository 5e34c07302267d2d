/*
 * Shows a flat list of date headers and message rows in a RecyclerView, giving each kind its own
 * layout and holder. Selection state is kept on the beans themselves (isShowSelect and
 * selectFlag). The bulk methods below change those fields and then refresh the whole list, and
 * binding reads them back. mLongClickEnable works as the mode switch: when true, a long press on a
 * row opens a balloon menu and a tap reports the row; when false, taps toggle selection instead.
 * Events reach the host through callback, and the first argument tells the kind of event; with no
 * callback set, they are dropped.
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

/**
 * mContext is only used to build the long-press balloon, so it must be non-null by the time a row
 * is long-pressed.
 */
class DeviceLiveMessageListAdapter(private val mContext: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * Receives every click event; see the first argument passed at each call site (-1, -2, -3, 0
     * or a Boolean) for which event it is.
     */
    private var callback: AdapterCallback<MessageCenterListBean>? = null

    /**
     * Doubles as the selection-mode flag: true means normal mode with the long-press menu, and
     * false means taps toggle selectFlag.
     */
    private var mLongClickEnable = true
    /**
     * Holds headers and rows in display order; a header owns the Data rows that follow it up to
     * the next header.
     */
    private var items: ArrayList<MessageCenterListBean> = ArrayList()

    // 边距预先换算为像素
    private var startEnDMargins: Int =
        SizeUtils.getInstance().dp2px(18f)
    private var btmMargins: Int =
        SizeUtils.getInstance().dp2px(12f)

    /**
     * Returns the nearest header at or before currentPosition, plus the indices of the Data rows
     * in its section. For example, with [H0, D1, D2, H3, D4] and position 2, it returns (0, [1,
     * 2]). currentPosition must be a valid index. If no header precedes it, the result is (-1,
     * empty).
     */
    private  fun findHeaderAndDataIndices(currentPosition: Int): Pair<Int, List<Int>> {
        // 查找当前位置之前的header位置
        var headerPosition = -1
        for (i in currentPosition downTo 0) {
            if (items[i] is MessageCenterListBean.DateHeader) {
                headerPosition = i
                break
            }
        }

        // 如果没找到header，返回空
        if (headerPosition == -1) return Pair(-1, emptyList())

        // 收集该header下的所有数据项索引
        val dataIndices = mutableListOf<Int>()
        // Stops at the next header so that rows of later sections are not counted.
        for (i in headerPosition + 1 until items.size) {
            if (items[i] is MessageCenterListBean.DateHeader) {
                break // 遇到下一个header，停止收集
            }
            if (items[i] is MessageCenterListBean.Data) {
                dataIndices.add(i)
            }
        }

        return Pair(headerPosition, dataIndices)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            // 创建 header view
            val headerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_center_header, parent, false)
            DateHeaderViewHolder(headerView)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_device_msg_list, parent, false)
            DataViewHolder(view)
        }

    }

    override fun getItemViewType(position: Int): Int {
        // The when is an expression, so it must cover every subtype of MessageCenterListBean;
        // these two branches map each one to a view type.
        return when (items[position]) {
            is MessageCenterListBean.DateHeader -> TYPE_HEADER
            is MessageCenterListBean.Data -> TYPE_ITEM
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]
        when (item) {
            is MessageCenterListBean.DateHeader -> {
                val ivSelect = holder.itemView.findViewById<ImageView>(R.id.iv_select)
                val flSelect = holder.itemView.findViewById<FrameLayout>(R.id.layout_select)
                val tvTime = holder.itemView.findViewById<TextView>(R.id.titleName)
                // View holders are recycled, so every branch below sets visibility, translation
                // and selection again rather than relying on earlier values.
                tvTime.text = item.itemHeader.showDateTime

                if (item.itemHeader.isShowSelect == true) {
                    flSelect.visibility = View.VISIBLE
                    // Shifts the title right by 50dp so the now-visible checkbox does not overlap
                    // it.
                    tvTime.translationX = SizeUtils.getInstance().dp2px(50f).toFloat()
                } else {
                    // 未开启选择时，隐藏选择框
                    flSelect.visibility = View.GONE
                    tvTime.translationX = 0f
                }
                ivSelect.isSelected = item.itemHeader.selectFlag == true
                // The tag holds the header's flag as it was at bind time; notifyDataSetChanged
                // below rebinds and refreshes it.
                flSelect.tag = item.itemHeader.selectFlag
                flSelect.setOnClickListener {
                    val isSelected = it.tag as Boolean
                    item.itemHeader.selectFlag = !isSelected
                    ivSelect.isSelected = !isSelected
                    // 修改目标 header 的选中状态
                    val targetHeader = item.itemHeader

                    // 遍历修改选中状态
                    var hasFoundTarget = false
                    // hasFoundTarget is true only while walking the target header's section, so
                    // only its rows take the new flag. For example, with [H0, D1, H2, D3, D4, H5]
                    // and target H2, rows D3 and D4 change and the loop stops at H5.
                    for (itemDatas in items) {
                        when (itemDatas) {
                            is MessageCenterListBean.DateHeader -> {
                                hasFoundTarget = itemDatas.itemHeader == targetHeader
                            }

                            is MessageCenterListBean.Data -> {
                                if (hasFoundTarget) {
                                    itemDatas.item.selectFlag = !isSelected
                                }

                            }
                        }
                        if (itemDatas is MessageCenterListBean.DateHeader && itemDatas.itemHeader != targetHeader && hasFoundTarget) {
                            break
                        }
                    }
                    notifyDataSetChanged()
                    // -2 marks a header toggle; the second argument tells the host whether any row
                    // is now selected.
                    callback?.onItemClickWithObj(-2, this.hasAnyDataSelected())
                }

            }

            is MessageCenterListBean.Data -> {

                val ivSelect = holder.itemView.findViewById<ImageView>(R.id.iv_select)
                val flSelect = holder.itemView.findViewById<FrameLayout>(R.id.layout_select)

                val imgType = holder.itemView.findViewById<ImageView>(R.id.imgType)
                val msgCode = item.item.msgCode
                // Picks the row's icon from msgCode; any other code gets the default alarm icon.
                if ("MOVEMENT_DETECT_MSG" == msgCode) {//移动侦测报警消息通知
                    imgType.setImageResource(com.solleza.hw.res.R.drawable.icon_msg_motion_detected)
                } else if ("ipc_bang" == msgCode) { //声音检测消息
                    imgType.setImageResource(com.solleza.hw.res.R.drawable.icon_msg_sound_detection)
                } else {
                    imgType.setImageResource(com.solleza.hw.res.R.drawable.icon_alarm_def)
                }

                val rlMessageView = holder.itemView.findViewById<RelativeLayout>(R.id.rl_message_view)
                val layoutParams = rlMessageView.layoutParams as FrameLayout.LayoutParams
                // Only the last row gets a bottom margin as well. For example, a middle row gets
                // margins (18dp, 12dp, 18dp, 0) and the last row gets (18dp, 12dp, 18dp, 12dp),
                // all in pixels.
                if (position == items.size - 1) {
                    layoutParams.setMargins(startEnDMargins, btmMargins, startEnDMargins, btmMargins)
                } else {
                    layoutParams.setMargins(startEnDMargins, btmMargins, startEnDMargins, 0)
                }

                if (item.item.isShowSelect == true) {
                    flSelect.visibility = View.VISIBLE
                    rlMessageView.translationX = SizeUtils.getInstance().dp2px(45f).toFloat()
                } else {
                    // 未开启选择时，隐藏选择框
                    flSelect.visibility = View.GONE
                    rlMessageView.translationX = 0f
                }

                ivSelect.isSelected = item.item.selectFlag == true
                // The tag stores the bind-time position; notifyItemChanged in the listener rebinds
                // the row and refreshes the tag.
                flSelect.tag = position
                flSelect.setOnClickListener { view ->
                    val positionTag = view.tag as Int
                    val bean = items[positionTag] as MessageCenterListBean.Data
                    val isSelected = bean.item.selectFlag
                    // If selectFlag is null, the row is refreshed but nothing toggles and no
                    // callback is made.
                    if (isSelected != null) {
                        bean.item.selectFlag = !isSelected
                    }
                    notifyItemChanged(positionTag)
                    if (isSelected != null) {
                        // A Boolean first argument reports a row toggle with its new state; the
                        // second argument says whether any row remains selected.
                        callback?.onItemClickWithObj(!isSelected, this.hasAnyDataSelected())
                    }

                }


                holder.itemView.findViewById<TextView>(R.id.tv_alarm_detection_description).text = item.item.msgTypeContent
                holder.itemView.findViewById<TextView>(R.id.tv_time_range_start_time).text = item.item.dateTime ?: ""

                rlMessageView.tag = item
                rlMessageView.setOnLongClickListener { v ->
                    if (mLongClickEnable) {
                        val bean = v.tag as MessageCenterListBean.Data
                        // Highlights the pressed row while its menu is open; each dismiss path
                        // clears the highlight.
                        rlMessageView.isSelected = true
                        val balloon = Balloon.Builder(mContext!!)
                            .setLayout(R.layout.balloon_custom)
                            .setWidth(BalloonSizeSpec.WRAP)
                            .setHeight(BalloonSizeSpec.WRAP)
                            .setArrowSize(10)
                            .setArrowPosition(0.5f)
                            .setBalloonAnimation(BalloonAnimation.FADE)
                            .build()

                        val view = balloon.getContentView()

                        val del = view.findViewById<TextView>(R.id.del)
                        del.setOnClickListener {
                            // The mode is checked again because it may change while the balloon is
                            // still showing.
                            if (!mLongClickEnable) return@setOnClickListener
                            rlMessageView.isSelected = false
                            // -3 asks the host to delete this single message; a null id is sent as
                            // an empty string.
                            callback?.onItemClickWithObj(-3, bean.item.id ?: "")
                            balloon.dismiss()
                        }
                        val del_more = view.findViewById<TextView>(R.id.del_more)
                        del_more.setOnClickListener {
                            if (!mLongClickEnable) return@setOnClickListener
                            rlMessageView.isSelected = false
                            // -1 tells the host that multi-select was chosen; showMoreSelectView
                            // then shows checkboxes on every entry without clearing existing
                            // flags.
                            callback?.onItemClick(-1)
                            balloon.dismiss()
                            showMoreSelectView()
                        }
                        balloon.setOnBalloonDismissListener {
                            rlMessageView.isSelected = false
                        }

                        // 根据空间决定气泡显示方向（上方或下方）
                        showBalloonWithAutoDirection(v, balloon)
                        // Returning true consumes the press, so no tap follows it; false in
                        // selection mode lets the normal click run.
                        true
                    } else {
                        false
                    }
                }
                val ivTimeRangeSnapshot = holder.itemView.findViewById<DecryptImageView>(R.id.iv_time_range_snapshot)
                val attachPics = item.item.attachPics
                // The controller and background are cleared first so that a recycled view does not
                // keep the previous row's picture. When attachPics is null, only this clearing
                // happens.
                ivTimeRangeSnapshot.controller = null
                ivTimeRangeSnapshot.background = null
                attachPics?.let {
                    showPicture(attachPics, ivTimeRangeSnapshot)
                }
                ivTimeRangeSnapshot.tag = item
                ivTimeRangeSnapshot.setOnClickListener { v ->
                    val bean = v.tag as MessageCenterListBean.Data
                    // -1 with the bean reports a tap on the snapshot.
                    callback?.onItemClickWithObj(-1, bean)
                }
                rlMessageView.setOnClickListener { view ->
                    val bean = view.tag as MessageCenterListBean.Data
                    if (!mLongClickEnable) {
                        val isSelected = bean.item.selectFlag
                        if (isSelected != null) {
                            bean.item.selectFlag = !isSelected
                        }
                        // Looks the row up by indexOf rather than a stored position, so the
                        // refresh targets wherever the bean is now.
                        notifyItemChanged(items.indexOf(bean))
                        if (isSelected != null) {
                            callback?.onItemClickWithObj(!isSelected, this.hasAnyDataSelected())
                        }
                        return@setOnClickListener
                    }
                    // 0 with the bean reports an ordinary tap on the row in normal mode.
                    callback?.onItemClickWithObj(0, bean)
                }
            }
        }


    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(isRefresh: Boolean, datas: List<MessageCenterListBean>?) {

        // With isRefresh false the new data is appended; with isRefresh true and null datas the
        // list simply ends up empty.
        if (isRefresh) {
            items.clear()
        }
        if (datas != null) {
            items.addAll(datas)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own backing list, not a copy, so changes made through it show up after
     * the next notify.
     */
    val itemDatas: ArrayList<MessageCenterListBean> get() {
        return items
    }

    val resultDatas: ArrayList<MessageBean> get() {
        return arrayListOf<MessageBean>()
    }

    fun setCallback(callback: AdapterCallback<MessageCenterListBean>?) {
        this.callback = callback
    }

    /**
     * Also switches between normal and selection mode; see mLongClickEnable.
     */
    fun setLongClickEnable(longClickEnable: Boolean) {
        this.mLongClickEnable = longClickEnable
    }

    /**
     * Marks every Data row as read; headers have nothing to clear.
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

    @SuppressLint("NotifyDataSetChanged")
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

    @SuppressLint("NotifyDataSetChanged")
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

    @SuppressLint("NotifyDataSetChanged")
    fun hideMoreSelectView() {
        for (item in items) {
            when (item) {
                is MessageCenterListBean.DateHeader -> {
                    item.itemHeader.isShowSelect = false
                    item.itemHeader.selectFlag = false
                }

                is MessageCenterListBean.Data -> {
                    item.item.isShowSelect = false
                    item.item.selectFlag = false
                }
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteSelectedItems() {

        // A header is removed only when its own flag is set. Its Data rows go because the header
        // click also set their flags, and a Data row is never removed for its header's sake alone.
        // A header whose rows are not all selected is kept.
        for ((index, entry) in items.withIndex()) {
            // Runs before removal so that a header stays whenever any of its rows is unticked. For
            // example, with H0 ticked, D1 ticked and D2 unticked, H0's flag is cleared and only D1
            // is removed.
            if (entry is MessageCenterListBean.DateHeader && entry.itemHeader.selectFlag == true &&
                findHeaderAndDataIndices(index).second.any { (items[it] as MessageCenterListBean.Data).item.selectFlag != true }) {
                entry.itemHeader.selectFlag = false
            }
        }
        items.removeAll {
            (it is MessageCenterListBean.Data && it.item.selectFlag == true)
                    ||(it is MessageCenterListBean.DateHeader && it.itemHeader.selectFlag == true)
        }

        // Survivors are reset so that no selection carries over after the delete.
        for (item in items) {
            when (item) {
                is MessageCenterListBean.DateHeader -> {
                    item.itemHeader.selectFlag = false
                }
                is MessageCenterListBean.Data -> {
                    item.item.selectFlag = false
                }
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(select: Boolean) {
        for (item in items) {
            when (item) {
                is MessageCenterListBean.DateHeader -> item.itemHeader.selectFlag = select
                is MessageCenterListBean.Data -> item.item.selectFlag = select
            }
        }
        notifyDataSetChanged()
    }

    fun hasAllDataSelected(): Boolean {
        val items = this.items.filterIsInstance<MessageCenterListBean.Data>()
        // A list with no Data rows counts as all selected.
        return items.isEmpty() ||items.all { it.item.selectFlag == true  }
    }

    fun hasAnyDataSelected(): Boolean {
        if (this.items.isEmpty()) {
            return false
        }
        // Only Data rows count; a ticked header with no ticked rows gives false.
        return this.items.any { it is MessageCenterListBean.Data && it.item.selectFlag == true }
    }

    /**
     * Selected rows whose id is null are left out, so the result can be shorter than the number of
     * ticked rows.
     */
    val selectedMessageIds: List<String> get() {
        // 先过滤出所有已选中的数据
        return this.items
            .filterIsInstance<MessageCenterListBean.Data>()
            .filter { it.item.selectFlag == true }
            .mapNotNull { it.item.id } // 映射到非空的 id
    }

    // 长按菜单显示方向控制（上方/下方自动选择）
    fun showBalloonWithAutoDirection(anchorView: View, balloon: Balloon) {
        // 计算锚点View在屏幕中的位置
        val locations = IntArray(2)
        // locations[1] is the anchor's top edge in screen pixels.
        anchorView.getLocationOnScreen(locations)

        // 获取屏幕高度
        val screenHeight = anchorView.context.resources.displayMetrics.heightPixels

        // 计算Balloon在View上方和下方的显示高度
        val topSpace = locations[1] // 上方可用空间
        val bottomSpace = screenHeight - (locations[1] + anchorView.height) // 下方可用空间

        // 根据空间决定显示在上方还是下方
        if (bottomSpace >= topSpace) {
            // Ties go below. For example, with a screen height of 2000, an anchor top of 1500 and
            // a height of 200, the space above is 1500 and below is 300, so the balloon shows
            // above.
            balloon.showAlignBottom(anchorView, 0, 0)
        } else {
            balloon.showAlignTop(anchorView, 0, 0)
        }
    }

    fun showPicture(attachPics: String, mSnapshot: DecryptImageView) {
        mSnapshot.visibility = View.VISIBLE
        // An empty string shows a fixed background drawable instead of a picture.
        if (attachPics.isEmpty()) {
            mSnapshot.setBackgroundResource(com.solleza.hw.res.R.drawable.distribution_network_step4)
            return
        }
        if (attachPics.contains("@")) {
            // The split is at the last "@", so the path may itself contain "@". For example,
            // "a/b.jpg@k1" gives the path "a/b.jpg" and the key "k1", passed to the view as bytes.
            val lastIndex = attachPics.lastIndexOf("@")
            try {
                val keyId = attachPics.substring(lastIndex + 1)
                val thumbPath = attachPics.substring(0, lastIndex)
                mSnapshot.setImageURI(thumbPath, keyId.toByteArray())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            var uri: Uri? = null
            try {
                // If parsing throws, uri stays null and a controller with a null uri is still set.
                uri = Uri.parse(attachPics)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            LogUtils.e("showPicture   uri=${uri}")

            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .build()
            // 加载图片
            mSnapshot.controller = controller
        }
    }

    /** Removes the message [id] that the cloud deleted. */
    @SuppressLint("NotifyDataSetChanged")
    fun deleteItemById(id: String) {
        // Only Data rows with this id go; headers stay even if their section becomes empty.
        items.removeAll { it is MessageCenterListBean.Data && it.item.id == id }
        notifyDataSetChanged()
    }

    /**
     * Both holders are bare; onBindViewHolder looks up child views by id on every bind.
     */
    class DateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
