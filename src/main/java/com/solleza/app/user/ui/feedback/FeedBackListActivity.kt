/*
 * Shows a paged, pull-to-refresh list of feedback entries, and tapping an entry opens
 * FeedBackSubmitActivity with that entry attached under IntentAction.FEED_BACK_INFO. Every load
 * takes two steps: requestListDatas asks the view model for the server URL, and when
 * resultServiceUrl reports status 0 or 200, the observer requests page pageNum with pageSize and
 * loadingFlag. Results arrive on resultFeedbackList, where page 1 replaces the adapter data and
 * sets the empty view, and later pages append. The fields pageNum and loadingFlag are shared state
 * that the observers read, so callers must set them before starting a request.
 */
package com.solleza.app.user.ui.feedback

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.app.user.databinding.FeedBackListActivityBinding
import com.solleza.app.user.ui.adapter.FeedbackListAdapter
import com.solleza.app.user.vm.account.FeedBackListViewModel
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.data.bean.FeedBackBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class FeedBackListActivity : AppActivity<FeedBackListViewModel, FeedBackListActivityBinding>(), View.OnClickListener {

    /**
     * Created in initListView, so it stays null until then and the calls on it are null-safe.
     */
    private var mFeedbackListAdapter: FeedbackListAdapter? = null
    /**
     * This page index starts at 1. The URL observer reads it to choose which page to fetch, and
     * the list observer reads it to decide between replacing and appending.
     */
    private var pageNum = 1
    private var pageSize = 10
    /**
     * Passed as the loading argument of the page request. It is true only for the first load in
     * onCreate and false for refresh and load-more gestures.
     */
    private var loadingFlag = true

    private fun initListView() {
        val mFeedbackLinearLayoutManager = LinearLayoutManager(this)
        mFeedbackLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mDatabind.feedbackListView.layoutManager = mFeedbackLinearLayoutManager
        mFeedbackListAdapter = FeedbackListAdapter(this)
        mFeedbackListAdapter?.setCallback(
            object : AdapterCallback<FeedBackBean>() {
                override fun onItemClick(data: FeedBackBean) {
                    startActivity(
                        Intent(
                            this@FeedBackListActivity,
                            FeedBackSubmitActivity::class.java
                        ).putExtra(
                            IntentAction.FEED_BACK_INFO,
                            data
                        )
                    )
                }
            })
        mDatabind.feedbackListView.adapter = mFeedbackListAdapter
        mDatabind.srlFeedbackList.setEnableRefresh(true)
        mDatabind.srlFeedbackList.setEnableLoadMore(true)
        mDatabind.srlFeedbackList.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to page 1 makes the next result replace the list instead of appending
                // to it.
                pageNum = 1
                loadingFlag = false
                requestListDatas(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, after pages 1 and 2 are shown, this sets pageNum to 3 before the
                // request, so the returned items are appended.
                pageNum++
                loadingFlag = false
                requestListDatas(false)
            }
        })
    }

    /**
     * This only requests the server URL. The page itself is fetched from the resultServiceUrl
     * observer using the current field values.
     */
    private fun requestListDatas(isLoading: Boolean) {
        mViewModel.getServerUrl(isLoading)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.resultFeedbackList.observe(this) {
            // Both finish calls run on every result, so whichever gesture is active stops its
            // indicator.
            mDatabind.srlFeedbackList.finishRefresh()
            mDatabind.srlFeedbackList.finishLoadMore()
            if (it != null && it.status == 200) {
                if (pageNum == 1) {
                    // Only a totalNum of exactly 0 shows the empty view. If data is null, null is
                    // not 0, so the list stays visible.
                    if (it.data?.totalNum == 0) {
                        mDatabind.llEmptyView.visibility = View.VISIBLE
                        mDatabind.srlFeedbackList.visibility = View.GONE
                    } else {
                        mDatabind.llEmptyView.visibility = View.GONE
                        mDatabind.srlFeedbackList.visibility = View.VISIBLE
                    }
                    mFeedbackListAdapter?.setDataSource(it.data?.list)
                } else {
                    // An appended page makes the list visible again if the empty view was showing.
                    if (mDatabind.llEmptyView.visibility == View.VISIBLE) {
                        mDatabind.llEmptyView.visibility = View.GONE
                        mDatabind.srlFeedbackList.visibility = View.VISIBLE
                    }
                    mFeedbackListAdapter?.addDataSource(it.data?.list)
                }
            } else {
                // Status -1003 is treated as a lost network connection. Other failures show the
                // server message if there is one, and a null result shows nothing.
                if (it?.status == -1003) {
                    ToastUtils.showToast(getString(R.string.current_network_disconnect))
                } else {
                    it?.message?.let { message -> ToastUtils.showToast(message) }
                }
            }
        }
        mViewModel.resultServiceUrl.observe(this) {
            when (it?.status) {
                0, 200 -> {
                    mViewModel.getFeedBackListInfo(pageNum, pageSize, loadingFlag)
                }

                -1003 -> {
                    mDatabind.srlFeedbackList.finishRefresh()
                    mDatabind.srlFeedbackList.finishLoadMore()
                    ToastUtils.showToast("${getString(R.string.current_network_disconnect)}")
                }

                else -> {
                    mDatabind.srlFeedbackList.finishRefresh()
                    mDatabind.srlFeedbackList.finishLoadMore()
                    ToastUtils.showCenterToast(
                        this,
                        "${getString(R.string.feedback_submit_fail_tips)}"
                    )
                }
            }
        }
    }

    override fun getLayout(): Int {
        return com.solleza.app.user.R.layout.feed_back_list_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind.ttvFeedbackListTop.setOnViewClickListener(this)
        initListView()
        // The first load uses loadingFlag true, unlike the gesture-triggered loads.
        loadingFlag = true
        requestListDatas(true)

    }

    override fun onClick(view: View?) {
        // Only the top bar's left image is handled, and it closes the screen.
        when (view?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
        }
    }
}
