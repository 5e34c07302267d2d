/*
 * Shows a share value for one device and shares that device with another user, given by email.
 * initData takes the device id from the saved bundle or the intent and asks the view model for the
 * shared count. The two LiveData observers set up in createObserver show the results. The share
 * button checks the target before it calls shareToUser.
 */
package com.solleza.comfyer.ui.deploy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.ShareDeviceActBinding
import com.solleza.comfyer.vm.deploy.ShareDeviceViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R

class ShareDeviceActivity: AppActivity<ShareDeviceViewModel, ShareDeviceActBinding>(), View.OnClickListener{

  private var mDeviceId = ""

  @SuppressLint("SetTextI18n")
  override fun createObserver() {

    super.createObserver()

    // A status of 200 with non-null data shows the data's text, and any other reply shows "0".
    mViewModel.shareDevice.observe(this){
      if(it.status ==200 && it.data != null){
        mDatabind.shareMessageEdit.setText(it.data.toString())
      } else {
        mDatabind.shareMessageEdit.setText("0")
      }
    }

    // Reports the outcome only as a toast, and the target field keeps its text either way.
    mViewModel.shareToUser.observe(this){
      if(it.status ==200 && it.data != null){
        ToastUtils.showToast(R.string.thing_share_succeed)
      } else {
        ToastUtils.showToast(R.string.thing_share_fail)
      }
    }

  }



  override fun getLayout(): Int = com.solleza.comfyer.R.layout.share_device_act

  override fun initData(bundle: Bundle?) {

    super.initData(bundle)

    // A missing id becomes an empty string, and the query is still sent with it.
    mDeviceId = if(bundle == null) intent.getStringExtra(IntentAction.DATA_DEVICE_ID)?:"" else bundle.getString(IntentAction.DATA_DEVICE_ID)?:""

    mViewModel.querySharedCount(mDeviceId)
  }

  override fun initView(bundle: Bundle?) {
    super.initView(bundle)
    mDatabind.topTitleView.setOnViewClickListener(this)
    mDatabind.shareButton.setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    when(view?.id){
      com.solleza.hw.res.R.id.top_control_left_img ->{
        finish()
      }
      com.solleza.comfyer.R.id.btn_share_device_start ->{
        // The input is trimmed, must not be empty, and must pass the email check before any
        // request is made.
        val targetName = mDatabind.shareTargetEdit.text.toString().trim()
        if(targetName.isEmpty()){
          ToastUtils.showToast(R.string.username_phone_is_null)
          return
        }
        if (!TxtUtils.getInstance().isEmail(targetName)) {
          ToastUtils.showToast(R.string.contact_limt_msg)
          return
        }
        mViewModel.shareToUser(mDeviceId, targetName)
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {

    super.onSaveInstanceState(outState)

    // Keeps the device id so initData can read it back from the bundle after recreation.
    outState.putString(IntentAction.DATA_DEVICE_ID, mDeviceId)
  }
}
