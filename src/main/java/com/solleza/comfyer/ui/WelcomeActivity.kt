/*
 * Full-screen splash page. It waits two seconds, then opens MainXActivity and finishes itself. The
 * coroutine scope is cancelled in onDestroy, so leaving within the two seconds stops the
 * navigation.
 */
package com.solleza.comfyer.ui

import android.content.Intent
import android.os.Bundle
import com.solleza.comfyer.base.BaseActivity
import com.solleza.comfyer.databinding.WelcomeLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

class WelcomeActivity : BaseActivity() {

    private lateinit var mViewBinding: WelcomeLayoutBinding
    private val mScope = MainScope()
    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreen(true)
        super.onCreate(savedInstanceState)
        mViewBinding = WelcomeLayoutBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // The inner launch is a child of mScope, so cancelling the scope stops both the wait and
        // the navigation.
        mScope.launch(Dispatchers.IO) {
            delay(2000)
            launch(Dispatchers.Main) {
                val intent = Intent(this@WelcomeActivity, MainXActivity::class.java)
                startActivity(intent)
                // Finishing keeps the splash out of the back stack, so pressing Back on the main
                // screen does not return here.
                this@WelcomeActivity.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mScope.cancel()
    }
}
