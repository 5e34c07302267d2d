/*
 * Shows the user's do-not-disturb schedules in a swipeable list, with a master switch icon, an add
 * button and swipe-to-delete. initView wires the click, swipe-menu and pull-to-refresh listeners,
 * and initData attaches the adapter and asks the view model for the data. Every server reply
 * arrives through view-model LiveData observed in createObserver, which updates the list, the
 * empty-state layout and the switch icon. Adding or editing a schedule opens AddDndActivity, and
 * the list is reloaded when it returns. The icon's isSelected flag stands for the switch state,
 * and the adapter's item count decides both the empty view and the five-schedule cap.
 */
package com.solleza.comfyer.ui.deploy

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.adapter.AdapterCallback
import com.solleza.comfyer.adapter.DndTaskAdapter
import com.solleza.comfyer.databinding.DndListActBinding
import com.solleza.comfyer.vm.deploy.DndListViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.res.R
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class DndListActivity : AppActivity<DndListViewModel, DndListActBinding>(), View.OnClickListener {

    private var mTimingTaskAdapter: DndTaskAdapter? = null

    private var txtSize = 32
    /**
     * Swipe-menu item width in pixels, set from dp_104 in initView. The swipe menu creator reads
     * it each time it builds a menu, so rows built before initView runs would get width 0.
     */
    private var width: Int = 0

    private val mSwipeMenuCreator by lazy {
        SwipeMenuCreator { leftMenu: SwipeMenu, rightMenu: SwipeMenu, viewType: Int ->
            rightMenu.setOrientation(1)
            val deleteItem = SwipeMenuItem(this)
                .setBackgroundColorResource(R.color.color_ff0000)
                .setText(R.string.delete)
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .setTextSize(txtSize)
                .setWidth(width)
                .setHeight(0)
                .setWeight(1)
            rightMenu.addMenuItem(deleteItem)
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. The callback reloads the list whatever result code comes
     * back, so both adds and edits show up.
     */
    private val addUpdateTimingTaskLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mViewModel.getDndInfo(false)
        }

    private val mAdapterCallback: AdapterCallback<DeviceAlarmNotDisturbVO> by lazy {
        object : AdapterCallback<DeviceAlarmNotDisturbVO>() {
            /**
             * Tapping a row opens the same add screen with the tapped schedule as an extra, so
             * that screen edits it instead of creating a new one.
             */
            override fun onItemClick(bean: DeviceAlarmNotDisturbVO) {
                super.onItemClick(bean)
                val intent = Intent(this@DndListActivity, AddDndActivity::class.java).apply {
                    putExtra(IntentAction.DATA_TIME_DND, bean)
                }
                addUpdateTimingTaskLauncher.launch(intent)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getDndInfoResult.observe(this) {
            if (it.status != 200) {
                ToastUtils.showToast(R.string.get_data_failure)
            }
        }
        mViewModel.dndSwitch.observe(this) {
            if (it.status == 200) {
                // A null data value counts as off. A failed status leaves the icon as it was.
                mDatabind.messageIcon.isSelected = it.data == true
            }
        }
        // The icon is flipped locally rather than set from a server value. This is correct only
        // because onClick sent the inverse of the current icon state, so a success means the state
        // did change.
        mViewModel.changeTimeDndSwitchResult.observe(this) {
            if (it.status == 200) {
                val currentIsSelected = mDatabind.messageIcon.isSelected
                mDatabind.messageIcon.isSelected = !currentIsSelected
            } else {
                ToastUtils.showToast(R.string.fail)
            }
        }
        // Stops both refresh indicators and replaces the adapter data. The empty layout shows when
        // the count is 0, and a null adapter also counts as 0.
        mViewModel.dndListResult.observe(this) {
            mDatabind.refreshLayout.finishLoadMore()
            mDatabind.refreshLayout.finishRefresh()
            mTimingTaskAdapter?.setDataSource(it.data as ArrayList<DeviceAlarmNotDisturbVO>?)
            if ((mTimingTaskAdapter?.getItemCount() ?: 0) == 0) {
                mDatabind.noDataLayout.setVisibility(View.VISIBLE)
            } else {
                mDatabind.noDataLayout.setVisibility(View.GONE)
            }
        }
        // Handled the same way as a list reply: the removal result's data replaces the whole list,
        // so the deleted row disappears without a separate reload.
        mViewModel.removeDNDWithTimerIdResult.observe(this) {
            mDatabind.refreshLayout.finishLoadMore()
            mDatabind.refreshLayout.finishRefresh()
            mTimingTaskAdapter?.setDataSource(it.data as ArrayList<DeviceAlarmNotDisturbVO>?)
            if ((mTimingTaskAdapter?.getItemCount() ?: 0) == 0) {
                mDatabind.noDataLayout.setVisibility(View.VISIBLE)
            } else {
                mDatabind.noDataLayout.setVisibility(View.GONE)
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.dnd_list_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mTimingTaskAdapter = DndTaskAdapter(this)
        mTimingTaskAdapter?.setCallback(mAdapterCallback)
        mDatabind.listView.setAdapter(mTimingTaskAdapter)
        mViewModel.getDndInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        width = resources.getDimensionPixelSize(R.dimen.dp_104)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.addButton.setOnClickListener(this)
        mDatabind.messageIcon.setOnClickListener(this)
        mDatabind.listView.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        mDatabind.listView.setSwipeMenuCreator(mSwipeMenuCreator)
        mDatabind.listView.setOnItemMenuClickListener { bridge, position ->
            bridge!!.closeMenu()
            val direction: Int = bridge.getDirection()
            val menu = bridge.getPosition()
            // First item of the right-side swipe menu deletes the schedule
            if (direction == -1 && menu == 0) {
                // If the index gives no item, nothing is removed. A delete is sent only for the
                // right-side menu's first item.
                val bean = mTimingTaskAdapter?.getItemByIdx(position)
                bean?.let {
                    mViewModel.removeDNDWithTimerId(it.id)
                }
            }
        }
        mDatabind.refreshLayout.setEnableRefresh(true)
        // Only pull-to-refresh is enabled, and load-more is off because the whole list comes back
        // in one reply.
        mDatabind.refreshLayout.setEnableLoadMore(false)
        mDatabind.refreshLayout.setOnRefreshListener {
            mViewModel.getDndInfo(false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }

            com.solleza.comfyer.R.id.iv_message_dnd_schedule -> {
                // Sends the opposite of what the icon currently shows. The icon itself changes
                // only when changeTimeDndSwitchResult reports success.
                mViewModel.changeTimeDndSwitch(!mDatabind.messageIcon.isSelected)
            }

            com.solleza.comfyer.R.id.btn_add_timing ->  {
                // New schedules are capped at five by the current adapter count. With 5 rows the
                // hint toast shows and nothing opens, while editing an existing row through a tap
                // is not limited.
                if ((mTimingTaskAdapter?.getItemCount() ?: 0) >= 5) {
                    ToastUtils.showToast(R.string.ipc_receiver_disturb_hint)
                    return
                }
                val intent = Intent(this, AddDndActivity::class.java)
                addUpdateTimingTaskLauncher.launch(intent)
            }
        }
    }

}
