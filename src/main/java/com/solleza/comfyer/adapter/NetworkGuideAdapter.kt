/*
 * Feeds a ViewPager2 from a prepared list of fragment instances and hands back the stored fragment
 * for each position instead of building a new one. Item ids come from each fragment's hashCode,
 * and containsItem checks the same value, so after addPage swaps the list the pager can tell which
 * pages still exist.
 */
package com.solleza.comfyer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solleza.hw.core.base.BaseFragment

class NetworkGuideAdapter: FragmentStateAdapter {
    constructor(activity: FragmentActivity) : super(activity)
    constructor(fragment: Fragment) : super(fragment)

    private val fragmentList by lazy { arrayListOf<BaseFragment>() }


    /**
     * A null list is ignored, which keeps the current pages and skips the refresh.
     */
    fun addPage(list: ArrayList<BaseFragment>?) {
        list?.apply {
            fragmentList.clear()
            fragmentList.addAll(this)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): BaseFragment {
        return fragmentList[position]
    }

    override fun getItemId(position: Int): Long {
        return fragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragmentList.any { it.hashCode().toLong() == itemId }
    }




}
