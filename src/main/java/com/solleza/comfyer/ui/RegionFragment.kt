/*
 * Shows a title-less, transparent dialog where the user picks a store region from up to four tabs,
 * each with its own RegionSelectFragment page in a pager. Region data arrives through the view
 * model's LiveData. Each item fills the next tab's text and tag and gets a page, then the first
 * tab is selected and tab clicks are wired. idx keeps the highlighted tab, the visible page and
 * the page read on confirm in step. Confirm stores the chosen StoreInfoBean through the view
 * model, passes it to the Listener and closes the dialog.
 */
package com.solleza.comfyer.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.RegionPageAdapter
import com.solleza.comfyer.base.BaseVmDbDialogFragment
import com.solleza.comfyer.bean.StoreInfoBean
import com.solleza.comfyer.databinding.RegionListLayoutBinding
import com.solleza.comfyer.vm.RegionListViewModel

class RegionFragment: BaseVmDbDialogFragment<RegionListViewModel, RegionListLayoutBinding>(), View.OnClickListener {

    private var mListener: Listener? = null

    /**
     * Position of the shown page and highlighted tab, and the index into fragments that confirm
     * reads.
     */
    private var idx: Int = 0

    private var mPageAdapter: RegionPageAdapter? = null

    /**
     * Pages in tab order, filled only by the observer; until data arrives it is empty, and confirm
     * then just dismisses.
     */
    private var fragments: ArrayList<RegionSelectFragment>? = null

    override fun getLayout(): Int = R.layout.region_list_layout

    override fun initView() {
        super.initView()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        // With swiping off, the page changes only through selectRegion, so idx and the tab
        // highlight cannot drift from the visible page.
        mDatabind.vpStoreRegionList.isUserInputEnabled = false
        fragments = arrayListOf()
        mPageAdapter = RegionPageAdapter(this@RegionFragment)
        mDatabind.vpStoreRegionList.isSaveEnabled = false
        mDatabind.vpStoreRegionList.adapter = mPageAdapter


        // If parseRegionStore returns null, nothing is observed, the tabs get no listeners and
        // confirm only dismisses. Items beyond the tab count are skipped: with five items and four
        // tabs, the fifth gets no tab and no page.
        mViewModel.parseRegionStore()?.observe(viewLifecycleOwner) {
            if (null == it) return@observe
            var i = 0
            for (bean in it) {
                if (i >= mDatabind.llRegionTabContainer.childCount) {
                    i++
                    continue
                }
                if (mDatabind.llRegionTabContainer.getChildAt(i) is TextView) {
                    val fragment = RegionSelectFragment(bean)
                    fragments?.add(fragment)
                    (mDatabind.llRegionTabContainer.getChildAt(i) as TextView).let {
                        it.text = bean.str ?: ""
                        // The tag stores the tab's position so onClick can map a tap back to a
                        // page index.
                        it.tag = i
                    }
                }
                i++
            }
            mPageAdapter?.addPage(fragments)
            selectRegion(0)

            // Tabs are wired only after data has arrived, so taps before that do nothing.
            mDatabind.tvRegionTabAmericas.setOnClickListener(this)
            mDatabind.tvRegionTabAsia.setOnClickListener(this)
            mDatabind.tvRegionTabEurope.setOnClickListener(this)
            mDatabind.tvRegionTabAfrica.setOnClickListener(this)
        }

        mDatabind.rlStoreRegionCancel.setOnClickListener(this)
        mDatabind.rlStoreRegionSure.setOnClickListener(this)
    }

    /**
     * Moves the pager without animation and highlights exactly one tab; an index outside 0..3
     * changes the page but leaves each tab's selected state as it was.
     */
    private fun selectRegion(index: Int) {
        idx = index
        mDatabind.vpStoreRegionList.setCurrentItem(idx, false)
        when(index) {
            0 -> {
                mDatabind.tvRegionTabAmericas.isSelected = true;
                mDatabind.tvRegionTabAsia.isSelected = false;
                mDatabind.tvRegionTabEurope.isSelected = false;
                mDatabind.tvRegionTabAfrica.isSelected = false;
            }
            1 -> {
                mDatabind.tvRegionTabAmericas.isSelected = false;
                mDatabind.tvRegionTabAsia.isSelected = true;
                mDatabind.tvRegionTabEurope.isSelected = false;
                mDatabind.tvRegionTabAfrica.isSelected = false;
            }
            2 -> {
                mDatabind.tvRegionTabAmericas.isSelected = false;
                mDatabind.tvRegionTabAsia.isSelected = false;
                mDatabind.tvRegionTabEurope.isSelected = true;
                mDatabind.tvRegionTabAfrica.isSelected = false;
            }
            3 -> {
                mDatabind.tvRegionTabAmericas.isSelected = false;
                mDatabind.tvRegionTabAsia.isSelected = false;
                mDatabind.tvRegionTabEurope.isSelected = false;
                mDatabind.tvRegionTabAfrica.isSelected = true;
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_region_tab_americas || v?.id == R.id.tv_region_tab_asia ||
            v?.id == R.id.tv_region_tab_europe || v?.id == R.id.tv_region_tab_africa) {
            // A tab whose tag was never set, because no item reached it, is ignored, and tapping
            // the current tab does nothing.
            val tag = v.tag
            if (tag is Int) {
                if (idx != tag) {
                    selectRegion(index = tag)
                }
            }
        } else if (v?.id == R.id.rl_store_region_cancel) {
            dismissAllowingStateLoss()
        } else if (v?.id == R.id.rl_store_region_sure) {
            if (fragments.isNullOrEmpty()) {
                dismissAllowingStateLoss()
                return
            }
            // When the current page reports no choice, a toast is shown and the dialog stays open.
            fragments?.get(idx)?.selectRegion?.let {
                mViewModel.saveSelectRegion(it)
                mListener?.dataChange(it)
                dismissAllowingStateLoss()
            } ?: Toast.makeText(requireContext(), R.string.tip_unselect_region, Toast.LENGTH_LONG).show()
        }
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    /**
     * The empty default body lets callers override only what they use.
     */
    abstract class Listener {
        open fun dataChange(bean: StoreInfoBean?) {}
    }
}
