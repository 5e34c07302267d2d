/*
 * Debug settings screen that stores two logging switches through SPUtils and shows the crash log
 * directory. onCreate restores both checkboxes from stored flags, and onClick saves each change
 * back. The log-name field is hidden whenever the all-logs switch is on, and this rule is applied
 * both at startup and on toggle.
 */
package com.solleza.comfyer.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.solleza.comfyer.R
import com.solleza.comfyer.base.BaseVmDbActivity
import com.solleza.hw.core.common.Config
import com.solleza.comfyer.databinding.DebugLayoutBinding
import com.solleza.comfyer.utils.SPUtils
import com.solleza.comfyer.utils.TextUtils
import com.solleza.comfyer.vm.DebugViewModel

class DebugActivity : BaseVmDbActivity<DebugViewModel, DebugLayoutBinding>(), View.OnClickListener {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind.ivNaviBack.setOnClickListener(this)
        mDatabind.cbDebugLog.setOnClickListener(this)
        // When the key was never saved, this falls back to false; the cast expects the stored
        // value to be a Boolean.
        mDatabind.cbDebugLog.isChecked = SPUtils.getInstance().getValue("app_open_debug", false) as Boolean
        mDatabind.cbDebugAll.setOnClickListener(this)
        val isDebugAll = SPUtils.getInstance().getValue("app_debug_all", false) as Boolean
        mDatabind.cbDebugAll.isChecked = isDebugAll
        mDatabind.etLogName.visibility = if (isDebugAll) View.GONE else View.VISIBLE
        mDatabind.btnClearLog.setOnClickListener(this)
        mDatabind.etLogName.setText(TextUtils.getInstance().getDateStr1())
        mDatabind.btnLogSend.setOnClickListener(this)
        mDatabind.tvDebugLogPath.text = Config.App_Path_Root + Config.App_Path_Crash
    }

    override fun getLayout(): Int = R.layout.debug_layout

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_navi_back -> finish()
            // A CheckBox toggles before its click listener runs, so isChecked already holds the
            // new state being saved.
            R.id.cb_debug_log -> SPUtils.getInstance().put("app_open_debug", mDatabind.cbDebugLog.isChecked)
            R.id.cb_debug_all -> changeLog(mDatabind.cbDebugAll.isChecked)
            R.id.btn_clear_log -> mViewModel.clearLog()
        }
    }

    /**
     * Uses the same visibility rule as onCreate, so the field stays in step with the saved flag.
     */
    private fun changeLog(isDebugAll: Boolean)
    {
        SPUtils.getInstance().put("app_debug_all", isDebugAll)
        mDatabind.etLogName.visibility = if (isDebugAll) View.GONE else View.VISIBLE
    }
}
