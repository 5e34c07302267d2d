/*
 * Shows a full-screen dialog on a transparent background. Its body text is built from a string
 * resource containing the markers {0} to {5}, and the three marked ranges become clickable; each
 * opens UserProtocolDetailActivity with protocol index 0, 1 or 2. onCreateView strips the markers,
 * records the start and end of each range in the stripped text, and attaches the click spans in
 * the same order. Button clicks go to the callback registered through setCallback: 0 for confirm
 * and -1 for cancel, and only cancel dismisses the dialog.
 */
package com.solleza.comfyer.support.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.ConfirmDeleteAccountDialogBinding
import com.solleza.comfyer.ui.user.UserProtocolDetailActivity
import com.solleza.hw.core.base.BaseDialogFragment
import com.solleza.hw.core.common.IntentAction

class ConfirmDeleteAccountDialog : BaseDialogFragment(), View.OnClickListener {

    private var mViewBinding: ConfirmDeleteAccountDialogBinding? = null

    /**
     * Receives 0 on confirm and -1 on cancel; while it is null, a click does nothing except the
     * dismissal on cancel.
     */
    private var mCallback: ((Int) -> Unit)? = null

    /** 协议隐私位置Index*/
    private val privacyMap = LinkedHashMap<Int, Int>()

    /** 点击事件*/
    private val clickList = ArrayList<ClickableSpan>()

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_ppw_sure -> {
                // The dialog stays open on confirm, so closing it is left to whoever handles the
                // callback.
                mCallback?.invoke(0)
            }

            R.id.btn_ppw_cancel -> {
                mCallback?.invoke(-1)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = ConfirmDeleteAccountDialogBinding.inflateLayoutWithParent(
            inflater,
            container,
            false
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // The !! calls rely on DialogFragment creating the dialog before onCreateView. The
        // attributes are written back below so that the window applies the full-screen width and
        // height.
        val params = dialog!!.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = params
        mViewBinding?.firstButton?.setOnClickListener(this)
        mViewBinding?.secondButton?.setOnClickListener(this)

        val fullString = getString(com.solleza.hw.res.R.string.account_privacy_content2)
        //获取指定范围
        privacyMap[fullString.indexOf("{0}")] = fullString.indexOf("{1}") - 3
        // Each marker is three characters long, so an offset in the stripped text is the raw index
        // minus 3 for every marker before it: {2} loses 6 and {5} loses 15. Example: in
        // "ab{0}cd{1}", {0} is at 2 and {1} is at 7, and 7 minus 3 gives 4, so "cd" spans 2 to 4
        // in "abcd". A missing marker gives -1 from indexOf, so its offset is negative and the
        // loop below skips that range.
        privacyMap[fullString.indexOf("{2}") - 6] = fullString.indexOf("{3}") - 9
        privacyMap[fullString.indexOf("{4}") - 12] = fullString.indexOf("{5}") - 15

        val fullSpannable = SpannableStringBuilder()
        // Removing every marker makes the text line up with the offsets computed above.
        val replaceString = fullString.replace("{0}", "")
            .replace("{1}", "")
            .replace("{2}", "")
            .replace("{3}", "")
            .replace("{4}", "")
            .replace("{5}", "")
        fullSpannable.append(replaceString)
        val clickSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, UserProtocolDetailActivity::class.java)
                intent.putExtra(IntentAction.DATA_USER_PROTOCOL_INDEX, 0)
                startActivity(intent)
            }
        }
        val clickSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, UserProtocolDetailActivity::class.java)
                intent.putExtra(IntentAction.DATA_USER_PROTOCOL_INDEX, 1)
                startActivity(intent)
            }
        }
        val clickSpan3: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, UserProtocolDetailActivity::class.java)
                intent.putExtra(IntentAction.DATA_USER_PROTOCOL_INDEX, 2)
                startActivity(intent)
            }
        }
        // This order must match the insertion order of privacyMap, which LinkedHashMap keeps,
        // because the loop pairs the n-th range with the n-th span.
        clickList.add(clickSpan1)
        clickList.add(clickSpan2)
        clickList.add(clickSpan3)
        var index = 0
        val colorSpan = ForegroundColorSpan(
            requireContext().getColor(com.solleza.hw.res.R.color.color_37b4da)
        )
        privacyMap.forEach {
            if (it.key >= 0 && it.value >= 0) {
                fullSpannable.setSpan(
                    clickList[index],
                    it.key,
                    it.value,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                fullSpannable.setSpan(
                    colorSpan,
                    it.key,
                    it.value,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The index advances even when a range is skipped, so each later range still gets its
            // own span.
            index++
        }

        // Without LinkMovementMethod, the TextView would not pass touches on to the
        // ClickableSpans.
        mViewBinding!!.secondText.movementMethod = LinkMovementMethod.getInstance()
        mViewBinding!!.secondText.text = fullSpannable

        return mViewBinding!!.root
    }

    fun setCallback(callback: ((Int) -> Unit)?) {
        mCallback = callback
    }

}
