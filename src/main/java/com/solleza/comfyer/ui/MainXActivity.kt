/*
 * Shows a main screen with three tabs, each a fragment page in frgContainer, and on start checks
 * for a newer app version. initView wires the tab clicks, loads the three fragments into the
 * adapter and highlights the first tab. initData then asks the view model for the latest version
 * from the network, and falls back to a local copy when the request reports failure. Either path
 * saves the build number, shows or hides the dot on the About tab and broadcasts the version
 * object. Tab clicks go through onClick, which restyles the tabs with resetTabs and then moves the
 * pager.
 */
package com.solleza.comfyer.ui

import android.content.Intent
import android.util.TypedValue
import android.view.View
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.FragPagerAdapter
import com.solleza.comfyer.base.BaseFragment
import com.solleza.comfyer.base.BaseVmDbActivity
import com.solleza.comfyer.common.HttpStatus
import com.solleza.comfyer.databinding.MainXLayoutBinding
import com.solleza.comfyer.utils.AppUtils
import com.solleza.comfyer.utils.SPUtils
import com.solleza.comfyer.vm.MainViewModel

class MainXActivity : BaseVmDbActivity<MainViewModel, MainXLayoutBinding>(), View.OnClickListener {

    override fun getLayout(): Int = R.layout.main_x_layout

    /**
     * Created on first use in initView, since it takes the activity itself.
     */
    private val mFragAdapter: FragPagerAdapter by lazy {
        FragPagerAdapter(this)
    }

    /**
     * The order of this list fixes the pager indices used in onClick: ConnectFragment is 0,
     * NewStoreFragment 1 and AboutFragment 2.
     */
    private val fragList: ArrayList<BaseFragment> by lazy {
        val list = ArrayList<BaseFragment>()
        list.add(ConnectFragment())
        list.add(NewStoreFragment())
        list.add(AboutFragment())
        list
    }

    /**
     * Tab ids passed to resetTabs. Each is its pager index plus one, so Tab_Store (2) pairs with
     * page 1.
     */
    companion object {
        const val Tab_Connect = 1
        const val Tab_Store = 2
        const val Tab_About = 3
    }

    override fun initView() {
        super.initView()
        mDatabind.rlMainTabConnect.setOnClickListener(this)
        mDatabind.tvMainTabConnect.setOnClickListener(this)
        mDatabind.rlMainTabStore.setOnClickListener(this)
        mDatabind.tvMainTabStore.setOnClickListener(this)
        mDatabind.rlMainTabAbout.setOnClickListener(this)
        mDatabind.tvMainTabAbout.setOnClickListener(this)
        mFragAdapter.addPage(fragList)
        // Swiping is turned off, so the page changes only through tab clicks. This keeps the tab
        // styling from resetTabs matching the visible page.
        mDatabind.frgContainer.isUserInputEnabled = false
        mDatabind.frgContainer.adapter = mFragAdapter
        // Styles the Connect tab as selected to match page 0, which the pager shows first.
        resetTabs(Tab_Connect)
    }

    override fun initData() {
        super.initData()
        getLastVersionByNet()
    }

    /**
     * A null value, or any status other than Success or Failed, leaves the dot and the broadcast
     * untouched.
     */
    private fun getLastVersionByNet() {
        mViewModel.getNewAppVersion(AppUtils.getInstance().getPackageName(this))
            .observe(this, { it ->
                it?.let {
                    if (it.stauts == HttpStatus.Success.getVal()) {
                        //保存当前版本号信息
                        SPUtils.getInstance().put("app_version_code", it.android_build_number)
                        // Example: a latest build of 12 against an installed 10 shows the dot on
                        // the About tab, while a latest build of 10 or lower hides it.
                        if (it.android_build_number > AppUtils.getInstance().getVersionCode(this)) {
                            mDatabind.ivMainTabAboutDot.visibility = View.VISIBLE
                        } else {
                            mDatabind.ivMainTabAboutDot.visibility = View.GONE
                        }
                        // The broadcast carries the whole version object under "AppVersion" for
                        // any receiver listening for this action.
                        val intent = Intent()
                        intent.action = "com.solleza.comfyer.version"
                        intent.putExtra("AppVersion", it)
                        sendBroadcast(intent)
                    } else if (it.stauts == HttpStatus.Failed.getVal()) {
                        // Only an explicit failure status triggers the local lookup.
                        getLastVersionByLocal()
                    }
                }
            })
    }

    /**
     * Repeats the success branch of getLastVersionByNet with the locally stored version, without
     * any status check. A null value does nothing.
     */
    private fun getLastVersionByLocal() {
        mViewModel.getAppVersionByLocal().observe(this, {
            it?.let {
                SPUtils.getInstance().put("app_version_code", it.android_build_number)
                if (it.android_build_number > AppUtils.getInstance().getVersionCode(this)) {
                    mDatabind.ivMainTabAboutDot.visibility = View.VISIBLE
                } else {
                    mDatabind.ivMainTabAboutDot.visibility = View.GONE
                }
                val intent = Intent()
                intent.action = "com.solleza.comfyer.version"
                intent.putExtra("AppVersion", it)
                sendBroadcast(intent)
            }
        })
    }

    /**
     * Each tab answers to both its row layout and its label, so a tap on either one selects it.
     * Styling is reset before the pager scrolls, with smooth scrolling on.
     */
    override fun onClick(v: View?) {
        val vId = v?.id
        if (vId == R.id.rl_main_tab_connect || vId == R.id.tv_main_tab_connect) {
            resetTabs(Tab_Connect)
            mDatabind.frgContainer.setCurrentItem(0, true)
        } else if (vId == R.id.rl_main_tab_store || vId == R.id.tv_main_tab_store) {
            resetTabs(Tab_Store)
            mDatabind.frgContainer.setCurrentItem(1, true)
        } else if (vId == R.id.rl_main_tab_about || vId == R.id.tv_main_tab_about) {
            resetTabs(Tab_About)
            mDatabind.frgContainer.setCurrentItem(2, true)
        }
    }

    /**
     * Applies the same rule to each of the three tabs. The selected tab gets the
     * main_tab_select_size icon, a 16sp label and the selected state, and every other tab gets the
     * main_tab_unselect_size icon and a 13sp label. An id outside 1 to 3 leaves all three tabs
     * unselected.
     */
    private fun resetTabs(selectTab: Int) {
        val layoutParams = mDatabind.ivMainTabConnect.layoutParams
        if (selectTab == Tab_Connect) {
            layoutParams.width = resources.getDimensionPixelSize(R.dimen.main_tab_select_size)
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.main_tab_select_size)
            mDatabind.tvMainTabConnect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mDatabind.tvMainTabConnect.isSelected = true
        } else {
            layoutParams.width = resources.getDimensionPixelSize(R.dimen.main_tab_unselect_size)
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.main_tab_unselect_size)
            mDatabind.tvMainTabConnect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            mDatabind.tvMainTabConnect.isSelected = false
        }
        mDatabind.ivMainTabConnect.isSelected = selectTab == Tab_Connect
        // Assigning the params back makes the icon re-measure at its new size. Changing width and
        // height on the params object alone does not request a layout.
        mDatabind.ivMainTabConnect.layoutParams = layoutParams
        val layoutParams1 = mDatabind.ivMainTabStore.layoutParams
        if (selectTab == Tab_Store) {
            layoutParams1.width = resources.getDimensionPixelSize(R.dimen.main_tab_select_size)
            layoutParams1.height = resources.getDimensionPixelSize(R.dimen.main_tab_select_size)
            mDatabind.tvMainTabStore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mDatabind.tvMainTabStore.isSelected = true
        } else {
            layoutParams1.width = resources.getDimensionPixelSize(R.dimen.main_tab_unselect_size)
            layoutParams1.height = resources.getDimensionPixelSize(R.dimen.main_tab_unselect_size)
            mDatabind.tvMainTabStore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            mDatabind.tvMainTabStore.isSelected = false
        }
        mDatabind.ivMainTabStore.isSelected = selectTab == Tab_Store
        mDatabind.ivMainTabStore.layoutParams = layoutParams1
        val layoutParams2 = mDatabind.ivMainTabAbout.layoutParams
        if (selectTab == Tab_About) {
            layoutParams2.width = resources.getDimensionPixelSize(R.dimen.main_tab_select_size)
            layoutParams2.height = resources.getDimensionPixelSize(R.dimen.main_tab_select_size)
            mDatabind.tvMainTabAbout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mDatabind.tvMainTabAbout.isSelected = true
        } else {
            layoutParams2.width = resources.getDimensionPixelSize(R.dimen.main_tab_unselect_size)
            layoutParams2.height = resources.getDimensionPixelSize(R.dimen.main_tab_unselect_size)
            mDatabind.tvMainTabAbout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            mDatabind.tvMainTabAbout.isSelected = false
        }
        mDatabind.ivMainTabAbout.isSelected = selectTab == Tab_About
        // The About dot set by the version check is a separate view and is not touched here, so
        // switching tabs keeps its visibility.
        mDatabind.ivMainTabAbout.layoutParams = layoutParams2
    }
}
