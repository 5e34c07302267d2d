/*
 * Main screen with two tab pages, shown one at a time in one container. initView wires both bottom
 * tabs to onClick and opens Home. onClick and initView both go through resetTabs, which adds,
 * hides and shows the pages in one transaction. Each page is looked up by tag before one is
 * created, so pages the FragmentManager restores after recreation are reused instead of added
 * again.
 */
package com.solleza.comfyer.ui.start

import android.os.Bundle
import android.view.View
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.MainActBinding
import com.solleza.comfyer.ui.product.ProductListFragment
import com.solleza.comfyer.ui.user.UserInfoFragment
import com.solleza.comfyer.vm.start.MainViewModel
import com.solleza.hw.core.base.AppActivity

/**
 * The main page after the start or a login: the Home and Mine tabs at the bottom, their pages in
 * rl_main_frag_container.
 */
class MainActivity : AppActivity<MainViewModel, MainActBinding>(), View.OnClickListener {

    companion object {
        // Tab Position
        const val Tab_Home = 1
        const val Tab_Mine = 2

        /**
         * Tags under which resetTabs adds the pages and the lazy getters look them up.
         */
        private const val TAG_HOME_PAGE = "main_tab_home_page"
        private const val TAG_MINE_PAGE = "main_tab_mine_page"
    }

    override fun getLayout(): Int = R.layout.main_act

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.rlMainBottomProduct.setOnClickListener(this)
        mDatabind.rlMainBottomMime.setOnClickListener(this)
        resetTabs(Tab_Home)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Old logs go first; the region's service address and the push token follow the session.
        mViewModel.deleteInvalidLog()
        mViewModel.tuyaLogin()
        mViewModel.getServerUrl()
        mViewModel.googleRegisterTuya()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_main_bottom_product -> resetTabs(Tab_Home)
            R.id.rl_main_bottom_mime -> resetTabs(Tab_Mine)
        }
    }

    /**
     * Resolved once, on first use by resetTabs; a page already known by its tag is reused.
     */
    private val mProductListFragment by lazy {
        supportFragmentManager.findFragmentByTag(TAG_HOME_PAGE) as? ProductListFragment
            ?: ProductListFragment.newInstance()
    }
    private val mUserInfoFragment by lazy {
        supportFragmentManager.findFragmentByTag(TAG_MINE_PAGE) as? UserInfoFragment
            ?: UserInfoFragment.newInstance()
    }

    /**
     * Marks the given tab selected and the other one not, and shows its page; a page is added on
     * its first show and kept while the other one shows.
     */
    private fun resetTabs(selectTab: Int) {
        // Any value other than Tab_Home shows the Mine page.
        val show = if (selectTab == Tab_Home) mProductListFragment else mUserInfoFragment
        val hide = if (selectTab == Tab_Home) mUserInfoFragment else mProductListFragment
        val transaction = supportFragmentManager.beginTransaction()
        // Each page is added only once, since adding an already added fragment throws; later calls
        // only hide and show it.
        if (!show.isAdded) {
            transaction.add(
                R.id.rl_main_frag_container,
                show,
                if (selectTab == Tab_Home) TAG_HOME_PAGE else TAG_MINE_PAGE
            )
        }
        if (hide.isAdded) {
            transaction.hide(hide)
        }
        // commitNow applies the change before returning, so isAdded is already true on the next
        // tap.
        transaction.show(show).commitNow()
        // Selection follows the exact tab value: resetTabs(3) would show Mine yet mark neither
        // tab.
        mDatabind.ivMainTabHome.isSelected = selectTab == Tab_Home
        mDatabind.tvMainTabHome.isSelected = selectTab == Tab_Home
        mDatabind.ivMainTabMime.isSelected = selectTab == Tab_Mine
        mDatabind.tvMainTabMime.isSelected = selectTab == Tab_Mine
    }
}
