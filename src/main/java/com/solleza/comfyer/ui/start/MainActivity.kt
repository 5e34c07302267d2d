package com.solleza.comfyer.ui.start

import android.os.Bundle
import android.view.View
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.MainActBinding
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
     * Marks the given tab selected and the other one not.
     */
    private fun resetTabs(selectTab: Int) {
        mDatabind.ivMainTabHome.isSelected = selectTab == Tab_Home
        mDatabind.tvMainTabHome.isSelected = selectTab == Tab_Home
        mDatabind.ivMainTabMime.isSelected = selectTab == Tab_Mine
        mDatabind.tvMainTabMime.isSelected = selectTab == Tab_Mine
    }
}
