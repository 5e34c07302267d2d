/*
 * Collects a product feedback form with brand, series, barcode, issue text and email, validates it
 * and submits it through the view model. Validation runs in a fixed order: each field must be
 * non-empty in form order, then each must fit its length limit, then the email must pass a format
 * check. The first failure shows a toast and stops the submission. The observer in createObserver
 * reports the submit result with a success or failure toast.
 */
package com.solleza.comfyer.ui.user

import android.os.Bundle
import android.view.View
import com.solleza.comfyer.databinding.MilkFeedbackActBinding
import com.solleza.comfyer.vm.user.MilkFeedbackViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.utils.ToastUtils
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R

class MilkFeedbackActivity : AppActivity<MilkFeedbackViewModel, MilkFeedbackActBinding>(),
  View.OnClickListener {

  /**
   * Length limits are counted in characters after trimming. They are used both for the checks and
   * as the number formatted into each error message.
   */
  private val lenBrandName = 30

  private val lenBrandSeries = 30

  private val lenBarcode = 30

  private val lenContent = 300

  private val lenEmail = 40

  override fun createObserver() {
    super.createObserver()
    mViewModel.submmitFeedbackResult.observe(this) {
      // Code 200 shows success, -1 shows failure, and other codes show nothing.
      when (it.code) {
        200 -> {
          ToastUtils.showToast(R.string.tip_feedback_submmit_success)
        }
        -1 -> {
          ToastUtils.showToast(R.string.tip_feedback_submmit_failed)
        }
      }
    }
  }

  override fun getLayout(): Int {
    return com.solleza.comfyer.R.layout.milk_feedback_act
  }

  override fun initView(savedInstanceState: Bundle?) {
    super.initView(savedInstanceState)
    // Clicks from the title view arrive in onClick, where its left image id closes the screen.
    mDatabind.topTitle.setOnViewClickListener(this)
    mDatabind.submitLayout.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.top_control_left_img -> {
        finish()
      }
      com.solleza.comfyer.R.id.rl_feedback_submmit -> {
        // Every value is trimmed, so whitespace-only input counts as empty and lengths exclude
        // outer spaces; for example, "  ab " has length 2.
        val brandName = mDatabind.brandInput.text.toString().trim()
        val brandSeries = mDatabind.seriesInput.text.toString().trim()
        val barcode = mDatabind.barcodeInput.text.toString().trim()
        val remarks = mDatabind.issuesInput.text.toString().trim()
        val email = mDatabind.emailInput.text.toString().trim()
        if (brandName.isEmpty()) {
          ToastUtils.showToast(R.string.tip_feedback_input_brand)
          return;
        }
        if (brandSeries.isEmpty()) {
          ToastUtils.showToast(R.string.tip_feedback_input_series)
          return;
        }
        if (barcode.isEmpty()) {
          ToastUtils.showToast(R.string.tip_feedback_input_barcode)
          return;
        }
        if (remarks.isEmpty()) {
          ToastUtils.showToast(R.string.tip_feedback_input_content)
          return;
        }
        if (email.isEmpty()) {
          ToastUtils.showToast(R.string.tip_feedback_input_email)
          return;
        }
        // Length checks run only once all fields are non-empty. A 31-character brand name fails
        // here with 30 shown in the message.
        if(brandName.length>lenBrandName){
          ToastUtils.showToast(getString(R.string.tip_feedback_length_brand,lenBrandName))
          return
        }
        if(brandSeries.length>lenBrandSeries){
          ToastUtils.showToast(getString(R.string.tip_feedback_length_series,lenBrandSeries))
          return
        }
        if(barcode.length>lenBarcode){
          ToastUtils.showToast(getString(R.string.tip_feedback_length_barcode,lenBarcode))
          return
        }
        if(remarks.length>lenContent){
          ToastUtils.showToast(getString(R.string.tip_feedback_length_content,lenContent))
          return
        }
        if(email.length>lenEmail){
          ToastUtils.showToast(getString(R.string.tip_feedback_length_email,lenEmail))
          return
        }
        // The format check comes last, so an email that is too long is reported by length, not by
        // format.
        if (!TxtUtils.getInstance().isEmail2(email)) {
          ToastUtils.showToast(getString(R.string.user_email_limit))
          return
        }

        // The issue text is sent under the key "content", and "sourcess" is always "android".
        var params: MutableMap<String, String> = HashMap();
        params["brandName"] = brandName
        params["brandSeries"] = brandSeries
        params["barcode"] = barcode
        params["content"] = remarks
        params["email"] = email
        params["sourcess"] = "android"
        // The outcome arrives through submmitFeedbackResult, which createObserver observes.
        mViewModel.submmitFeedback(params)
      }
    }
  }
}
