/*
 * Lists three fixed entries in a vertical RecyclerView, and a tap opens the guide video, FAQ or
 * feedback screen according to the tapped position. The adapter and its click callback are built
 * once in onCreate. Each new view from onCreateView gets that same adapter and the lazily built
 * list.
 */
package com.solleza.comfyer.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.ContentListAdapter
import com.solleza.comfyer.adapter.AdapterCallback
import com.solleza.comfyer.base.BaseFragment
import com.solleza.comfyer.bean.ContentBean
import com.solleza.comfyer.databinding.ProductAboutFragBinding
import com.solleza.comfyer.ui.user.MilkFAQActivity
import com.solleza.comfyer.widget.layoutmanager.LinearItemDecoration

class ProductAboutFragment : BaseFragment() {
    private lateinit var mViewBinding: ProductAboutFragBinding;
    private lateinit var mAdapter: ContentListAdapter;

    /**
     * The list is lazy so getString runs only after the fragment is attached. The order here sets
     * the positions used by the click handler, so adding or reordering entries needs a matching
     * change to the when below.
     */
    private val dataList: ArrayList<ContentBean> by lazy {
        arrayListOf<ContentBean>().apply {
            add(ContentBean(title = getString(R.string.item_guide_video_title)));
            add(ContentBean(title = getString(R.string.item_faq)));
            add(ContentBean(title = getString(R.string.item_feedback)));
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // The adapter is created in onCreate rather than onCreateView, so the same adapter and
        // listener survive when the view is destroyed and rebuilt.
        mAdapter = ContentListAdapter(requireContext());
        mAdapter.setOnItemClickListener(object : AdapterCallback<ContentBean>() {
            override fun onItemClick(position: Int, bean: ContentBean) {
                super.onItemClick(position, bean);
                // Positions outside 0 to 2 match no branch and are ignored. For example, position
                // 1 is the FAQ entry and opens MilkFAQActivity.
                when(position) {
                    0 -> {
                        startActivity(Intent(requireActivity(), GuideVideoActivity::class.java));
                    }

                    1 -> {
                        startActivity(Intent(requireActivity(), MilkFAQActivity::class.java));
                    }

                    2 -> {
                        startActivity(Intent(requireActivity(), FeedbackActivity::class.java));
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = ProductAboutFragBinding.inflate(inflater, container, false);
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        mViewBinding.recyclerView.addItemDecoration(LinearItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.item_divider)));
        mViewBinding.recyclerView.adapter = mAdapter;

        // The same list instance is passed again each time the view is recreated, so the three
        // entries are never duplicated.
        mAdapter.setDataSource(dataList);
        return mViewBinding.root;
    }
}
