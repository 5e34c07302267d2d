/*
 * Hosts a three-tab bottom bar over a navigation host fragment, swapping the shown destination and
 * restyling the tabs when one is tapped. onCreate inflates the binding, routes clicks from each
 * tab's container and label to onClick, highlights the connect tab, and then passes the host
 * fragment's controller to NavGraphBuilder. onClick restyles the tabs through resetTabs and
 * navigates to the destination that NavConfig.destConfig registers under the tab's fragment name.
 * onClick and resetTabs both read the binding and root fragment that onCreate assigns.
 */
package com.solleza.comfyer.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.solleza.comfyer.R
import com.solleza.comfyer.base.BaseActivity
import com.solleza.comfyer.databinding.MainLayoutBinding
import com.solleza.comfyer.widget.navi.NavConfig
import com.solleza.comfyer.widget.navi.NavGraphBuilder

/**
 * @deprecated navigation高版本 修改存在缺陷
 */
@Deprecated("navigation高版本 修改存在缺陷")
class MainActivity : BaseActivity() , View.OnClickListener {


    /**
     * Tab identifiers that resetTabs compares against; any value other than these three leaves
     * every tab unselected.
     */
    companion object {
        // Tab Position
        const val Tab_Connect = 1
        const val Tab_Store = 2
        const val Tab_About = 3
    }

    /**
     * These lateinit fields are assigned only in onCreate, so onClick and resetTabs must not run
     * before it.
     */
    private lateinit var mViewBinding: MainLayoutBinding
    private lateinit var mRootFragment: Fragment
    private lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MainLayoutBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        mViewBinding.rlMainTabConnect.setOnClickListener(this)
        mViewBinding.tvMainTabConnect.setOnClickListener(this)
        mViewBinding.rlMainTabStore.setOnClickListener(this)
        mViewBinding.tvMainTabStore.setOnClickListener(this)
        mViewBinding.rlMainTabAbout.setOnClickListener(this)
        mViewBinding.tvMainTabAbout.setOnClickListener(this)
        // Runs before the navigation setup because it only touches the binding's views; the
        // connect tab starts highlighted.
        resetTabs(Tab_Connect)


        // The !! throws if the layout has no fragment at frg_container.
        mRootFragment =
            supportFragmentManager.findFragmentById(R.id.frg_container)!!
        navController = NavHostFragment.findNavController(mRootFragment)
        // Hands the controller and the container fragment's id to NavGraphBuilder.
        NavGraphBuilder.build(this,navController,mRootFragment.id)
    }



    /**
     * A tab's container and its label share a branch, so a tap on either one gives the same
     * result.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_main_tab_connect,
            R.id.tv_main_tab_connect -> {
                resetTabs(Tab_Connect)
               // Looks the controller up from the host fragment's view; requireView throws if that
               // view is not yet created or is already destroyed.
               val navController:NavController = Navigation.findNavController(mRootFragment.requireView())
                // The destination id comes from a name lookup; the !! operators throw if
                // destConfig is null or the name is not registered.
                navController.navigate(NavConfig.destConfig!!["ConnectFragment"]?.id!!)
            }

            R.id.rl_main_tab_store,
            R.id.tv_main_tab_store -> {
                resetTabs(Tab_Store)

                val navController: NavController = Navigation.findNavController(mRootFragment.requireView())
                navController.navigate(NavConfig.destConfig!!["StoreFragment"]?.id!!)
            }

            R.id.rl_main_tab_about,
            R.id.tv_main_tab_about -> {
                resetTabs(Tab_About)

                val navController: NavController = Navigation.findNavController(mRootFragment.requireView())
                navController.navigate(NavConfig.destConfig!!["AboutFragment"]?.id!!)
            }

            else -> {}
        }
    }

    /**
     * Sizes each tab icon and its label font by whether it is the chosen tab. For example,
     * selectTab = Tab_Store (2) gives store the main_tab_select_size icon and 16sp text, while
     * connect and about get main_tab_unselect_size and 13sp.
     */
    private fun resetTabs(selectTab: Int) {
        val layoutParams1 = mViewBinding.ivMainTabConnect.layoutParams
        if (selectTab == Tab_Connect) {
            layoutParams1.width = resources.getDimensionPixelSize(R.dimen.main_tab_select_size)
            layoutParams1.height = resources.getDimensionPixelSize(R.dimen.main_tab_select_size)
            mViewBinding.tvMainTabConnect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mViewBinding.tvMainTabConnect.isSelected = true
        } else {
            layoutParams1.width = resources.getDimensionPixelSize(R.dimen.main_tab_unselect_size)
            layoutParams1.height = resources.getDimensionPixelSize(R.dimen.main_tab_unselect_size)
            mViewBinding.tvMainTabConnect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            mViewBinding.tvMainTabConnect.isSelected = false
        }
        // The icon's selected state follows the label's, so selector drawables on both switch
        // together.
        mViewBinding.ivMainTabConnect.isSelected = selectTab == Tab_Connect
        // Assigning the params back through the setter makes the view re-layout; changing width
        // and height alone does not.
        mViewBinding.ivMainTabConnect.layoutParams = layoutParams1

        val mLayoutParams2 = mViewBinding.ivMainTabStore.layoutParams
        if (selectTab == Tab_Store) {
            mLayoutParams2.width = resources.getDimensionPixelSize(R.dimen.main_tab_select_size)
            mLayoutParams2.height = resources.getDimensionPixelSize(R.dimen.main_tab_select_size)
            mViewBinding.tvMainTabStore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mViewBinding.tvMainTabStore.isSelected = true
        } else {
            mLayoutParams2.width = resources.getDimensionPixelSize(R.dimen.main_tab_unselect_size)
            mLayoutParams2.height = resources.getDimensionPixelSize(R.dimen.main_tab_unselect_size)
            mViewBinding.tvMainTabStore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            mViewBinding.tvMainTabStore.isSelected = false
        }
        mViewBinding.ivMainTabStore.isSelected = selectTab == Tab_Store
        mViewBinding.ivMainTabStore.layoutParams = mLayoutParams2

        val layoutParams3 = mViewBinding.ivMainTabAbout.layoutParams
        if (selectTab == Tab_About) {
            layoutParams3.width = resources.getDimensionPixelSize(R.dimen.main_tab_select_size)
            layoutParams3.height = resources.getDimensionPixelSize(R.dimen.main_tab_select_size)
            mViewBinding.tvMainTabAbout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            mViewBinding.tvMainTabAbout.isSelected = true
        } else {
            layoutParams3.width = resources.getDimensionPixelSize(R.dimen.main_tab_unselect_size)
            layoutParams3.height = resources.getDimensionPixelSize(R.dimen.main_tab_unselect_size)
            mViewBinding.tvMainTabAbout.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            mViewBinding.tvMainTabAbout.isSelected = false
        }
        mViewBinding.ivMainTabAbout.isSelected = selectTab == Tab_About
        mViewBinding.ivMainTabAbout.layoutParams = layoutParams3
    }
}
