/*
 * Lists stores and lets the user pick a region through a RegionFragment dialog. The chosen region
 * can come from two places: the LiveData from getAllStore and the dialog's listener. Both make the
 * same three updates: the isSelectRegion flag, the region label and the adapter's selected store.
 * Taps on a store are checked in order. With no region chosen, a toast asks for one. A shown item
 * with a uri opens that uri. A shown item without a uri, or an item that is not shown, gets a
 * failure toast.
 */
package com.solleza.comfyer.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.annotation.FragmentDestination
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.OnItemClickListener
import com.solleza.comfyer.adapter.StoreListAdapter
import com.solleza.comfyer.base.BaseVmDbFragment
import com.solleza.comfyer.bean.RegionStoreBean
import com.solleza.comfyer.bean.StoreInfoBean
import com.solleza.comfyer.databinding.AppStoreFragBinding
import com.solleza.comfyer.vm.StoreViewModel

@Deprecated("暂时只有一个店面，此页面暂时隐藏")
@FragmentDestination(pageUrl = "StoreFragment", asStarter = false, label = "StoreFragment")
class StoreFragment :
    BaseVmDbFragment<StoreViewModel, AppStoreFragBinding>(),
    View.OnClickListener {

    private lateinit var mStoreAdapter: StoreListAdapter
    /**
     * Stays false until a non-null StoreInfoBean arrives from either source. While false, every
     * store tap only shows the unselected-region toast.
     */
    private var isSelectRegion = false
    /**
     * Built on first access, which is the setListener call in initView. The same dialog instance
     * is reused for every show.
     */
    private val mPopDialog: RegionFragment by lazy { RegionFragment() }

    override fun getLayout(): Int {
        return R.layout.app_store_frag
    }

    override fun initView() {
        super.initView()
        mDatabind.rvAppStoreList.layoutManager = LinearLayoutManager(requireActivity())
        mStoreAdapter =
            StoreListAdapter(requireContext())
        mStoreAdapter.setOnItemClickListener(object : OnItemClickListener<RegionStoreBean>() {
            override fun onItemClick(position: Int, item: RegionStoreBean) {
                super.onItemClick(position, item)
                // Example: with a region chosen, a shown item whose uri is empty gets
                // tip_open_store_failed, not the unselected-region tip.
                if (!isSelectRegion) {
                    Toast.makeText(
                        requireContext(), R.string.tip_unselect_region, Toast.LENGTH_LONG
                    ).show()
                    return
                }
                if (item.isShow) {
                    if (item.uri.isNullOrEmpty()) {
                        Toast.makeText(
                            requireContext(), R.string.tip_open_store_failed, Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                    // The uri string is parsed as it is and handed to whatever app handles
                    // ACTION_VIEW for it.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.uri))
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        requireContext(), R.string.tip_region_not_support_store, Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
        mDatabind.rvAppStoreList.adapter = mStoreAdapter
        mDatabind.tvAppRegionSelect.setOnClickListener(this)
        // The fragment is the lifecycle owner. A null value clears the selection and puts back the
        // select_region label.
        mViewModel.getAllStore().observe(this) {
            isSelectRegion = it != null
            mDatabind.tvAppRegionSelect.text = it?.strLanguage ?: getString(R.string.select_region)
            mStoreAdapter.setSelectStore(it)
        }
        // Does the same updates as the observer above, so whichever source reports last sets the
        // label and the adapter.
        mPopDialog.setListener(object : RegionFragment.Listener() {
            override fun dataChange(bean: StoreInfoBean?) {
                super.dataChange(bean)
                isSelectRegion = bean != null
                mDatabind.tvAppRegionSelect.text = bean?.strLanguage ?: getString(R.string.select_region)
                mStoreAdapter.setSelectStore(bean)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_app_region_select -> {
                // The dialog is shown on the child fragment manager under the tag "regionFrag".
                mPopDialog.show(childFragmentManager, "regionFrag")
            }
        }
    }

    override fun onDestroy() {
        // Dismisses the dialog only while it is visible, before the fragment's own teardown.
        if(mPopDialog.isVisible) mPopDialog.dismiss()
        super.onDestroy()
    }

}
