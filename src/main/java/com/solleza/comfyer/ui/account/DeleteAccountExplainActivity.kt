/*
 * Shows a waiting screen that comes before the account deletion flow. It displays the date seven
 * days from now and starts a countdown in the view model. The timeChange observer updates the
 * continue button's label and selected state on each tick, and onClick uses that selected state to
 * decide whether to open StartDeleteAccountActivity. The timer is stopped in onDestroy.
 */
package com.solleza.comfyer.ui.account

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.solleza.comfyer.databinding.DeleteAccountExplainActBinding
import com.solleza.comfyer.vm.accout.DeleteAccountExplainViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.utils.TxtUtils
import com.solleza.hw.res.R

import java.util.Calendar

class DeleteAccountExplainActivity :
    AppActivity<DeleteAccountExplainViewModel, DeleteAccountExplainActBinding>(), View.OnClickListener {
    override fun getLayout() = com.solleza.comfyer.R.layout.delete_account_explain_act

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        val calendar = Calendar.getInstance()
        // Calendar.add rolls over month and year boundaries, so a date late in December yields a
        // date in January of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, 7)
        mDatabind.realTimeText.text = TxtUtils.instance.getTimeStr5(calendar)
        mViewModel.startTimer()
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mDatabind.topTitle.setOnViewClickListener(this)
        mDatabind.gotoText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> finish()
            com.solleza.comfyer.R.id.tv_delete_account_goto -> {
                // The selected state acts as the gate, because it is set only once the countdown
                // reaches zero or below.
                if (!mDatabind.gotoText.isSelected) return
                startActivity(Intent(this, StartDeleteAccountActivity::class.java))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        mViewModel.timeChange.observe(this) {
            // For example, a value of 5 shows the label followed by "(5)" and keeps the button
            // unselected, while 0 or a negative value shows the plain label and enables it.
            if (it <= 0) {
                mDatabind.gotoText.isSelected = true
                mDatabind.gotoText.text = getString(R.string.thing_logoff_continue)
            } else {
                mDatabind.gotoText.isSelected = false
                mDatabind.gotoText.text = getString(R.string.thing_logoff_continue) + "(" + it + ")"
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that it does not keep ticking after the screen is gone.
        mViewModel.stopTimer()
    }
}
