/*
 * A start screen that sends the user on once a view-model countdown reaches zero. It goes to
 * MainActivity if the loaded login info says the user is logged in, and to RegisterLoginActivity
 * otherwise. It then finishes itself. The user-info request and the countdown both start in
 * onStart, and the countdown is stopped in onStop.
 */
package com.solleza.comfyer.ui.start

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.IndexActBinding
import com.solleza.comfyer.ui.account.RegisterLoginActivity
import com.solleza.comfyer.vm.start.IndexViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.SPUtils

class IndexActivity : AppActivity<IndexViewModel, IndexActBinding>() {

    /**
     * This launcher only starts the next screen; nothing is done with the returned result, and
     * this activity finishes right after launching.
     */
    private val mMainLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

    }

    override fun getLayout(): Int = R.layout.index_act

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    /**
     * Work starts in onStart and the timer stops in onStop, so returning to this screen re-reads
     * the user info and restarts the countdown.
     */
    override fun onStart() {
        super.onStart()
        mViewModel.getUserInfo()
        mViewModel.startTiming()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.showTimmer.observe(this) {
            // Any value at or below zero triggers navigation. Login state is read at that moment:
            // if getUserInfo has not yet posted a value, mLoginInfo.value is null, the check is
            // not true, and the user is sent to RegisterLoginActivity.
            if (it <= 0) {
                if (mViewModel.mLoginInfo.value?.isLogin == true) {
                    // Clears the NO_ACCOUNT preference before the main screen opens.
                    SPUtils.getInstance().put(SPKeys.NO_ACCOUNT, false)
                    val intent = Intent(this, MainActivity::class.java)
                    mMainLauncher.launch(intent)
                } else {
                    val intent = Intent(this, RegisterLoginActivity::class.java)
                    mMainLauncher.launch(intent)
                }
                // Runs after either launch, so this screen does not remain behind the next one.
                finish()
            }
        }
    }
    override fun onStop() {
        super.onStop()
        mViewModel.stopTiming()
    }
}
