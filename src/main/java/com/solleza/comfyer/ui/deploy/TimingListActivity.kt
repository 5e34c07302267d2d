/*
 * Shows one device's timer tasks in a pull-to-refresh list and lets the user switch, edit, delete
 * or add them. The device id and timer type come from the launching intent or from saved state,
 * and initData builds the adapter and asks the view model for the full list. Both of the view
 * model's list results feed the same observer logic, which fills the adapter and shows the empty
 * view when needed. Editing and adding open AddTimingActivity through a result launcher whose
 * return reloads the list, while switching and deleting call updateCategoryTimerStatus with the
 * item's category.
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
import com.google.gson.Gson
import com.solleza.comfyer.adapter.AdapterCallback
import com.solleza.comfyer.adapter.TimingTaskAdapter
import com.solleza.comfyer.databinding.TimingListActBinding
import com.solleza.comfyer.vm.deploy.TimingListViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.TimingTaskBean
import com.solleza.hw.res.R
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

class TimingListActivity : AppActivity<TimingListViewModel, TimingListActBinding>(),
    View.OnClickListener {
    private var mTimingTaskAdapter: TimingTaskAdapter? = null

    /**
     * Pixel width given to the swipe menu item; it stays 0 until initView reads the dimension
     * resource.
     */
    private var width: Int = 0
    private var txtSize: Int = 18

    // 存储设备id
    var mDeviceId: String = ""

    // 定时任务类型
    var timingType: Int = 1

    /**
     * Lazy, so width and txtSize are read when the creator is first used, not when the activity is
     * constructed.
     */
    private val mSwipeMenuCreator by lazy {
        SwipeMenuCreator { leftMenu, rightMenu, position ->
            rightMenu.setOrientation(1)
            rightMenu.addMenuItem(
                SwipeMenuItem(this).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                ) // 添加文本颜色。
                    .setTextSize(txtSize) // 添加文本大小。
                    .setBackground(R.drawable.bg_family_select_ppw)
                    .setImage(R.drawable.delete_white) // 设置item的图片。
                    .setWidth(width) // 选项的宽度。
                    .setHeight(0)
                    .setWeight(1)
            )
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts. The
     * callback ignores the result code, so any return from AddTimingActivity, even a cancel,
     * reloads the whole list.
     */
    val addUpdateTimingTaskLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mViewModel.getAllTimerList(mDeviceId)
        }

    private val mAdapterCallback by lazy {
        object : AdapterCallback<TimingTaskBean>() {
            override fun onViewClick(viewId: Int, item: TimingTaskBean) {
                super.onViewClick(viewId, item)
                // Logs every clicked item as JSON before dispatching on the clicked view id.
                LogUtils.e("Timer = ${Gson().toJson(item)}")
                when (viewId) {
                    // 开关定时任务
                    com.solleza.comfyer.R.id.iv_add_timing_execution_notice -> {
                        // Requests the opposite of the current state: an open task is sent CLOSE,
                        // a closed one OPEN.
                        val timerStatus =
                            if (item.isOpen) TimerUpdateEnum.CLOSE else TimerUpdateEnum.OPEN
                        mViewModel.updateCategoryTimerStatus(
                            item.category,
                            mDeviceId,
                            timerStatus
                        )
                    }

                    // 展示Timming详情页面
                    com.solleza.comfyer.R.id.ll_timing_task_container -> {
                        // Same launch as the add button, plus the tapped task, so the screen opens
                        // on an existing task.
                        addUpdateTimingTaskLauncher.launch(Intent(
                            this@TimingListActivity,
                            AddTimingActivity::class.java
                        ).apply {
                            putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                            putExtra(IntentAction.DATA_TIMING_TASK_TYPE, timingType)
                            putExtra(IntentAction.DATA_TIMING_TASK, item)
                        })
                    }


                    //删除定时任务
                    com.solleza.comfyer.R.id.iv_add_timing_execution_notice_del -> {
                        mViewModel.updateCategoryTimerStatus(
                            item.category,
                            mDeviceId,
                            TimerUpdateEnum.DELETE
                        )
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Both observers stop the refresh and load-more indicators first, so the spinner ends
        // whatever the status. Status 200 replaces the adapter data, -1 shows a load-error toast,
        // and any other status leaves the list unchanged.
        mViewModel.getTimerListResult.observe(this) {
            mDatabind.refreshLayout.finishLoadMore()
            mDatabind.refreshLayout.finishRefresh()
            if (it.status == 200) {
                mTimingTaskAdapter?.setDataSource(it.data as ArrayList<TimingTaskBean>)
                // An empty result shows noDataLayout; one or more items hide it.
                if (mTimingTaskAdapter?.itemCount == 0) {
                    mDatabind.noDataLayout.visibility = View.VISIBLE
                } else {
                    mDatabind.noDataLayout.visibility = View.GONE
                }
            } else if (it.status == -1) {
                ToastUtils.showToast(R.string.thing_load_error)
            }
        }

        mViewModel.getAllTimerListResult.observe(this) {
            mDatabind.refreshLayout.finishLoadMore()
            mDatabind.refreshLayout.finishRefresh()
            if (it.status == 200) {
                mTimingTaskAdapter?.setDataSource(it.data as ArrayList<TimingTaskBean>)
                if (mTimingTaskAdapter?.itemCount == 0) {
                    mDatabind.noDataLayout.visibility = View.VISIBLE
                } else {
                    mDatabind.noDataLayout.visibility = View.GONE
                }
            } else if (it.status == -1) {
                ToastUtils.showToast(R.string.thing_load_error)
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.timing_list_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A fresh launch reads the intent; a recreated activity reads the values saved in
        // onSaveInstanceState. A missing type falls back to 0 in both cases, not to the field's
        // initial 1, and a missing id becomes an empty string.
        if (savedInstanceState == null) {
            mDeviceId = intent.getStringExtra(IntentAction.DATA_DEVICE_ID).orEmpty()
            timingType = intent.getIntExtra(IntentAction.DATA_TIMING_TASK_TYPE, 0)
        } else {
            mDeviceId =
                savedInstanceState.getString(IntentAction.DATA_DEVICE_ID).orEmpty()
            timingType =
                savedInstanceState.getInt(IntentAction.DATA_TIMING_TASK_TYPE, 0)
        }
        // Built here rather than in initView because the adapter needs timingType, which is only
        // known after the branch above.
        mTimingTaskAdapter = TimingTaskAdapter(this, timingType)
        mTimingTaskAdapter?.setCallback(mAdapterCallback)
        mDatabind.timingListView.adapter = mTimingTaskAdapter
        // Initial load; results arrive through the observers registered in createObserver.
        mViewModel.getAllTimerList(mDeviceId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Sets the width before any swipe menu is built, so menu items are not created with width
        // 0.
        width = resources.getDimensionPixelSize(R.dimen.dp_104)
        mDatabind.tipsText.isSelected = true
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.addTimingButton.setOnClickListener(this)
        mDatabind.timingListView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The bridge is closed before the action runs. Direction -1 with menu position 0 means the
        // first right-hand button, which deletes the task at the swiped row. If getItemByIdx
        // returns null, nothing is sent.
        mDatabind.timingListView.setOnItemMenuClickListener { bridge, position ->
            bridge!!.closeMenu()
            val direction = bridge.getDirection()
            val menuPosition = bridge.getPosition()
            // 右侧菜单的第一个按钮：删除
            if (direction == -1 && menuPosition == 0) {
                mTimingTaskAdapter?.getItemByIdx(position)?.let { item ->
                    mViewModel.updateCategoryTimerStatus(
                        item.category,
                        mDeviceId,
                        TimerUpdateEnum.DELETE
                    )
                }
            }
        }
        // Only pull-to-refresh is enabled; load-more stays off because each request fetches the
        // full list.
        mDatabind.refreshLayout.setEnableRefresh(true)
        mDatabind.refreshLayout.setEnableLoadMore(false)
        mDatabind.refreshLayout.setOnRefreshListener {
            // Refresh uses the same call as the initial load, but with false as the extra
            // argument.
            mViewModel.getAllTimerList(mDeviceId, false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 返回按钮被点击
            R.id.top_control_left_img -> finish()

            //添加定时任务
            com.solleza.comfyer.R.id.btn_add_timing -> {
                // Caps the list at 30 tasks, and a null adapter counts as 0. For example, with 30
                // items the toast shows and no screen opens; with 29 the add screen opens.
                if ((mTimingTaskAdapter?.itemCount ?: 0) >= 30) {
                    ToastUtils.showToast(R.string.timer_add_out_limited)
                    return
                }
                // No DATA_TIMING_TASK extra is sent, which is what separates adding from the edit
                // path in mAdapterCallback.
                addUpdateTimingTaskLauncher.launch(Intent(
                    this@TimingListActivity,
                    AddTimingActivity::class.java
                ).apply {
                    putExtra(IntentAction.DATA_DEVICE_ID, mDeviceId)
                    putExtra(IntentAction.DATA_TIMING_TASK_TYPE, timingType)
                })
            }

        }
    }

    /**
     * Saves the two values that initData reads back when savedInstanceState is not null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
            putInt(IntentAction.DATA_TIMING_TASK_TYPE, timingType)
        }
    }


}
