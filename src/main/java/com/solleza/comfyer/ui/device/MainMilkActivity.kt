/*
 * Hosts two tab fragments, a milk search page and a product about page, in one container and
 * switches between them by hiding and showing rather than replacing. initView builds both
 * fragments, or recovers them after recreation, and registers them in fragList. It then shows the
 * one named by selectTag and updates the two bottom icons through changeTab. Icon clicks go
 * through onClick to the same showFrag and changeTab pair, and onSaveInstanceState stores
 * selectTag so a recreated activity reopens the same tab.
 */
package com.solleza.comfyer.ui.device

import android.os.Bundle
import android.view.View

import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.MainMilkActBinding
import com.solleza.comfyer.ui.about.ProductAboutFragment
import com.solleza.comfyer.vm.device.MainMilkViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.base.BaseFragment

class MainMilkActivity : AppActivity<MainMilkViewModel, MainMilkActBinding>(),
    View.OnClickListener {

    private lateinit var mMilkSearchFrag: MilkSearchFragment
    private lateinit var mProductAboutFrag: ProductAboutFragment

    /**
     * Holds every fragment that showFrag hides before showing the chosen one, so it must be filled
     * before the first showFrag call.
     */
    private var fragList: MutableList<BaseFragment> = mutableListOf()

    /**
     * These tags name the fragments in the fragment manager, which lets them be found again after
     * recreation, and they are also the value saved as the selected tab.
     */
    private val Tag_Milk_Search: String = "milkSearch"
    private val Tag_Product_About: String = "productAbout"

    /**
     * Updated by showFrag before its visibility check, so a click on the tab already shown still
     * records it.
     */
    private var selectTag: String = Tag_Milk_Search


    /**
     * Keeps exactly one icon selected: true selects the find icon and false selects the menu icon.
     */
    private fun changeTab(isSelectHome: Boolean) {
        mDatabind.findIcon.isSelected = isSelectHome
        mDatabind.menuIcon.isSelected = !isSelectHome
    }

    private fun hideAllFrag() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        fragList.forEach { beginTransaction.hide(it) }
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * Returns early when the fragment is already visible. Otherwise it adds the fragment under its
     * tag on first use, hides all listed fragments including the target, and then shows the
     * target, which wins because show comes after hide in the same transaction.
     */
    private fun showFrag(showFrag: BaseFragment, tag: String) {
        selectTag = tag
        if (showFrag.isVisible) return
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (!showFrag.isAdded) beginTransaction.add(R.id.f_product_frag, showFrag, tag)
        fragList.forEach { beginTransaction.hide(it) }
        beginTransaction.show(showFrag).commitAllowingStateLoss()
    }

    override fun getLayout() = R.layout.main_milk_act

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.menuIcon.setOnClickListener(this)
        mDatabind.findIcon.setOnClickListener(this)

        mDatabind.topTitleView.setOnViewClickListener(this)
        // After recreation the fragment manager restores fragments it had added, so a lookup by
        // tag reuses them instead of adding duplicates. Any saved tag other than the product about
        // tag, including null, falls back to the search tab.
        if (savedInstanceState != null) {
            mMilkSearchFrag = (supportFragmentManager.findFragmentByTag(Tag_Milk_Search)
                ?: MilkSearchFragment()) as MilkSearchFragment
            mProductAboutFrag = (supportFragmentManager.findFragmentByTag(Tag_Product_About)
                ?: ProductAboutFragment()) as ProductAboutFragment
            val namePos = savedInstanceState.getString("select_tag")
            selectTag = if (namePos == Tag_Product_About) Tag_Product_About else Tag_Milk_Search
        } else {
            mMilkSearchFrag = MilkSearchFragment()
            mProductAboutFrag = ProductAboutFragment()
        }

        fragList.add(mMilkSearchFrag)
        fragList.add(mProductAboutFrag)
        // For example, a saved "productAbout" shows the about fragment and calls changeTab(false).
        if (selectTag == Tag_Milk_Search) {
            showFrag(mMilkSearchFrag, selectTag)
        } else {
            showFrag(mProductAboutFrag, selectTag)
        }
        changeTab(selectTag == Tag_Milk_Search)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.solleza.hw.res.R.id.top_control_left_img -> {
                finish()
            }

            R.id.iv_product_find -> {
                showFrag(mMilkSearchFrag, Tag_Milk_Search)
                changeTab(true)
            }

            R.id.iv_product_menu -> {
                showFrag(mProductAboutFrag, Tag_Product_About)
                changeTab(false)
            }
        }
    }

    /**
     * Written under "select_tag", the same key initView reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("select_tag", selectTag)
    }


}
