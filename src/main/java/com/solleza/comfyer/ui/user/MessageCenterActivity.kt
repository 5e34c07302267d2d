/*
 * A ViewPager2 holds one MessageListFragment per type, and TabLayoutMediator names each tab from
 * mTitles. The activity exchanges state through the activity-scoped MessageCenterSharedViewModel.
 * It observes requestMsgList and reshUnRedState, and it writes clearData and edMoreDelState.
 * Badges come from requestMessageNewDatas, which is asked again after a clear-all or a refresh
 * signal.
 */
package com.solleza.comfyer.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.solleza.comfyer.databinding.MessageCenterActBinding
import com.solleza.comfyer.ui.deploy.MsgNotificationSettingActivity
import com.solleza.comfyer.vm.user.MessageCenterSharedViewModel
import com.solleza.comfyer.vm.user.MessageCenterViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R

/**
 * The message centre: device reports, family and notice messages in three tabs
 * (MessageListFragment.newInstance(1/2/3)); a badge on a tab marks unread messages of its kind.
 * The clear icon marks every message read, the setting icon opens the notification settings.
 * While a list is in delete mode the pages don't swipe, and the back arrow leaves that mode.
 */
class MessageCenterActivity : AppActivity<MessageCenterViewModel, MessageCenterActBinding>(),
    View.OnClickListener, MessageListFragment.OnClearStateChangedListener {

    /**
     * ViewModelProvider(this) ties the instance to this activity, so any other owner that asks for
     * it through the activity gets the same object.
     */
    private val mShareViewModel by lazy { ViewModelProvider(this)[MessageCenterSharedViewModel::class.java] }

    /** The message type of each tab: 1 device reports, 2 family, 3 notices. */
    private val mTypes = intArrayOf(1, 2, 3)
    /**
     * Uses the same order as mTypes: index i gives both a tab's title and its fragment's type.
     */
    private val mTitles = intArrayOf(
        R.string.message_center_alarm_detection_title,
        R.string.message_center_family,
        R.string.message_center_notify
    )
    /**
     * Set by onClearStateChanged. When true, the back arrow leaves delete mode instead of
     * finishing.
     */
    private var mClearState = false

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.message_center_act
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitleView.setOnViewClickListener(this)
        mDatabind.clearUnreadIcon.setOnClickListener(this)
        mDatabind.settingIcon.setOnClickListener(this)
        mDatabind.closeMsgIcon.setOnClickListener(this)
        // Notification permission is checked only once here, so the hint bar keeps its state until
        // the activity is created again.
        mDatabind.bottomMsgLayout.visibility =
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) View.GONE else View.VISIBLE
        mDatabind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mTypes.size

            override fun createFragment(position: Int): Fragment =
                MessageListFragment.newInstance(mTypes[position])
        }
        TabLayoutMediator(mDatabind.tabLayout, mDatabind.viewPager) { tab, position ->
            tab.setText(mTitles[position])
        }.attach()
        mViewModel.requestMessageNewDatas()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getMsgNewResult.observe(this) {
            // Null data ends the handler before the status check. Tabs 0, 1 and 2 take the alarm,
            // family and notification flags, following the order of mTypes.
            val news = it.data ?: return@observe
            if (it.status == 200) {
                showUnRed(0, news.isAlarm)
                showUnRed(1, news.isFamily)
                showUnRed(2, news.isNotification)
            }
        }
        mViewModel.clearUnRedResult.observe(this) {
            if (it.status == 200) {
                // Every list drops its unread marks.
                for (type in mTypes) {
                    // Each type is posted with code set to that type. An inactive LiveData
                    // observer receives only the latest value when it becomes active, so it would
                    // see just the last type.
                    mShareViewModel.clearData.value = ResponseBean<Boolean>().apply {
                        status = 200
                        code = type
                    }
                }
                mViewModel.requestMessageNewDatas()
            } else {
                ToastUtils.showCenterUnRedMessageToast(this, it.message)
            }
        }
        // A loaded family or notice list has been read.
        mShareViewModel.requestMsgList.observe(this) {
            // it.code is passed on as the message type whose unread marks are cleared.
            if (it.status == 200) mViewModel.clearUnRedMessage(it.code)
        }
        mShareViewModel.reshUnRedState.observe(this) {
            if (it) mViewModel.requestMessageNewDatas()
        }
    }

    private fun showUnRed(position: Int, show: Boolean) {
        // orCreateBadge creates the badge on first use, so even a call with false leaves the tab
        // with a hidden badge.
        mDatabind.tabLayout.getTabAt(position)?.orCreateBadge?.isVisible = show
    }

    override fun onClearStateChanged(isClear: Boolean) {
        mClearState = isClear
        // Disabling user input on the pager stops swipes while the clear and setting icons are
        // hidden.
        mDatabind.viewPager.isUserInputEnabled = !isClear
        val icons = if (isClear) View.GONE else View.VISIBLE
        mDatabind.clearUnreadIcon.visibility = icons
        mDatabind.settingIcon.visibility = icons
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                // In delete mode, back posts false to edMoreDelState and the activity stays open.
                if (mClearState) mShareViewModel.edMoreDelState.value = false else finish()
            }
            com.solleza.comfyer.R.id.iv_clear_un_red_msg -> mViewModel.clearAllUnRedMessage()
            com.solleza.comfyer.R.id.iv_message_setting ->
                startActivity(Intent(this, MsgNotificationSettingActivity::class.java))
            com.solleza.comfyer.R.id.iv_close_msg_open -> mDatabind.bottomMsgLayout.visibility = View.GONE
        }
    }
}
