/*
 * Lists timezones for the user to pick one and submits the choice to the view model. The current
 * timezone comes from the intent extra, or from the saved bundle after recreation, and is passed
 * to getTimezoneList. The adapter receives the resulting list and holds the selection. The title
 * bar's right text sends that selection to setTimezone, and its left image closes the screen.
 */
package com.solleza.comfyer.ui.user

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.TimezoneListAdapter
import com.solleza.comfyer.databinding.ChangeTimezoneActBinding
import com.solleza.comfyer.vm.user.ChangeTimezoneViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils

class ChangeTimezoneActivity : AppActivity<ChangeTimezoneViewModel, ChangeTimezoneActBinding>(),
    View.OnClickListener {

    /**
     * Written back by onSaveInstanceState under the same key initData reads; null when the extra
     * is absent.
     */
    private var timezone: String? = null
    private lateinit var mTimezoneAdapter: TimezoneListAdapter

    override fun createObserver() {
        super.createObserver()
        // Each emitted list replaces the adapter's data, and the adapter is lateinit, so it must
        // already be built in initView when this fires or the access throws.
        mViewModel.getTimezoneListResult.observe(this, {
            LogUtils.e("timezone->" + Gson().toJson(it))
            mTimezoneAdapter.setDataSource(it)
        })
    }

    override fun getLayout(): Int {
        return R.layout.change_timezone_act
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A non-null bundle means the activity was recreated, so the saved value is used instead
        // of rereading the intent.
        timezone = if (savedInstanceState == null) {
            intent.getStringExtra(IntentAction.DATA_DEVICE_TIMEZONE)
        } else {
            savedInstanceState.getString(IntentAction.DATA_DEVICE_TIMEZONE)
        }
        mViewModel.getTimezoneList(timezone)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.topTitleView.setOnViewClickListener(this)
        mTimezoneAdapter = TimezoneListAdapter(this)
        mDatabind.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mDatabind.recyclerView.adapter = mTimezoneAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.solleza.hw.res.R.id.top_control_left_img -> finish()
            com.solleza.hw.res.R.id.top_control_right_txt -> {
                // Shows a toast instead when the adapter has no selection.
                mTimezoneAdapter.getSelectTimezone()?.let {
                    mViewModel.setTimezone(it.value)
                } ?: ToastUtils.showToast(com.solleza.hw.res.R.string.tip_select_timezone)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(IntentAction.DATA_DEVICE_TIMEZONE, timezone)
    }
}
