/*
 * Lists guide videos loaded through GuideVideoViewModel. initView sets the title, back button and
 * layout manager; initData attaches the adapter and calls getVideoList. getVideoList shows a
 * loading dialog and watches the view model result. Success passes the data to the adapter and
 * closes the dialog at once; Error and Failed close it after a delay and then show a failure
 * toast.
 */
package com.solleza.comfyer.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.NewGuideVideoAdapter
import com.solleza.comfyer.base.BaseVmDbActivity
import com.solleza.comfyer.common.StatusCode
import com.solleza.comfyer.databinding.NewGuideVideoLayoutBinding
import com.solleza.comfyer.utils.ToastUtils
import com.solleza.comfyer.vm.GuideVideoViewModel
import com.solleza.comfyer.widget.dialog.DelayDismissListener

@Deprecated("使用H5 的UI无法和蓝湖一样")
class NewGuideVideoActivity() : BaseVmDbActivity<GuideVideoViewModel, NewGuideVideoLayoutBinding>(), View.OnClickListener {

    /**
     * Lazy so the adapter is built only when initData attaches it.
     */
    private val mAdapter: NewGuideVideoAdapter by lazy { NewGuideVideoAdapter(this) }
    private val mLoadingFragment: LoadingFragment by lazy { LoadingFragment() }

    override fun getLayout(): Int {
        return R.layout.new_guide_video_layout
    }

    override fun initView() {
        super.initView()
        mDatabind.tvNaviTitle.setText(R.string.guide_video_title)
        mDatabind.ivNaviBack.setOnClickListener(this)
        mDatabind.rvGuideVideoList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    override fun initData() {
        super.initData()
        // Attached here, after initView has already set the layout manager.
        mDatabind.rvGuideVideoList.adapter = mAdapter
        getVideoList()
    }

    private fun getVideoList() {
        mLoadingFragment.show(supportFragmentManager, "loadingFrag")
        // A null result has a null statusCode, which matches no branch.
        mViewModel.getVideoList().observe(this) {
            when (it?.statusCode) {
                StatusCode.Error.value -> {
                    // The listener is set before dismissDelay so the toast appears only once the
                    // delayed dismissal finishes.
                    mLoadingFragment.delayListener = object : DelayDismissListener() {
                        override fun onFinishDismissDelay() {
                            super.onFinishDismissDelay()
                            ToastUtils.showLong(R.string.tip_guide_video_list_failed)
                        }
                    }
                    mLoadingFragment.dismissDelay()
                }
                StatusCode.Success.value -> {
                    mAdapter.setDataSource(it?.data)
                    // dismissAllowingStateLoss does not throw if the activity state has already
                    // been saved.
                    mLoadingFragment.dismissAllowingStateLoss()
                }
                // Any status outside these three leaves the loading dialog open.
                StatusCode.Failed.value -> {
                    // Failed gets the same delayed dismissal and toast as Error.
                    mLoadingFragment.delayListener = object : DelayDismissListener() {
                        override fun onFinishDismissDelay() {
                            super.onFinishDismissDelay()
                            ToastUtils.showLong(R.string.tip_guide_video_list_failed)
                        }
                    }
                    mLoadingFragment.dismissDelay()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back icon is the only view wired to this listener, and it closes the activity.
            R.id.iv_navi_back -> finish()
        }
    }
}
