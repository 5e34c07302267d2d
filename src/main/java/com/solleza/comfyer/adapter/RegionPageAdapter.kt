/*
 * ViewPager2 adapter that pages through a list of RegionSelectFragment instances replaced as a
 * whole by addPage. It does not override getItemId, so the default position-based ids of
 * FragmentStateAdapter apply.
 */
package com.solleza.comfyer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solleza.comfyer.base.BaseFragment
import com.solleza.comfyer.ui.RegionSelectFragment

class RegionPageAdapter : FragmentStateAdapter {
    constructor(fragment: Fragment) : super(fragment) {}
    constructor(activity: FragmentActivity) : super(activity) {}

    private val fragmentList: ArrayList<RegionSelectFragment> by lazy {
        ArrayList<RegionSelectFragment>()
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): BaseFragment {
        return fragmentList[position]
    }

    /**
     * A null list is ignored. Otherwise the old pages are cleared, the new ones are added in
     * order, and the whole pager is refreshed.
     */
    fun addPage(fragtList: ArrayList<RegionSelectFragment>?) {
            if (fragtList != null) {
                fragmentList.clear()
                fragmentList.addAll(fragtList)
                notifyDataSetChanged()
            }
    }
}
