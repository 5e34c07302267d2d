/*
 * Shows a vertical list of four fixed entries and routes each tap by position: the first three
 * open the guide video, FAQ and feedback screens, and the fourth shows a remove-device dialog.
 * Confirming that dialog with callback value 1 asks the view model to delete the milk maker, and
 * any delete response then finishes the host activity. initView must run before initData, because
 * initData attaches the adapter that initView creates.
 */
package com.solleza.comfyer.ui.about

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solleza.comfyer.adapter.AdapterCallback
import com.solleza.comfyer.adapter.ContentListAdapter
import com.solleza.comfyer.bean.ContentBean
import com.solleza.comfyer.databinding.ProductAboutFragBinding
import com.solleza.comfyer.ui.dialog.RemoveDeiceMilkDialog
import com.solleza.comfyer.ui.user.GuideVideoActivity
import com.solleza.comfyer.ui.user.MilkFAQActivity
import com.solleza.comfyer.ui.user.MilkFeedbackActivity
import com.solleza.comfyer.vm.about.ProductAboutViewModel
import com.solleza.hw.core.base.AppFragment
import com.solleza.hw.res.R

class ProductAboutFragment :
    AppFragment<ProductAboutViewModel, ProductAboutFragBinding>() {
    /**
     * Assigned in initView and read in initData, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ContentListAdapter

    /**
     * Entry order is load-bearing: index 0 to 3 must match the position cases in the click
     * listener, so inserting or reordering entries changes which screen each row opens. Lazy
     * because getString needs an attached context.
     */
    private val dataList by lazy {
        arrayListOf<ContentBean>().apply {
            add(
                ContentBean(
                    title = getString(R.string.guide_video_title)
                )
            )
            add(
                ContentBean(
                    title = getString(R.string.feedback_faq)
                )
            )
            add(
                ContentBean(
                    title = getString(R.string.item_feedback)
                )
            )
            add(
                ContentBean(
                    title = getString(R.string.remove_device)
                )
            )
        }
    }

    /**
     * Lazy, so one dialog instance is built on first tap and reused afterwards. Callback values
     * other than 1 are ignored.
     */
    private val mRemoveDevicesDialog: RemoveDeiceMilkDialog by lazy {
        RemoveDeiceMilkDialog().apply {
            setCallback {
                when (it) {
                    1 -> {
                        mViewModel.delMilkMaker()
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The emitted value is not inspected; any emission closes the activity.
        mViewModel.delMilkMakerResponse.observe(this) {
            requireActivity().finish()
        }
    }

    override fun getLayout(): Int {
        return com.solleza.comfyer.R.layout.product_about_frag
    }

    override fun initData() {
        super.initData()
        mDatabind.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The adapter is attached before data is set, so the list fills once setDataSource runs.
        mDatabind.recyclerView.adapter = mAdapter
        mAdapter.setDataSource(dataList)
    }

    override fun initView() {
        super.initView()
        val context = requireContext()
        mAdapter = ContentListAdapter(context)

        mAdapter.setOnItemClickListener(object : AdapterCallback<ContentBean>() {
            override fun onItemClick(position: Int, bean: ContentBean) {
                super.onItemClick(position, bean)
                // Positions outside 0 to 3 fall through and do nothing.
                when (position) {
                    0 -> {
                        startActivity(
                            Intent(
                                requireActivity(),
                                GuideVideoActivity::class.java
                            )
                        )
                    }

                    1 -> {
                        startActivity(
                            Intent(
                                requireActivity(),
                                MilkFAQActivity::class.java
                            )
                        )
                    }

                    2 -> {
                        startActivity(
                            Intent(
                                requireActivity(),
                                MilkFeedbackActivity::class.java
                            )
                        )
                    }

                    3 -> {
                        // Shown on the activity's fragment manager under the tag "removeDevice".
                        mRemoveDevicesDialog.show(
                            requireActivity().supportFragmentManager,
                            "removeDevice"
                        )
                    }
                }
            }
        })
    }

}
