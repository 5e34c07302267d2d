/*
 * Shows the connect-device page, with a product list, a wave view and an add button. Tapping any
 * list item opens ProductActivity, and both the wave view and the add button lead to
 * SeriesListActivity. Each onStart reads a saved device name and shows the first layout when none
 * is stored, otherwise the second. Tapping the wave view plays its animation for 1200 ms in a
 * coroutine on the fragment's own MainScope, then resets the view and opens the list. That job is
 * kept in mWaveJob, so another tap, destroying the view or destroying the fragment cancels it.
 */
package com.solleza.comfyer.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.solleza.annotation.FragmentDestination
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.OnItemClickListener
import com.solleza.comfyer.adapter.SelectDeviceAdapter
import com.solleza.comfyer.base.BaseFragment
import com.solleza.comfyer.bean.ProductInfoBean
import com.solleza.comfyer.databinding.ConnectDeviceFragBinding
import com.solleza.comfyer.utils.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@FragmentDestination(pageUrl = "ConnectFragment", asStarter = true, label = "ConnectFragment")
class ConnectFragment : BaseFragment(), View.OnClickListener {

    internal lateinit var mViewBinding: ConnectDeviceFragBinding

    private val mScope = MainScope()

    /**
     * Built on first use inside onCreateView, when requireContext already has an attached context.
     */
    private val mSelectAdapter by lazy { SelectDeviceAdapter(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = ConnectDeviceFragBinding.inflate(inflater, container, false)
        mViewBinding.wvConnectDevice.setOnClickListener(this)
        mViewBinding.ivConnectDeviceAdd.setOnClickListener(this)

        mViewBinding.rvConnectDeviceSelect.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Every item opens the same ProductActivity with no extras.
        mSelectAdapter.setOnItemClickListener(object : OnItemClickListener<ProductInfoBean>() {
            override fun onItemClick(bean: ProductInfoBean) {
                super.onItemClick(bean)
                startActivity(Intent(activity, ProductActivity::class.java))
            }
        })
        mViewBinding.rvConnectDeviceSelect.adapter = mSelectAdapter
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Because this runs on every onStart, returning from another screen refreshes which layout
        // is visible. Both a null and an empty stored value count as no device chosen.
        val name = SPUtils.getInstance().initSp(requireActivity()).getValue("select_device_name", "") as String?
        if (name.isNullOrEmpty()) {
            mViewBinding.clConnectDeviceFirst.visibility = View.VISIBLE
            mViewBinding.clConnectDeviceSecond.visibility = View.GONE
        } else {
            mViewBinding.clConnectDeviceFirst.visibility = View.GONE
            mViewBinding.clConnectDeviceSecond.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.wv_connect_device -> {
                // Run the wave animation briefly, then reset it and open the series list
                mWaveJob?.cancel()
                // Only the delay runs on IO. The view calls switch to Main as child coroutines of
                // this job, so cancelling mWaveJob also drops the pending reset and navigation.
                mWaveJob = mScope.launch(Dispatchers.IO) {
                    launch(Dispatchers.Main) { mViewBinding.wvConnectDevice.start() }
                    // The animation is shown for 1200 ms before the list opens.
                    delay(1200)
                    launch(Dispatchers.Main) {
                        mViewBinding.wvConnectDevice.reduction()
                        startActivity(Intent(activity, SeriesListActivity::class.java))
                    }
                }
            }
            R.id.iv_connect_device_add -> {
                startActivity(Intent(activity, SeriesListActivity::class.java))
            }

        }
    }

    private var mWaveJob: Job? = null
    override fun onDestroyView() {
        // Cancelling here keeps the delayed block from touching the view after it is gone.
        mWaveJob?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the last inflated binding; this throws if onCreateView never ran.
        mViewBinding.wvConnectDevice.stop()
        mWaveJob?.cancel()
    }
}
