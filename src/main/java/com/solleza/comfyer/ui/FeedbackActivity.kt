/*
 * Collects product feedback (brand, series, barcode, issue text, email), validates it and sends it
 * through FeedbackViewModel. Clicks go to onClick, which checks fields in a fixed order and stops
 * at the first failure with a toast. Only then does it build the parameter map, show the loading
 * dialog and observe the request result. The result decides which toast appears after the dialog's
 * delayed dismissal.
 */
package com.solleza.comfyer.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.solleza.comfyer.R
import com.solleza.comfyer.base.BaseVmDbActivity
import com.solleza.comfyer.common.StatusCode
import com.solleza.comfyer.databinding.FeedbackLayoutBinding
import com.solleza.comfyer.utils.ToastUtils
import com.solleza.comfyer.vm.FeedbackViewModel
import com.solleza.comfyer.widget.dialog.DelayDismissListener

class FeedbackActivity : BaseVmDbActivity<FeedbackViewModel, FeedbackLayoutBinding>(),View.OnClickListener {
    //设置输入限制
    var lenBrandName = 30
    /**
     * Maximum trimmed lengths per field, checked on submit; only the issue field also gets an
     * input filter in onCreate.
     */
    var lenBrandSeries = 30
    var lenBarcode = 30
    var lenContent = 300
    var lenEmail = 40

    /**
     * Created once, on first use, and reused for every submission.
     */
    private val mLoadingDialog by lazy { LoadingFragment() }
    override fun getLayout() = R.layout.feedback_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Caps typing in the issue field at lenContent characters.
        mDatabind.etFeedbackIssues.filters= arrayOf(InputFilter.LengthFilter(lenContent))
        mDatabind.ivNaviBack.setOnClickListener(this)
        mDatabind.rlFeedbackSubmmit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view has a null id, matches no branch and does nothing.
        when(v?.id) {
            R.id.iv_navi_back -> {
                finish()
            }
            //提交反馈
            R.id.rl_feedback_submmit -> {
                //获取输入值
                val inputBrandName = mDatabind.etFeedbackBrand.text.toString().trim()
                // Every value is trimmed, so a whitespace-only entry counts as empty.
                val inputBrandSeries = mDatabind.etFeedbackSeries.text.toString().trim()
                val inputBarcode = mDatabind.etFeedbackBarcode.text.toString().trim()
                val inputContent = mDatabind.etFeedbackIssues.text.toString().trim()
                val inputEmail = mDatabind.etFeedbackEmail.text.toString().trim()

                //检测输入是否有效
                if (inputBrandName.isEmpty()){
                    // Each check returns at once, so only the first missing field's toast is
                    // shown.
                    ToastUtils.showLong(R.string.tip_feedback_input_brand)
                    return
                }
                if (inputBrandSeries.isEmpty()){
                    ToastUtils.showLong(R.string.tip_feedback_input_series)
                    return
                }
                if (inputBarcode.isEmpty()){
                    ToastUtils.showLong(R.string.tip_feedback_input_barcode)
                    return
                }
                if (inputContent.isEmpty()){
                    ToastUtils.showLong(R.string.tip_feedback_input_content)
                    return
                }
                if (inputEmail.isEmpty()){
                    ToastUtils.showLong(R.string.tip_feedback_input_email)
                    return
                }

                //长度是否超出限制
                if (inputBrandName.length>lenBrandName){
                    // The limit is formatted into the message; a 31-character brand shows the text
                    // with 30.
                    ToastUtils.showLong(getString(R.string.tip_feedback_length_brand,lenBrandName))
                    return
                }
                if (inputBrandSeries.length>lenBrandSeries){
                    ToastUtils.showLong(getString(R.string.tip_feedback_length_series,lenBrandSeries))
                    return
                }
                if (inputBarcode.length>lenBarcode){
                    ToastUtils.showLong(getString(R.string.tip_feedback_length_barcode,lenBarcode))
                    return
                }
                if (inputContent.length>lenContent){
                    ToastUtils.showLong(getString(R.string.tip_feedback_length_content,lenContent))
                    return
                }
                if (inputEmail.length>lenEmail){
                    ToastUtils.showLong(getString(R.string.tip_feedback_length_email,lenEmail))
                    return
                }
                //提交到服务器
                val params =HashMap<String,String>()
                params.apply {
                    put("brandName",inputBrandName)
                    put("brandSeries",inputBrandSeries)
                    put("barcode",inputBarcode)
                    put("content",inputContent)
                    put("email",inputEmail)
                    put("sourcess","android")
                }
                //显示loading
                mLoadingDialog.show(supportFragmentManager,"loadingFrag")
                // Observed with the activity as lifecycle owner; each tap that passes validation
                // starts a new request and a new observer.
                mViewModel.submmitFeedback(params).observe(this) {
                    // A null result or any other status code matches no branch and leaves the
                    // dialog as it is.
                    when(it?.statusCode) {
                        StatusCode.Success.value -> {
                            // The listener is set before dismissDelay so the toast appears only
                            // after the delayed dismissal finishes.
                            mLoadingDialog.setDelayListener(object : DelayDismissListener() {
                                override fun onFinishDismissDelay() {
                                    super.onFinishDismissDelay()
                                    ToastUtils.showLong(R.string.tip_feedback_submmit_success)
                                }
                            })
                            mLoadingDialog.dismissDelay()
                        }
                        StatusCode.Error.value -> {
                            mLoadingDialog.setDelayListener(object : DelayDismissListener() {
                                override fun onFinishDismissDelay() {
                                    super.onFinishDismissDelay()
                                    ToastUtils.showLong(R.string.tip_feedback_submmit_failed)
                                }
                            })
                            mLoadingDialog.dismissDelay()
                        }
                    }
                }
            }
        }
    }
}
