/*
 * ViewPager2 adapter that pages through a caller-supplied list of fragments, replaced as a whole
 * by addPage.
 */
package com.solleza.comfyer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solleza.comfyer.base.BaseFragment

class FragPagerAdapter : FragmentStateAdapter {
    constructor(fragment: Fragment) : super(fragment) {}
    constructor(activity: FragmentActivity) : super(activity) {}

    private val fragmentList: ArrayList<BaseFragment> by lazy {
        ArrayList<BaseFragment>()
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): BaseFragment {
        return fragmentList[position]
    }

    /**
     * Each fragment instance's identity hash serves as its item id, and containsItem checks ids
     * the same way. Replacing the list with new instances therefore gives them new ids, so
     * ViewPager2 creates them instead of reusing its saved fragments.
     */
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragmentList[position]).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentList.any { System.identityHashCode(it).toLong() == itemId }
    }

    /**
     * A null list is ignored. Otherwise the current pages are dropped and replaced in the given
     * order.
     */
    fun addPage(fragtList: ArrayList<BaseFragment>?) {
        if (fragtList != null) {
            fragmentList.clear()
            fragmentList.addAll(fragtList)
            notifyDataSetChanged()
        }
    }
}
