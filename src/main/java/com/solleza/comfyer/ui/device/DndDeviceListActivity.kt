/*
 * Shows the user's devices in a list and lets them choose either all devices or a specific set,
 * returning that choice to the caller as an activity result. The selection lives in two fields, an
 * ID string and an all-devices flag. They are seeded from the launching intent or saved state and
 * then applied to the adapter whenever the view model delivers the device list. The adapter
 * callback writes them back as the user toggles rows, and the right title button returns them. The
 * left button cancels.
 */
package com.solleza.comfyer.ui.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.comfyer.R
import com.solleza.comfyer.adapter.DndDeviceAdapter
import com.solleza.comfyer.databinding.DndDeviceListActBinding
import com.solleza.comfyer.vm.device.DndDeviceListViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils

class DndDeviceListActivity : AppActivity<DndDeviceListViewModel, DndDeviceListActBinding>(), View.OnClickListener {
  private var mAdapter: DndDeviceAdapter? = null
  /**
   * Holds a JSON array of ID strings, since it is parsed with Gson on confirm; DndAdapterCallback
   * overwrites it on each selection change.
   */
  var mDevIds: String = ""
  var mAllDevIds: Boolean = true
  private val mAdapterCallback by lazy { DndAdapterCallback(this) }
  override fun createObserver() {
    super.createObserver()
    mViewModel.deviceListResult.observe(this) {
      LogUtils.e("$mLogTag->deviceListResult->it.data=${Gson().toJson(it.data)}")
      mAdapter?.setDataSource(it.data)
      // Runs after setDataSource so the saved selection is marked on the freshly supplied rows.
      mAdapter?.setDeviceStatus(mAllDevIds,mDevIds)
    }
  }

  override fun getLayout(): Int {
    return R.layout.dnd_device_list_act
  }

  override fun initData(savedInstanceState: Bundle?) {
    super.initData(savedInstanceState)
    if (savedInstanceState == null) {
      // The caller must supply this extra; a missing value is null, and the cast to String then
      // throws.
      mDevIds = intent.getStringExtra(IntentAction.DATA_DND_DEVICE_IDS) as String
      mAllDevIds = intent.getBooleanExtra(IntentAction.DATA_DND_ALL_DEVICE, true)
    } else {
      mDevIds = savedInstanceState.getString(IntentAction.DATA_DND_DEVICE_IDS, "")
      mAllDevIds = savedInstanceState.getBoolean(IntentAction.DATA_DND_ALL_DEVICE, true)
    }
    // Requested only after both fields are restored, so the observer marks the right devices when
    // the list arrives.
    mViewModel.getUserDeviceList()
  }

  override fun initView(savedInstanceState: Bundle?) {
    super.initView(savedInstanceState)
    mDatabind.topTitle.setOnViewClickListener(this)
    mDatabind.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    mAdapter = DndDeviceAdapter(this)
    mAdapter!!.setCallback(mAdapterCallback)
    mDatabind.recyclerView.adapter = mAdapter
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      com.solleza.hw.res.R.id.top_control_left_img ->{
        setResult(Activity.RESULT_CANCELED)
        finish()
      }
      com.solleza.hw.res.R.id.top_control_right_txt ->{
        // An empty mDevIds makes Gson return null here, and "[]" gives an empty list; both count
        // as no selection below.
        val list = Gson().fromJson<ArrayList<String>>(mDevIds,object :TypeToken<ArrayList<String>>(){}.type)
        // Confirming is refused only when the user is not on all devices and no ID is chosen; with
        // mAllDevIds true an empty list still passes.
        if (!mAllDevIds && (list == null || list.isEmpty())){
          ToastUtils.showToast(com.solleza.hw.res.R.string.message_dnd_select_device)
          return
        }
        val intent = Intent()
        intent.putExtra(IntentAction.DATA_DND_DEVICE_IDS, mDevIds)
        intent.putExtra(IntentAction.DATA_DND_ALL_DEVICE, mAllDevIds)
        setResult(Activity.RESULT_OK, intent)
        finish()
      }
    }
  }

  /**
   * Read back in initData's non-null branch so the selection survives recreation.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(IntentAction.DATA_DND_DEVICE_IDS, mDevIds)
    outState.putBoolean(IntentAction.DATA_DND_ALL_DEVICE, mAllDevIds)
  }
}
