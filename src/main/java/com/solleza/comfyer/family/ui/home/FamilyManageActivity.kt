/*
 * Lists the user's homes and sends each tap, create action or join action to another screen, then
 * updates the list from that screen's result. Three view model streams feed the adapter: the home
 * list, default-home creation and join replies. A default home is created when the loaded list is
 * empty, and also when settings deletes the only remaining home. homeListCreateFlag tells the
 * creation observer which of these two cases it is: show the new home, or close the page.
 * initListView runs before the first load, so the adapter exists when data arrives.
 */
package com.solleza.comfyer.family.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solleza.comfyer.family.databinding.FamilyManageActivityBinding
import com.solleza.comfyer.family.ui.adapter.FamilyManageAdapter
import com.solleza.comfyer.family.ui.dialog.DialogFamilyTips
import com.solleza.comfyer.family.ui.setting.FamilySettingActivity
import com.solleza.comfyer.family.vm.home.FamilyManageViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.res.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.util.Locale

/**
 * Family manage page
 */
class FamilyManageActivity : AppActivity<FamilyManageViewModel, FamilyManageActivityBinding>(),
    View.OnClickListener {

    private var mFamilyManageAdapter: FamilyManageAdapter? = null

    private var mDialogFamilyJoinTips: DialogFamilyTips? = null

    /**
     * Position of the last tapped item, or -1 until an item is tapped.
     */
    private var mCurrentPosition = -1

    /**
     * Set just before createDefHome. True means the new home becomes the only list entry, and
     * false means the page finishes once creation succeeds.
     */
    private var homeListCreateFlag = false

    /**
     * The launchers are registered as property initializers, during construction, because
     * registerForActivityResult must be called before the activity is started.
     */
    private val mCreateFamilyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Result code 2001 hands the returned home to addData, and 2004 hands it to upData. Any
        // other code leaves the list untouched.
        if (it.resultCode == 2001) {
            it.data?.apply {
                val homeBean = this.getParcelableExtra<UserHomeBean>(IntentAction.DATA_FAMILY_CURRENT_HOME)
                mFamilyManageAdapter?.addData(homeBean)
            }
        } else if (2004 == it.resultCode) {
            it.data?.apply {
                val homeBean = this.getParcelableExtra<UserHomeBean>(IntentAction.DATA_FAMILY_CURRENT_HOME)
                mFamilyManageAdapter?.upData(homeBean)
            }
        }
    }

    private val mJoinFamilyLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only result code 2005 reloads the list, using the same argument as the first load.
        if (it.resultCode == 2005) {
            mViewModel.getHomeListInfo(true)
        }
    }

    private val mFamilySettingLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == 2003) {
            it.data?.apply {
                val delHomeId = this.getLongExtra(IntentAction.DATA_FAMILY_CURRENT_DEL_HOMEID, 0)
                //家庭不存在，则创建一个默认家庭
                if (mFamilyManageAdapter != null && mFamilyManageAdapter?.getItemCount() == 1) {
                    homeListCreateFlag = false
                    mViewModel.createDefHome()
                }
                mFamilyManageAdapter?.delData(delHomeId)
            }
        } else {
            // Every other result code, including a cancelled screen, reloads the list.
            mViewModel.getHomeListInfo(false)
        }
    }

    override fun getLayout(): Int =
        com.solleza.comfyer.family.R.layout.family_manage_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners and the adapter are in place before the first load is requested.
        mDatabind.topControl.setOnViewClickListener(this)
        mDatabind.btnCreateFamily.setOnClickListener(this)
        mDatabind.tvJoinFamily.setOnClickListener(this)
        initListView()
        mViewModel.getHomeListInfo(true)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mHomeListLiveData.observe(this) {
            // Both indicators are stopped whatever the reply, so a failed load does not leave the
            // refresh spinner running.
            mDatabind.smartRefreshLayout.finishRefresh()
            mDatabind.smartRefreshLayout.finishLoadMore()
            if (it != null && it.status == 200) {
                // A null data list is still passed to the adapter, but only a non-null empty list
                // triggers default-home creation.
                mFamilyManageAdapter?.setDataSource(it.data)
                it.data?.run {
                    if (this.size == 0) {//默认创建一个家庭
                        homeListCreateFlag = true
                        mViewModel.createDefHome()
                    }
                }
            }
        }

        mViewModel.mCreateDefHomeLiveData.observe(this) {
            if (it.status == 200) {
                // When the flag is true, the created home replaces the whole list as a
                // single-element list. A null data value changes nothing.
                if (homeListCreateFlag) {
                    if (it.data != null) {
                        val list = ArrayList<UserHomeBean>()
                        list.add(it.data!!)
                        mFamilyManageAdapter?.setDataSource(list)
                    }
                } else {
                    finish()
                }
            }
        }

        mViewModel.joinToHomeLiveData.observe(this) {
            if (it.status == 200) {
                // On success the returned home id goes to setHomeStatus. On failure the server
                // message is shown, or the generic fail string when the message is null or empty.
                it.data?.let { homeId -> mFamilyManageAdapter?.setHomeStatus(homeId) }
            } else {
                if (it.message.isNullOrEmpty()) ToastUtils.showToast(this, R.string.fail) else ToastUtils.showToast(
                    it.message
                )
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.hw.res.R.id.top_control_left_img -> finish()
            com.solleza.comfyer.family.R.id.btn_create_family -> {
                mCreateFamilyLauncher.launch(Intent(this, CreateFamilyActivity::class.java))
            }
            com.solleza.comfyer.family.R.id.tv_join_family -> {
                mJoinFamilyLauncher.launch(Intent(this, JoinFamilyCodeActivity::class.java))
            }
        }
    }

    private fun initListView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mDatabind.rvFamily.layoutManager = layoutManager
        mFamilyManageAdapter = FamilyManageAdapter(this).apply {
            setCallback(object : AdapterCallback<UserHomeBean>() {
                override fun onItemClick(position: Int, item: UserHomeBean) {
                    super.onItemClick(position, item)
                    mCurrentPosition = position
                    // A home without a location is completed in the create screen
                    if (item.lon == -1.0 && item.lat == -1.0) {
                        // The location check comes first, so a home with no location opens the
                        // create screen whatever its homeStatus.
                        mCreateFamilyLauncher.launch(
                            Intent(
                                this@FamilyManageActivity,
                                CreateFamilyActivity::class.java
                            ).putExtra(IntentAction.DATA_UPDATE_FAMILY, item)
                        )
                    } else if (item.homeStatus == 1) {
                        // homeStatus 1 asks for confirmation before joining, and 2 opens settings.
                        // Taps on items with any other status do nothing.
                        showJoinFamilyDialog(item.homeId, item.name ?: "")
                    } else if (item.homeStatus == 2) {
                        mFamilySettingLauncher.launch(
                            Intent(this@FamilyManageActivity, FamilySettingActivity::class.java)
                                .putExtra(IntentAction.DATA_FAMILY_CURRENT_HOME, item)
                        )
                    }
                }
            })
        }
        mDatabind.rvFamily.adapter = mFamilyManageAdapter
        mDatabind.smartRefreshLayout.setEnableRefresh(true)
        // With load more disabled, only pull-to-refresh uses this listener, and it reloads through
        // getHomeListInfo(false).
        mDatabind.smartRefreshLayout.setEnableLoadMore(false)
        mDatabind.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load more is disabled
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.getHomeListInfo(false)
            }
        })
    }

    private fun showJoinFamilyDialog(homeId: Long, homeName: String) {
        // The dialog is built once and reused. Its text and callback are set again on every call,
        // so the callback captures the current homeId.
        if (null == mDialogFamilyJoinTips) mDialogFamilyJoinTips = DialogFamilyTips(this, false)
        val title = getString(R.string.family_join_tips_title)
        val content = getFormattedMessage(homeName, homeName)
        mDialogFamilyJoinTips!!.setDataSource(title, content)
        mDialogFamilyJoinTips!!.setCallback { callbackId ->
            if (callbackId > 0) mViewModel.joinToHome(homeId, true)
            mDialogFamilyJoinTips!!.dismiss()
        }
        mDialogFamilyJoinTips!!.showAtLocation(mDatabind.root, Gravity.CENTER, 0, 0)
        mDialogFamilyJoinTips!!.setButtonStyle(0)
    }

    fun getFormattedMessage(value1: String, value2: String): String {
        val locale = Locale.getDefault()
        // Only the language code is compared, so any French region uses the two-argument string
        // with the home name in both slots. For example, fr_CA and fr_FR both take that path,
        // while en_US uses the one-argument string.
        return if (locale.language.equals("fr")) {
            getString(R.string.family_join_tips_content_ca, value1, value2)
        } else {
            getString(R.string.family_join_tips_content, value1)
        }
    }
}
